package com.ralrazo.marathicalendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.TextView;

import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Robolectric stands in for the phone. Like a phone's launcher, this resolves the
 * manifest's MAIN/LAUNCHER intent, starts that activity and prints what the home screen shows.
 * Run it with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Returns the controller before any lifecycle step, so a test can stop after create() and look
     * at the views before the screen is shown.
     */
    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // A manifest with no MAIN/LAUNCHER activity in this package makes resolveActivity give
        // null, and this line throws NullPointerException.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent);
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity home = launch().setup().get();
        System.out.println(((TextView) home.findViewById(R.id.day)).getText() + ", "
                + ((TickerView) home.findViewById(R.id.date)).getText() + " "
                + ((TextView) home.findViewById(R.id.month)).getText());
    }
}
