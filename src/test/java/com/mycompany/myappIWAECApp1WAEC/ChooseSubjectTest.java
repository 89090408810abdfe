/*
 * Drives the subject-choice screen under Robolectric against a local exam server started fresh for
 * each test. It checks the launcher entry and widgets, the placeholder toasts, opening the exam
 * straight from stored questions, and downloading a subject-year pair behind a confirm dialog. It
 * also covers the toasts for a missing page, a closed port and an untrusted certificate, the
 * all-or-nothing storage of a malformed reply, and list practice with its saved choices. Tests
 * pick spinner labels and click Load through load, read the started intent through Robolectric's
 * shadow and count stored rows through stored. Downloads finish asynchronously, so tests wait with
 * await before asserting.
 */
package com.mycompany.myappIWAECApp1WAEC;

import static com.mycompany.myappIWAECApp1WAEC.TestSupport.await;
import static com.mycompany.myappIWAECApp1WAEC.TestSupport.select;
import static com.mycompany.myappIWAECApp1WAEC.TestSupport.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import examserver.ExamServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseSubjectTest {

    private ExamServer server;
    private Choose_Subject_Ilorin screen;
    private Spinner subject, year;

    @Before
    public void startFromLauncher() throws Exception {
        // The server is started before the screen is built, so the screen's first Load already
        // reaches it.
        server = ExamServer.start(TestSupport.SERVER_DATA);
        server.pointSettings();
        Context context = RuntimeEnvironment.getApplication();
        // Resolving the launcher intent through the package manager shows that
        // Choose_Subject_Ilorin is the app's entry screen, not just a class that can be started.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Choose_Subject_Ilorin.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the spinners are already filled when they are
        // looked up.
        screen = Robolectric.buildActivity(Choose_Subject_Ilorin.class, launch).setup().get();
        subject = screen.findViewById(R.id.SUBJECTCATEGORY_IL);
        year = screen.findViewById(R.id.YEAR);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Chooses both spinners by their shown labels and presses Load, the path every download test
     * takes.
     */
    private void load(String subjectLabel, String yearLabel) {
        select(subject, subjectLabel);
        select(year, yearLabel);
        screen.findViewById(R.id.load_il).performClick();
    }

    private Intent nextActivity() {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Counts rows of one subject table for one year straight from the database, so tests check
     * what was stored rather than what was shown.
     */
    private long stored(String table, String yearLabel) {
        return DatabaseUtils.queryNumEntries(TestSupport.jambDb().getReadableDatabase(), table,
                "year = ?", new String[]{yearLabel});
    }

    @Test
    public void subjectScreenShowsBothSpinnersLoadBannerAndSettings() {
        // Fourteen entries: the placeholder at 0, then subjects from English at 1 to Geography at
        // 13.
        assertEquals(14, subject.getCount());
        assertEquals("Choose Subject Here", subject.getSelectedItem());
        assertEquals("English", subject.getItemAtPosition(1));
        assertEquals("Geography", subject.getItemAtPosition(13));
        assertEquals("Choose Year Here", year.getSelectedItem());
        assertTrue(year.getCount() > 1);
        assertEquals("Load", ((Button) screen.findViewById(R.id.load_il)).getText().toString());
        assertTrue(screen.findViewById(R.id.adView) instanceof AdView);
        // The PopupMenu only supplies an empty Menu to pass to onCreateOptionsMenu, which must add
        // the Settings item itself.
        Menu menu = new PopupMenu(screen, screen.findViewById(R.id.load_il)).getMenu();
        assertTrue(screen.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }

    @Test
    public void loadWithAPlaceholderAsksForTheChoiceAndOpensNothing() {
        screen.findViewById(R.id.load_il).performClick();
        assertEquals("Select Subject", ShadowToast.getTextOfLatestToast());

        select(subject, "Physics");
        screen.findViewById(R.id.load_il).performClick();
        assertEquals("Select Year", ShadowToast.getTextOfLatestToast());
        assertNull(nextActivity());
    }

    @Test
    public void storedQuestionsOpenTheExamAtOnce() throws Exception {
        TestSupport.storeQuestions("physics", "2012");
        load("Physics", "2012");

        Intent exam = nextActivity();
        assertEquals(Basic_version_exam.class.getName(), exam.getComponent().getClassName());
        assertEquals("physics", exam.getStringExtra("Subject_pick"));
        assertEquals("2012", exam.getStringExtra("Subject_year"));
    }

    @Test
    public void downloadStoresTheServersQuestionsAndYesOpensTheExamOnThem() throws Exception {
        load("Physics", "2012");
        // The download is asynchronous, so the test waits for the confirm dialog before counting
        // rows.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // All three of the server's physics 2012 questions are stored by the time the dialog
        // shows.
        assertEquals(3, stored("Physics_table_Jamb", "2012"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Proceed to practice",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so the started activity gets
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = nextActivity();
        assertEquals("physics", intent.getStringExtra("Subject_pick"));
        // Building the exam from the captured intent shows that it reads the rows just downloaded.
        Basic_version_exam exam = Robolectric.buildActivity(Basic_version_exam.class, intent).setup().get();
        assertTrue(shown(exam.findViewById(R.id.Question)).contains("SI unit of force"));
    }

    @Test
    public void noClosesTheDialogAndOpensNothing() throws Exception {
        load("Chemistry", "2014");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(nextActivity());
    }

    @Test
    public void aPairTheServerLacksStoresNothingAndOffersNothing() throws Exception {
        load("Biology", "2015");
        // With no questions for the pair, the progress dialog closes and no confirm dialog
        // follows, so its hiding is the only thing to wait for.
        await(() -> !screen.prgDialog.isShowing());

        assertEquals(0, stored("Biology_table_Jamb", "2015"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void serverFailuresGiveTheirToasts() throws Exception {
        // Pointing question.server.url at a path the server does not serve yields the not-found
        // toast.
        System.setProperty("question.server.url", server.url("/mysqlsqlitesync/missing.php"));
        load("Physics", "2012");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Requested resource not found", ShadowToast.getTextOfLatestToast());

        int closedPort;
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("question.server.url", "http://127.0.0.1:" + closedPort + "/getusers.php");
        // The toast is reset so the await below waits for this click's toast instead of the
        // earlier one.
        ShadowToast.reset();
        screen.findViewById(R.id.load_il).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The expected message starts with a space, and a failed connection must store no rows.
        assertEquals(" Device might not be connected to the Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored("Physics_table_Jamb", "2012"));
    }

    @Test
    public void aServerWhoseCertificateIsNotTrustedIsNotDownloadedFrom() throws Exception {
        Path keys = Files.createTempDirectory("tls").resolve("server.p12");
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", keys.toString(), "-storepass", "secret", "-alias", "server",
                "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            store.load(in, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "secret".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source take the defaults; a server only needs the
        // key managers.
        tls.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        byte[] questions = TestSupport.serverQuestions().getBytes(StandardCharsets.UTF_8);
        // Every path answers 200 with the same questions JSON TestSupport provides, so the
        // download would succeed if the certificate were accepted.
        https.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, questions.length);
            exchange.getResponseBody().write(questions);
            exchange.close();
        });
        https.start();
        try {
            System.setProperty("question.server.url", "https://127.0.0.1:" + https.getAddress().getPort() + "/getusers.php");
            load("Physics", "2012");
            await(() -> !screen.prgDialog.isShowing());
        } finally {
            https.stop(0);
        }
        // An untrusted certificate ends in the same toast as a closed port, and nothing is stored.
        assertEquals(" Device might not be connected to the Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored("Physics_table_Jamb", "2012"));
    }

    @Test
    public void anAnswerMissingAKeyKeepsNoRowsAndSaysSo() throws Exception {
        select(subject, "Physics");
        select(year, "2012");
        JSONObject physics2012 = new JSONArray(TestSupport.serverQuestions()).getJSONObject(0);
        JSONObject lacksKeys = new JSONObject().put("subject", "physics").put("year", "2012");
        // Calling updateSQLite directly skips the network; one complete object followed by one
        // lacking keys must leave zero rows, so even the complete one is not kept.
        screen.updateSQLite(new JSONArray().put(physics2012).put(lacksKeys).toString());

        assertEquals("Questions could not be read, please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored("Physics_table_Jamb", "2012"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void listPracticeStoresAndShowsEachChoice() throws Exception {
        TestSupport.storeQuestions("physics", "2012");
        select(subject, "Physics");
        select(year, "2012");
        // The list screen is opened by a direct call rather than a button, and the intent it
        // starts is used to build that screen.
        screen.displayUnilorin();

        Unilorin_Activity list = Robolectric.buildActivity(Unilorin_Activity.class, nextActivity()).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // Measuring and laying out the RecyclerView makes it create item views, so
        // findViewByPosition can return the first row.
        layout(recycler);
        assertEquals(3, recycler.getAdapter().getItemCount());
        View first = recycler.getLayoutManager().findViewByPosition(0);
        assertTrue(shown(first.findViewById(R.id.Question)).contains("SI unit of force"));

        first.findViewById(R.id.radioButton_B).performClick();
        // Picking B scores Correct with 2 points and stores option code 2; picking C then rewrites
        // the same row to Wrong, 0 and code 3.
        assertEquals("Correct 2 2", answerRecord("1"));
        first.findViewById(R.id.radioButton_C).performClick();
        assertEquals("Wrong 0 3", answerRecord("1"));

        // the row, recycled for a question not answered yet, shows no choice
        recycler.getAdapter().bindViewHolder((ProductsAdapter.ProductViewHolder) recycler.getChildViewHolder(first), 1);
        assertFalse(((RadioButton) first.findViewById(R.id.radioButton_C)).isChecked());

        // A new list screen built from the same intent must check C, the stored choice, and not B,
        // so the choice outlives the screen.
        Unilorin_Activity again = Robolectric.buildActivity(Unilorin_Activity.class, list.getIntent()).setup().get();
        RecyclerView rebound = again.findViewById(R.id.recyclerView);
        layout(rebound);
        View item = rebound.getLayoutManager().findViewByPosition(0);
        assertTrue(((RadioButton) item.findViewById(R.id.radioButton_C)).isChecked());
        assertFalse(((RadioButton) item.findViewById(R.id.radioButton_B)).isChecked());
    }

    private static void layout(View view) {
        // Fixed exact sizes give all three items room in a single measure and layout pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 10000);
    }

    /** The one putd row of a question: remark, score and option chosen. */
    private static String answerRecord(String questionNo) {
        MyDBHandler answers = new MyDBHandler(RuntimeEnvironment.getApplication(), "JAMBFOCUS", null, 1);
        try (Cursor c = answers.getReadableDatabase().rawQuery(
                "Select remark, score, option_code_answer_selected FROM putd WHERE question_no = ?",
                new String[]{questionNo})) {
            // Exactly one row is expected, so a second pick on the same question must update the
            // row rather than add another.
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0) + " " + c.getString(1) + " " + c.getString(2);
        }
    }
}
