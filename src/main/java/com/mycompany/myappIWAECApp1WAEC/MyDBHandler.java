/*
 * Creates and writes a local SQLite database of exam questions through SQLiteOpenHelper. onCreate
 * builds several tables the first time the database is opened: an answer-record table, thirteen
 * per-subject question tables, and profile, prize, PIN and promo tables. The per-subject insert
 * methods each copy the same eighteen keys from a HashMap into one subject table. addHandler,
 * loadHandler, findHandler and updateHandler work on the answer-record table, with lookups and
 * updates matched on question_no. Each method opens the database through getWritableDatabase; the
 * insert and query methods close it again before returning, so those calls hold no connection
 * between them.
 */
package com.mycompany.myappIWAECApp1WAEC;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/*
 * Access the Database to modify or Select e.g SELECT * FROM My table
 */

public class MyDBHandler extends SQLiteOpenHelper {

    /**
     * Version 1 marks the schema onCreate builds. onUpgrade below has an empty body, so a higher
     * version leaves existing tables with the columns they were first created with.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "MY_PUTME.db";
    /**
     * The answer-record table that onCreate creates: addHandler inserts into it, findHandler,
     * loadHandler and updateHandler query it, and ProductsAdapter stores list-practice choices in it.
     */
    public static final String TABLE_NAME = "putd";
    /**
     * Maps to the integer primary key of putd. addHandler supplies it explicitly, so two records
     * with the same ID cannot both be stored. findHandler reads it back from column index 0 and
     * parses it to an int.
     */
    public static final String COLUMN_ID = "StudentID";
    public static final String COLUMN_SUBJECT = "subject";
    public static final String COLUMN_YEAR = "year";
    public static final String COLUMN_EXAM_TYPE = "exam_type";
    public static final String COLUMN_INSTRUCTION = "instruction";
    public static final String COLUMN_COMPREHENSION = "comprehension";
    public static final String COLUMN_QUESTIONS = "questions";
    /**
     * These four constants are lowercase, while onCreate declares option_A to option_D. SQLite
     * matches column names without regard to case, so the constants still address those columns.
     */
    public static final String COLUMN_OPTION_A = "option_a";
    public static final String COLUMN_OPTION_B = "option_b";
    public static final String COLUMN_OPTION_C = "option_c";
    public static final String COLUMN_OPTION_D = "option_d";
    public static final String COLUMN_ANSWER = "answer";
    public static final String COLUMN_EXPLANATION = "explanation";
    public static final String COLUMN_OPTION_CODE1 = "option_code1";
    public static final String COLUMN_OPTION_CODE2 = "option_code2";
    public static final String COLUMN_OPTION_CODE3 = "option_code3";
    public static final String COLUMN_OPTION_CODE4 = "option_code4";
    /**
     * Text column that loadHandler, findHandler and updateHandler all select on. It is not
     * declared unique, so several rows can share one value. loadHandler and updateHandler then act
     * on each such row, and findHandler reads only the first.
     */
    public static final String COLUMN_QUESTION_NO = "question_no";
    public static final String COLUMN_OPTION_CODE_ANSWER = "option_code_answer";
    /**
     * This column and the three after it (remark, score and option_code_answer_selected) are the
     * ones updateHandler rewrites. addHandler writes their first values when the row is inserted.
     */
    public static final String COLUMN_ANSWER_SELECTED = "answer_selected";
    public static final String COLUMN_REMARK = "remark";
    public static final String COLUMN_SCORE = "score";
    public static final String COLUMN_OPTION_CODE_ANSWER_SELECTED = "option_code_answer_selected";

