/*
 * All the work happens in onCreate: it takes the subject and year from the intent extras, queries
 * the subject's table once, copies each row into a Questions in cursor order, and only then
 * attaches the adapter. The list is therefore complete before anything is bound.
 */
package com.mycompany.myappIWAECApp1WAEC;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List practice: every stored question of the chosen subject and year, one item each, read from
 * that subject's table and bound through ProductsAdapter.
 */
public class Unilorin_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    List<Questions> productList;

    private SQLiteDatabase MysqlItDb;
    private MyDBHandler myhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unilorin);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        myhelper = new MyDBHandler(this, "JambDb", null, 1);
        MysqlItDb = myhelper.getWritableDatabase();

        Bundle bundle = getIntent().getExtras();
        // With a subject of "physics" and a year of "2012", the query below reads the rows of
        // physics_table_Jamb whose year is 2012.
        String subject = bundle.getString("Subject_pick");
        String year = bundle.getString("Subject_year");

        productList = new ArrayList<>();
        // The subject can only be joined into the table name, because SQL parameters bind values
        // but not identifiers; the year goes through the ? placeholder.
        String query = "Select * FROM " + subject + "_table_Jamb WHERE  year = ?";
        Cursor c = MysqlItDb.rawQuery(query, new String[]{String.valueOf(year)});
        // The cursor starts before the first row, so each pass reads one row; no matching rows
        // leave the list empty and the screen shows no items.
        while (c.moveToNext()) {
            // The table's questions column fills the question field, and option_code_answer is
            // read as an int rather than as text.
            productList.add(new Questions(
                    c.getString(c.getColumnIndex("subject")),
                    c.getString(c.getColumnIndex("year")),
                    c.getString(c.getColumnIndex("instruction")),
                    c.getString(c.getColumnIndex("comprehension")),
                    c.getString(c.getColumnIndex("questions")),
                    c.getString(c.getColumnIndex("option_A")),
                    c.getString(c.getColumnIndex("option_B")),
                    c.getString(c.getColumnIndex("option_C")),
                    c.getString(c.getColumnIndex("option_D")),
                    c.getString(c.getColumnIndex("answer")),
                    c.getString(c.getColumnIndex("explanation")),
                    c.getString(c.getColumnIndex("question_no")),
                    c.getInt(c.getColumnIndex("option_code_answer"))));
        }
        // The cursor is closed here because every value has already been copied out of it into
        // productList.
        c.close();

        recyclerView.setAdapter(new ProductsAdapter(this, productList));
    }
}
