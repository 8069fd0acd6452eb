/*
 * Shows a list of 24 numbered entries and, when one is tapped, opens MainActivity at a fixed page
 * number for that entry, with banner and interstitial ads around it. onCreate initializes the ads
 * library, loads a banner into adView, creates the interstitial and starts its first load, then
 * fills a WordAdapter and attaches a click listener. The click listener and onBackPressed both use
 * mInterstitialAd, so onCreate must assign it before any tap or back press arrives. Each tap that
 * matches a row leaves this screen, shows the interstitial only if a load has already finished,
 * then asks for the next one.
 */
package com.example.appsbit.appsbit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

/**
 * Extends the support library's ActionBarActivity, so this screen gets an action bar on older
 * Android versions as well.
 */
public class BookList extends ActionBarActivity {

    /**
     * One interstitial shared by onCreate, every row branch and onBackPressed; it is assigned only
     * in onCreate, and each row tap reloads it through requestNewInterstitial after trying to show
     * it.
     */
    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The super call has to come first; Android throws if an activity's onCreate skips it, and
        // the window must exist before setContentView.
        super.onCreate(savedInstanceState);


        // This layout must contain both adView and listView, because the findViewById results
        // below are cast and used with no null check, so a missing id would throw.
        setContentView(R.layout.rhymes_list_main);

        // Initializes the Mobile Ads SDK with the app id before any ad is requested, passing the
        // application context rather than this activity.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000~0000000000");
        // Banner ad: the view comes from the layout and fetches and displays its ad on its own
        // once loadAd is called.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A default request with no targeting or extras; the same kind of request is built for
        // every interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded once per onCreate and never refreshed from this class.
        mAdView.loadAd(adRequest);




        // The interstitial is bound to this activity and must have its unit id set before loadAd,
        // which is why the id is assigned before the first request.
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // Loading is asynchronous, so isLoaded stays false until the ad arrives, and a tap right
        // after launch shows no interstitial.
        requestNewInterstitial();




        // Create an ArrayList of Words
        final ArrayList<Word> words = new ArrayList<Word>();
        // Add to set of words in ArrayList

