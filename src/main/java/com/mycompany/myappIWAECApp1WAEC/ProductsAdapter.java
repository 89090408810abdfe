/*
 * Shows each exam question as a row of HTML views with four radio buttons, and records the option
 * picked in the local SQLite table putd. onCreateViewHolder inflates the exam layout. Each
 * ProductViewHolder finds its views, and the first one opens the writable database that every
 * holder of this adapter then reaches through the outer fields. onBindViewHolder renders the
 * question, reads any earlier answer row for its question number to restore the checked button,
 * and attaches one click listener per option. Each listener grades the pick against the question's
 * answer code, then updates the existing putd row or inserts a full one. run separately loads an
 * interstitial ad and shows it once loaded.
 */
package com.mycompany.myappIWAECApp1WAEC;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

/**
 * Adapter over a list of Questions; the position in the list is the row position, and the question
 * number inside each item is the key used for the answers table.
 */
public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductViewHolder> {

    private static final String URL_PRODUCTS = "http://203.0.113.10/oes/unilorin.php";

    //this context we will use to inflate the layout
    private Context mCtx;

    //we are storing all the products in a list
    private List<Questions> productList;
    Cursor c;

    int quest = 1;
    //getting the context and product list with constructor
    public ProductsAdapter(Context mCtx, List<Questions> productList) {
        // The list is kept by reference, not copied, so binding and getItemCount read whatever the
        // caller's list holds at that moment.
        this.mCtx = mCtx;
        this.productList = productList;
    }
    private InterstitialAd mInterstitialAd;
    /**
     * Builds a fresh interstitial on every call, so repeated calls request repeated ads; the
     * method returns at once and the ad appears later, from the listener.
     */
    public void run(){  //  call the instance of InterstitialAd
        final InterstitialAd interstitial = new InterstitialAd(mCtx);
        // set the ad unit ID
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);

        // The listener is attached after loadAd has been called; onAdLoaded hands the same ad
        // object to displayInterstitial.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                displayInterstitial(interstitial);
            }
        });
    }

    /**
     * Shows the ad only when isLoaded reports true, and otherwise does nothing, so a failed or
     * pending load shows nothing.
     */
    private static void displayInterstitial(InterstitialAd interstitialAd) {
        if (interstitialAd.isLoaded()) {   // if ready disblay the interstitial screen
            interstitialAd.show();
        }
    }
    private SQLiteDatabase db;
    /**
     * Set by the first ProductViewHolder constructor and then used by every bind and click
     * handler; binding can rely on it because RecyclerView always creates a holder through
     * onCreateViewHolder before binding it.
     */
    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;
    
        @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflating and returning our view holder
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        // With a null root the inflater has no parent to resolve the row root's layout attributes
        // against.
        View view = inflater.inflate(R.layout.activity_exam_page, null);
        return new ProductViewHolder(view);
    }


        @Override
    public void onBindViewHolder(final  ProductViewHolder holder, final int position) {
        //getting the product of the specified position
        final Questions product = productList.get(position);

        //binding the data with the viewholder views
        holder.Comprehension.loadDataWithBaseURL("", product.getComprehension(),"text/html","UTF-8",""); 
        // Each part of the question is rendered as HTML in its own WebView, so the comprehension,
        // question and options may carry markup or scripts.
        holder.question.loadDataWithBaseURL("", product.getQuestion(),"text/html","UTF-8",""); 
        holder.option_a.loadDataWithBaseURL("", product.getOption_A(),"text/html","UTF-8","");
        holder.option_b.loadDataWithBaseURL("", product.getOption_B(),"text/html","UTF-8","");
        holder.option_c.loadDataWithBaseURL("", product.getOption_C(),"text/html","UTF-8","");
        holder.option_d.loadDataWithBaseURL("", product.getOption_D(),"text/html","UTF-8","");

        
        // The question number is the only link between a list item and its putd row; every query
        // and write in this class uses it as the key.
        String questty = product.getQuestion_no();
        //get the answer selected so far
        String query = "Select * FROM putd WHERE  question_no = ?";
        // Only the first matching row is read, so if several rows share a question number the
        // first returned decides which button is restored.
        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(questty)});
				// Option codes are stored as the strings "1" to "4" for A to D; a row whose code
				// is none of these leaves the buttons exactly as the recycled row had them.
				if(c.moveToFirst()){
                            //get the option code answer selected so far
						    String check_answer_le = c.getString(c.getColumnIndex("option_code_answer_selected"));
                            //check the radio button corespondig to the one selected so far


							  if (check_answer_le.equals("1")){
                                  // Each branch sets all four buttons because a holder is reused
                                  // for other questions and may still show the previous question's
                                  // choice.
                                  holder.option_a_btn.setChecked(true);
                                  holder.option_b_btn.setChecked(false);
                                  holder.option_c_btn.setChecked(false);
                                  holder.option_d_btn.setChecked(false);
                                  }

                              else if (check_answer_le.equals("2")){
                                  holder.option_a_btn.setChecked(false);
                                  holder.option_b_btn.setChecked(true);
                                  holder.option_c_btn.setChecked(false);
                                  holder.option_d_btn.setChecked(false);
                              }

                              else if (check_answer_le.equals("3")){
                                  holder.option_a_btn.setChecked(false);
                                  holder.option_b_btn.setChecked(false);
                                  holder.option_c_btn.setChecked(true);
                                  holder.option_d_btn.setChecked(false);
                              }

                              else  if (check_answer_le.equals("4")){
                                  holder.option_a_btn.setChecked(false);
                                  holder.option_b_btn.setChecked(false);
                                  holder.option_c_btn.setChecked(false);
                                  holder.option_d_btn.setChecked(true);
                              }
                  
                          } else {
                              //no answer yet: clear what a recycled row still shows
                              holder.option_a_btn.setChecked(false);
                              holder.option_b_btn.setChecked(false);
                              holder.option_c_btn.setChecked(false);
                              holder.option_d_btn.setChecked(false);
                          }
                          // Closed before the listeners are attached; each listener runs its own
                          // query later, at click time, so it sees answers written after this
                          // bind.
                          c.close();
        
        //working with only radio button only
        holder.option_a_btn.setOnClickListener(new View.OnClickListener() {
            // Runs on each click of option A: grades the pick, then writes it to putd so a later
            // bind of this question restores A.
            public void onClick(View v) {
                boolean checked = ((RadioButton)v).isChecked();

                // Check which radio button was clicked
                switch(v.getId()) {
                    // The switch acts only when the clicked view is radioButton_A, the one view
                    // this listener is set on; code 1 stands for A and is compared with the
                    // question's stored answer code.
                    case R.id.radioButton_A:  int option_selected =1;
                        if (checked)
                            // if answer A
                            holder.option_b_btn.setChecked(false);
                        holder.option_c_btn.setChecked(false);
                        holder.option_d_btn.setChecked(false);



                        String qust_no = product.getQuestion_no();
                        int optio_code_ans = product.getOption_code_answer();//to ensure if it correct


                        String remarke_, score_;
                        // Example: with a stored answer code of 1, picking A gives remark Correct
                        // and score "2"; with code 3 it gives Wrong and "0". Both are stored as
                        // text.
                        if(option_selected == optio_code_ans){
                            remarke_  = "Correct";
                            score_ = "2";
                        }
                        else{
                            remarke_ = "Wrong";
                            score_ = "0";
                        }

                        // The question number must be a decimal integer string, or parseInt throws
                        // NumberFormatException here, before anything is written to the database.
                        int qst_no1 =  Integer.parseInt(qust_no);

                        String question_no5 = product.getQuestion_no();
                        int option_code_anser = product.getOption_code_answer();
                        // This code goes into option_code_answer_selected and is what
                        // onBindViewHolder compares with "1" to check button A again.
                        String opcg = "1";

                        // The correct answer code is stored as text in option_code_answer, next to
                        // the selected code, so both can be compared from the row alone.
                        String convertoption_code = String.valueOf(option_code_anser);

                        //update the database............
                        ContentValues values = new ContentValues();


                        String query = "Select * FROM putd WHERE  question_no = ?";
                        // Looks for an existing answer row for this question to choose between
                        // update and insert; as long as rows are written only this way, each
                        // question keeps a single row.
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{question_no5});
                        if(c.moveToFirst()){
                            //update
                            String check = c.getString(c.getColumnIndex("question_no"));

                            // An update changes only the four answer columns; the question text
                            // and other columns written by the first insert stay as they were.
                            values.put( "answer_selected", product.getOption_A());//answer selected
                            values.put( "remark", remarke_);//remark
                            values.put( "score", score_);
                            values.put( "option_code_answer_selected", opcg);

                            // The where argument is the question_no read back from the found row,
                            // which matches question_no5 used in the lookup.
                            MysqlItDb.update("putd",values,"question_no = ?", new String[]{check});



                        } else {   // if not inserted previously

                            // A first answer stores the full question together with the pick, so
                            // the row holds the text, answer and explanation without the question
                            // list.
                            values.put( "subject", product.getSubject());
                            values.put( "year", product.getYear());
                            values.put( "instruction", product.getInstruction());
                            values.put( "comprehension", product.getComprehension());
                            values.put( "questions", product.getQuestion());
                            values.put( "option_A", product.getOption_A());
                            values.put( "option_B", product.getOption_B());
                            values.put( "option_C", product.getOption_C());
                            values.put( "option_D", product.getOption_D());
                            values.put( "answer", product.getAnswer());
                            values.put( "explanation", product.getExplanation());
                            values.put( "question_no", product.getQuestion_no());
                            values.put( "option_code_answer", convertoption_code);
                            values.put( "answer_selected", product.getOption_A());//answer selected
                            values.put( "remark", remarke_);//remark
                            values.put( "score", score_);
                            values.put( "option_code_answer_selected", opcg);



                            MysqlItDb.insert("putd",null,values);

                        }
                        // Closed on both paths, after the update or insert has run.
                        c.close();

                        break;

                }
            }
        });

        //the instance of the radio button b
        holder.option_b_btn.setOnClickListener(new View.OnClickListener() {
            // Same steps as the option A listener, with code 2, option B's text as the selected
            // answer, and buttons A, C and D cleared.
            public void onClick(View v) {
                boolean checked = ((RadioButton)v).isChecked();

                // Check which radio button was clicked
                switch(v.getId()) {
                    case R.id.radioButton_B:int option_selected =2;
                        if (checked)
                            holder.option_a_btn.setChecked(false);
                        holder.option_c_btn.setChecked(false);
                        holder.option_d_btn.setChecked(false);

                        String qust_no = product.getQuestion_no();

                        int optio_code_ans = product.getOption_code_answer();//to ensure if it correct


                        String remarke_, score_;
                        // Example: a stored answer code of 2 makes this pick Correct with score
                        // "2"; codes 1, 3 or 4 give Wrong and "0".
                        if(option_selected == optio_code_ans){
                            remarke_  = "Correct";
                            score_ = "2";
                        }
                        else{
                            remarke_ = "Wrong";
                            score_ = "0";
                        }

                        int qst_no1 =  Integer.parseInt(qust_no);

                        String question_no5 = product.getQuestion_no();
                        int option_code_anser = product.getOption_code_answer();
                        //the option code answere selected
                        String opcg = "2";

                        String convertoption_code = String.valueOf(option_code_anser);

                        //update the database............
                        ContentValues values = new ContentValues();


                        String query = "Select * FROM putd WHERE  question_no = ?";
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{question_no5});
                        if(c.moveToFirst()){
                            //update
                            String check = c.getString(c.getColumnIndex("question_no"));

                            // Option B's HTML text, not its code, is what answer_selected records;
                            // the code goes to option_code_answer_selected.
                            values.put( "answer_selected", product.getOption_B());//answer selected
                            values.put( "remark", remarke_);//remark
                            values.put( "score", score_);
                            values.put( "option_code_answer_selected", opcg);

                            MysqlItDb.update("putd",values,"question_no = ?", new String[]{check});



                        } else {   // if not inserted previously

                            values.put( "subject", product.getSubject());
                            values.put( "year", product.getYear());
                            values.put( "instruction", product.getInstruction());
                            values.put( "comprehension", product.getComprehension());
                            values.put( "questions", product.getQuestion());
                            values.put( "option_A", product.getOption_A());
                            values.put( "option_B", product.getOption_B());
                            values.put( "option_C", product.getOption_C());
                            values.put( "option_D", product.getOption_D());
                            values.put( "answer", product.getAnswer());
                            values.put( "explanation", product.getExplanation());
                            values.put( "question_no", product.getQuestion_no());
                            values.put( "option_code_answer", convertoption_code);
                            values.put( "answer_selected", product.getOption_B());//answer selected
                            values.put( "remark", remarke_);//remark
                            values.put( "score", score_);
                            values.put( "option_code_answer_selected", opcg);



                            MysqlItDb.insert("putd",null,values);

                        }
                        c.close();

                        break;
                }
            }
        });

        //the radio button c
        holder.option_c_btn.setOnClickListener(new View.OnClickListener() {
            // Same steps as the option A listener, with code 3, option C's text as the selected
            // answer, and buttons A, B and D cleared.
            public void onClick(View v) {
                boolean checked = ((RadioButton)v).isChecked();

                // Check which radio button was clicked
                switch(v.getId()) {
                    case R.id.radioButton_C:int option_selected =3;
                        if (checked)
                            holder.option_b_btn.setChecked(false);
                        holder.option_a_btn.setChecked(false);
                        holder.option_d_btn.setChecked(false);



                        String qust_no = product.getQuestion_no();

                        int optio_code_ans = product.getOption_code_answer();//to ensure if it correct


                        String remarke_, score_;
                        // Example: a stored answer code of 3 makes this pick Correct with score
                        // "2"; any other code gives Wrong and "0".
                        if(option_selected == optio_code_ans){
                            remarke_  = "Correct";
                            score_ = "2";
                        }
                        else{
                            remarke_ = "Wrong";
                            score_ = "0";
                        }

                        int qst_no1 =  Integer.parseInt(qust_no);

                        String question_no5 = product.getQuestion_no();
                        int option_code_anser = product.getOption_code_answer();
                        //the option code selected
                        String opcg = "3";
                        String convertoption_code = String.valueOf(option_code_anser);

                        //update the database............
                        ContentValues values = new ContentValues();

                        //check if the record is it in the system already ?

                        String query = "Select * FROM putd WHERE  question_no = ?";
                        // The existence check comes before building the values, because an update
                        // writes four columns while an insert writes the whole question.
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{question_no5});
                        if(c.moveToFirst()){
                            //update
                            String check = c.getString(c.getColumnIndex("question_no"));

                            values.put( "answer_selected", product.getOption_C());//answer selected
                            values.put( "remark", remarke_);//remark
                            values.put( "score", score_);
                            values.put( "option_code_answer_selected", opcg);

                            MysqlItDb.update("putd",values,"question_no = ?", new String[]{check});



                        } else {   // if not inserted previously

                            values.put( "subject", product.getSubject());
                            values.put( "year", product.getYear());
                            values.put( "instruction", product.getInstruction());
                            values.put( "comprehension", product.getComprehension());
                            values.put( "questions", product.getQuestion());
                            values.put( "option_A", product.getOption_A());
                            values.put( "option_B", product.getOption_B());
                            values.put( "option_C", product.getOption_C());
                            values.put( "option_D", product.getOption_D());
                            values.put( "answer", product.getAnswer());
                            values.put( "explanation", product.getExplanation());
                            values.put( "question_no", product.getQuestion_no());
                            values.put( "option_code_answer", convertoption_code);
                            values.put( "answer_selected", product.getOption_C());//answer selected
                            values.put( "remark", remarke_);//remark
                            values.put( "score", score_);
                            values.put( "option_code_answer_selected", opcg);



                            MysqlItDb.insert("putd",null,values);


                        }
                        c.close();
                        break;
                }
            }
        });


        //the fouth one
        holder.option_d_btn.setOnClickListener(new View.OnClickListener() {
            // Same steps as the option A listener, with code 4, option D's text as the selected
            // answer, and buttons A, B and C cleared.
            public void onClick(View v) {
                boolean checked = ((RadioButton)v).isChecked();

                // Check which radio button was clicked
                switch(v.getId()) {
                    case R.id.radioButton_D:int option_selected =4;
                        if (checked)
                            holder.option_b_btn.setChecked(false);
                        holder.option_c_btn.setChecked(false);
                        holder.option_a_btn.setChecked(false);



                        String qust_no = product.getQuestion_no();

                        int optio_code_ans = product.getOption_code_answer();//to ensure if it correct


                        String remarke_, score_;
                        // Example: a stored answer code of 4 makes this pick Correct with score
                        // "2"; any other code gives Wrong and "0".
                        if(option_selected == optio_code_ans){
                            remarke_  = "Correct";
                            score_ = "2";
                        }
                        else{
                            remarke_ = "Wrong";
                            score_ = "0";
                        }

                        int qst_no1 =  Integer.parseInt(qust_no);

                        String question_no5 = product.getQuestion_no();
                        int option_code_anser = product.getOption_code_answer();
                        //the option code selected
                        String opcg = "4";
                        String convertoption_code = String.valueOf(option_code_anser);

                        //update the database............
                        ContentValues values = new ContentValues();

                        //check if the record is it in the system already ?

                        String query = "Select * FROM putd WHERE  question_no = ?";
                        Cursor c = MysqlItDb.rawQuery(query, new String[]{question_no5});
                        // A found row means this question was answered before, so only the new
                        // choice, remark and score replace the old ones.
                        if(c.moveToFirst()){
                            //update
                            String check = c.getString(c.getColumnIndex("question_no"));

                            values.put( "answer_selected", product.getOption_D());//answer selected
                            values.put( "remark", remarke_);//remark
                            values.put( "score", score_);
                            values.put( "option_code_answer_selected", opcg);

                            MysqlItDb.update("putd",values,"question_no = ?", new String[]{check});



                        } else {   // if not inserted previously

                            values.put( "subject", product.getSubject());
                            values.put( "year", product.getYear());
                            values.put( "instruction", product.getInstruction());
                            values.put( "comprehension", product.getComprehension());
                            values.put( "questions", product.getQuestion());
                            values.put( "option_A", product.getOption_A());
                            values.put( "option_B", product.getOption_B());
                            values.put( "option_C", product.getOption_C());
                            values.put( "option_D", product.getOption_D());
                            values.put( "answer", product.getAnswer());
                            values.put( "explanation", product.getExplanation());
                            values.put( "question_no", product.getQuestion_no());
                            values.put( "option_code_answer", convertoption_code);
                            values.put( "answer_selected", product.getOption_D());//answer selected
                            values.put( "remark", remarke_);//remark
                            values.put( "score", score_);
                            values.put( "option_code_answer_selected", opcg);



                            MysqlItDb.insert("putd",null,values);

                        }
                        c.close();
                        break;
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor; if that list changes, the
        // adapter must be notified before the view shows the change.
        return productList.size();
    }


    /**
     * Holds one row's six HTML views and four radio buttons; as an inner class it reads the
     * adapter's context and writes the adapter's database fields.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        //declaring the variable
        WebView question,Comprehension,option_a, option_b, option_c, option_d;
        ImageView imageView;
        RadioButton option_a_btn,option_b_btn,option_c_btn, option_d_btn;


        public ProductViewHolder(View itemView) {
            super(itemView);

            Comprehension = itemView.findViewById(R.id.comprehension);
            // JavaScript is enabled in each of the six WebViews, so scripts within the question
            // HTML run when it is loaded.
            Comprehension.getSettings().setJavaScriptEnabled(true);

            question = itemView.findViewById(R.id.Question);
            question.getSettings().setJavaScriptEnabled(true);

            option_a = itemView.findViewById(R.id.Option_a);
            option_a.getSettings().setJavaScriptEnabled(true);

            option_b = itemView.findViewById(R.id.Option_b);
            option_b.getSettings().setJavaScriptEnabled(true);

            option_c = itemView.findViewById(R.id.Option_c);
            option_c.getSettings().setJavaScriptEnabled(true);

            option_d = itemView.findViewById(R.id.Option_d);
            option_d.getSettings().setJavaScriptEnabled(true);

            //the radio button here

            option_a_btn = itemView.findViewById(R.id.radioButton_A);
            // The four radio buttons are found by id and are not grouped here; the bind and click
            // code keeps at most one checked by clearing the other three itself.
            option_b_btn = itemView.findViewById(R.id.radioButton_B);
            option_c_btn = itemView.findViewById(R.id.radioButton_C);
            option_d_btn = itemView.findViewById(R.id.radioButton_D);


            // open the local answers database once; every holder shares it
            if (myhelper == null) {
                // Database JAMBFOCUS, version 1. Because the holder is an inner class, myhelper
                // and MysqlItDb belong to the adapter, so the guard works per adapter instance,
                // and the first holder created opens the connection the rest reuse.
                myhelper = new MyDBHandler(mCtx, "JAMBFOCUS", null, 1);
                MysqlItDb = myhelper.getWritableDatabase();
            }
        }


    }
}
