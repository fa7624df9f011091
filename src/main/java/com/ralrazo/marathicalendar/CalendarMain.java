/*
 * Shows a twelve-page month calendar of images that the user pages through with next and previous
 * buttons, plus a banner ad and an interstitial ad. At creation the activity starts the ads SDK,
 * attaches and loads the banner, and preloads an interstitial that reloads itself each time it is
 * closed. It then looks up the twelve zoomable image views, writes today's date into the toolbar
 * text, and assigns the month drawables in a rotated order chosen from the current month. Each
 * button click first shows the interstitial if one is ready and then moves the flipper one page.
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
 * The activity is its own click listener, so onClick receives clicks from both navigation cards
 * and tells them apart by comparing the view reference with the stored fields.
 */
public class CalendarMain extends AppCompatActivity implements View.OnClickListener{

    /**
     * Holds the month pages. Only its displayed child changes after creation, through showNext and
     * showPrevious in onClick.
     */
    ViewFlipper viewFlipper;
    /**
     * Navigation cards. They are registered with this activity as listener in onCreate, and
     * onClick tests these exact references.
     */
    CardView next,previous;
    /**
     * Toolbar label that receives the formatted current date once, in onCreate. It is not updated
     * afterwards.
     */
    TextView tooltext;
    private static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Shared between onCreate, which creates and loads it, its listener, which reloads it on
     * close, and onClick, which shows it when loaded.
     */
    private InterstitialAd interstitialAd;
    /**
     * Twelve image slots filled in onCreate. Slot 1 always gets the current month's drawable and
     * the rest follow in calendar order, wrapping past month12 back to month1.
     */
    private ZoomageView zoomageView1,zoomageView2,zoomageView3,zoomageView4,zoomageView5,zoomageView6,
            zoomageView7,zoomageView8,zoomageView9,zoomageView10,zoomageView11,zoomageView12;


    /**
     * Banner created in code rather than inflated, then added into the layout container found by
     * id.
     */
    AdView adView;