        words.add(new Word("1","\u062d\u0636\u0648\u0631\ufdfa \u06a9\u06d2 \u062d\u0627\u0644\u0627\u062a \u0632\u0646\u062f\u06af\u06cc"));
        // Each Word pairs a display number, as a string, with its title text; list order must
        // match the position checks in the click listener, so Word "1" is position 0 and Word "24"
        // is position 23.
        words.add(new Word("2","\u067e\u06cc\u0627\u0631\u06d2 \u0646\u0628\u06cc\ufdfa \u06a9\u0627 \u0628\u0686\u067e\u0646"));
        words.add(new Word("3","\u0631\u0633\u0648\u0644\ufdfa\u0627\u0644\u0644\u06c1 \u0633\u06d2 \u0645\u062d\u0628\u062a"));
        words.add(new Word("4","\u06af\u0644\u06c1 \u0628\u0627\u0646\u06cc"));
        words.add(new Word("5","\u0628\u0686\u0648\u06ba \u067e\u0631 \u067e\u06cc\u063a\u0645\u0628\u0631\u0650\u0627\u0633\u0644\u0627\u0645 \u06a9\u06cc \u0634\u0641\u0642\u062a\u06cc\u06ba"));
        words.add(new Word("6","\u0627\u064f\u0648\u0646\u0679 \u06a9\u06cc \u0634\u06a9\u0627\u06cc\u062a"));
        words.add(new Word("7","\u0634\u0628\u0650 \u0645\u0639\u0631\u0627\u062c"));
        words.add(new Word("8","\u0628\u0686\u0648\u06ba \u06a9\u06d2 \u0631\u0633\u0648\u0644\ufdfa \u0628\u062d\u06cc\u062b\u062a \u0633\u067e\u06c1 \u0633\u0627\u0644\u0627\u0631"));
        words.add(new Word("9","\u0631\u0633\u0648\u0644\ufdfa \u0627\u0648\u0631 \u0628\u0648\u0691\u06be\u06cc \u0639\u0648\u0631\u062a"));
        // Entry "10" sits at position 9, which the listener maps to fpage 37.
        words.add(new Word("10","\u0631\u0633\u0648\u0612\u0644\ufdfa\u06a9\u0627 \u062d\u0633\u0646\u0650 \u0633\u0644\u0648\u06a9"));
        words.add(new Word("11","\u0631\u0633\u0648\u0644\ufdfa\u0635\u0627\u062f\u0642 \u0627\u0648\u0631 \u0627\u0645\u06cc\u0646"));
        words.add(new Word("12","\u0631\u0633\u0648\u0644\ufdfa\u067e\u0631 \u0631\u0642\u0631\u06cc\u0631\u06cc\u06ba"));
        words.add(new Word("13","\u0622\u0646\u062d\u0636\u0631\u062a\ufdfa\u06a9\u06d2 \u0622\u0628\u0627\u0624\u0627\u062c\u062f\u0627\u062f"));
        words.add(new Word("14","\u0648\u0644\u0627\u062f\u062a \u062a\u0627 \u0648\u0635\u0627\u0644"));
        words.add(new Word("15","\u06a9\u06be\u0627\u0646\u06d2 \u06a9\u06d2 \u0645\u062a\u0639\u0644\u0642"));
        words.add(new Word("16","\u0645\u0634\u0631\u0648\u0628\u0627\u062a \u06a9\u06d2 \u0645\u062a\u0639\u0644\u0642"));
        words.add(new Word("17","\u0644\u0628\u0627\u0633 \u0645\u06cc\u06ba \u0645\u0639\u0645\u0648\u0644\u0650 \u0631\u0633\u0648\u0644\ufdfa"));
        words.add(new Word("18","\u0628\u0648\u0642\u062a\u0650 \u0646\u06cc\u0646\u062f \u0622\u0646\u062d\u0636\u0648\u0631\ufdfa\u06a9\u06d2 \u0645\u0639\u0645\u0648\u0644\u0627\u062a"));
        words.add(new Word("19","\u0645\u062a\u0641\u0631\u0642 \u0639\u0627\u062f\u0627\u062a\u0650 \u0645\u0628\u0627\u0631\u06a9\ufdfa"));
        // Entry "20" sits at position 19, which the listener maps to fpage 72.
        words.add(new Word("20","\u0645\u0639\u062c\u0632\u06d2"));
        words.add(new Word("21","\u0686\u0627\u0646\u062f \u06a9\u0627 \u062f\u0648 \u0679\u06a9\u0691\u06d2 \u06a9\u0631\u0646\u0627"));
        words.add(new Word("22","\u0627\u064f\u0646\u06af\u0644\u06cc\u0648\u06ba \u0633\u06d2 \u0686\u0634\u0645\u06c1 \u062c\u0627\u0631\u06cc \u06a9\u0631\u0646\u0627"));
        words.add(new Word("23","\u06a9\u0639\u0628\u06c1 \u06a9\u0627 \u0648\u062c\u062f \u06a9\u0631\u0646\u0627"));
        // Last of the 24 entries, at position 23, the highest position the listener handles; a new
        // entry added here would need its own position branch.
        words.add(new Word("24","\u0627\u0642\u0648\u0627\u0644\u0650 \u0631\u0633\u0648\u0644\ufdfa"));

        // Create an {@link WordAdapter}, whose data source is a list of {@link Word}s. The
        // adapter knows how to create list item views for each item in the list.
        WordAdapter adapter = new WordAdapter(this, words);

        // Find the {@link ListView} object in the view hierarchy of the {@link Activity}.
        // There should be a {@link ListView} with the view ID called listView, which is declared in the
        // rhymes_list_main.xml layout file.
        ListView listView = (ListView) findViewById(R.id.listView);

