/*
 * Opens Basic_version_exam under Robolectric on questions stored through TestSupport. It checks
 * the header and question count, moving with Next and Previous, how each pick is scored into
 * All_table_answer_j, the countdown, and the submit dialog leading to Report. It also checks the
 * prize-point request made against a local exam server. The open helper stores a subject-year pair
 * and builds the exam from the same extras Choose_Subject_Ilorin sends, and the answer helper
 * reads what the exam stored for one question number.
 */
package com.mycompany.myappIWAECApp1WAEC;

import static com.mycompany.myappIWAECApp1WAEC.TestSupport.await;
import static com.mycompany.myappIWAECApp1WAEC.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.RadioButton;
import android.widget.TextView;

import examserver.ExamServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    private static Basic_version_exam open(String subject, String year) throws Exception {
        // Questions are stored first, since the exam shows question 1 as soon as setup() returns.
        TestSupport.storeQuestions(subject, year);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Basic_version_exam.class)
                .putExtra("Subject_pick", subject).putExtra("Subject_year", year);
        return Robolectric.buildActivity(Basic_version_exam.class, intent).setup().get();
    }

    private static String text(Basic_version_exam exam, int id) {
        return ((TextView) exam.findViewById(id)).getText().toString();
    }

    private static boolean checked(Basic_version_exam exam, int id) {
        return ((RadioButton) exam.findViewById(id)).isChecked();
    }

    /** The stored answer of a question: option chosen, remark and score. */
    private static String answer(String questionNo) {
        // This expects a stored row for the question; the exam keeps one for every question,
        // answered or not, as the "Not Attempted - 0" check shows.
        try (Cursor c = TestSupport.jambDb().getReadableDatabase().rawQuery(
                "Select answer_selected, remark, score FROM All_table_answer_j WHERE question_no = ?",
                new String[]{questionNo})) {
            c.moveToFirst();
            return c.getString(0) + " " + c.getString(1) + " " + c.getString(2);
        }
    }

    @Test
    public void examShowsQuestionOneMovesAndScoresEachChoice() throws Exception {
        Basic_version_exam exam = open("physics", "2012");
        assertEquals("PHYSICS", text(exam, R.id.mySubject));
        assertEquals("2012", text(exam, R.id.exam_year));
        // Physics counts 50 questions, shown as position over total.
        assertEquals("1 / 50", text(exam, R.id.quest_no));
        assertTrue(shown(exam.findViewById(R.id.Question)).contains("SI unit of force"));
        assertEquals("Newton", shown(exam.findViewById(R.id.Option_b)));

        exam.findViewById(R.id.radioButton_B).performClick();
        // Each click is scored at once, with no Next or Submit needed.
        assertEquals("Newton Correct 2", answer("1"));

        exam.findViewById(R.id.Next).performClick();
        assertEquals("2 / 50", text(exam, R.id.quest_no));
        assertTrue(shown(exam.findViewById(R.id.Question)).contains("average speed"));
        // Moving on clears the buttons, so the pick made on question 1 does not show on question
        // 2.
        assertFalse(checked(exam, R.id.radioButton_B));
        exam.findViewById(R.id.radioButton_A).performClick();
        assertEquals("2 m/s Wrong 0", answer("2"));
        // An untouched question already has a row with answer Not Attempted, remark - and score 0.
        assertEquals("Not Attempted - 0", answer("3"));

        exam.findViewById(R.id.Previous).performClick();
        assertEquals("1 / 50", text(exam, R.id.quest_no));
        // Going back checks again the stored pick for question 1, and only that one.
        assertTrue(checked(exam, R.id.radioButton_B));
        assertFalse(checked(exam, R.id.radioButton_A));
        // Previous on the first question stays there.
        exam.findViewById(R.id.Previous).performClick();
        assertEquals("1 / 50", text(exam, R.id.quest_no));
    }

    @Test
    public void englishIsCountedOutOfAHundred() throws Exception {
        Basic_version_exam exam = open("english", "2013");
        assertEquals("ENGLISH", text(exam, R.id.mySubject));
        // English counts 100 questions, against 50 for physics.
        assertEquals("1 / 100", text(exam, R.id.quest_no));
    }

    @Test
    public void countdownRunsFromFortySixMinutes() throws Exception {
        Basic_version_exam exam = open("physics", "2012");
        int first = secondsShown(exam);
        // Up to two seconds may pass between start and reading, so the first value lies above 2758
        // and at most 2760 seconds.
        assertTrue(first > 46 * 60 - 2 && first <= 46 * 60);
        // Advancing the main looper by ten minutes must lower the display by 600 seconds, within
        // one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(first - 600, secondsShown(exam), 1);
    }

    /** The time left that the exam shows, as mm:ss, in seconds. */
    private static int secondsShown(Basic_version_exam exam) {
        // Splits the mm:ss text, so "45:59" gives 45 * 60 + 59 = 2759.
        String[] shown = text(exam, R.id.textTimer).split(":");
        return Integer.parseInt(shown[0]) * 60 + Integer.parseInt(shown[1]);
    }

    @Test
    public void submitAsksAndYesOpensTheReport() throws Exception {
        Basic_version_exam exam = open("physics", "2012");
        exam.findViewById(R.id.Submit_bt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to end exam?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // No dismisses the dialog without ending the exam or opening anything.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(exam).getNextStartedActivity());
        assertFalse(exam.isFinishing());

        exam.findViewById(R.id.Submit_bt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent report = shadowOf(exam).getNextStartedActivity();
        assertEquals(Report.class.getName(), report.getComponent().getClassName());
        assertEquals("physics", report.getStringExtra("Subject_pick"));
    }

    @Test
    public void prizePointsPostThePinAndStoreTheNewTotal() throws Exception {
        ExamServer server = ExamServer.start(TestSupport.SERVER_DATA);
        server.pointSettings();
        try {
            Basic_version_exam exam = open("physics", "2012");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
            SQLiteDatabase db = TestSupport.jambDb().getWritableDatabase();
            // Seeds the PIN and the starting total of 0 that checkWinnedPoint works from.
            db.execSQL("insert into check_pin_jamb(PIN) values (?)", new Object[]{"4821-7730"});
            db.execSQL("insert into prize_table(winned_point) values (?)", new Object[]{"0"});

            exam.checkWinnedPoint();
            // The total becomes 6 after the first check and 7 after the second; each request is
            // asynchronous, so its result is awaited before the next call.
            await(() -> "6".equals(prizePoints()));
            exam.checkWinnedPoint();
            await(() -> "7".equals(prizePoints()));

            // Pointing pin.check.url at a path the server does not serve gives the Page Not Found
            // toast.
            System.setProperty("pin.check.url", server.url("/webpin/missing.php"));
            exam.checkWinnedPoint();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Page Not Found", ShadowToast.getTextOfLatestToast());
        } finally {
            // The server is stopped in finally so its port is freed even if an await times out.
            server.stop();
        }
    }

    private static String prizePoints() {
        try (Cursor c = TestSupport.jambDb().getReadableDatabase().rawQuery(
                "Select winned_point FROM prize_table", null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }
}
