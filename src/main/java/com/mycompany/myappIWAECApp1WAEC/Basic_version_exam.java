/*
 * Runs a timed multiple-choice exam for one subject and year. onCreate copies that year's rows
 * from the subject's question table into the working table All_table_answer_j, resets the answer
 * columns, shows question 1 and starts a countdown. Next and Previous move the shared counters
 * incres and quest_no_, reload the question's HTML into WebViews and re-check the radio button
 * recorded for that question. Each option button grades the pick against option_code_answer and
 * writes the choice, remark and score back to the working row. Ending the exam opens Report and
 * requests an interstitial ad, while checkWinnedPoint and updateWinnedPrize send a locally stored
 * PIN and a point total to remote services.
 */
package com.mycompany.myappIWAECApp1WAEC;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all exam state in fields because the anonymous click listeners, the timer and the HTTP
 * callbacks all read and write the same question counter, option HTML and score values.
 */
public class Basic_version_exam extends AppCompatActivity {

    /**
     * WebViews rather than TextViews, because every question, passage and option is stored as HTML
     * and rendered with loadDataWithBaseURL.
     */
    WebView Comprehension,question,remark,score,option_a,option_b,option_c,option_d
            ,answer,answer_sele,explanation;
    RadioButton option_c_btn,option_a_btn,option_b_btn,option_d_btn;
    Button Next,Previous,Submit_btn;
    TextView mySubject,myYear;
     ImageView imageView;
    /**
     * HTML of the four options on the current question, refreshed on every navigation, so an
     * option handler can store the chosen text as answer_selected without another query.
     */
    String Global_opt_A,Global_opt_B,Global_opt_C,Global_opt_D,Global_my_subject,Global_my_year;
    Toolbar toolbar;
    TextView questNo;
    /**
     * incres is the 1-based question shown now; con_point_winned and con_Called_scrore_int hold
     * the parsed parts of the new prize total.
     */
    int incres = 1,con_point_winned,con_Called_scrore_int;
    String con_Called_scrore_str,my_newscore;
    private static final long START_TIME_IN_MILLIS = 600000;
    TextView Mytime;
    int newscore;
    private CountDownTimer mCountDownTimer;
    /**
     * Countdown length: 2760000 ms / 1000 = 2760 s, and 2760 / 60 = 46 minutes, displayed as 46:00
     * on the first tick. onTick overwrites it with the time left.
     */
    private long mTimeLeftInMillis = 2760000;
    TextView textTimer;
    private boolean mTimerRunning;

    /**
     * Bonus point as text, parsed in updateWinnedPrize. It starts at "0" and, being a field, stays
     * "1" once the time rule sets it.
     */
    String point_winned = "0";

    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;

    /**
     * Mirror of incres read by the option handlers to pick the row to grade; each navigation path
     * assigns it right after changing incres.
     */
    private int quest_no_ = 0 ;
    /**
     * Whole minutes left on the countdown, written by updateCountDownText and read by
     * updateWinnedPrize for the bonus rule.
     */
    int minutes;
    int milliseconds = 0 , endpoint = 60;

    Handler customHandler = new Handler();

    Long starttime = 0L , timeInMilliseconds = 0L , timeswapbuffer = 0L , updateTime = 0L;




    /**
     * Set from each JSON object in checkWinnedPoint; activation_code_ is stored but not read in
     * this class, while called_score feeds updateWinnedPrize.
     */
    private Object activation_code_;

    private Object called_score;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout, so it must be set first.
        setContentView(R.layout.activity_basic_version_exam);

        Comprehension = findViewById(R.id.comprehension);
        question = findViewById(R.id.Question);
        option_a = findViewById(R.id.Option_a);
        option_b = findViewById(R.id.Option_b);
        option_c = findViewById(R.id.Option_c);
        option_d = findViewById(R.id.Option_d);
        mySubject = findViewById(R.id.mySubject);
        myYear = findViewById(R.id.exam_year);
        //Question number display
        questNo = findViewById(R.id.quest_no);
        textTimer = findViewById(R.id.textTimer);
        //==open db then====
        myhelper = new MyDBHandler(this , "JambDb" , null, 1);
        MysqlItDb = myhelper.getWritableDatabase();

