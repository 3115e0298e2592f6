/*
 * The start example (README: mvn -q test -Dtest=Start): runs the app in its host, Robolectric,
 * against the backend stand-in. It launches the manifest's launcher activity, lets the splash run,
 * follows each activity the app starts and prints which screen shows. On a first run that is the
 * introduction; the example then does what a new user does there (swipes to the last page and
 * taps it) and prints the main screen and its tab.
 */
package com.brarano;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.brarano.ui.login.IntroductionActivity;
import com.brarano.ui.login.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        AppHost host = new AppHost();
        Activity screen = host.launch();
        while (screen != null) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            if (screen instanceof IntroductionActivity) {
                ViewPager vp = screen.findViewById(R.id.vp);
                int last = vp.getAdapter().getCount() - 1;
                vp.setCurrentItem(last, false);
                host.settle(0);
                for (int i = 0; i < vp.getChildCount(); i++) {
                    if (Integer.valueOf(last).equals(vp.getChildAt(i).getTag(R.id.TAG_VIEW))) {
                        System.out.println("(a new user swipes to the last introduction page and taps it)");
                        vp.getChildAt(i).performClick();
                    }
                }
            }
            host.settle(1500);
            Activity next = host.next();
            if (next == null && screen instanceof MainActivity) {
                for (Fragment f : ((MainActivity) screen).getSupportFragmentManager().getFragments()) {
                    if (f.isVisible()) System.out.println("tab shown: " + f.getClass().getSimpleName());
                }
            }
            screen = next;
        }
        host.stop();
    }
}
