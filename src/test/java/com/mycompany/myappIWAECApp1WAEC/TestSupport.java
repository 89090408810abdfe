/*
 * Shared helpers for the Robolectric tests. storeQuestions parses the replacement server's
 * questions.json, keeps only the entries for one subject and year, and hands each one to
 * MyDBHandler as a string map. await alternates sleeping with running the main looper so that
 * posted work can finish, and shown reads back the HTML last handed to a WebView.
 */
package com.mycompany.myappIWAECApp1WAEC;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.Spinner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the servers' replacement data, storing questions, waiting and reading views. */
final class TestSupport {

    /**
     * This is a relative path, resolved against the working directory, so the tests must run from
     * the folder that contains stubs.
     */
    static final Path SERVER_DATA = Paths.get("stubs/server");

    private TestSupport() {
    }

    static MyDBHandler jambDb() {
        return new MyDBHandler(RuntimeEnvironment.getApplication(), "JambDb", null, 1);
    }

    /** The replacement's questions.json, as the question server sends it. */
    static String serverQuestions() throws Exception {
        return new String(Files.readAllBytes(SERVER_DATA.resolve("questions.json")), StandardCharsets.UTF_8);
    }

    /** Stores the replacement's questions of one subject and year through MyDBHandler's inserts. */
    static void storeQuestions(String subject, String year) throws Exception {
        // The whole file is read and parsed again on every call.
        JSONArray all = new JSONArray(serverQuestions());
        MyDBHandler helper = jambDb();
        for (int i = 0; i < all.length(); i++) {
            JSONObject question = all.getJSONObject(i);
            // The match is exact and case-sensitive, unlike the server, which compares subjects
            // ignoring case.
            if (!question.getString("subject").equals(subject) || !question.getString("year").equals(year)) {
                continue;
            }
            HashMap<String, String> values = new HashMap<>();
            // Every key of the entry is copied, each value read as a string.
            for (Iterator<String> keys = question.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, question.getString(key));
            }
            // Only the exact subject "english" takes insertEnglish; every other subject, for
            // example "chemistry", goes through insertPhysics.
            if (subject.equals("english")) {
                helper.insertEnglish(values);
            } else {
                helper.insertPhysics(values);
            }
        }
    }

    /**
     * Labels are compared with equals against the adapter's items, and the first match is
     * selected. If no item matches, an AssertionError "no <label>" fails the test.
     */
    static void select(Spinner spinner, String label) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).equals(label)) {
                spinner.setSelection(i);
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one that already holds costs no wait.
        // Otherwise there are at most 200 rounds of 50 ms each, about ten seconds, and each round
        // runs the main looper's pending tasks.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is evaluated once more here, so a timeout fails the test rather than
        // returning quietly.
        assertTrue(condition.getAsBoolean());
    }

    static String shown(WebView view) {
        // This reads only the data from the view's last loadDataWithBaseURL call, as recorded by
        // its Robolectric shadow; content loaded with loadUrl or loadData is not seen here.
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }
}
