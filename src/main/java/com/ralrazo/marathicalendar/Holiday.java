/*
 * Shows twelve zoomable holiday images in a ViewFlipper, with a banner ad and an interstitial ad.
 * onCreate binds the views and starts both ad loads. It then uses the device's current month to
 * pick one of twelve fixed rotations of the holiday1 to holiday12 drawables, so the month1 view
 * holds that month's image. onClick moves the flipper forward or back and first shows the
 * interstitial when one is ready. onClick and the ad's close callback share the interstitial
 * field, which onCreate creates, so onCreate must run before any click.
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
 * The activity is its own click listener, so one handler serves both arrow cards and tells them
 * apart by the clicked view's identity.
 */
public class Holiday extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Both cards are registered in onCreate, and onClick compares the clicked view against them by
     * reference; any other view passed to onClick does nothing.
     */
    CardView next,previous;
    ViewFlipper viewFlipper;
    /**
     * The twelve image views are filled once in onCreate and never reassigned. month1 receives the
     * current month's image, and each following view gets the next month, wrapping past holiday12
     * back to holiday1.
     */
    private ZoomageView zoomageView1;
    private  ZoomageView zoomageView2;
    private  ZoomageView zoomageView3;
    private  ZoomageView zoomageView4;
    private  ZoomageView zoomageView5;
    private  ZoomageView zoomageView6;
    private  ZoomageView zoomageView7;
    private  ZoomageView zoomageView8;
    private  ZoomageView zoomageView9;
    private  ZoomageView zoomageView10;
    private  ZoomageView zoomageView11;
    private  ZoomageView zoomageView12;
    /**
     * Created in onCreate, read in onClick and reloaded from its own close callback, so it is null
     * until onCreate has run.
     */
    private InterstitialAd interstitialAd;
    TextView tooltext;
    /**
     * The banner is built in code rather than declared in the layout, then added to the idadmob
     * container.
     */
    AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.activity_holiday);
        viewFlipper = findViewById(R.id.viewFliper);
        next = findViewById(R.id.idnext);
        previous = findViewById(R.id.idprevious);
        tooltext = findViewById(R.id.id_toolbar);



        // Passing this routes both cards to the single onClick below.
        next.setOnClickListener(this);
        previous.setOnClickListener(this);

        // Initializes the ads SDK with the appid string before the banner and interstitial
        // requests that follow.
        MobileAds.initialize(this,getString(R.string.appid));
        // The idadmob container is cast to RelativeLayout, so if the layout declares it as another
        // type the cast throws ClassCastException while the screen is being created.
        View banner = findViewById(R.id.idadmob);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        ((RelativeLayout)banner).addView(adView);
        // The ad unit id has to be set before loadAd; the banner is already attached to its
        // container and fills in when the request returns.
        adView.setAdUnitId(getString(R.string.bannerid));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(Holiday.this);
        interstitialAd.setAdUnitId(getString(R.string.interstialid));
        // The first interstitial request starts here. Until it loads, isLoaded() stays false and
        // arrow taps only flip the pages.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Only onAdClosed adds behavior; the other overrides just defer to the base listener.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {
                // Load the next interstitial once the current one is dismissed
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


        // The views are looked up by ids month1 to month12. Their order inside the flipper comes
        // from the layout, not from this code.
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

        // The month is read once at creation, so a month change while the activity stays open does
        // not re-rotate the images.
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // With "MM" and Locale.ENGLISH the month is always a two-digit string from "01" to "12",
        // so exactly one of the twelve blocks below matches and no fallback branch is needed.
        SimpleDateFormat df = new SimpleDateFormat("MM", Locale.ENGLISH);
        String formattedDate = df.format(c);

        // Rotate the holiday pages so that the current month is shown first
        if (formattedDate.equals("01")) {

            // In January the mapping is the identity, with view monthK getting holidayK for K from
            // 1 to 12. In general, for month m, view k gets holiday((m + k - 2) mod 12 + 1).
            zoomageView1.setImageResource(R.drawable.holiday1);
            zoomageView2.setImageResource(R.drawable.holiday2);
            zoomageView3.setImageResource(R.drawable.holiday3);
            zoomageView4.setImageResource(R.drawable.holiday4);
            zoomageView5.setImageResource(R.drawable.holiday5);
            zoomageView6.setImageResource(R.drawable.holiday6);
            zoomageView7.setImageResource(R.drawable.holiday7);
            zoomageView8.setImageResource(R.drawable.holiday8);
            zoomageView9.setImageResource(R.drawable.holiday9);
            zoomageView10.setImageResource(R.drawable.holiday10);
            zoomageView11.setImageResource(R.drawable.holiday11);
            zoomageView12.setImageResource(R.drawable.holiday12);
        }

        // February shifts every view by one: month1 gets holiday2 and month12 wraps to holiday1.
        if (formattedDate.equals("02")) {

            zoomageView1.setImageResource(R.drawable.holiday2);
            zoomageView2.setImageResource(R.drawable.holiday3);
            zoomageView3.setImageResource(R.drawable.holiday4);
            zoomageView4.setImageResource(R.drawable.holiday5);
            zoomageView5.setImageResource(R.drawable.holiday6);
            zoomageView6.setImageResource(R.drawable.holiday7);
            zoomageView7.setImageResource(R.drawable.holiday8);
            zoomageView8.setImageResource(R.drawable.holiday9);
            zoomageView9.setImageResource(R.drawable.holiday10);
            zoomageView10.setImageResource(R.drawable.holiday11);
            zoomageView11.setImageResource(R.drawable.holiday12);
            zoomageView12.setImageResource(R.drawable.holiday1);
        }
        // For March, month1 gets holiday3. By the formula, month11 gets holiday((3 + 11 - 2) mod
        // 12 + 1) = holiday1, and month12 gets holiday2.
        if (formattedDate.equals("03")) {

            zoomageView1.setImageResource(R.drawable.holiday3);
            zoomageView2.setImageResource(R.drawable.holiday4);
            zoomageView3.setImageResource(R.drawable.holiday5);
            zoomageView4.setImageResource(R.drawable.holiday6);
            zoomageView5.setImageResource(R.drawable.holiday7);
            zoomageView6.setImageResource(R.drawable.holiday8);
            zoomageView7.setImageResource(R.drawable.holiday9);
            zoomageView8.setImageResource(R.drawable.holiday10);
            zoomageView9.setImageResource(R.drawable.holiday11);
            zoomageView10.setImageResource(R.drawable.holiday12);
            zoomageView11.setImageResource(R.drawable.holiday1);
            zoomageView12.setImageResource(R.drawable.holiday2);
        }

        // For April, the wrap from holiday12 to holiday1 falls between month9 and month10.
        if (formattedDate.equals("04")) {

            zoomageView1.setImageResource(R.drawable.holiday4);
            zoomageView2.setImageResource(R.drawable.holiday5);
            zoomageView3.setImageResource(R.drawable.holiday6);
            zoomageView4.setImageResource(R.drawable.holiday7);
            zoomageView5.setImageResource(R.drawable.holiday8);
            zoomageView6.setImageResource(R.drawable.holiday9);
            zoomageView7.setImageResource(R.drawable.holiday10);
            zoomageView8.setImageResource(R.drawable.holiday11);
            zoomageView9.setImageResource(R.drawable.holiday12);
            zoomageView10.setImageResource(R.drawable.holiday1);
            zoomageView11.setImageResource(R.drawable.holiday2);
            zoomageView12.setImageResource(R.drawable.holiday3);
        }

        // For May, holiday12 sits at month8 and holiday1 restarts at month9.
        if (formattedDate.equals("05")) {

            zoomageView1.setImageResource(R.drawable.holiday5);
            zoomageView2.setImageResource(R.drawable.holiday6);
            zoomageView3.setImageResource(R.drawable.holiday7);
            zoomageView4.setImageResource(R.drawable.holiday8);
            zoomageView5.setImageResource(R.drawable.holiday9);
            zoomageView6.setImageResource(R.drawable.holiday10);
            zoomageView7.setImageResource(R.drawable.holiday11);
            zoomageView8.setImageResource(R.drawable.holiday12);
            zoomageView9.setImageResource(R.drawable.holiday1);
            zoomageView10.setImageResource(R.drawable.holiday2);
            zoomageView11.setImageResource(R.drawable.holiday3);
            zoomageView12.setImageResource(R.drawable.holiday4);
        }
        // For June, month7 holds holiday12 and month8 restarts at holiday1.
        if (formattedDate.equals("06")) {

            zoomageView1.setImageResource(R.drawable.holiday6);
            zoomageView2.setImageResource(R.drawable.holiday7);
            zoomageView3.setImageResource(R.drawable.holiday8);
            zoomageView4.setImageResource(R.drawable.holiday9);
            zoomageView5.setImageResource(R.drawable.holiday10);
            zoomageView6.setImageResource(R.drawable.holiday11);
            zoomageView7.setImageResource(R.drawable.holiday12);
            zoomageView8.setImageResource(R.drawable.holiday1);
            zoomageView9.setImageResource(R.drawable.holiday2);
            zoomageView10.setImageResource(R.drawable.holiday3);
            zoomageView11.setImageResource(R.drawable.holiday4);
            zoomageView12.setImageResource(R.drawable.holiday5);
        }

        // For July, the wrap is exactly halfway: month6 gets holiday12 and month7 gets holiday1.
        if (formattedDate.equals("07")) {

            zoomageView1.setImageResource(R.drawable.holiday7);
            zoomageView2.setImageResource(R.drawable.holiday8);
            zoomageView3.setImageResource(R.drawable.holiday9);
            zoomageView4.setImageResource(R.drawable.holiday10);
            zoomageView5.setImageResource(R.drawable.holiday11);
            zoomageView6.setImageResource(R.drawable.holiday12);
            zoomageView7.setImageResource(R.drawable.holiday1);
            zoomageView8.setImageResource(R.drawable.holiday2);
            zoomageView9.setImageResource(R.drawable.holiday3);
            zoomageView10.setImageResource(R.drawable.holiday4);
            zoomageView11.setImageResource(R.drawable.holiday5);
            zoomageView12.setImageResource(R.drawable.holiday6);
        }

        // For August, month5 ends the run at holiday12, and month12 gets holiday7, the month just
        // before August.
        if (formattedDate.equals("08")) {

            zoomageView1.setImageResource(R.drawable.holiday8);
            zoomageView2.setImageResource(R.drawable.holiday9);
            zoomageView3.setImageResource(R.drawable.holiday10);
            zoomageView4.setImageResource(R.drawable.holiday11);
            zoomageView5.setImageResource(R.drawable.holiday12);
            zoomageView6.setImageResource(R.drawable.holiday1);
            zoomageView7.setImageResource(R.drawable.holiday2);
            zoomageView8.setImageResource(R.drawable.holiday3);
            zoomageView9.setImageResource(R.drawable.holiday4);
            zoomageView10.setImageResource(R.drawable.holiday5);
            zoomageView11.setImageResource(R.drawable.holiday6);
            zoomageView12.setImageResource(R.drawable.holiday7);
        }
        // For September, month4 holds holiday12 and month12 gets holiday8.
        if (formattedDate.equals("09")) {

            zoomageView1.setImageResource(R.drawable.holiday9);
            zoomageView2.setImageResource(R.drawable.holiday10);
            zoomageView3.setImageResource(R.drawable.holiday11);
            zoomageView4.setImageResource(R.drawable.holiday12);
            zoomageView5.setImageResource(R.drawable.holiday1);
            zoomageView6.setImageResource(R.drawable.holiday2);
            zoomageView7.setImageResource(R.drawable.holiday3);
            zoomageView8.setImageResource(R.drawable.holiday4);
            zoomageView9.setImageResource(R.drawable.holiday5);
            zoomageView10.setImageResource(R.drawable.holiday6);
            zoomageView11.setImageResource(R.drawable.holiday7);
            zoomageView12.setImageResource(R.drawable.holiday8);
        }
        // For October, (10 + 4 - 2) mod 12 + 1 = 1, so month4 gets holiday1 and month3 ends the
        // first run at holiday12.
        if (formattedDate.equals("10")) {

            zoomageView1.setImageResource(R.drawable.holiday10);
            zoomageView2.setImageResource(R.drawable.holiday11);
            zoomageView3.setImageResource(R.drawable.holiday12);
            zoomageView4.setImageResource(R.drawable.holiday1);
            zoomageView5.setImageResource(R.drawable.holiday2);
            zoomageView6.setImageResource(R.drawable.holiday3);
            zoomageView7.setImageResource(R.drawable.holiday4);
            zoomageView8.setImageResource(R.drawable.holiday5);
            zoomageView9.setImageResource(R.drawable.holiday6);
            zoomageView10.setImageResource(R.drawable.holiday7);
            zoomageView11.setImageResource(R.drawable.holiday8);
            zoomageView12.setImageResource(R.drawable.holiday9);
        }
        // For November, only month1 and month2 come before the wrap, and month3 gets holiday1.
        if (formattedDate.equals("11")) {

            zoomageView1.setImageResource(R.drawable.holiday11);
            zoomageView2.setImageResource(R.drawable.holiday12);
            zoomageView3.setImageResource(R.drawable.holiday1);
            zoomageView4.setImageResource(R.drawable.holiday2);
            zoomageView5.setImageResource(R.drawable.holiday3);
            zoomageView6.setImageResource(R.drawable.holiday4);
            zoomageView7.setImageResource(R.drawable.holiday5);
            zoomageView8.setImageResource(R.drawable.holiday6);
            zoomageView9.setImageResource(R.drawable.holiday7);
            zoomageView10.setImageResource(R.drawable.holiday8);
            zoomageView11.setImageResource(R.drawable.holiday9);
            zoomageView12.setImageResource(R.drawable.holiday10);
        }
        // For December, month1 alone holds holiday12, and month2 to month12 run from holiday1 to
        // holiday11.
        if (formattedDate.equals("12")) {

            zoomageView1.setImageResource(R.drawable.holiday12);
            zoomageView2.setImageResource(R.drawable.holiday1);
            zoomageView3.setImageResource(R.drawable.holiday2);
            zoomageView4.setImageResource(R.drawable.holiday3);
            zoomageView5.setImageResource(R.drawable.holiday4);
            zoomageView6.setImageResource(R.drawable.holiday5);
            zoomageView7.setImageResource(R.drawable.holiday6);
            zoomageView8.setImageResource(R.drawable.holiday7);
            zoomageView9.setImageResource(R.drawable.holiday8);
            zoomageView10.setImageResource(R.drawable.holiday9);
            zoomageView11.setImageResource(R.drawable.holiday10);
            zoomageView12.setImageResource(R.drawable.holiday11);
        }

    }



    @Override
    public void onClick(View view) {
        // Both branches check isLoaded before show, so a tap while no ad is ready only flips. When
        // an ad is ready it is shown, and the flip still happens in the same call behind it.
        if(view == next) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            // ViewFlipper wraps around, so next from the last child returns to the first and
            // previous from the first goes to the last.
            viewFlipper.showNext();
        }
        else if(view == previous)
        {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            viewFlipper.showPrevious();
        }
    }

}
