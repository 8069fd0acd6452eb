/*
 * Drives BookList through Robolectric. openList builds the activity and idles the main looper so
 * posted work such as the interstitial load completes. tap clicks a row and returns the intent it
 * started, and interstitialShown scans the "Ads" log tag for a shown message. The tests cover the
 * rows and banner request, opening a page with its transition and ad, the opened page's content,
 * and Back to the menu.
 */
package com.example.appsbit.appsbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BookListTest {

    private static BookList openList() {
        BookList list = Robolectric.buildActivity(BookList.class).setup().get();
        // Runs the posted interstitial load, so each test begins with a loaded ad.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static Intent tap(BookList list, int position) {
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(position);
        // Returns the next started intent, or null when the tap started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A show leaves no state but its log line and a cleared loaded flag, so the log is what is
     * checked.
     */
    private static boolean interstitialShown() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            if (item.msg.contains("shown")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void listShowsTwentyFourNumberedTitlesAndRequestsTheBanner() {
        ListView listView = (ListView) openList().findViewById(R.id.listView);

        assertEquals(24, listView.getAdapter().getCount());
        View first = listView.getChildAt(0);
        assertEquals("1", text(first, R.id.number));
        assertEquals("\u062d\u0636\u0648\u0631\ufdfa \u06a9\u06d2 \u062d\u0627\u0644\u0627\u062a \u0632\u0646\u062f\u06af\u06cc", text(first, R.id.title));
        // The banner request must be the first Ads message logged while the list was set up.
        assertEquals("banner requested", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    @Test
    public void tappingAnEntryOpensItsPageShowsTheLoadedAdAndRequestsAnother() {
        BookList list = openList();
        assertTrue(list.mInterstitialAd.isLoaded());

        // Row 1, the second entry, must open page 13; the last row, 23, opens page 75.
        Intent opened = tap(list, 1);

        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(13, opened.getIntExtra("fpage", 0));
        assertEquals(R.anim.slide_down, shadowOf(list).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_up, shadowOf(list).getPendingTransitionExitAnimationResourceId());
        assertTrue(list.isFinishing());
        assertTrue(interstitialShown());
        // Showing uses the ad up; only after the looper runs the new load's post is it loaded
        // again, which proves a fresh load was requested.
        assertFalse(list.mInterstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.mInterstitialAd.isLoaded());

        assertEquals(75, tap(openList(), 23).getIntExtra("fpage", 0));
    }

    @Test
    public void openedPageShowsItsNumberAndImage() {
        // Feeds the intent from a real tap into MainActivity, so the page is built from the extra
        // the list actually sends.
        MainActivity page = Robolectric.buildActivity(MainActivity.class, tap(openList(), 1)).setup().get();

        // Expects the page string to render the number 13 as Page 13.
        assertEquals("Page 13", text(page.getWindow().getDecorView(), R.id.page_number));
        assertTrue(((ImageView) page.findViewById(R.id.page_image)).getDrawable() != null);
    }

    @Test
    public void backOnTheListOpensMainMenuAndShowsTheLoadedAd() {
        BookList list = openList();

        list.onBackPressed();

        // Back on the list starts MainMenu rather than only closing.
        assertEquals(MainMenu.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(interstitialShown());
    }
}
