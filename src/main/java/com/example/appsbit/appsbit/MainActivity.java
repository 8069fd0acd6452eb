package com.example.appsbit.appsbit;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

/**
 * The book opened at the page BookList sends as the int extra "fpage": its number above its image.
 */
public class MainActivity extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        int page = getIntent().getIntExtra("fpage", 1);
        TextView pageNumber = (TextView) findViewById(R.id.page_number);
        pageNumber.setText(getString(R.string.page, page));
    }
}
