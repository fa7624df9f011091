/*
 * Tests the home screen by starting MainActivity through Launcher.launch, which resolves the
 * manifest's MAIN/LAUNCHER intent the way a phone's launcher does, all under Robolectric. Most
 * tests fully set up the activity, click a view and read back the intent it started, then check
 * that intent's target class, action, data or extras. One test drives the lifecycle step by step
 * to watch the tiles and buttons fade in. Another advances the main looper clock to test the
 * two-second back window. The last swaps in its own interstitial listener to record the order of
 * ad callbacks.
 */
package com.ralrazo.marathicalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** What the home screen does, with MainActivity started as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private static MainActivity launchHome() throws ClassNotFoundException {
        // setup runs create, start, resume and visible; the cast holds only while the manifest's
        // launcher activity is MainActivity, otherwise it throws ClassCastException.
        return (MainActivity) Launcher.launch().setup().get();
    }

    private static Intent tap(Activity home, int id) {
        home.findViewById(id).performClick();
        // Each call takes the oldest started intent not yet taken, so tapping in a loop reads one
        // intent per tap; if the click started nothing this returns null and the callers'
        // getComponent or getAction then throw.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsTodayAndAnimatesTheTilesAndButtons() throws ClassNotFoundException {
        // Only create runs here, so the alphas can be read before start and resume begin the
        // animation.
        ActivityController<? extends Activity> launched = Launcher.launch().create();
        Activity created = launched.get();
        int[] animated = {R.id.id_calendar, R.id.id_holiday, R.id.id_shubh, R.id.idrate, R.id.idshare};
        for (int id : animated) {
            assertEquals(0f, created.findViewById(id).getAlpha(), 0f);
        }
        launched.start().resume().visible();
        // Running one second of main looper time lets the fade-ins end; the check below needs
        // alpha to be exactly 1.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int id : animated) {
            assertEquals(1f, created.findViewById(id).getAlpha(), 0f);
        }
        Date now = new Date();
        // The patterns give the full weekday name, a two-digit day such as 05, and a short month
        // name, all in the default locale.
        assertEquals(new SimpleDateFormat("EEEE").format(now), ((TextView) created.findViewById(R.id.day)).getText());
        assertEquals(new SimpleDateFormat("dd").format(now), ((TickerView) created.findViewById(R.id.date)).getText());
        assertEquals(new SimpleDateFormat("MMM").format(now), ((TextView) created.findViewById(R.id.month)).getText());
    }

    @Test
    public void tilesOpenTheirScreens() throws ClassNotFoundException {
        MainActivity home = launchHome();
        int[] tiles = {R.id.id_calendar, R.id.id_holiday, R.id.id_shubh};
        List<Class<? extends Activity>> screens = Arrays.asList(CalendarMain.class, Holiday.class, GoodTime.class);
        for (int i = 0; i < tiles.length; i++) {
            Intent started = tap(home, tiles[i]);
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            // Building each target screen from the intent the tile actually sent checks that the
            // screen can be created from it.
            Robolectric.buildActivity(screens.get(i), started).setup();
        }
    }

    @Test
    public void rateAndOtherAppsOpenTheirStorePages() throws ClassNotFoundException {
        MainActivity home = launchHome();
        int[] links = {R.id.idrate, R.id.app1, R.id.app2, R.id.app3};
        // The ids line up with links by index; the rate button points at this app's own package.
        String[] ids = {BuildConfig.APPLICATION_ID, "com.jhatka.video.status.maker.particle.ly.lyrical",
                "com.hd.wallpapers.backgrounds.black.nature.ultrahd", "com.banners.birthday.festivals.hd"};
        for (int i = 0; i < links.length; i++) {
            Intent started = tap(home, links[i]);
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // Uri equality compares the full string form, so the data must be exactly STORE
            // followed by the id.
            assertEquals(Uri.parse(STORE + ids[i]), started.getData());
        }
    }

    @Test
    public void shareSendsTheTextWithTheStoreLink() throws ClassNotFoundException {
        MainActivity home = launchHome();
        Intent started = tap(home, R.id.idshare);
        assertEquals(Intent.ACTION_SEND, started.getAction());
        assertEquals("text/plain", started.getType());
        String text = started.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("मराठीतील सर्वोतकृष्ट कॅलेंडर"));
        // The text must end with ":- ", a newline, then the store link for this app.
        assertTrue(text.endsWith(":- \n" + STORE + BuildConfig.APPLICATION_ID));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws ClassNotFoundException {
        MainActivity home = launchHome();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Two seconds of looper time let the window lapse, so the next press counts as a first
        // press again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Clearing the toasts makes the next check prove that a new toast was shown, not the old
        // one read again.
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // A second press inside the window finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void aTapShowsTheReadyInterstitialAndTheNextOneLoadsWhenItCloses() throws ClassNotFoundException {
        MainActivity home = launchHome();
        InterstitialAd ad = ReflectionHelpers.getField(home, "interstitialAd");
        // This is the listener the activity set on the ad, read from the ad's private field.
        AdListener app = ReflectionHelpers.getField(ad, "listener");
        List<String> told = new ArrayList<>();
        // The recorder replaces the app's listener and passes onAdClosed on to it, so the app's
        // reaction to a close still runs.
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                told.add("loaded");
            }

            @Override
            public void onAdOpened() {
                told.add("opened");
            }

            @Override
            public void onAdClosed() {
                told.add("closed");
                app.onAdClosed();
            }
        });
        // loadAd marks the ad ready at once, so setup has already left it ready.
        assertTrue(ad.isLoaded());
        assertEquals(CalendarMain.class.getName(), tap(home, R.id.id_calendar).getComponent().getClassName());
        // show calls onAdOpened and then onAdClosed in order; "loaded" then comes from the reload
        // the app's listener starts, which now reports to the recorder.
        assertEquals(Arrays.asList("opened", "closed", "loaded"), told);
        assertTrue(ad.isLoaded());
    }
}