    // The database handler
    public MyDBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // SQLiteOpenHelper only records these arguments here. The file is opened on the first
        // getWritableDatabase call made by a method below, and onCreate runs at that point if the
        // file is new.
        super(context, name, factory, version);
    }

    /**
     * SQLiteOpenHelper calls this once, when it opens a database file that does not yet exist, so
     * later calls never rerun it. Each statement is a plain CREATE TABLE without IF NOT EXISTS, so
     * it would throw if the table were already present.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

        // A database create statement
        String CREATE_TABLE_STUDENTS = "create table putd(StudentID integer primary key, subject text, year text, " +
                "exam_type text, instruction text, comprehension text, questions text, option_A text, option_B text, " +
                "option_C text, option_D text, answer text, explanation text, option_code1 text, option_code2 text, " +
                "option_code3 text, option_code4 text,  question_no text, " +
                "option_code_answer text,answer_selected text, " +
                "remark text, score text, option_code_answer_selected text )";
        // putd lists its columns in the same order as the COLUMN_ constants, starting with
        // StudentID. As a result, cursor index 0 is StudentID and index 1 is subject, which is
        // what loadHandler and findHandler read.
        database.execSQL(CREATE_TABLE_STUDENTS);



        // Each per-subject table has nineteen columns. The first is an integer id that SQLite
        // fills in when an insert leaves it out. The other eighteen are the text fields the
        // matching insert method copies from its HashMap.
        final String CREATE_ENGLISH_TABLE =  "create table English_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+

                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        // Rows reach this table through insertEnglish.
        database.execSQL(CREATE_ENGLISH_TABLE);


        // Same nineteen-column layout as the English table; insertChemistry writes rows here.
        final String CREATE_CHEMISTRY_TABLE =  "create table Chemistry_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+

                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_CHEMISTRY_TABLE);


        // Same layout again; insertPhysics is the method that fills it.
        final String CREATE_PHYSICS_TABLE =  "create table Physics_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+

                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_PHYSICS_TABLE);

        // Same layout; rows come from insertBiology.
        final String CREATE_BIOLOGY_TABLE =  "create table Biology_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+

                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_BIOLOGY_TABLE);


        // Same layout; rows come from insertEconomics.
        final String CREATE_ECONOMICS_TABLE =  "create table Economics_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+
                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_ECONOMICS_TABLE);


        // Same layout; rows come from insertMathematics.
        final String CREATE_MATHEMATICS_TABLE =  "create table Mathematics_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+
                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_MATHEMATICS_TABLE);


        // Same layout; rows come from insertGeography.
        final String CREATE_GEOGRAPHY_TABLE =  "create table Geography_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+
                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_GEOGRAPHY_TABLE);


        // Same layout; rows come from insertLiterature.
        final String CREATE_LITERATURE_TABLE =  "create table Literature_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+
                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_LITERATURE_TABLE);


        // Same layout; rows come from insertGovernment.
        final String CREATE_GOVERNMENT_TABLE =  "create table Government_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+
                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_GOVERNMENT_TABLE);


        // Same layout; rows come from insertCRS.
        final String CREATE_CRS_TABLE =  "create table CRS_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+
                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_CRS_TABLE);


        // The table name is singular Account_table_Jamb, and insertAccount must use exactly this
        // name to reach it.
        final String CREATE_ACCOUNTS_TABLE =  "create table Account_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+
                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_ACCOUNTS_TABLE);


        // Same layout; rows come from insertCommerce.
        final String CREATE_COMMERCE_TABLE =  "create table Commerce_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+
                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_COMMERCE_TABLE);


        // Same layout; rows come from insertIRS.
        final String CREATE_IRS_TABLE =  "create table IRS_table_Jamb(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+
                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, "+
                "option_code_answer text)";

        database.execSQL(CREATE_IRS_TABLE);


        // Profile fields are all text beside the integer id. No method in this class reads or
        // writes this table.
        final String CREATE_PROFILE_TABLE =  "create table profile_table(id INTEGER PRIMARY KEY, " +
                "name text, " +
                "nickname text, " +
                "phone text, " +
                "email text, " +
                "favourite_school text, " +
                "discipline text)";
        database.execSQL(CREATE_PROFILE_TABLE);

        // Like the profile table, this table is created here but not touched by any method in this
        // class. Every field except id, including winned_point, is stored as text.
        final String CREATE_PRIZE_TABLE =  "create table prize_table(id INTEGER PRIMARY KEY, " +
                "status text, " +
                "reason text, " +
                "winned_point text, " +
                "activation_code text, " +
                "name text, " +
                "phone text, " +
                "plan text, " +
                "Enroll_status text)";
        database.execSQL(CREATE_PRIZE_TABLE);


        // Holds the same question fields as the subject tables. It adds answer_selected, remark,
        // score, time_spent and option_code_answer_selected; time_spent has no counterpart among
        // the putd columns.
        final String CREATE_ALL_TABLE_ANSWER =  "create table All_table_answer_j(id INTEGER PRIMARY KEY,"+

                "subject text, " +
                "year text, "+

                "exam_type text,"+
                "instruction text, "+
                "comprehension text, "+
                "questions text, "+
                "option_A text, "+
                "option_B text, "+
                "option_C text, "+
                "option_D text, "+
                "answer text, "+
                "explanation text, "+
                "option_code1 text, " +
                "option_code2 text, " +
                "option_code3 text, " +
                "option_code4 text,"+

                "question_no text, " +
                "option_code_answer text," +
                "answer_selected text," +
                "remark text," +
                "score text," +
                "time_spent text," +
                "option_code_answer_selected text)";

        database.execSQL(CREATE_ALL_TABLE_ANSWER);

        // This table declares no primary key, so rows with the same PIN can coexist; SQLite still
        // gives each row a hidden rowid. EXPIRING_DATE is declared without a type, so SQLite gives
        // it no text affinity.
        final String CREATE_CHECK_PIN =  "create table check_pin_jamb(PIN text, STATUS text, EXAM_TYPE text, NAME text,SUBSCRIPTION_DATE text, EXPIRING_DATE, DEVICE text, DURATION text)";
        database.execSQL(CREATE_CHECK_PIN);

        // Stores determine, phase and phase_end_date as text under an integer id. Like the other
        // tables after the subject tables, it is not read or written here.
        final String CREATE_DETERMINANT_TABLE =  "create table promoDeterminant_table(id INTEGER PRIMARY KEY, " +
                "determine text, " +
                "phase text, " +
                "phase_end_date text)";
        database.execSQL(CREATE_DETERMINANT_TABLE);
    }

    /**
     * The body is empty. When the constructor receives a higher version than the stored one,
     * SQLiteOpenHelper calls this and then records the new version, so existing tables keep their
     * old columns.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns one line per putd row whose question_no equals the argument. Each line holds the
     * row's StudentID and subject joined by a space and ended by the platform line separator. With
     * no match it returns the empty string. Example: rows (4, Maths) and (9, Maths) with
     * question_no 12 give the text 4 Maths, a separator, 9 Maths and another separator.
     */
    public String loadHandler(String question_no) {
        String result = "";


        // The value goes in as a bound ? argument rather than being spliced into the SQL, so
        // quotes inside it need no escaping.
        String query = "Select * from  " + TABLE_NAME + " where " + COLUMN_QUESTION_NO + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        // String.valueOf turns a null question_no into the four-letter text null, and that text is
        // then matched literally.
        Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(question_no) });
        while (cursor.moveToNext()) {
            // Index 0 is StudentID and index 1 is subject, following the column order in the putd
            // CREATE statement. Changing that order would change what this reads.
            int result_0 = cursor.getInt(0);
            String result_1 = cursor.getString(1);
            // String concatenation in a loop builds a new String for every row. The result grows
            // by one line per match.
            result += String.valueOf(result_0) + " "
                    + result_1 + System.getProperty("line.separator");
        }
        // The cursor and the database are both closed before returning. The returned String holds
        // no reference to either of them.
        cursor.close();
        db.close();
        return result;
    }

    /*
     * Save values into the English table
     */
    public void insertEnglish( HashMap<String, String> queryValues) {
        // Opening the database runs onCreate first if the file is new, so English_table_Jamb
        // exists by the time insert runs.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Keys are read by exact spelling, including the capital letters in option_A to option_D.
        // A key missing from the map gives null, which ContentValues stores as SQL NULL rather
        // than leaving the column out.
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));

        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // id is left out, so SQLite assigns the next rowid. insert reports a constraint error by
        // returning -1 instead of throwing, and neither that nor the new row id is passed back to
        // the caller.
        database.insert("English_table_Jamb", null, values);
        // Closing after every insert means that loading many questions opens and closes the
        // database once per row.
        database.close();
    }


    /*
     * Save values into the Mathematics_table_Jamb table
     */
    public void insertMathematics( HashMap<String, String> queryValues) {
        // Uses the same eighteen keys as insertEnglish, written to Mathematics_table_Jamb.
        // Example: a map holding only subject and year yields a row with those two set, an id from
        // SQLite, and the other sixteen text columns NULL.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // The table name must match the one in onCreate exactly. Otherwise insert fails, returns
        // -1, and no row is added.
        database.insert("Mathematics_table_Jamb", null, values);
        database.close();
    }



    /*
     * Save values into the Chemistry_table table
     */
    public void insertChemistry( HashMap<String, String> queryValues) {
        // Same key-to-column copy as the other subject inserts. Extra keys in the map are ignored
        // because only these eighteen are read.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // Each call adds a new row with a fresh id. A map with the same question_no as an existing
        // row is stored again rather than replacing it.
        database.insert("Chemistry_table_Jamb", null, values);
        database.close();
    }


    /*
     * Save values into the Physics_table_Jamb table
     */
    public void insertPhysics( HashMap<String, String> queryValues) {
        // Copies the eighteen question fields into Physics_table_Jamb, one row per call.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // The row id or -1 that insert returns is discarded. The caller cannot tell from this
        // method whether the row was written.
        database.insert("Physics_table_Jamb", null, values);
        database.close();
    }


    /*
     * Save values into the Biology_table table
     */
    public void insertBiology( HashMap<String, String> queryValues) {
        // Copies the eighteen question fields into Biology_table_Jamb. Values are stored as text
        // whatever the caller meant them to be, since every mapped column is declared text.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // No uniqueness is declared on question_no here either, so repeated calls with the same
        // question produce duplicate rows.
        database.insert("Biology_table_Jamb", null, values);
        database.close();
    }


    /*
     * Save values into the Economics_table_Jamb table
     */
    public void insertEconomics( HashMap<String, String> queryValues) {
        // Copies the eighteen question fields into Economics_table_Jamb. The map is only read,
        // never changed, so the caller can reuse it.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // The database is opened and closed within this one call. No transaction spans several
        // inserts.
        database.insert("Economics_table_Jamb", null, values);
        database.close();
    }


    /*
     * Save values into the Government_table_Jamb table
     */
    public void insertGovernment( HashMap<String, String> queryValues) {
        // Copies the eighteen question fields into Government_table_Jamb. A null map would throw
        // on the first get, before anything is written.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // Writes a single row; insert leaves id for SQLite to assign.
        database.insert("Government_table_Jamb", null, values);
        database.close();
    }


    /*
     * Save values into the Literature_table_Jamb table
     */
    public void insertLiterature( HashMap<String, String> queryValues) {
        // Copies the eighteen question fields into Literature_table_Jamb, with missing keys stored
        // as NULL.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // Each call writes one row to the literature table. The id SQLite assigns to it is not
        // returned.
        database.insert("Literature_table_Jamb", null, values);
        database.close();
    }



    /*
     * Save values into the CRS_table_Jamb table
     */
    public void insertCRS( HashMap<String, String> queryValues) {
        // Copies the eighteen question fields into CRS_table_Jamb under the same key names as the
        // other subject inserts.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // Like the other inserts, this discards insert's return value, so a failed write goes
        // unreported to the caller.
        database.insert("CRS_table_Jamb", null, values);
        database.close();
    }


    /*
     * Save values into the Account_table_Jamb table
     */
    public void insertAccount( HashMap<String, String> queryValues) {
        // Copies the eighteen question fields into Account_table_Jamb, matching the singular table
        // name created in onCreate.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // Adds one row per call. The database is closed right after, so the next call reopens it.
        database.insert("Account_table_Jamb", null, values);
        database.close();
    }


    /*
     * Save values into the Commerce_table_Jamb table
     */
    public void insertCommerce( HashMap<String, String> queryValues) {
        // Copies the eighteen question fields into Commerce_table_Jamb.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // Commerce rows get ids from SQLite, in the order they are inserted.
        database.insert("Commerce_table_Jamb", null, values);
        database.close();
    }


    /*
     * Save values into the Geography_table_Jamb table
     */
    public void insertGeography( HashMap<String, String> queryValues) {
        // Copies the eighteen question fields into Geography_table_Jamb. Keys whose values are
        // empty strings are stored as empty text, not NULL.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // Adds the row; the return value is not passed back to the caller.
        database.insert("Geography_table_Jamb", null, values);
        database.close();
    }



    /*
     * Save values into the IRS_table_Jamb table
     */
    public void insertIRS( HashMap<String, String> queryValues) {
        // Copies the eighteen question fields into IRS_table_Jamb, the last of the thirteen
        // subject tables.
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("subject", queryValues.get("subject"));
        values.put("year",queryValues.get("year"));
        values.put("exam_type",queryValues.get("exam_type"));
        values.put("instruction",queryValues.get("instruction"));
        values.put("comprehension",queryValues.get("comprehension"));
        values.put("questions", queryValues.get("questions"));
        values.put("option_A",queryValues.get("option_A"));
        values.put("option_B",queryValues.get("option_B"));
        values.put("option_C",queryValues.get("option_C"));
        values.put("option_D",queryValues.get("option_D"));
        values.put("answer", queryValues.get("answer"));
        values.put("explanation", queryValues.get("explanation"));
        values.put("option_code1", queryValues.get("option_code1"));
        values.put("option_code2", queryValues.get("option_code2"));
        values.put("option_code3", queryValues.get("option_code3"));
        values.put("option_code4", queryValues.get("option_code4"));
        values.put("question_no", queryValues.get("question_no"));
        values.put("option_code_answer", queryValues.get("option_code_answer"));

        // Adds one row and then closes the database, as the other subject inserts do.
        database.insert("IRS_table_Jamb", null, values);
        database.close();
    }


    /**
     * Copies every field of a Student into one putd row, including StudentID, so the primary key
     * comes from the caller rather than from SQLite. A second Student with an ID already stored
     * breaks the primary-key rule. insert then returns -1 and adds no row, and that result is not
     * reported back.
     */
    public void addHandler(Student student) {

        // ContentValues is filled before the database is opened, so the connection is held only
        // for the insert itself.
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, student.getStudentID());
        values.put(COLUMN_SUBJECT, student.getSubject());
        values.put(COLUMN_YEAR, student.getYear());
        values.put(COLUMN_EXAM_TYPE, student.getExam_type());
        values.put(COLUMN_INSTRUCTION, student.getInstruction());
        values.put(COLUMN_COMPREHENSION, student.getComprehension());
        values.put(COLUMN_QUESTIONS, student.getQuestion());
        values.put(COLUMN_OPTION_A, student.getOption_A());
        values.put(COLUMN_OPTION_B, student.getOption_B());
        values.put(COLUMN_OPTION_C, student.getOption_C());
        values.put(COLUMN_OPTION_D, student.getOption_D());
        values.put(COLUMN_ANSWER, student.getAnswer());
        values.put(COLUMN_EXPLANATION, student.getExplanation());
        values.put(COLUMN_OPTION_CODE1, student.getOption_code1());
        values.put(COLUMN_OPTION_CODE2, student.getOption_code2());
        values.put(COLUMN_OPTION_CODE3, student.getOption_code3());
        values.put(COLUMN_OPTION_CODE4, student.getOption_code4());
        values.put(COLUMN_QUESTION_NO, student.getQuestion_no());
        values.put(COLUMN_OPTION_CODE_ANSWER, student.getOption_code_answer());
        values.put(COLUMN_ANSWER_SELECTED, student.getAnswer_selected());
        values.put(COLUMN_REMARK, student.getRemark());
        values.put(COLUMN_SCORE, student.getScore());
        values.put(COLUMN_OPTION_CODE_ANSWER_SELECTED, student.getOption_code_answer_selected());

        // Opening the database here also triggers onCreate on a new file, so putd exists before
        // the insert.
        SQLiteDatabase db = this.getWritableDatabase();
        db.insert(TABLE_NAME, null, values);
        db.close();
    }

    /*
     * Looks up a row by its question number; returns null when none is found
     */
    public Student findHandler(String question_no) {
        // Matches on question_no in the same way as loadHandler, but only the first matching row
        // is read.
        String query = "Select * FROM " + TABLE_NAME + " WHERE " + COLUMN_QUESTION_NO + " = ?";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(question_no) });
        // A Student is built up front and replaced with null when no row matches. Callers must
        // check for null before using the result.
        Student student = new Student();
        if (cursor.moveToFirst()) {
            cursor.moveToFirst();
            // getString on the integer StudentID column returns its decimal text, which parseInt
            // turns back into an int. Only StudentID and subject are copied; the other fields of
            // the returned Student are left as Student's no-argument constructor sets them.
            student.setStudentID(Integer.parseInt(cursor.getString(0)));
            student.setSubject(cursor.getString(1));
            // The cursor is closed in both branches before the database is closed. The returned
            // Student holds plain values, not the cursor.
            cursor.close();
        } else {
            student = null;
            cursor.close();
        }
        db.close();
        return student;
    }

    /**
     * Rewrites answer_selected, remark, score and option_code_answer_selected on every putd row
     * whose question_no equals ID. Returns true when at least one row changed. Example: ID 7 with
     * remark Correct and score 1 updates each row stored with question_no 7; if there is none,
     * update returns 0 and the result is false.
     */
    public boolean updateHandler(int ID, String answer_selet,String remark,
                                 String score,String option_code_answer_sele) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues args = new ContentValues();
        // question_no is written with ID, the same value the WHERE clause selects on, so the
        // matched rows keep that number.
        args.put(COLUMN_QUESTION_NO, ID);
        args.put(COLUMN_ANSWER_SELECTED, answer_selet);
        args.put(COLUMN_REMARK, remark);
        args.put(COLUMN_SCORE, score);
        args.put(COLUMN_OPTION_CODE_ANSWER_SELECTED, option_code_answer_sele);
        // ID is an int, so appending it to the WHERE clause adds only digits and possibly a minus
        // sign. The final null means there are no bound arguments. update returns how many rows it
        // changed.
        return db.update(TABLE_NAME, args, COLUMN_QUESTION_NO + "=" + ID, null) > 0;
    }
}
