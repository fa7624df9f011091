/*
 * Shows a screen with a banner ad, a preloaded full-screen interstitial ad and a ViewFlipper of
 * twelve zoomable image pages that the user steps through with next and previous cards. onCreate
 * builds all of this state: it looks up the views, starts both ad loads, and picks the page images
 * from the current month. onClick later reads the same fields, so it relies on onCreate having run
 * first. Each flip first shows the interstitial if one is ready, and closing that ad starts
 * loading the next one, so the single interstitial object is reused across every click.
 */
package com.ralrazo.marathicalendar;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.jsibbold.zoomage.ZoomageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The activity registers itself as the click listener for both cards, so onClick must tell them
 * apart by comparing the clicked view with the stored references.
 */
public class GoodTime extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the simple name of MainActivity, not of this class.
     */
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Both cards are looked up in onCreate, and onClick matches the clicked view against them by
     * reference, so they must stay the same objects that received the listener.
     */
    CardView next,previous;
    /**
     * Created once in onCreate and reloaded after every close, so one instance serves every flip
     * in either direction.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the pages as children, and the cards move it one child at a time.
     */
    ViewFlipper viewFlipper;
    AdView adView;
    /**
     * These are bound to ids month1 to month12 and are filled with an image in onCreate according
     * to the current month.
     */
    private ZoomageView zoomageView1,zoomageView2,zoomageView3,zoomageView4,zoomageView5,zoomageView6,zoomageView7,zoomageView8,zoomageView9,zoomageView10,zoomageView11,zoomageView12;
    TextView tooltext;

    /**
     * Builds the screen, starts the banner and interstitial loads, wires the click listener and
     * sets the page images, all in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any findViewById call below, otherwise those lookups
        // find nothing.
        setContentView(R.layout.activity_goodtime);

        // Ads are initialised with the app id resource before either ad is created or loaded.
        MobileAds.initialize(GoodTime.this,getString(R.string.appid));
        View addmobView = findViewById(R.id.idadmob);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        // The container is cast to RelativeLayout, so the element with id idadmob must be a
        // RelativeLayout or this line throws ClassCastException.
        RelativeLayout layout = (RelativeLayout) addmobView;
        layout.addView(adView);
        //Admob Ads Implementation
        adView.setAdUnitId(getString(R.string.bannerid));
        //Adding ads into the AdView
        AdRequest adRequest=new AdRequest.Builder().build();
        // The size and ad unit id are set before this call because AdView needs both before it
        // loads. The request carries no extra options.
        adView.loadAd(adRequest);

        //Admob interstitial Implementation
        interstitialAd = new InterstitialAd(this);
        // The interstitial uses its own ad unit id resource, separate from the banner's.
        interstitialAd.setAdUnitId(getString(R.string.interstialid));
        // Loading starts right away, so an ad may already be ready by the time the user first taps
        // next or previous.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // onAdClosed is the only callback with a body. Load failures therefore just leave isLoaded
        // false, and clicks still flip pages without an ad.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
            @Override
            public void onAdOpened() {
            }
            @Override
            public void onAdLeftApplication() {
            }
            @Override
            public void onAdClosed() {
                // An interstitial can be shown only once per load, so a fresh request is made when
                // it closes so that a later flip can show another ad.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        // The flipper, both cards and the toolbar text are looked up after setContentView, from
        // ids in activity_goodtime.
        viewFlipper = findViewById(R.id.viewFliper);
        next = findViewById(R.id.idnext);
        previous = findViewById(R.id.idprevious);
        tooltext = findViewById(R.id.id_toolbar);

        //    Action Listener Implementation
        next.setOnClickListener(this);
        // Both cards share this activity as their listener, and onClick branches on which one was
        // tapped.
        previous.setOnClickListener(this);

        // Each page view is bound to its monthN id, and the month checks below need all twelve.
        zoomageView1 = findViewById(R.id.month1);
        zoomageView2 = findViewById(R.id.month2);
        zoomageView3 = findViewById(R.id.month3);
        zoomageView4 = findViewById(R.id.month4);
        zoomageView5 = findViewById(R.id.month5);
        zoomageView6 = findViewById(R.id.month6);
        zoomageView7 = findViewById(R.id.month7);
        zoomageView8 = findViewById(R.id.month8);
        zoomageView9 = findViewById(R.id.month9);
        zoomageView10 = findViewById(R.id.month10);
        zoomageView11 = findViewById(R.id.month11);
        zoomageView12 = findViewById(R.id.month12);

        // Takes the current instant from a default Calendar, so the month below follows the device
        // clock and time zone.
        Date currentTime = Calendar.getInstance().getTime();
        // Prints the time to standard output, which Android sends to logcat.
        System.out.println("Current time => " + currentTime);

        // "MM" gives a zero-padded month from "01" to "12", and Locale.ENGLISH keeps the digits
        // ASCII whatever the device locale is. For example, a March date formats to "03" and
        // matches the third check below.
        SimpleDateFormat df = new SimpleDateFormat("MM", Locale.ENGLISH);
        String formattedDate = df.format(currentTime);

        // The checks are separate ifs rather than else-if, so each string is compared. Only one
        // can match because "MM" always yields one of these twelve values. Every branch assigns
        // the same drawable, lagn, to all twelve views, so the pages look the same in any month.
        if (formattedDate.equals("01"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // February, when the formatted month is "02".
        if (formattedDate.equals("02"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // March, when the formatted month is "03".
        if (formattedDate.equals("03"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // April, when the formatted month is "04".
        if (formattedDate.equals("04"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // May, when the formatted month is "05".
        if (formattedDate.equals("05"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // June, when the formatted month is "06".
        if (formattedDate.equals("06"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // July, when the formatted month is "07".
        if (formattedDate.equals("07"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // August, when the formatted month is "08".
        if (formattedDate.equals("08"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // September, when the formatted month is "09".
        if (formattedDate.equals("09"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // October, when the formatted month is "10".
        if (formattedDate.equals("10"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // November, when the formatted month is "11".
        if (formattedDate.equals("11"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
        // December, when the formatted month is "12". This is the last branch, and no other value
        // of "MM" can reach past it.
        if (formattedDate.equals("12"))
        {
            zoomageView1.setImageResource(R.drawable.lagn);
            zoomageView2.setImageResource(R.drawable.lagn);
            zoomageView3.setImageResource(R.drawable.lagn);
            zoomageView4.setImageResource(R.drawable.lagn);
            zoomageView5.setImageResource(R.drawable.lagn);
            zoomageView6.setImageResource(R.drawable.lagn);
            zoomageView7.setImageResource(R.drawable.lagn);
            zoomageView8.setImageResource(R.drawable.lagn);
            zoomageView9.setImageResource(R.drawable.lagn);
            zoomageView10.setImageResource(R.drawable.lagn);
            zoomageView11.setImageResource(R.drawable.lagn);
            zoomageView12.setImageResource(R.drawable.lagn);
        }
    }

    /**
     * Handles taps on either card: it shows the interstitial when one is ready, then moves the
     * flipper. Views other than the two cards are ignored.
     */
    @Override
    public void onClick(View view) {
        if (view==next){
            // isLoaded guards show, so if no ad is ready the click still flips the page without
            // one. After a shown ad closes, onAdClosed starts the next load.
            if (interstitialAd.isLoaded())
                interstitialAd.show();
            // The flip happens right after show returns, so the new page is already in place
            // behind the full-screen ad. With twelve pages, next on the twelfth wraps to the first
            // because ViewFlipper wraps its index.
            viewFlipper.showNext();
        }
        else if (view==previous){
            // Same ad check as the next branch, so both directions share the one interstitial and
            // its reload cycle.
            if (interstitialAd.isLoaded())
                interstitialAd.show();
            // From the first page this wraps to the last. With twelve pages, previous on page one
            // shows page twelve.
            viewFlipper.showPrevious();
        }
    }
}
