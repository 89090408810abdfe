/*
 * Holds one question as a read-only value: the constructor takes every column of a row at once and
 * the getters only hand the values back, so nothing changes a Questions after Unilorin_Activity
 * builds it from a cursor row.
 */
package com.mycompany.myappIWAECApp1WAEC;

/**
 * One question of a subject and year, as the list practice screen reads it from the subject's
 * table and ProductsAdapter binds it.
 */
public class Questions {

    /**
     * All text columns are kept as strings, even ones holding numbers such as question_no, and a
     * column read as SQL NULL stays null here.
     */
    private String subject, year, instruction, comprehension, question, option_A, option_B,
            option_C, option_D, answer, explanation, question_no;
    /**
     * This is the only numeric field, filled with Cursor.getInt, whereas Student keeps its field
     * of the same name as a string.
     */
    private int option_code_answer;

    /**
     * The constructor takes thirteen arguments, twelve of them strings, so a caller that swaps two
     * strings still compiles; Unilorin_Activity passes them in exactly this order.
     */
    public Questions(String subject, String year, String instruction, String comprehension,
            String question, String option_A, String option_B, String option_C, String option_D,
            String answer, String explanation, String question_no, int option_code_answer) {
        this.subject = subject;
        this.year = year;
        this.instruction = instruction;
        this.comprehension = comprehension;
        this.question = question;
        this.option_A = option_A;
        this.option_B = option_B;
        this.option_C = option_C;
        this.option_D = option_D;
        this.answer = answer;
        this.explanation = explanation;
        this.question_no = question_no;
        this.option_code_answer = option_code_answer;
    }

    public String getSubject() {
        return subject;
    }

    public String getYear() {
        return year;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getComprehension() {
        return comprehension;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption_A() {
        return option_A;
    }

    public String getOption_B() {
        return option_B;
    }

    public String getOption_C() {
        return option_C;
    }

    public String getOption_D() {
        return option_D;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public int getOption_code_answer() {
        return option_code_answer;
    }
}
