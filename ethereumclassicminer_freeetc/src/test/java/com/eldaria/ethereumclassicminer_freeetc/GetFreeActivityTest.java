/*
 * Robolectric tests for the ETC app's free-coin screen, driving it the same way a user would:
 * launch, tap the claim button, close the ad. The stub ad loads on a posted main-looper task and
 * reports its close through a posted dismiss message, so each step idles the looper before it
 * asserts. The claimed hour persists in the activity's preferences across launches within a test.
 * The static coin balance is sampled at the start of each test, so every check is relative to that
 * sample.
 */
package com.eldaria.ethereumclassicminer_freeetc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class GetFreeActivityTest {
    /**
     * Robolectric supplies a fresh application per test, so preferences and the latest dialog or
     * toast do not carry over between tests.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each call builds a new activity instance that reads the stored hour again; this is how the
     * tests observe state after a relaunch.
     */
    private GetFreeActivity launch() {
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GetFreeActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(GetFreeActivity.class, start).setup().get();
    }

    private static Button button(GetFreeActivity screen) {
        return screen.findViewById(R.id.btnClick);
    }

    private static String status(GetFreeActivity screen) {
        return ((TextView) screen.findViewById(R.id.txtStatus)).getText().toString();
    }

    /**
     * Hour of day from 0 to 23 in the default time zone, on the same scale as the hour the screen
     * saves.
     */
    private static int hourNow() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    @Test
    public void opensEnabledUnlessClaimedThisHour() {
        GetFreeActivity screen = launch();
        assertNotNull(screen.findViewById(R.id.adView).getBackground());
        assertEquals("You can get free coin now!", status(screen));
        assertTrue(button(screen).isEnabled());

        // After the current hour is saved, a second launch must show the refusal text and a
        // disabled button.
        screen.saveHour(hourNow());
        GetFreeActivity again = launch();
        assertEquals("You can't get free coin now!", status(again));
        assertFalse(button(again).isEnabled());
    }

    @Test
    public void claimAddsTheCoinWhenTheAdCloses() {
        float before = StaticVariable.coin;
        GetFreeActivity screen = launch();
        button(screen).performClick();
        // Reading the activity's preferences with key hour_click_ads shows the claim is recorded
        // as soon as the button is clicked.
        assertEquals(hourNow(), screen.getPreferences(Context.MODE_PRIVATE).getInt("hour_click_ads", -1));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // While the ad is still showing, no coin has been added yet.
        assertEquals(before, StaticVariable.coin, 0f);

        ad.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Cast to float so that the check with delta 0 compares the same rounding as a float
        // balance; the toast text must show the same amount.
        assertEquals((float) (before + 0.0000025), StaticVariable.coin, 0f);
        assertEquals("+0.0000025 ETC", ShadowToast.getTextOfLatestToast());
        assertFalse(button(screen).isEnabled());
        assertEquals("You can't get free coin now!", status(screen));
    }

    @Test
    public void offlineAdGivesNoCoinButUsesUpTheHour() {
        // A null active network makes the stub's loadAd call onAdFailedToLoad instead of
        // onAdLoaded.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        float before = StaticVariable.coin;
        GetFreeActivity screen = launch();
        button(screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(before, StaticVariable.coin, 0f);
        assertTrue(button(screen).isEnabled());
        // The failed load still used up the hour: a relaunch in the same hour opens with the
        // button disabled.
        assertFalse(button(launch()).isEnabled());
    }
}