        // Both extras are required: getExtras() is dereferenced at once, and subject later has
        // toUpperCase() called on it.
        Bundle bundle = getIntent().getExtras();
        String subject = bundle.getString("Subject_pick");
        String year = bundle.getString("Subject_year");

        Global_my_year = year;
        Global_my_subject = subject;

        // Clears the working table first so it only ever holds the questions of the current
        // subject and year. The later update statements filter by question_no alone and rely on
        // that.
        MysqlItDb.execSQL("delete from All_table_answer_j");
        // The source table name is built from the subject extra, so "Maths" reads
        // Maths_table_Jamb. The year is bound as a parameter.
        MysqlItDb.execSQL("insert into All_table_answer_j(subject, year , exam_type ,instruction , comprehension , "
                + "questions , option_A , option_B , option_C , option_D , answer , explanation , option_code1 , "
                + "option_code2 , option_code3 , option_code4 , question_no , option_code_answer )"
                + "select subject , year , exam_type ,instruction , comprehension , questions , option_A , option_B , "
                + "option_C , option_D , answer , explanation , option_code1 , option_code2 , option_code3 , "
                + "option_code4 , question_no , option_code_answer" +
                " from "+subject+"_table_Jamb where year = ?", new Object[]{String.valueOf(year)});

        // Must run after the copy: it marks every question unanswered with score '0', and the
        // navigation code depends on option_code_answer_selected being '0' to show no radio
        // checked.
        MysqlItDb.execSQL("update All_table_answer_j set  answer_selected = 'Not Attempted' , "+
               "remark = '-',  score = '0',  option_code1 = '0' , option_code_answer_selected = '0' ");

        // Lets scripts inside the stored HTML run in the passage, question and option views.
        Comprehension.getSettings().setJavaScriptEnabled(true);
        question.getSettings().setJavaScriptEnabled(true);
        option_a.getSettings().setJavaScriptEnabled(true);
        option_b.getSettings().setJavaScriptEnabled(true);
        option_c.getSettings().setJavaScriptEnabled(true);
        option_d.getSettings().setJavaScriptEnabled(true);

