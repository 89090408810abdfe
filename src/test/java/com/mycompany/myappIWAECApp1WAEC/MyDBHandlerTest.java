/*
 * Checks MyDBHandler's answer records by question number. A Student added through addHandler is
 * found again by findHandler, listed by loadHandler as id and subject on one line, and updated by
 * updateHandler. A number with no record finds nothing.
 */
package com.mycompany.myappIWAECApp1WAEC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyDBHandlerTest {

    @Test
    public void aStudentAddedIsFoundListedAndUpdatedByQuestionNumber() {
        MyDBHandler handler = TestSupport.jambDb();
        Student student = new Student();
        student.setStudentID(7);
        student.setSubject("physics");
        student.setYear("2012");
        student.setQuestion_no("3");
        student.setRemark("-");
        handler.addHandler(student);

        Student found = handler.findHandler("3");
        assertEquals(7, found.getStudentID());
        assertEquals("physics", found.getSubject());
        // loadHandler ends each record with the platform line separator, so one record reads "7
        // physics" followed by that separator.
        assertEquals("7 physics" + System.lineSeparator(), handler.loadHandler("3"));

        assertTrue(handler.updateHandler(3, "Newton", "Correct", "2", "2"));
        try (Cursor c = handler.getReadableDatabase().rawQuery(
                "Select answer_selected, remark, score FROM putd WHERE question_no = '3'", null)) {
            c.moveToFirst();
            assertEquals("Newton Correct 2", c.getString(0) + " " + c.getString(1) + " " + c.getString(2));
        }
    }

    @Test
    public void aQuestionNumberWithNoRecordFindsNothing() {
        MyDBHandler handler = TestSupport.jambDb();
        // A missing record gives null, an empty string and false rather than an exception.
        assertNull(handler.findHandler("9"));
        assertEquals("", handler.loadHandler("9"));
        assertFalse(handler.updateHandler(9, "Newton", "Correct", "2", "2"));
    }
}
