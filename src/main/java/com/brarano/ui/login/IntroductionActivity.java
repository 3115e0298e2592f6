/*
 * Shows a swipeable sequence of three intro images and reveals vNext only while the last page is
 * selected. It also asks for several permission groups once the screen is set up. Before the base
 * onCreate runs, it switches to fullscreen and, on notched devices running Android P or later,
 * lets content extend into the short-edge cutout.
 */
package com.brarano.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.util.NotchUtil;
import com.blankj.utilcode.util.PermissionUtils;

public class IntroductionActivity extends YjhActivity {
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.v_next)
    View vNext;

    /**
     * The order of this array is the page order. Its length drives both the adapter's page count
     * and the last-page check.
     */
    private int[] pics = {R.mipmap.show1, R.mipmap.show2, R.mipmap.show3};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduction;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //刘海屏全屏显示FLAG
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //全面屏适配
        if (NotchUtil.isNotch() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // With short-edges mode, the layout can draw into the notch area instead of being
            // letterboxed below it.
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            this.getWindow().setAttributes(lp);
        }
        // Both window changes are made before super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterCreated() {
        IntroductionAdapter adapter = new IntroductionAdapter(this, pics);
        vp.setAdapter(adapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pictures, only position 2 shows vNext, and swiping back to 0 or 1
                // hides it again.
                if (position == pics.length - 1) {
                    vNext.setVisibility(View.VISIBLE);
                } else {
                    vNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The request has no callback, so whatever the user chooses is not acted on here.
        PermissionUtils.permission("LOCATION", "CAMERA"
                , "MICROPHONE", "STORAGE", "PHONE"
                , "CONTACTS").request();
    }
}
