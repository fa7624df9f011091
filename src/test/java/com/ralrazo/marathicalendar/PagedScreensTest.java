/*
 * Checks the three twelve-page screens, CalendarMain, Holiday and GoodTime, each built from a
 * plain explicit intent. assertPages reads each ImageView in the ViewFlipper and compares the
 * resource id its drawable was made from with the id that reflection finds on R.drawable under the
 * expected name. fromThisMonth builds those names, rotated so they start at the current month. The
 * same checks run again under the "mr" qualifier. A last test clicks next and previous to check
 * wrap-around and that the interstitial opens only on the first turn.
 */
package com.ralrazo.marathicalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

/** The three paged screens, each started by its own intent as the home screen's tiles start it. */
@RunWith(RobolectricTestRunner.class)
public class PagedScreensTest {

    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // setup runs the whole lifecycle through to visible before the pages are read.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Checks that page k of the flipper shows the drawable named by pictures[k]. */
    private static void assertPages(Activity screen, String... pictures) throws ReflectiveOperationException {
        ViewFlipper flipper = screen.findViewById(R.id.viewFliper);
        assertEquals(12, flipper.getChildCount());
        for (int k = 0; k < 12; k++) {
            ImageView page = (ImageView) flipper.getChildAt(k);
            // getField throws NoSuchFieldException when no drawable has that name, which fails the
            // test as an exception; otherwise the failure message is the expected name.
            assertEquals(pictures[k], R.drawable.class.getField(pictures[k]).getInt(null),
                    shadowOf(page.getDrawable()).getCreatedFromResId());
        }
    }

    /** The twelve pictures named prefix1..prefix12, rotated so that this month's comes first. */
    private static String[] fromThisMonth(String prefix) {
        // Calendar.MONTH counts from 0, so January is 0 and December is 11.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        String[] pictures = new String[12];
        for (int k = 0; k < 12; k++) {
            // With month 9, page 0 is prefix10, page 2 is (11 % 12) + 1 = prefix12, and page 3
            // wraps to (12 % 12) + 1 = prefix1.
            pictures[k] = prefix + ((month + k) % 12 + 1);
        }
        return pictures;
    }

    private static String[] lagnOnEveryPage() {
        String[] lagn = new String[12];
        Arrays.fill(lagn, "lagn");
        return lagn;
    }

    @Test
    public void calendarShowsTodayAndTheMonthsFromThisOne() throws ReflectiveOperationException {
        CalendarMain calendar = open(CalendarMain.class);
        // The toolbar must show the whole date, with the full month name, in the default locale.
        assertEquals(new SimpleDateFormat("dd-MMMM-yyyy").format(new Date()),
                ((TextView) calendar.findViewById(R.id.id_toolbar)).getText().toString());
        assertPages(calendar, fromThisMonth("month"));
    }

    @Test
    public void holidaysStartFromThisMonth() throws ReflectiveOperationException {
        assertPages(open(Holiday.class), fromThisMonth("holiday"));
    }

    @Test
    public void goodTimesShowLagnOnEveryPage() throws ReflectiveOperationException {
        assertPages(open(GoodTime.class), lagnOnEveryPage());
    }

    /** A Marathi phone writes months in Devanagari digits; the pages must still be set. */
    @Test
    @Config(qualifiers = "mr")
    public void pagesAreSetOnAMarathiPhone() throws ReflectiveOperationException {
        // The expected names come from the numeric Calendar month, not from formatted text, so
        // they stay the same whatever digits the locale writes.
        assertPages(open(CalendarMain.class), fromThisMonth("month"));
        assertPages(open(Holiday.class), fromThisMonth("holiday"));
        assertPages(open(GoodTime.class), lagnOnEveryPage());
    }

    @Test
    public void nextAndPreviousWrapAndShowTheInterstitialWhenReady() {
        for (Class<? extends Activity> type : Arrays.asList(CalendarMain.class, Holiday.class, GoodTime.class)) {
            Activity screen = open(type);
            ViewFlipper flipper = screen.findViewById(R.id.viewFliper);
            InterstitialAd ad = ReflectionHelpers.getField(screen, "interstitialAd");
            // A one-element array lets the anonymous listener change the count.
            int[] opened = {0};
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdOpened() {
                    opened[0]++;
                }
            });

            // The first turn, made while the ad is ready, moves to page 1 and shows the
            // interstitial once.
            screen.findViewById(R.id.idnext).performClick();
            assertEquals(1, flipper.getDisplayedChild());
            assertEquals(1, opened[0]);
            // This listener loads no next ad, so the next turns come with none.
            screen.findViewById(R.id.idprevious).performClick();
            assertEquals(0, flipper.getDisplayedChild());
            // Previous from page 0 wraps around to the last page, 11.
            screen.findViewById(R.id.idprevious).performClick();
            assertEquals(11, flipper.getDisplayedChild());
            // Next from page 11 wraps back to page 0.
            screen.findViewById(R.id.idnext).performClick();
            assertEquals(0, flipper.getDisplayedChild());
            // The count is still 1 because show on an ad that is not ready returns at once; the
            // failure message names the screen.
            assertEquals(type.getSimpleName(), 1, opened[0]);
        }
    }
}
