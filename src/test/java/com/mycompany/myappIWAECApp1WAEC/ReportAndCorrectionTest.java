/*
 * Covers the screens after an exam: Report sums the stored scores and picks a message band,
 * Correction walks through the stored questions beside each answer, and Carts shows its products
 * button. Report is fed by rewriting All_table_answer_j with chosen scores. Correction is fed by
 * answering in a real Basic_version_exam first, so its rows match what the exam stores.
 */
package com.mycompany.myappIWAECApp1WAEC;

import static com.mycompany.myappIWAECApp1WAEC.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportAndCorrectionTest {

    /** Opens the report on answers that scored the given points. */
    private static Report report(int... scores) {
        SQLiteDatabase db = TestSupport.jambDb().getWritableDatabase();
        // Emptying the table first means the sum comes only from the scores given here.
        db.execSQL("delete from All_table_answer_j");
        for (int i = 0; i < scores.length; i++) {
            // Question numbers run from 1 and are stored as strings, matching how the exam stores
            // them.
            db.execSQL("insert into All_table_answer_j(question_no, score) values (?, ?)",
                    new Object[]{String.valueOf(i + 1), String.valueOf(scores[i])});
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Report.class)
                .putExtra("Subject_pick", "physics");
        return Robolectric.buildActivity(Report.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void reportSumsTheScoresAndOffersRestartAndCorrections() {
        Report report = report(2, 2, 0);
        // 2 + 2 + 0 gives 4, shown out of 100 even though physics has 50 questions.
        assertEquals("4 / 100", text(report, R.id.my_score_id));
        assertEquals("PHYSICS", text(report, R.id.subject_id));
        assertEquals("Poor,  Try again", text(report, R.id.perform));

        report.findViewById(R.id.restart).performClick();
        assertEquals(Choose_Subject_Ilorin.class.getName(), started(report));
        report.findViewById(R.id.View_correct_btn).performClick();
        assertEquals(Correction.class.getName(), started(report));
    }

    @Test
    public void messageBandFollowsTheSum() {
        // Each sum is reached with sum / 2 answers of 2 points each, so 48 comes from 24 answers.
        // The pairs pin the band edges: 48 is Poor, 50 and 60 Good, 62 Very Good, 70 Excellent, 80
        // and 100 A1.
        Object[][] bands = {
                {48, "Poor,  Try again"},
                {50, "Good performance!, try more"},
                {60, "Good performance!, try more"},
                {62, "Very Good performance!, try more"},
                {70, "Excellent performance!, Keep  it up"},
                {80, "Wao! You have A1. Keep it up."},
                {100, "Wao! You have A1. Keep it up."},
        };
        for (Object[] band : bands) {
            int sum = (Integer) band[0];
            int[] scores = new int[sum / 2];
            java.util.Arrays.fill(scores, 2);
            // The sum is passed as the assertion message, so a failure names the band that broke.
            assertEquals(sum + "", band[1], text(report(scores), R.id.perform));
        }
    }

    @Test
    public void correctionsShowEachAnswerAndStayWithinTheQuestions() throws Exception {
        TestSupport.storeQuestions("physics", "2012");
        Intent examIntent = new Intent(RuntimeEnvironment.getApplication(), Basic_version_exam.class)
                .putExtra("Subject_pick", "physics").putExtra("Subject_year", "2012");
        Basic_version_exam exam = Robolectric.buildActivity(Basic_version_exam.class, examIntent).setup().get();
        // Answering question 1 in the exam writes the row that Correction then shows.
        exam.findViewById(R.id.radioButton_B).performClick();

        Correction correction = Robolectric.setupActivity(Correction.class);
        assertTrue(shown(correction.findViewById(R.id.Question)).contains("SI unit of force"));
        assertEquals("Option Selected: Newton", shown(correction.findViewById(R.id.answer_sele)));
        assertEquals("Answer: Newton", shown(correction.findViewById(R.id.answer)));
        assertEquals("Remark: Correct", shown(correction.findViewById(R.id.remark)));
        assertEquals("Score: 2", shown(correction.findViewById(R.id.score)));
        assertTrue(shown(correction.findViewById(R.id.explanation)).startsWith("Explanation: Force"));

        // Previous on the first question must stay there, so the following Next lands on question
        // 2.
        correction.findViewById(R.id.Previous).performClick();
        correction.findViewById(R.id.Next).performClick();
        assertTrue(shown(correction.findViewById(R.id.Question)).contains("average speed"));
        // A question not yet answered shows the remark -.
        assertEquals("Remark: -", shown(correction.findViewById(R.id.remark)));

        // Three Next clicks from question 2 still end on question 3, the last stored one, so Next
        // stops at the end.
        for (int i = 0; i < 3; i++) {
            correction.findViewById(R.id.Next).performClick();
        }
        assertTrue(shown(correction.findViewById(R.id.Question)).contains("vector"));
        correction.findViewById(R.id.Previous).performClick();
        assertTrue(shown(correction.findViewById(R.id.Question)).contains("average speed"));

        // Restart leads back to the subject choice screen.
        correction.findViewById(R.id.restart).performClick();
        assertEquals(Choose_Subject_Ilorin.class.getName(), started(correction));
    }

    @Test
    public void cartsScreenShowsItsProductsButton() {
        Carts carts = Robolectric.setupActivity(Carts.class);
        assertEquals("My Products", ((Button) carts.findViewById(R.id.myProducts_btn)).getText().toString());
    }
}