        // Make the {@link ListView} use the {@link WordAdapter} we created above, so that the
        // {@link ListView} will display list items for each {@link Word} in the list.
        listView.setAdapter(adapter);

        // Maps the tapped row's position to a fixed fpage value. The checks are separate ifs
        // rather than else-ifs, but a position matches only one value, so at most one branch runs,
        // and a position above 23 does nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, the first entry, passes fpage 1, the lowest value in the table.
                if (position == 0) {

                    // Every branch uses an explicit intent to MainActivity whose only extra is the
                    // page number under the key fpage.
                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 1);
                    startActivity(i);
                    // overridePendingTransition only takes effect when called right after
                    // startActivity; slide_down animates the incoming screen and slide_up the one
                    // leaving.
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    // finish removes this list from the back stack, so pressing back in
                    // MainActivity does not come back to this screen.
                    finish();

                    // The ad is shown only if a load has finished; otherwise this tap shows
                    // nothing and just moves on to the next request.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    // A shown interstitial cannot be shown again, so a fresh load starts here for
                    // a later tap; if none was loaded, this still starts a new request.
                    requestNewInterstitial();
                }
                // Position 1 passes fpage 13; from here every branch repeats the same five steps
                // and differs only in this number.
                if (position == 1) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 13);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 2 passes fpage 15.
                if (position == 2) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 15);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 3 passes fpage 17, two above position 2.
                if (position == 3) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 17);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 4 passes fpage 18.
                if (position == 4) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 18);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 5 passes fpage 19.
                if (position == 5) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 19);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 6 passes fpage 25, six above position 5; the values never go down, from
                // 1 at position 0 to 75 at position 23, though some repeat.
                if (position == 6) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 25);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 7 passes fpage 30.
                if (position == 7) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 30);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 8 passes fpage 35.
                if (position == 8) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 35);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 9 passes fpage 37.
                if (position == 9) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 37);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 10 passes fpage 39.
                if (position == 10) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 39);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 11 passes fpage 41.
                if (position == 11) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 41);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 12 passes fpage 51, ten above position 11.
                if (position == 12) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 51);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 13 passes fpage 53.
                if (position == 13) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 53);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 14 passes fpage 63.
                if (position == 14) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 63);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 15 passes fpage 66.
                if (position == 15) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 66);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 16 passes fpage 67.
                if (position == 16) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 67);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 17 also passes fpage 67, so rows 16 and 17 open MainActivity at the
                // same page.
                if (position == 17) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 67);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 18 passes fpage 69.
                if (position == 18) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 69);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 19 passes fpage 72.
                if (position == 19) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 72);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 20 also passes fpage 72, the same page as position 19.
                if (position == 20) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 72);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 21 passes fpage 73.
                if (position == 21) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 73);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 22 passes fpage 74.
                if (position == 22) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 74);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }
                // Position 23, the last entry, passes fpage 75, the highest value in the table.
                if (position == 23) {

                    Intent i = new Intent(BookList.this, MainActivity.class);
                    i.putExtra("fpage", 75);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_down, R.anim.slide_up);
                    finish();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }


                    requestNewInterstitial();
                }

            }
        });
    }


    /**
     * Starts an asynchronous load into the shared interstitial; it is called once from onCreate
     * and once after every handled row tap, but not from onBackPressed.
     */
    private void requestNewInterstitial() {
        // A new request is built on every call; it has no targeting, like the banner's request.
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Back leads to MainMenu instead of simply closing: the super call finishes this activity, and
     * MainMenu is then started explicitly.
     */
    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity before the new screen is started.
        super.onBackPressed();
        // Explicit intent with no extras, so MainMenu starts in its default state.
        Intent b = new Intent(this, MainMenu.class );
        startActivity(b);
        finish();
        // Shows the interstitial only if one is already loaded, and unlike the row taps it does
        // not request another.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }
}
