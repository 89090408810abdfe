/*
 * Lets the user pick a subject and a year from two spinners and open that year's questions,
 * downloading them first when the local SQLite store lacks them. On Load, a query on the subject's
 * table in "JambDb" picks the path. A hit opens Basic_version_exam at once; a miss posts the pair
 * to the question server, and updateSQLite stores the JSON reply through MyDBHandler's per-subject
 * inserts before mymessage offers to open the same screen. Each step re-reads the spinners'
 * current selection rather than a saved copy, so the table written and the extras sent follow
 * whatever is selected when that step runs.
 */
package com.mycompany.myappIWAECApp1WAEC;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Choose_Subject_Ilorin extends AppCompatActivity {

    /**
     * The subject spinner's text is used three ways: as the local table prefix, lowercased as the
     * server's subject parameter, and as the key that picks the insert method; Year's text is
     * matched against the year column.
     */
    Spinner subject_il, Year;
    Button load_il;
    /**
     * Both the helper and the database handle are created in onCreate and read by the click
     * handler and by updateSQLite, so neither may be used before onCreate runs.
     */
    private MyDBHandler myhelper;
    private SQLiteDatabase MysqlItDb;
    ProgressDialog prgDialog;

    /**
     * A fresh map is built for every JSON element, so each insert call gets its own set of values
     * and no column carries over from the previous question.
     */
    HashMap<String, String> queryValues;
    /**
     * Set again for every element inside the insert loop, so it holds the subject selected at the
     * moment the last row was routed.
     */
    String gen_subject=null;

    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose__subject__ilorin);

        subject_il = findViewById(R.id.SUBJECTCATEGORY_IL);
        Year = findViewById(R.id.YEAR);

        load_il = findViewById(R.id.load_il);

        // Obtain the FirebaseAnalytics instance.
       mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

