/*
 * Carries one answer record as a mutable bean: a caller creates it empty, sets the columns it
 * knows and hands it to MyDBHandler.addHandler, while findHandler fills a fresh one from the
 * stored row. Every field but StudentID is a string, including numbers such as score and
 * question_no, and any field never set stays null.
 */
package com.mycompany.myappIWAECApp1WAEC;

/**
 * One answer record, as MyDBHandler.addHandler writes it and findHandler reads it back.
 */
public class Student {

    /**
     * This is the only int field; MyDBHandlerTest stores 7 here and reads 7 back through
     * findHandler.
     */
    private int StudentID;
    private String subject, year, exam_type, instruction, comprehension, question, option_A,
            option_B, option_C, option_D, answer, explanation, option_code1, option_code2,
            option_code3, option_code4, question_no, option_code_answer, answer_selected, remark,
            score, option_code_answer_selected;

    /**
     * Every string starts null and StudentID starts at 0, so any column not set before addHandler
     * is passed on as null; MyDBHandlerTest sets only id, subject, year, question number and
     * remark.
     */
    public Student() {
    }

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int StudentID) {
        this.StudentID = StudentID;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getExam_type() {
        return exam_type;
    }

    public void setExam_type(String exam_type) {
        this.exam_type = exam_type;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getComprehension() {
        return comprehension;
    }

    public void setComprehension(String comprehension) {
        this.comprehension = comprehension;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOption_A() {
        return option_A;
    }

    public void setOption_A(String option_A) {
        this.option_A = option_A;
    }

    public String getOption_B() {
        return option_B;
    }

    public void setOption_B(String option_B) {
        this.option_B = option_B;
    }

    public String getOption_C() {
        return option_C;
    }

    public void setOption_C(String option_C) {
        this.option_C = option_C;
    }

    public String getOption_D() {
        return option_D;
    }

    public void setOption_D(String option_D) {
        this.option_D = option_D;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getOption_code1() {
        return option_code1;
    }

    public void setOption_code1(String option_code1) {
        this.option_code1 = option_code1;
    }

    public String getOption_code2() {
        return option_code2;
    }

    public void setOption_code2(String option_code2) {
        this.option_code2 = option_code2;
    }

    public String getOption_code3() {
        return option_code3;
    }

    public void setOption_code3(String option_code3) {
        this.option_code3 = option_code3;
    }

    public String getOption_code4() {
        return option_code4;
    }

    public void setOption_code4(String option_code4) {
        this.option_code4 = option_code4;
    }

    public String getQuestion_no() {
        return question_no;
    }

    /**
     * question_no is the key records are looked up by: findHandler and loadHandler take it as a
     * string such as "3", and updateHandler takes it as the int 3.
     */
    public void setQuestion_no(String question_no) {
        this.question_no = question_no;
    }

    /**
     * This is text here although Questions holds option_code_answer as an int, so copying between
     * the two needs a conversion.
     */
    public String getOption_code_answer() {
        return option_code_answer;
    }

    public void setOption_code_answer(String option_code_answer) {
        this.option_code_answer = option_code_answer;
    }

    /**
     * answer_selected, remark and score are the three values MyDBHandlerTest reads back after
     * updateHandler, for example Newton, Correct and 2.
     */
    public String getAnswer_selected() {
        return answer_selected;
    }

    public void setAnswer_selected(String answer_selected) {
        this.answer_selected = answer_selected;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * MyDBHandlerTest stores "-" as the remark before any answer is given.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * ChooseSubjectTest reads this column of putd back as "2" after option B is picked and as "3"
     * after option C.
     */
    public String getOption_code_answer_selected() {
        return option_code_answer_selected;
    }

    public void setOption_code_answer_selected(String option_code_answer_selected) {
        this.option_code_answer_selected = option_code_answer_selected;
    }
}
