/*
 * Shows the result screen after an exam: sums every score in All_table_answer_j of the JambDb
 * database, shows the total out of 100 with a message for its band, and shows the subject the
 * launching intent passed as Subject_pick. A banner ad is loaded into the layout, and buttons open
 * Choose_Subject_Ilorin to restart or Correction. run and displayInterstitial load an interstitial
 * ad and show it once it has loaded.
 */
package com.mycompany.myappIWAECApp1WAEC;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Report extends AppCompatActivity {

    TextView scoreD,SubjectD,encourage_text;
    Button  View_correct_btn_;
    LinearLayout restart;

    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        scoreD = findViewById(R.id.my_score_id);
        SubjectD = findViewById(R.id.subject_id);
        encourage_text = findViewById(R.id.perform);

        View_correct_btn_ =  findViewById(R.id.View_correct_btn);
        restart =  findViewById(R.id.restart);
        
        AdView mAdView;
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);

        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Report.this,Choose_Subject_Ilorin.class);
                startActivity(i);
            }
        });
        
        //contact the database
        myhelper = new MyDBHandler(this, "JambDb", null, 1);
        // Opened here only to compute the sum and closed right after the loop.
        MysqlItDb = myhelper.getWritableDatabase();

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras with Subject_pick, since the subject is
        // upper-cased below for display.
        String subject = bundle.getString("Subject_pick");

        //get the sum of all score
        String query = "Select score FROM All_table_answer_j";
        Cursor c = MysqlItDb.rawQuery(query, null);
        int sumation = 0;
        // Adds up the score of every row; an empty table leaves the sum at 0, which falls in the
        // lowest band.
        while(c.moveToNext())
        {
            //get the score
            sumation+=c.getInt(c.getColumnIndex("score"));

        }
        // Nothing else here reads the database
        c.close();
        myhelper.close();

        //check the sum to show the message

        if (sumation <50){
            encourage_text.setText("Poor,  Try again");

        }else if (sumation >49 &&  sumation < 61){
            encourage_text.setText("Good performance!, try more");

        } else if (sumation >60 &&  sumation < 70){
            encourage_text.setText("Very Good performance!, try more");

        }else if (sumation >69 &&  sumation < 80){
            encourage_text.setText("Excellent performance!, Keep  it up");

        }else if (sumation >79 &&  sumation < 101){
            encourage_text.setText("Wao! You have A1. Keep it up.");

        }
        // The total is always shown against 100, however many rows were summed.
        scoreD.setText(""+sumation+" / 100");
        SubjectD.setText(""+subject.toUpperCase());

        View_correct_btn_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent correction = new Intent(Report.this, Correction.class);
                startActivity(correction);
            }
        });
    }


    private InterstitialAd mInterstitialAd;
    /**
     * Builds a new interstitial on each call; the listener calls displayInterstitial once
     * onAdLoaded fires, and displayInterstitial shows the ad only if isLoaded is true.
     */
    public void run(){  //  call the instance of InterstitialAd
        final InterstitialAd interstitial = new InterstitialAd(Report.this);
        // set the ad unit ID
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000002");

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);

        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial(interstitial);
            }
        });
    }

    private static void displayInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd.isLoaded()) {   // if ready disblay the interstitial screen
            interstitialAd.show();
        }
    }
}
