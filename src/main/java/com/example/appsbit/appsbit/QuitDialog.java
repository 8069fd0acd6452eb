/*
 * Title-less screen with three tappable views: a rate button that opens this app's store page, an
 * already-rated button that closes it and goes to the home screen, and an image that opens a store
 * listing page. onCreate registers this activity as the click listener of all three, and onClick
 * tells them apart by view id.
 */
package com.example.appsbit.appsbit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

public class QuitDialog extends Activity implements View.OnClickListener {

    private int i = 0;
    private ImageView apps;
    Context mCtx;
    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_quit);

        Button rateit = (Button) findViewById(R.id.btn_rate);

        Button alreadyRated = (Button) findViewById(R.id.btn_already_rated);

        apps = (ImageView) findViewById(R.id.dialog_image);

        rateit.setOnClickListener(this);
        alreadyRated.setOnClickListener(this);
        apps.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_rate) {

            // The store link is built from this app's package name; if no installed app handles
            // it, the exception is swallowed and the tap does nothing.
            uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {

            }

        } else if (v.getId() == R.id.btn_already_rated) {
            // RESULT_OK goes back to a caller that started this screen for a result; the home
            // intent with the new task and clear top flags then sends the user to the launcher.
            setResult(Activity.RESULT_OK);
            finish();
            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        } else if (v.getId() == R.id.dialog_image) {

            uri = Uri.parse("https://play.google.com/store/apps/developer?id=SampleStudio");
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {

            }

        }
    }


}
