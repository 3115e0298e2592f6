/*
 * Jobs J01–J06: launch, account, profile, settings, city and place; each from the app's start or
 * the screen a user reaches it by, against the backend stand-in.
 */
package com.brarano.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brarano.AppHost;
import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.ui.circle.CircleMainActivity;
import com.brarano.ui.consume.v107.ConsumeMainFragment;
import com.brarano.ui.login.IntroductionActivity;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.login.MainActivity;
import com.brarano.ui.login.SplashActivity;
import com.brarano.ui.video.VideoHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void j01_launchThroughIntroductionToTheShopTabAndSwitchTabs() {
        Activity splash = host.launch();
        assertTrue(splash instanceof SplashActivity);
        host.settle(1500);
        assertEquals(20, YjhApplication.getInstance().getSysInfo().getSys_pagesize());
        IntroductionActivity intro = (IntroductionActivity) host.next();
        ViewPager vp = intro.findViewById(R.id.vp);
        vp.setCurrentItem(2, false);
        host.settle(0);
        assertEquals(View.VISIBLE, intro.findViewById(R.id.v_next).getVisibility());
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (Integer.valueOf(2).equals(vp.getChildAt(i).getTag(R.id.TAG_VIEW))) vp.getChildAt(i).performClick();
        }
        MainActivity main = (MainActivity) host.next();
        host.settle(500);
        assertTrue(visible(main) instanceof ConsumeMainFragment);

        main.findViewById(R.id.v_home).performClick();
        host.settle(500);
        assertTrue(visible(main) instanceof VideoHomeFragment);
        main.findViewById(R.id.v_service).performClick();
        host.settle(0);
        assertEquals(CircleMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.v_my).performClick();
        host.settle(0);
        assertEquals(LoginOrRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment visible(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        assertNotNull(shown);
        return shown;
    }
}