    /**
     * Set-up order matters: the content view must be set before any findViewById call, and each ad
     * must be given its unit id before loadAd is called on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this,  getString(R.string.appid));


        // This container must be a RelativeLayout in activity_calendar, because it is cast to that
        // type when the banner is added. Any other type would throw ClassCastException here.
        View v = findViewById(R.id.idadmob);

        // An AdView needs both its size and its ad unit id set before loadAd, so setAdSize here
        // and setAdUnitId below both have to stay ahead of the load call.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        ((RelativeLayout) v).addView(adView);


        // Begin loading the banner ad.
        adView.setAdUnitId(getString(R.string.bannerid));
        // A plain request with no extra targeting. The same builder pattern is used for every
        // interstitial load as well.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        // Create the InterstitialAd and set the adUnitId (interstitial ad unit ID).
        interstitialAd = new InterstitialAd(this);
       // The interstitial unit id comes from a string resource and must be set before the first
       // loadAd call below.
       interstitialAd.setAdUnitId(getString(R.string.interstialid));


        // Begin loading your interstitial.
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // The listener is attached after the first load has started. Only onAdClosed does any
        // work; the other callbacks are empty, so a failed load is never retried until a
        // show-and-close cycle happens.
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

            // An interstitial can be shown only once per load. Reloading on close keeps a fresh ad
            // ready, so later clicks in onClick can find isLoaded true again.
            @Override
            public void onAdClosed() {
                // Load the next interstitial once the current one is closed.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });




        // Each lookup binds a slot by layout id month1 to month12. The drawables are assigned
        // after all twelve lookups, inside whichever month branch matches.
        zoomageView1=findViewById(R.id.month1);
        zoomageView2=findViewById(R.id.month2);
        zoomageView3=findViewById(R.id.month3);
        zoomageView4=findViewById(R.id.month4);
        zoomageView5=findViewById(R.id.month5);
        zoomageView6=findViewById(R.id.month6);
        zoomageView7=findViewById(R.id.month7);
        zoomageView8=findViewById(R.id.month8);
        zoomageView9=findViewById(R.id.month9);
        zoomageView10=findViewById(R.id.month10);
        zoomageView11=findViewById(R.id.month11);
        zoomageView12=findViewById(R.id.month12);


        // The flipper and both buttons must exist in the layout. A missing id gives null here and
        // a NullPointerException at setOnClickListener or in onClick.
        viewFlipper=findViewById(R.id.viewFliper);
        next=findViewById(R.id.idnext);
        previous=findViewById(R.id.idprevious);
        tooltext=findViewById(R.id.id_toolbar);

        next.setOnClickListener(this);
        previous.setOnClickListener(this);


        // The moment is taken once and used for both the toolbar text and the month choice, so the
        // two always agree.
        Date date = Calendar.getInstance().getTime();
        // The current time goes to standard output, which Android routes to logcat. Nothing else
        // reads it.
        System.out.println("Current time => "+date);


        // The pattern gives a two-digit day, the full month name and a four-digit year, joined by
        // dashes. No locale is passed, so the month name follows the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMMM-yyyy");
        String formattedDate = dateFormat.format(date);

        tooltext.setText(formattedDate);

        // Rotate the month images so the current month is shown first.
        SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.ENGLISH);
        // "MM" with Locale.ENGLISH always gives a two-digit string from "01" to "12". That means
        // exactly one of the twelve string checks below matches.
        String presentmonth = sdf.format(date);

        // In January no rotation is needed: slot k gets drawable month k.
        if(presentmonth.equals("01")){

            zoomageView1.setImageResource(R.drawable.month1);
            zoomageView2.setImageResource(R.drawable.month2);
            zoomageView3.setImageResource(R.drawable.month3);
            zoomageView4.setImageResource(R.drawable.month4);
            zoomageView5.setImageResource(R.drawable.month5);
            zoomageView6.setImageResource(R.drawable.month6);
            zoomageView7.setImageResource(R.drawable.month7);
            zoomageView8.setImageResource(R.drawable.month8);
            zoomageView9.setImageResource(R.drawable.month9);
            zoomageView10.setImageResource(R.drawable.month10);
            zoomageView11.setImageResource(R.drawable.month11);
            zoomageView12.setImageResource(R.drawable.month12);

        }

        // Each later branch shifts the order by one more place. In general slot k gets month ((m -
        // 1 + k - 1) mod 12) + 1, where m is the current month number.
        if(presentmonth.equals("02")){
            zoomageView1.setImageResource(R.drawable.month2);
            zoomageView2.setImageResource(R.drawable.month3);
            zoomageView3.setImageResource(R.drawable.month4);
            zoomageView4.setImageResource(R.drawable.month5);
            zoomageView5.setImageResource(R.drawable.month6);
            zoomageView6.setImageResource(R.drawable.month7);
            zoomageView7.setImageResource(R.drawable.month8);
            zoomageView8.setImageResource(R.drawable.month9);
            zoomageView9.setImageResource(R.drawable.month10);
            zoomageView10.setImageResource(R.drawable.month11);
            zoomageView11.setImageResource(R.drawable.month12);
            zoomageView12.setImageResource(R.drawable.month1);

        }

        if(presentmonth.equals("03")){
            zoomageView1.setImageResource(R.drawable.month3);
            zoomageView2.setImageResource(R.drawable.month4);
            zoomageView3.setImageResource(R.drawable.month5);
            zoomageView4.setImageResource(R.drawable.month6);
            zoomageView5.setImageResource(R.drawable.month7);
            zoomageView6.setImageResource(R.drawable.month8);
            zoomageView7.setImageResource(R.drawable.month9);
            zoomageView8.setImageResource(R.drawable.month10);
            zoomageView9.setImageResource(R.drawable.month11);
            zoomageView10.setImageResource(R.drawable.month12);
            zoomageView11.setImageResource(R.drawable.month1);
            zoomageView12.setImageResource(R.drawable.month2);
        }
        if(presentmonth.equals("04")){
            zoomageView1.setImageResource(R.drawable.month4);
            zoomageView2.setImageResource(R.drawable.month5);
            zoomageView3.setImageResource(R.drawable.month6);
            zoomageView4.setImageResource(R.drawable.month7);
            zoomageView5.setImageResource(R.drawable.month8);
            zoomageView6.setImageResource(R.drawable.month9);
            zoomageView7.setImageResource(R.drawable.month10);
            zoomageView8.setImageResource(R.drawable.month11);
            zoomageView9.setImageResource(R.drawable.month12);
            zoomageView10.setImageResource(R.drawable.month1);
            zoomageView11.setImageResource(R.drawable.month2);
            zoomageView12.setImageResource(R.drawable.month3);
        }
        // Worked case m = 5: slot 1 gets month5, slot 8 gets month12, slot 9 wraps around to
        // month1, and slot 12 gets month4.
        if(presentmonth.equals("05")){
            zoomageView1.setImageResource(R.drawable.month5);
            zoomageView2.setImageResource(R.drawable.month6);
            zoomageView3.setImageResource(R.drawable.month7);
            zoomageView4.setImageResource(R.drawable.month8);
            zoomageView5.setImageResource(R.drawable.month9);
            zoomageView6.setImageResource(R.drawable.month10);
            zoomageView7.setImageResource(R.drawable.month11);
            zoomageView8.setImageResource(R.drawable.month12);
            zoomageView9.setImageResource(R.drawable.month1);
            zoomageView10.setImageResource(R.drawable.month2);
            zoomageView11.setImageResource(R.drawable.month3);
            zoomageView12.setImageResource(R.drawable.month4);
        }
        if(presentmonth.equals("06")){
            zoomageView1.setImageResource(R.drawable.month6);
            zoomageView2.setImageResource(R.drawable.month7);
            zoomageView3.setImageResource(R.drawable.month8);
            zoomageView4.setImageResource(R.drawable.month9);
            zoomageView5.setImageResource(R.drawable.month10);
            zoomageView6.setImageResource(R.drawable.month11);
            zoomageView7.setImageResource(R.drawable.month12);
            zoomageView8.setImageResource(R.drawable.month1);
            zoomageView9.setImageResource(R.drawable.month2);
            zoomageView10.setImageResource(R.drawable.month3);
            zoomageView11.setImageResource(R.drawable.month4);
            zoomageView12.setImageResource(R.drawable.month5);
        }
        if(presentmonth.equals("07")){
            zoomageView1.setImageResource(R.drawable.month7);
            zoomageView2.setImageResource(R.drawable.month8);
            zoomageView3.setImageResource(R.drawable.month9);
            zoomageView4.setImageResource(R.drawable.month10);
            zoomageView5.setImageResource(R.drawable.month11);
            zoomageView6.setImageResource(R.drawable.month12);
            zoomageView7.setImageResource(R.drawable.month1);
            zoomageView8.setImageResource(R.drawable.month2);
            zoomageView9.setImageResource(R.drawable.month3);
            zoomageView10.setImageResource(R.drawable.month4);
            zoomageView11.setImageResource(R.drawable.month5);
            zoomageView12.setImageResource(R.drawable.month6);
        }
        if(presentmonth.equals("08")){
            zoomageView1.setImageResource(R.drawable.month8);
            zoomageView2.setImageResource(R.drawable.month9);
            zoomageView3.setImageResource(R.drawable.month10);
            zoomageView4.setImageResource(R.drawable.month11);
            zoomageView5.setImageResource(R.drawable.month12);
            zoomageView6.setImageResource(R.drawable.month1);
            zoomageView7.setImageResource(R.drawable.month2);
            zoomageView8.setImageResource(R.drawable.month3);
            zoomageView9.setImageResource(R.drawable.month4);
            zoomageView10.setImageResource(R.drawable.month5);
            zoomageView11.setImageResource(R.drawable.month6);
            zoomageView12.setImageResource(R.drawable.month7);
        }
        if(presentmonth.equals("09")){
            zoomageView1.setImageResource(R.drawable.month9);
            zoomageView2.setImageResource(R.drawable.month10);
            zoomageView3.setImageResource(R.drawable.month11);
            zoomageView4.setImageResource(R.drawable.month12);
            zoomageView5.setImageResource(R.drawable.month1);
            zoomageView6.setImageResource(R.drawable.month2);
            zoomageView7.setImageResource(R.drawable.month3);
            zoomageView8.setImageResource(R.drawable.month4);
            zoomageView9.setImageResource(R.drawable.month5);
            zoomageView10.setImageResource(R.drawable.month6);
            zoomageView11.setImageResource(R.drawable.month7);
            zoomageView12.setImageResource(R.drawable.month8);
        }
        if(presentmonth.equals("10")){
            zoomageView1.setImageResource(R.drawable.month10);
            zoomageView2.setImageResource(R.drawable.month11);
            zoomageView3.setImageResource(R.drawable.month12);
            zoomageView4.setImageResource(R.drawable.month1);
            zoomageView5.setImageResource(R.drawable.month2);
            zoomageView6.setImageResource(R.drawable.month3);
            zoomageView7.setImageResource(R.drawable.month4);
            zoomageView8.setImageResource(R.drawable.month5);
            zoomageView9.setImageResource(R.drawable.month6);
            zoomageView10.setImageResource(R.drawable.month7);
            zoomageView11.setImageResource(R.drawable.month8);
            zoomageView12.setImageResource(R.drawable.month9);

        }
        if(presentmonth.equals("11")){
            zoomageView1.setImageResource(R.drawable.month11);
            zoomageView2.setImageResource(R.drawable.month12);
            zoomageView3.setImageResource(R.drawable.month1);
            zoomageView4.setImageResource(R.drawable.month2);
            zoomageView5.setImageResource(R.drawable.month3);
            zoomageView6.setImageResource(R.drawable.month4);
            zoomageView7.setImageResource(R.drawable.month5);
            zoomageView8.setImageResource(R.drawable.month6);
            zoomageView9.setImageResource(R.drawable.month7);
            zoomageView10.setImageResource(R.drawable.month8);
            zoomageView11.setImageResource(R.drawable.month9);
            zoomageView12.setImageResource(R.drawable.month10);
        }
        // For m = 12 the shift is 11, so only slot 1 keeps month12 and slots 2 to 12 get month1 to
        // month11.
        if(presentmonth.equals("12")){
            zoomageView1.setImageResource(R.drawable.month12);
            zoomageView2.setImageResource(R.drawable.month1);
            zoomageView3.setImageResource(R.drawable.month2);
            zoomageView4.setImageResource(R.drawable.month3);
            zoomageView5.setImageResource(R.drawable.month4);
            zoomageView6.setImageResource(R.drawable.month5);
            zoomageView7.setImageResource(R.drawable.month6);
            zoomageView8.setImageResource(R.drawable.month7);
            zoomageView9.setImageResource(R.drawable.month8);
            zoomageView10.setImageResource(R.drawable.month9);
            zoomageView11.setImageResource(R.drawable.month10);
            zoomageView12.setImageResource(R.drawable.month11);

        }


    }

    /**
     * Two independent if blocks handle the two buttons. A click from any other view falls through
     * both and does nothing.
     */
    @Override
    public void onClick(View v) {

        // Reference equality is enough here because next and previous are the exact view objects
        // registered as click sources in onCreate.
        if(v==next){

            // The ad is shown only if its load has finished. Otherwise the click just pages with
            // no ad, and the pending load from onCreate or onAdClosed can make one ready for a
            // later click.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

                // Paging does not wait for the ad. show launches the ad screen, and the flipper
                // has already advanced by the time it is dismissed. ViewFlipper wraps from the
                // last child back to the first.
                viewFlipper.showNext();
        }
        if (v==previous){

            // Same gating as for next, so both directions share one interstitial and either button
            // may use up the loaded ad.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }

            // Moving back from the first child wraps around to the last one. With the rotation
            // above, going previous from the current month lands on the month before it, through
            // slot 12.
            viewFlipper.showPrevious();

        }

    }

}