//ADs
        AdView mAdView;
        // The banner request is sent once per onCreate and is independent of the subject and year
        // flow.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .setRequestAgent("android_studio:ad_template").build();
        mAdView.loadAd(adRequest);


        // Both spinners are filled from string-array resources; the click handler treats the items
        // "Choose Subject Here" and "Choose Year Here" as no choice made.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.subject_unilorin, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subject_il.setAdapter(adapter);

        ArrayAdapter<CharSequence> adapterYEAR = ArrayAdapter.createFromResource(this, R.array.subject_year, android.R.layout.simple_spinner_item);
        adapterYEAR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Year.setAdapter(adapterYEAR);

        // The name "JambDb" and version 1 are also used by the correction screen, so both screens
        // open the same database file through MyDBHandler.
        myhelper = new MyDBHandler(this, "JambDb", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();

        // The dialog is shown only while a download is in flight and is hidden by both network
        // callbacks; being non-cancelable, it cannot be dismissed with Back before a reply
        // arrives.
        prgDialog = new ProgressDialog(this);
        // Set Progress Dialog Text
        prgDialog.setMessage("Loading, Please wait...!");
        // Set Cancelable as False
        prgDialog.setCancelable(false);

        load_il.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject is checked before the year, so with both left on their prompts only
                // "Select Subject" is shown and no query runs.
                if (subject_il.getSelectedItem().equals("Choose Subject Here")) {
                    Toast.makeText(Choose_Subject_Ilorin.this, "Select Subject", Toast.LENGTH_SHORT).show();

                } else if (Year.getSelectedItem().equals("Choose Year Here")) {
                    Toast.makeText(Choose_Subject_Ilorin.this, "Select Year", Toast.LENGTH_SHORT).show();
                } else {
                    // The database is fetched from the helper again before each lookup rather than
                    // relying only on the handle opened in onCreate.
                    MysqlItDb = myhelper.getWritableDatabase();

                    String YEAR = Year.getSelectedItem().toString();
                    String SUBJECT = subject_il.getSelectedItem().toString();
                    // Worked example: subject "Physics" builds the table name Physics_table_Jamb,
                    // and the selected year text is quoted as a string literal in the WHERE
                    // clause.
                    String query = "Select * FROM " + SUBJECT + "_table_Jamb " + "WHERE  year = '" + YEAR + "'";
                    // One matching row is enough to skip the download; the count of stored
                    // questions for the year is not checked.
                    Cursor c = MysqlItDb.rawQuery(query, null);
                    // Use the local copy if present, otherwise download it
                    if (c.moveToFirst()) {
                        displayBasic_version_exam();
                    } else{
                        syncSQLiteMySQLDB();

                    }
                    // The download runs asynchronously and does not use this cursor, so it can be
                    // closed right after either branch starts.
                    c.close();
                }
            }
        });
    }

    /**
     * Sends the selected year and the lowercased subject to the question server; the result
     * arrives later through the callbacks, and this method returns as soon as the request is
     * queued.
     */
    public void syncSQLiteMySQLDB(){
        //Create AsycHttpClient object
        AsyncHttpClient client = new AsyncHttpClient(false,80,443);
        // Allows up to three retries, with 4000 milliseconds as the library's retry timeout value.
        client.setMaxRetriesAndTimeout(3, 4000);
        RequestParams params = new RequestParams();
        params.put("my_year", Year.getSelectedItem() );
        // The server gets the lowercased name, so "Physics" is sent as "physics" while the local
        // table keeps the spinner's original case.
        params.put("subject_choosed", subject_il.getSelectedItem().toString().toLowerCase());
        prgDialog.show();
        // The endpoint can be replaced through the system property "question.server.url"; the
        // literal is used only when that property is not set.
        client.post(System.getProperty("question.server.url", "https://www.quizhub.example/mysqlsqlitesync/getusers.php"), params ,new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // Hide ProgressBar
                prgDialog.hide();
                // Parsing and every insert run inside this callback, so the whole reply is written
                // before mymessage can show its dialog.
                updateSQLite(response);
            }


            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                // Hide ProgressBar
                prgDialog.hide();
                // Only 404 and 500 get their own messages; any other code, such as 403 or 503,
                // shows the connectivity message.
                if(statusCode == 404){
                    Toast.makeText(getApplicationContext(),
                            "Requested resource not found", Toast.LENGTH_LONG).show();
                }else if(statusCode == 500){
                    Toast.makeText(getApplicationContext(),
                            "Something went wrong at server end", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(getApplicationContext(),
                            " Device might not be connected to the Internet",Toast.LENGTH_LONG).show();
                }
            }
        });
    }
    
    /**
     * Expects a JSON array of question objects that all carry every key read below. A missing key
     * throws JSONException, which stops the loop; the rows already inserted for the chosen year are
     * deleted and a toast tells the user. An empty array inserts nothing and shows no dialog. A
     * response that is not an array gets the same toast.
     */
    public void updateSQLite(String response){
        try {
            // Extract JSON array from the response
        	   JSONArray arr = new JSONArray(response);
            System.out.println(arr.length());
             // If no of array elements is not zero
            if(arr.length() != 0){
                // Loop through each array element and get its JSON object
                for (int i = 0; i < arr.length(); i++) {
                    // Get JSON object
                    JSONObject obj = (JSONObject) arr.get(i);
                    // DB QueryValues Object to insert into SQLite
                    queryValues = new HashMap<String, String>();
                    // Every value is copied as text under the same key it has in the JSON, so
                    // numbers become their decimal strings and a JSON null is stored as the text
                    // "null".
                    queryValues.put("subject", obj.get("subject").toString());
                    queryValues.put("year", obj.get("year").toString());

                    queryValues.put("exam_type", obj.get("exam_type").toString());

                    queryValues.put("instruction", obj.get("instruction").toString());


                    queryValues.put("comprehension", obj.get("comprehension").toString());
                    queryValues.put("questions", obj.get("questions").toString());

                    queryValues.put("option_A", obj.get("option_A").toString());

                    queryValues.put("option_B", obj.get("option_B").toString());

                    queryValues.put("option_C", obj.get("option_C").toString());

                    queryValues.put("option_D", obj.get("option_D").toString());

                    queryValues.put("answer", obj.get("answer").toString());

                    queryValues.put("explanation", obj.get("explanation").toString());

                    queryValues.put("option_code1", obj.get("option_code1").toString());

                    queryValues.put("option_code2", obj.get("option_code2").toString());

                    queryValues.put("option_code3", obj.get("option_code3").toString());

                    queryValues.put("option_code4", obj.get("option_code4").toString());

                    queryValues.put("option_code_answer", obj.get("option_code_answer").toString());

                    queryValues.put("question_no", obj.get("question_no").toString());

                    //this will get the subject choosed
                    gen_subject =  subject_il.getSelectedItem().toString();
                    // Insert the question into the chosen subject's SQLite table
                    if(gen_subject.equals("English")){
                        myhelper.insertEnglish(queryValues);

                    }else if(gen_subject.equals("Mathematics")){
                        myhelper.insertMathematics(queryValues);

                    }else if(gen_subject.equals("Chemistry")){
                        myhelper.insertChemistry(queryValues);

                    }else if(gen_subject.equals("Physics")){
                        myhelper.insertPhysics(queryValues);

                    }else if(gen_subject.equals("Biology")){
                        myhelper.insertBiology(queryValues);

                    }else if(gen_subject.equals("Economics")){
                        myhelper.insertEconomics(queryValues);

                    }else if(gen_subject.equals("Government")){
                        myhelper.insertGovernment(queryValues);

                    }else if(gen_subject.equals("Literature")){
                        myhelper.insertLiterature(queryValues);

                    }else if(gen_subject.equals("CRS")){
                        myhelper.insertCRS(queryValues);

                    }else if(gen_subject.equals("Account")){
                        myhelper.insertAccount(queryValues);

                    }else if(gen_subject.equals("Commerce")){
                        myhelper.insertCommerce(queryValues);

                    }else if(gen_subject.equals("IRS")){
                        myhelper.insertIRS(queryValues);

                    }else if(gen_subject.equals("Geography")){
                        myhelper.insertGeography(queryValues);

                    }


                }
                // Reached once, after the last element, and only when the array was non-empty and
                // no key was missing.
                mymessage();

            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Rows stored before the fault are removed, so the next Load downloads the year again
            myhelper.getWritableDatabase().delete(subject_il.getSelectedItem() + "_table_Jamb", "year = ?",
                    new String[]{Year.getSelectedItem().toString()});
            Toast.makeText(getApplicationContext(),
                    "Questions could not be read, please try again", Toast.LENGTH_LONG).show();
        }
    }


/**
 * Asks before opening the practice screen. Yes runs the same steps as displayBasic_version_exam,
 * including the analytics event; No only closes the dialog.
 */
public void mymessage() {

    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

    alertDialogBuilder.setMessage("Proceed to practice");

    alertDialogBuilder.setPositiveButton("Yes",
            new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface arg0, int arg1) {

                    Intent syncscreen = new Intent(Choose_Subject_Ilorin.this, Basic_version_exam.class);

                    // The subject is lowercased for the extras, so "English" reaches the next
                    // screen as "english".
                    String mysubject = subject_il.getSelectedItem().toString().toLowerCase();
                    String myyear = Year.getSelectedItem().toString();
                    Bundle forsubject = new Bundle();

                    forsubject.putString("Subject_pick",mysubject);
                    forsubject.putString("Subject_year",myyear);

                    syncscreen.putExtras(forsubject);
                    startActivity(syncscreen);

                    Bundle params = new Bundle();
                    params.putString("Subject_pick",mysubject);
                    params.putString("Subject_year",myyear);

                    // The event carries the same two keys and values as the intent extras.
                    mFirebaseAnalytics.logEvent("select_content", params);
                }

            });

    alertDialogBuilder.setNegativeButton("No",new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface arg0, int arg1) {

        }
    });

    AlertDialog alertDialog = alertDialogBuilder.create();

    // show alert
    alertDialog.show();

}


    /**
     * Opens Basic_version_exam with the lowercased subject under "Subject_pick" and the year under
     * "Subject_year", then logs a select_content event with the same values; for example,
     * "Physics" is passed as "physics".
     */
    public void displayBasic_version_exam(){

        Intent syncscreen = new Intent(this, Basic_version_exam.class);

        String mysubject = subject_il.getSelectedItem().toString().toLowerCase();
        String myyear = Year.getSelectedItem().toString();
        Bundle forsubject = new Bundle();

        forsubject.putString("Subject_pick",mysubject);
        forsubject.putString("Subject_year",myyear);

        syncscreen.putExtras(forsubject);
        startActivity(syncscreen);

        Bundle params = new Bundle();
        params.putString("Subject_pick",mysubject);
        params.putString("Subject_year",myyear);

        mFirebaseAnalytics.logEvent("select_content", params);

    }

    /**
     * Passes the same two extras as displayBasic_version_exam, but to Unilorin_Activity, and logs
     * no analytics event.
     */
    public void displayUnilorin(){

        Intent syncscreen = new Intent(this, Unilorin_Activity.class);

        String mysubject = subject_il.getSelectedItem().toString().toLowerCase();
        String myyear = Year.getSelectedItem().toString();
        Bundle forsubject = new Bundle();

        forsubject.putString("Subject_pick",mysubject);
        forsubject.putString("Subject_year",myyear);

        syncscreen.putExtras(forsubject);
        startActivity(syncscreen);


    }

  /**
   * Builds a new interstitial on each call and shows it from the load callback, so it appears only
   * once loading succeeds.
   */
  public void run() {
      //load an interstitial advert and show it once it has loaded
      final InterstitialAd interstitial = new InterstitialAd(Choose_Subject_Ilorin.this);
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


    /**
     * Inflates the screen's menu; returning true lets the menu be displayed.
     */
    @Override

    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.menu_choose__subject__ilorin, menu);

        return true;

    }

    /**
     * The settings item is consumed with no action, and any other item is passed to the
     * superclass.
     */
    @Override

    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle action bar item clicks here.

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == R.id.action_settings) {

            return true;

        }

        return super.onOptionsItemSelected(item);

    }

}