        option_a_btn = findViewById(R.id.radioButton_A);
        option_b_btn = findViewById(R.id.radioButton_B);
        option_c_btn = findViewById(R.id.radioButton_C);
        option_d_btn = findViewById(R.id.radioButton_D);
        Next = findViewById(R.id.Next);
        Previous = findViewById(R.id.Previous);
        Submit_btn = findViewById(R.id.Submit_bt);
        // Submit only asks for confirmation; mymessage decides whether to leave for the report.
        Submit_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                mymessage();
            }
        });
        Next.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {


                // Subject and year are read from the launching Intent on each click instead of
                // from Global_my_subject and Global_my_year.
                Bundle bundle = getIntent().getExtras();
                String subject = bundle.getString("Subject_pick");
                String year = bundle.getString("Subject_year");

                // English has 100 questions and other subjects 50, so the counter stops at that
                // cap. For example, at 50 in Physics another Next leaves incres at 50 and reloads
                // the same question.
                if(subject.toUpperCase().equals("ENGLISH")) {
                    if (incres < 100) {
                        incres++;
                    }
                    questNo.setText(incres + " / 100");
                }else {
                    if (incres < 50) {
                        incres++;
                    }
                    questNo.setText(incres + " / 50");
                }

                // question_no is matched as a quoted string built from incres, while year is
                // bound. If no row matches, the views keep the previous question.
                MysqlItDb = myhelper.getWritableDatabase();
                quest_no_ = incres;
                String query = "Select * FROM All_table_answer_j  " +
                        "WHERE  year = ? and question_no = '"+incres+"'";
                Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(year)});
                if (c.moveToFirst()) {
                    Comprehension.loadDataWithBaseURL("", c.getString(c.getColumnIndex("comprehension")), "text/html", "UTF-8", "");
                    question.loadDataWithBaseURL("", c.getString(c.getColumnIndex("questions")), "text/html", "UTF-8", "");
                    option_a.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_A")), "text/html", "UTF-8", "");
                    option_b.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_B")), "text/html", "UTF-8", "");
                    option_c.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_C")), "text/html", "UTF-8", "");
                    option_d.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_D")), "text/html", "UTF-8", "");

                    Global_opt_A = c.getString(c.getColumnIndex("option_A"));
                    Global_opt_B = c.getString(c.getColumnIndex("option_B"));
                    Global_opt_C = c.getString(c.getColumnIndex("option_C"));
                    Global_opt_D = c.getString(c.getColumnIndex("option_D"));

                    // Selection codes map 1 to A, 2 to B, 3 to C and 4 to D, and 0 means
                    // unanswered. Any other value leaves the radio buttons as they were.
                    String check_answer_le =  c.getString(c.getColumnIndex("option_code_answer_selected"));
                    if(check_answer_le.equals("1")) {
                        option_a_btn.setChecked(true);
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);

                    }else if(check_answer_le.equals("2")) {
                        option_a_btn.setChecked(false);
                        option_b_btn.setChecked(true);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);
                    }else if(check_answer_le.equals("3")) {
                        option_a_btn.setChecked(false);
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(true);
                        option_d_btn.setChecked(false);
                    }else if(check_answer_le.equals("4")) {
                        option_a_btn.setChecked(false);
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(true);
                    }else if(check_answer_le.equals("0")) {
                        option_a_btn.setChecked(false);
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);
                    }

                }
                // The cursor is closed on both the found and not-found paths.
                c.close();
            }
        });

        Previous.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Stops at question 1. The counter label is still rewritten even when incres did
                // not change.
                if(incres > 1) {
                    incres--;
                }
                quest_no_ = incres;

                Bundle bundle = getIntent().getExtras();
                String subject = bundle.getString("Subject_pick");
                String year = bundle.getString("Subject_year");
                if(subject.toUpperCase().equals("ENGLISH")) {
                    questNo.setText(quest_no_ + " / 100");
                }else {
                    questNo.setText(quest_no_ + " / 50");
                }

                MysqlItDb = myhelper.getWritableDatabase();
                // Same lookup and radio restore as Next, so moving back shows the option the user
                // picked earlier for that question.
                String query = "Select * FROM All_table_answer_j WHERE  year = ? and question_no = '"+incres+"'";
                Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(year)});
                if (c.moveToFirst()) {
                    Comprehension.loadDataWithBaseURL("", c.getString(c.getColumnIndex("comprehension")), "text/html", "UTF-8", "");
                    question.loadDataWithBaseURL("", c.getString(c.getColumnIndex("questions")), "text/html", "UTF-8", "");
                    option_a.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_A")), "text/html", "UTF-8", "");
                    option_b.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_B")), "text/html", "UTF-8", "");
                    option_c.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_C")), "text/html", "UTF-8", "");
                    option_d.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_D")), "text/html", "UTF-8", "");

                    Global_opt_A = c.getString(c.getColumnIndex("option_A"));
                    Global_opt_B = c.getString(c.getColumnIndex("option_B"));
                    Global_opt_C = c.getString(c.getColumnIndex("option_C"));
                    Global_opt_D = c.getString(c.getColumnIndex("option_D"));
                    String check_answer_le =  c.getString(c.getColumnIndex("option_code_answer_selected"));
                    if(check_answer_le.equals("1")) {
                        option_a_btn.setChecked(true);
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);

                    }else if(check_answer_le.equals("2")) {
                        option_a_btn.setChecked(false);
                        option_b_btn.setChecked(true);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);
                    }else if(check_answer_le.equals("3")) {
                        option_a_btn.setChecked(false);
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(true);
                        option_d_btn.setChecked(false);
                    }else if(check_answer_le.equals("4")) {
                        option_a_btn.setChecked(false);
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(true);
                    }else if(check_answer_le.equals("0")) {
                        option_a_btn.setChecked(false);
                        option_b_btn.setChecked(false);
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);
                    }
                }
                c.close();
            }
        });

        //add banner
        AdView adView = this.findViewById(R.id.adView);
        // Banner ad; the request agent string only tags the request and does not affect which
        // question data is shown.
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template")
                .build();
        adView.loadAd(adRequest);

        //=====when option A is clicked========
        option_a_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){

                // Is the button now checked?
                boolean checked = ((RadioButton) view).isChecked();
                // Check which radio button was clicked
                int x = 1;
                switch(view.getId()) {
                    case R.id.radioButton_A:
                        // The other three options are unchecked by hand, so only the clicked
                        // option looks selected.
                        if (checked) {
                            option_b_btn.setChecked(false);
                        }
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);

                        Bundle bundle = getIntent().getExtras();
                        String year = bundle.getString("Subject_year");
                        MysqlItDb = myhelper.getWritableDatabase();
                        // Reads the correct code from the working copy for the current quest_no_.
                        String query = "Select * FROM All_table_answer_j WHERE  year = ? and question_no = '"+quest_no_+"'";
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(year)});
                        if (c.moveToFirst()) {
                            int optio_code_ans = c.getInt(c.getColumnIndex("option_code_answer"));
                            String remarke_ , score_;
                            // A match earns score "2" and remark "Correct"; anything else gives
                            // "0" and "Wrong". Example: if option_code_answer is 1, tapping A
                            // stores score 2.
                            if(x == optio_code_ans){
                                remarke_ = "Correct";
                                score_ = "2";
                            }else {
                                remarke_ = "Wrong";
                                score_ = "0";
                            }
                            String opcg = "1";
                            ContentValues values = new ContentValues();
                            values.put("answer_selected", Global_opt_A);
                            values.put("remark", remarke_);
                            values.put("score", score_);
                            values.put("option_code_answer_selected", opcg);
                            // The where clause is question_no alone, with no year filter. Each new
                            // pick on the same question overwrites the earlier answer, remark and
                            // score.
                            MysqlItDb.update("All_table_answer_j", values, "question_no =" + quest_no_, null);

                        }
                        c.close();

                        break;

                }

            }
        });

        //====When option B is clicked===========
        option_b_btn.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view){

                // Is the button now checked?
                boolean checked = ((RadioButton) view).isChecked();

                // Check which radio button was clicked
                int x =2;
                switch(view.getId()) {
                    case R.id.radioButton_B:
                        if (checked) {
                            option_a_btn.setChecked(false);
                        }
                        option_c_btn.setChecked(false);
                        option_d_btn.setChecked(false);

                        Bundle bundle = getIntent().getExtras();
                        String subject = bundle.getString("Subject_pick");
                        String year = bundle.getString("Subject_year");
                        MysqlItDb = myhelper.getWritableDatabase();
                        // B, C and D read option_code_answer from the subject's source table for
                        // this year, while A reads it from All_table_answer_j. Both tables are
                        // loaded with the same rows in onCreate.
                        String query = "Select * FROM "+subject+"_table_Jamb WHERE  year = ? and question_no = '"+quest_no_+"'";
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(year)});
                        if (c.moveToFirst()) {
                            int optio_code_ans = c.getInt(c.getColumnIndex("option_code_answer"));
                            String remarke_ , score_;
                            if(x == optio_code_ans){
                                remarke_ = "Correct";
                                score_ = "2";
                            }else {
                                remarke_ = "Wrong";
                                score_ = "0";
                            }
                            String opcg = "2";
                            ContentValues values = new ContentValues();
                            // Stores B's HTML as the chosen answer and code "2", which Next and
                            // Previous use to re-check B on return.
                            values.put("answer_selected", Global_opt_B);
                            values.put("remark", remarke_);
                            values.put("score", score_);
                            values.put("option_code_answer_selected", opcg);
                            MysqlItDb.update("All_table_answer_j", values, "question_no =" + quest_no_, null);

                        }
                        c.close();

                        break;

                }

            }
        });
        // ===When option C is clicked===========
        option_c_btn.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view){

                // Is the button now checked?
                boolean checked = ((RadioButton) view).isChecked();
                // Check which radio button was clicked
                int x =3;
                switch(view.getId()) {
                    case R.id.radioButton_C:
                        // After this block only C stays checked, so the screen shows one choice at
                        // a time.
                        if (checked) {
                            option_b_btn.setChecked(false);
                        }
                        option_a_btn.setChecked(false);
                        option_d_btn.setChecked(false);

                        Bundle bundle = getIntent().getExtras();
                        String subject = bundle.getString("Subject_pick");
                        String year = bundle.getString("Subject_year");
                        MysqlItDb = myhelper.getWritableDatabase();
                        String query = "Select * FROM "+subject+"_table_Jamb WHERE  year = ? and question_no = '"+quest_no_+"'";
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(year)});
                        if (c.moveToFirst()) {
                            int optio_code_ans = c.getInt(c.getColumnIndex("option_code_answer"));
                            String remarke_ , score_;
                            if(x == optio_code_ans){
                                remarke_ = "Correct";
                                score_ = "2";
                            }else {
                                remarke_ = "Wrong";
                                score_ = "0";
                            }
                            String opcg = "3";
                            ContentValues values = new ContentValues();
                            // Records option C's HTML, its remark and score, and code "3" on the
                            // current question's row.
                            values.put("answer_selected", Global_opt_C);
                            values.put("remark", remarke_);
                            values.put("score", score_);
                            values.put("option_code_answer_selected", opcg);
                            MysqlItDb.update("All_table_answer_j", values, "question_no =" + quest_no_, null);

                        }
                        c.close();

                        break;

                }

            }
        });
        //=====When option D is clicked============
        option_d_btn.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view){
                // Is the button now checked?
                boolean checked = ((RadioButton) view).isChecked();

                // Check which radio button was clicked
                int x =4;
                switch(view.getId()) {
                    case R.id.radioButton_D:
                        if (checked) {
                            option_b_btn.setChecked(false);
                        }
                        option_c_btn.setChecked(false);
                        option_a_btn.setChecked(false);

                        Bundle bundle = getIntent().getExtras();
                        String subject = bundle.getString("Subject_pick");
                        String year = bundle.getString("Subject_year");
                        MysqlItDb = myhelper.getWritableDatabase();
                        String query = "Select * FROM "+subject+"_table_Jamb WHERE  year = ? and question_no = '"+quest_no_+"'";
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(year)});
                        if (c.moveToFirst()) {
                            int optio_code_ans = c.getInt(c.getColumnIndex("option_code_answer"));
                            String remarke_ , score_;
                            if(x == optio_code_ans){
                                remarke_ = "Correct";
                                score_ = "2";
                            }else {
                                remarke_ = "Wrong";
                                score_ = "0";
                            }
                            String opcg = "4";
                            ContentValues values = new ContentValues();
                            // Records option D's HTML and selection code "4", so revisiting the
                            // question re-checks D.
                            values.put("answer_selected", Global_opt_D);
                            values.put("remark", remarke_);
                            values.put("score", score_);
                            values.put("option_code_answer_selected", opcg);
                            MysqlItDb.update("All_table_answer_j", values, "question_no =" + quest_no_, null);

                        }
                        c.close();

                        break;

                }
            }
        });
        // Shows question 1 and the subject and year labels before the countdown starts, so the
        // first tick already finds a question on screen.
        loadcorrections();
        startTimer();
    }


    /**
     * Builds an interstitial ad, starts loading it, and shows it from the onAdLoaded callback, so
     * it appears only once loading finishes. Called from both dialog buttons.
     */
    public void run(){

        final InterstitialAd interstitial = new InterstitialAd(Basic_version_exam.this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitial.loadAd(adRequest);
        // Prepare an Interstitial Ad Listener
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Call displayInterstitial() function
                displayInterstitial(interstitial);

            }
        });
    }

    /**
     * Static helper that shows the ad only when it reports loaded, so a call before the load
     * finishes does nothing.
     */
    private static void displayInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Confirmation dialog for ending the exam. Both answers call run(); only Yes opens the report.
     */
    public void mymessage(){
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setMessage("Do you want to end exam?");
        // set dialog message
        alertDialogBuilder
                .setPositiveButton("Yes",new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface arg0, int arg1) {
                            // The report receives only the lowercased subject, e.g. "ENGLISH"
                            // becomes "english". The graded rows stay in All_table_answer_j for it
                            // to read.
                            Intent i=new Intent(Basic_version_exam.this,Report.class);
                            String subject_picked = Global_my_subject.toLowerCase();
                            Global_my_year.toString();


                            Bundle bundle2 = new Bundle();
                            bundle2.putString("Subject_pick", subject_picked);
                            i.putExtras(bundle2);
                            // The ad request is made after startActivity, so the report screen
                            // opens even if no ad loads.
                            startActivity(i);
                            run();
                    }
                });

        alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int id) {
                run();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Resets navigation to question 1 and fills the views from the working table. It must run
     * after the copy and reset in onCreate, or the lookup finds no row.
     */
    public void loadcorrections(){
        incres = 1;
        quest_no_ = incres;

        Bundle bundle = getIntent().getExtras();
        String subject = bundle.getString("Subject_pick");
        String year = bundle.getString("Subject_year");
        MysqlItDb = myhelper.getWritableDatabase();
        String query = "Select * FROM All_table_answer_j WHERE  year = ? and question_no = '"+incres+"'";
        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(year)});
        if (c.moveToFirst()) {
            Comprehension.loadDataWithBaseURL("", c.getString(c.getColumnIndex("comprehension")), "text/html", "UTF-8", "");
            question.loadDataWithBaseURL("", c.getString(c.getColumnIndex("questions")), "text/html", "UTF-8", "");
            option_a.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_A")), "text/html", "UTF-8", "");
            option_b.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_B")), "text/html", "UTF-8", "");
            option_c.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_C")), "text/html", "UTF-8", "");
            option_d.loadDataWithBaseURL("", c.getString(c.getColumnIndex("option_D")), "text/html", "UTF-8", "");

            Global_opt_A = c.getString(c.getColumnIndex("option_A"));
            Global_opt_B = c.getString(c.getColumnIndex("option_B"));
            Global_opt_C = c.getString(c.getColumnIndex("option_C"));
            Global_opt_D = c.getString(c.getColumnIndex("option_D"));

            // Labels and the counter are set only when question 1 exists, so an empty copy leaves
            // them blank.
            myYear.setText(year);
            mySubject.setText(subject.toUpperCase());

            // Same 100 or 50 question cap as Next, shown as "1 / 100" or "1 / 50".
            if(subject.toUpperCase().equals("ENGLISH")) {
                questNo.setText(quest_no_ + " / 100");
            }else {
                questNo.setText(quest_no_ + " / 50");
            }

        }
        c.close();
    }

    /**
     * Counts down from mTimeLeftInMillis with one tick per 1000 ms. Each tick saves the time left
     * and refreshes the label; when time runs out only mTimerRunning is cleared and the exam is
     * not closed.
     */
    private void startTimer(){

        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {
                mTimerRunning = false;

            }
        }.start();

        mTimerRunning = true;

    }
    private void updateCountDownText(){

        // Splits the time left into minutes and seconds. Example: 125000 ms is 125 s, so minutes =
        // 2, seconds = 5, shown as "02:05".
        minutes = (int) (mTimeLeftInMillis / 1000 ) / 60 ;
        int seconds = (int) (mTimeLeftInMillis / 1000 ) % 60;
        String timeLeftFormatted = String.format(Locale.getDefault(),"%02d:%02d", minutes, seconds);
        textTimer.setText(timeLeftFormatted);

            }


        /**
         * Reads the PIN from the first row of check_pin_jamb, or "0" if there is none, and posts
         * it to the point-check service, whose address can be overridden by the system property
         * pin.check.url.
         */
        public void checkWinnedPoint(){

            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();

            MysqlItDb = myhelper.getWritableDatabase();
            String query = "Select PIN from check_pin_jamb";
            String mypin = "0";
            Cursor c = MysqlItDb.rawQuery(query, null);
            if (c.moveToFirst()) {
                mypin = c.getString(c.getColumnIndex("PIN"));
            }
            c.close();

            params.put("argumentToSendThroughPostOrGet1", mypin);

            client.post(System.getProperty("pin.check.url", "http://192.168.43.108/webpin/checkWinnedPoint.php"), params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String response) {

                    try {
                        // The reply must be a JSON array of objects holding activation_code and
                        // winned_points. Malformed JSON is printed and dropped.
                        JSONArray arr = new JSONArray(response);
                        System.out.println(arr.length());
                        // updateWinnedPrize runs once per object, so a reply with two entries
                        // sends two updates, each based on that entry's winned_points.
                        for (int count = 0; count < arr.length(); count++) {

                            if(arr.length() != 0){
                                JSONObject obj = (JSONObject) arr.get(count);

                                activation_code_ = obj.get("activation_code");
                                called_score = obj.get("winned_points");

                                //==call other function here=====
                                updateWinnedPrize();
                            }

                        }
                    } catch (JSONException er) {
                        er.printStackTrace();

                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable error,
                                      String content) {

                    // 404 and 500 get their own short messages; any other failure, including no
                    // status at all, is reported as a likely connectivity problem.
                    if (statusCode == 404) {
                        Toast.makeText(Basic_version_exam.this, "Page Not Found", Toast.LENGTH_SHORT).show();
                    } else if (statusCode == 500) {
                        Toast.makeText(Basic_version_exam.this, "Something went wrong at the server end ", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                "Device might not be connected to the Internet", Toast.LENGTH_LONG)
                                .show();
                    }
                }
            });

        }

    /**
     * Adds a time bonus to the score from checkWinnedPoint and posts the total with the PIN. It
     * needs called_score set first, or parsing fails.
     */
    public void updateWinnedPrize(){

        // The arguments keep certificate checking on and use ports 80 and 443.
        // setMaxRetriesAndTimeout allows 3 retries with a 4000 ms timeout.
        AsyncHttpClient client = new AsyncHttpClient(false,80,443);
        client.setMaxRetriesAndTimeout(3,4000);
        RequestParams params = new RequestParams();

        // Re-reads the same PIN as checkWinnedPoint, with "0" as the fallback when check_pin_jamb
        // is empty.
        MysqlItDb = myhelper.getWritableDatabase();
        String query = "Select PIN from check_pin_jamb ";
        String mypin = "0";
        Cursor c = MysqlItDb.rawQuery(query, null);
        if (c.moveToFirst()) {
            mypin = c.getString(c.getColumnIndex("PIN"));
        }
        c.close();
        //=====Do some calcualtion to determine point winned=====


        if(minutes < 45){
            point_winned = "1";
        }

        con_point_winned =Integer.parseInt(point_winned);

        // called_score came from JSON, so String.valueOf gives its text. Example: "7" plus point
        // "1" gives newscore 8 and my_newscore "8". A null or non-numeric value makes parseInt
        // throw NumberFormatException.
        con_Called_scrore_str = String.valueOf(called_score);
        con_Called_scrore_int = Integer.parseInt(con_Called_scrore_str);
        newscore = con_Called_scrore_int + con_point_winned ;
        my_newscore = String.valueOf(newscore);

        params.put("argumentToSendThroughPostOrGet1", mypin);
        params.put("winned_points", my_newscore);

        // The service address can be overridden by the system property prize.update.url; otherwise
        // the built-in default is used.
        client.post(System.getProperty("prize.update.url", "https://www.examprize.example/webpin/updateWinnedPoints.php"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                MysqlItDb = myhelper.getWritableDatabase();
                // The new total is saved locally only after the server accepts it, and the update
                // has no where clause, so it is written to every prize_table row.
                MysqlItDb.execSQL("update prize_table set winned_point = '"+my_newscore+"'");
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {

                // Same failure messages as checkWinnedPoint; on failure the local prize_table is
                // left unchanged.
                if (statusCode == 404) {
                    Toast.makeText(Basic_version_exam.this, "Page Not Found", Toast.LENGTH_SHORT).show();
                } else if (statusCode == 500) {
                    Toast.makeText(Basic_version_exam.this, "Something went wrong at the server end ", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(
                            getApplicationContext(),
                            "Device might not be connected to the Internet", Toast.LENGTH_LONG)
                            .show();
                }
            }
        });

    }
}
