/*
 * Steps through stored answer reviews one question at a time from All_table_answer_j in "JambDb",
 * rendering each column as HTML in its own WebView. The counter incres holds the current question
 * number. loadcorrections sets it to 1 and shows that row; Next and Previous move it and reload
 * the row whose question_no matches. All three run the same column-to-view steps. When no row
 * matches, the views keep what they showed before. Restart opens the subject-choice screen and
 * then loads an interstitial ad.
 */
package com.mycompany.myappIWAECApp1WAEC;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Correction extends AppCompatActivity {

    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;
    WebView option_a;
    WebView option_b;
    WebView option_c;
    WebView option_d;
    RadioButton option_a_btn;
    RadioButton option_b_btn;
    RadioButton option_c_btn;
    RadioButton option_d_btn;


    /**
     * The number of the question on screen, starting at 1; it is quoted as text in each lookup.
     */
    int incres=1;

    ImageView imageView;

    LinearLayout restart;
    WebView question,Comprehension,answer_sele,answer,score,remark,explanation;

    Button Next,Previous;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correction);


        Comprehension = findViewById(R.id.comprehension);
        question = findViewById(R.id.Question);
        option_a =findViewById(R.id.Option_a);
        option_b=findViewById(R.id.Option_b);
        option_c=findViewById(R.id.Option_c);
        option_d=findViewById(R.id.Option_d);
        restart = findViewById(R.id.restart);

        answer_sele = findViewById(R.id.answer_sele);
        answer=findViewById(R.id.answer);
        remark=findViewById(R.id.remark);
        score=findViewById(R.id.score);
        explanation = findViewById(R.id.explanation);
        Next=findViewById(R.id.Next);
        Previous=findViewById(R.id.Previous);


        // Opens the same "JambDb" file as the subject-choice screen, through a helper of the same
        // name and version.
        myhelper = new MyDBHandler(this, "JambDb", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();

        // This activity is not finished here, so it stays on the back stack beneath the
        // subject-choice screen.
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent syncscreen = new Intent(Correction.this, Choose_Subject_Ilorin.class);
                startActivity(syncscreen);
                // The interstitial is created with this activity as its context after the new
                // screen has been started.
                run();
            }
        });

        Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter goes up before the lookup. Past the last stored number no row
                // matches, so the counter steps back and the views keep the last question.
                incres ++;
                // Worked example: from question 1, Next builds WHERE question_no = '2'.
                String query = "Select * FROM " + "All_table_answer_j " + "WHERE  question_no = '" + incres + "'";
                Cursor c = MysqlItDb.rawQuery(query, null);
                if (c.moveToFirst()) {

                    // Stored text is loaded as HTML in UTF-8, so markup inside a question or
                    // option is rendered rather than shown as raw tags.
                    Comprehension.loadDataWithBaseURL("", c.getString(c.getColumnIndex("comprehension")),"text/html", "UTF-8", "");
                    question.loadDataWithBaseURL("", c.getString(c.getColumnIndex("questions")),"text/html", "UTF-8", "");
                    option_a.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_A")),"text/html", "UTF-8", "");
                    option_b.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_B")),"text/html", "UTF-8", "");
                    option_c.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_C")),"text/html", "UTF-8", "");
                    option_d.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_D")),"text/html", "UTF-8", "");

                    // These five views add a label in front of the stored value, for example
                    // "Answer: " followed by the answer column.
                    answer_sele.loadDataWithBaseURL("", "Option Selected: " +c.getString(c.getColumnIndex("answer_selected")),"text/html", "UTF-8", "");
                    answer.loadDataWithBaseURL("", "Answer: " +c.getString(c.getColumnIndex("answer")),"text/html", "UTF-8", "");
                    remark.loadDataWithBaseURL("", "Remark: " +c.getString(c.getColumnIndex("remark")),"text/html", "UTF-8", "");
                    score.loadDataWithBaseURL("", "Score: " +c.getString(c.getColumnIndex("score")),"text/html", "UTF-8", "");
                    explanation.loadDataWithBaseURL("", "Explanation: " +c.getString(c.getColumnIndex("explanation")),"text/html", "UTF-8", "");

                } else {
                    incres--;
                }
                c.close();
            }
        });

        Previous.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                // The counter never drops below 1, the first question.
                if(incres>1) {
                    incres--;
                }
                // Worked example: with incres at 1, the counter stays at 1 and question 1 is
                // queried and shown again.
                String query = "Select * FROM " + "All_table_answer_j " + "WHERE  question_no = '" + incres + "'";
                Cursor c = MysqlItDb.rawQuery(query, null);
                if (c.moveToFirst()) {

                    Comprehension.loadDataWithBaseURL("", c.getString(c.getColumnIndex("comprehension")),"text/html", "UTF-8", "");
                    question.loadDataWithBaseURL("", c.getString(c.getColumnIndex("questions")),"text/html", "UTF-8", "");
                    option_a.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_A")),"text/html", "UTF-8", "");
                    option_b.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_B")),"text/html", "UTF-8", "");
                    option_c.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_C")),"text/html", "UTF-8", "");
                    option_d.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_D")),"text/html", "UTF-8", "");

                    answer_sele.loadDataWithBaseURL("", "Option Selected: " +c.getString(c.getColumnIndex("answer_selected")),"text/html", "UTF-8", "");
                    answer.loadDataWithBaseURL("", "Answer: " +c.getString(c.getColumnIndex("answer")),"text/html", "UTF-8", "");
                    remark.loadDataWithBaseURL("", "Remark: " +c.getString(c.getColumnIndex("remark")),"text/html", "UTF-8", "");
                    score.loadDataWithBaseURL("", "Score: " +c.getString(c.getColumnIndex("score")),"text/html", "UTF-8", "");
                    explanation.loadDataWithBaseURL("", "Explanation: " +c.getString(c.getColumnIndex("explanation")),"text/html", "UTF-8", "");
                }
                c.close();
            }
        });

        // Runs after both listeners are set, so the first question is displayed before the user
        // can press Next or Previous.
        loadcorrections();

        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

    }
    /**
     * Sets the counter back to 1 before querying, so a call at any point returns the display to
     * the first question; if row 1 is absent, the views stay unchanged.
     */
    public void loadcorrections(){
        incres =1;
        String query = "Select * FROM " + "All_table_answer_j " + "WHERE  question_no = '" + incres + "'";
        Cursor c = MysqlItDb.rawQuery(query, null);
        if (c.moveToFirst()) {

            Comprehension.loadDataWithBaseURL("", c.getString(c.getColumnIndex("comprehension")),"text/html", "UTF-8", "");
            question.loadDataWithBaseURL("", c.getString(c.getColumnIndex("questions")),"text/html", "UTF-8", "");
            option_a.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_A")),"text/html", "UTF-8", "");
            option_b.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_B")),"text/html", "UTF-8", "");
            option_c.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_C")),"text/html", "UTF-8", "");
            option_d.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_D")),"text/html", "UTF-8", "");

            answer_sele.loadDataWithBaseURL("", "Option Selected: " +c.getString(c.getColumnIndex("answer_selected")),"text/html", "UTF-8", "");
            answer.loadDataWithBaseURL("", "Answer: " +c.getString(c.getColumnIndex("answer")),"text/html", "UTF-8", "");
            remark.loadDataWithBaseURL("", "Remark: " +c.getString(c.getColumnIndex("remark")),"text/html", "UTF-8", "");
            score.loadDataWithBaseURL("", "Score: " +c.getString(c.getColumnIndex("score")),"text/html", "UTF-8", "");
            explanation.loadDataWithBaseURL("", "Explanation: " +c.getString(c.getColumnIndex("explanation")),"text/html", "UTF-8", "");

        }
        c.close();
    }
    /**
     * Builds a new interstitial on each Restart press and shows it from the load callback once
     * loading succeeds.
     */
    public void run() {
        //load an interstitial advert and show it once it has loaded
        final InterstitialAd interstitial = new InterstitialAd(Correction.this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                displayInterstitial(interstitial);
            }
        });
    }
    /**
     * The isLoaded check keeps show from being called on an ad that has not finished loading.
     */
    private static void displayInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        }
    }
}
