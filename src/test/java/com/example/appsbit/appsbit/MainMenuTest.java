/*
 * Covers the launcher menu and QuitDialog: which activity the launcher intent resolves to, the
 * chapters button, and the Back round trip where MainMenu starts QuitDialog for a result and
 * closes only on RESULT_OK. Robolectric records started activities without running them, so each
 * QuitDialog is built on its own and its result code is relayed to the menu with receiveResult.
 * The remaining tests check the dialog's rate, already rated and image buttons.
 */
package com.example.appsbit.appsbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Builds a dialog linked to no menu, so any result must be passed on by hand.
     */
    private static QuitDialog openQuitDialog() {
        return Robolectric.buildActivity(QuitDialog.class).setup().get();
    }

    @Test
    public void launcherIsMainMenuWhoseButtonOpensTheList() {
        // setPackage limits the lookup to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainMenu.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name);
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();

        menu.findViewById(R.id.btn_chapters).performClick();

        assertEquals(BookList.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksQuitDialogAndOnlyItsOkFinishesTheMenu() {
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        menu.onBackPressed();
        // The recorded intent is what receiveResult later matches to find the request code.
        ShadowActivity.IntentForResult prompt = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(QuitDialog.class.getName(), prompt.intent.getComponent().getClassName());

        QuitDialog dismissed = openQuitDialog();
        // Back leaves a code other than RESULT_OK, so the menu must stay open.
        dismissed.onBackPressed();
        shadowOf(menu).receiveResult(prompt.intent, shadowOf(dismissed).getResultCode(), null);
        assertFalse(menu.isFinishing());

        QuitDialog rated = openQuitDialog();
        // Already rated sets RESULT_OK, and only that finishes the menu.
        rated.findViewById(R.id.btn_already_rated).performClick();
        shadowOf(menu).receiveResult(prompt.intent, shadowOf(rated).getResultCode(), null);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void rateOpensThisAppsStorePageAndNothingHappensWhereNoneCanShowIt() {
        QuitDialog dialog = openQuitDialog();
        dialog.findViewById(R.id.btn_rate).performClick();
        Intent market = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store listing for this app's package, opened through the market scheme.
        assertEquals(Uri.parse("market://details?id=com.AppTriple.BachounKayRasool"), market.getData());

        // Now startActivity throws when nothing can handle the intent; the second click must not
        // let that escape, and the dialog stays open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.btn_rate).performClick();
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void alreadyRatedAnswersOkClosesAndGoesHome() {
        QuitDialog dialog = openQuitDialog();

        dialog.findViewById(R.id.btn_already_rated).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertTrue(dialog.isFinishing());
        // Besides finishing with OK, the dialog sends the user to the home screen.
        Intent home = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void imageOpensTheDeveloperPageOnce() {
        QuitDialog dialog = openQuitDialog();

        dialog.findViewById(R.id.dialog_image).performClick();

        Intent page = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("play.google.com", page.getData().getHost());
        // Null shows that one click started exactly one activity.
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }
}
