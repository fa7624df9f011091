/*
 * Home screen that shows today's weekday, day of month and short month name, and offers buttons
 * for the calendar, holiday and good-time screens, this app's store page, a share sheet and three
 * other store listings. onCreate binds and animates the views, formats the current date into them,
 * sets up a banner and one shared interstitial, and registers the click listeners. Each listener
 * shows the interstitial first if one is loaded, then starts its intent. onBackPressed uses a flag
 * and a delayed reset so that leaving takes two back presses within two seconds.
 */
package com.ralrazo.marathicalendar;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends AppCompatActivity   {
    private LinearLayout calender;
    private LinearLayout holiday,goodtime;
    AdView adView;
    private ImageView app1,app2,app3;
    private InterstitialAd interstitialAd;
    private Button rate,share;
    private TextView day,month;
    /**
     * Holds the two-digit day; it needs a character list before its text is set.
     */
    private TickerView date;
    /**
     * Rebuilt on every share tap from a fixed message followed by the store link for this package.
     */
    private String referralText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        date = findViewById(R.id.date);
        // This must run before date.setText below, so the ticker has the digit set to animate
        // between.
        date.setCharacterLists(TickerUtils.provideNumberList());


        month = findViewById(R.id.month);
        day = findViewById(R.id.day);
        calender = findViewById(R.id.id_calendar);
        holiday = findViewById(R.id.id_holiday);
        goodtime = findViewById(R.id.id_shubh);
        rate = findViewById(R.id.idrate);
        share = findViewById(R.id.idshare);
        app1 = findViewById(R.id.app1);
        app2 = findViewById(R.id.app2);
        app3 = findViewById(R.id.app3);

        YoYo.with(Techniques.RollIn).playOn(calender);
        YoYo.with(Techniques.RollIn).playOn(holiday);
        YoYo.with(Techniques.RollIn).playOn(goodtime);
        YoYo.with(Techniques.ZoomIn).playOn(rate);
        YoYo.with(Techniques.ZoomIn).playOn(share);

        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // "dd" pads to two digits, so on the 5th the ticker shows "05". "MMM" and "EEEE" give the
        // abbreviated month and full weekday names in the device's default locale, such as "Mar"
        // and "Thursday" in English.
        SimpleDateFormat df = new SimpleDateFormat("dd");
        String formattedDate = df.format(c);
        SimpleDateFormat mo = new SimpleDateFormat("MMM");
        String monthName = mo.format(c);

        SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEEE");
        String weekdayName = weekdayFormat.format(new Date());

        day.setText(weekdayName);
        date.setText(formattedDate);
        month.setText(monthName);


        MobileAds.initialize(this,getString(R.string.appid));
        // As on the holiday screen, the idadmob container must be a RelativeLayout or the cast
        // below throws.
        View banner = findViewById(R.id.idadmob);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        ((RelativeLayout)banner).addView(adView);
        adView.setAdUnitId(getString(R.string.bannerid));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(MainActivity.this);
        interstitialAd.setAdUnitId(getString(R.string.interstialid));
        // This is the first load. onAdClosed reloads, so each dismissal queues the next ad for a
        // later tap.
        interstitialAd.loadAd(new AdRequest.Builder().build());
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
        // All eight click listeners share this interstitial. A tap made while one is loaded shows
        // it, and the target screen still starts in the same handler.
        calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                Intent i = new Intent(MainActivity.this, CalendarMain.class);
                startActivity(i);
            }
        });

        holiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                Intent i = new Intent(MainActivity.this, Holiday.class);
                startActivity(i);
            }
        });

        goodtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                Intent i = new Intent(MainActivity.this, GoodTime.class);
                startActivity(i);
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // Opens this app's own store page, built from getPackageName() so the link follows
                // the installed package.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(browserIntent);
            }

        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                // The message text is fixed; only the package name at the end of the link comes
                // from the running app.
                referralText = "मराठीतील सर्वोतकृष्ट कॅलेंडर आणि दिनदर्शिका अँप्लिकेशन ज्यामध्ये  पंचांग, महत्वाच्या तारखा, सण-उत्सव, विवाह मुहूर्त, राशिभविष्य यासर्वांनी परिपूर्ण असलेले एकमेव अँप्लिकेशन आताच डाउनलोड करा. :- \n" + "https://play.google.com/store/apps/details?id=" + getPackageName();

                // An ACTION_SEND intent with type text/plain lets the system offer any installed
                // app that accepts plain text.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, referralText);
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }

        });

        // Each of the three promo images opens a fixed store listing for another package, after
        // the same interstitial check.
        app1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jhatka.video.status.maker.particle.ly.lyrical"));
                startActivity(browserIntent);
            }
        });

        app2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.hd.wallpapers.backgrounds.black.nature.ultrahd"));
                startActivity(browserIntent);
            }
        });

        app3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.banners.birthday.festivals.hd"));
                startActivity(browserIntent);
            }
        });



    }
    /**
     * True only during the two seconds after a first back press. onBackPressed reads it, and the
     * Runnable posted there clears it.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // A second press inside the window falls through to the default handling, which leaves the
        // screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // First press only arms the exit for two seconds
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // For example, presses at 0 s and 1.5 s exit. A second press at 2.5 s finds the flag
        // already cleared, so it re-arms it and shows the toast again. Handler() binds to the
        // calling thread's looper, here the main thread, so the reset runs on the UI thread.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

}
