/*
 * Runs the launch sequence. onCreate closes duplicate instances and lets notched screens draw into
 * the cutout, and afterCreated shows the animated background and starts sysInitI. That request
 * stores the returned SysInfo in the application and then chains stsGetI, whose PlaySts result is
 * stored the same way. toNext then chooses between the introduction and the main screen.
 * Navigation happens only after both requests succeed, and either next screen opens after a
 * one-second delay, after which this activity finishes.
 */
package com.brarano.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.PlaySts;
import com.brarano.model.SysInfo;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.NotchUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;

public class SplashActivity extends YjhActivity {

    @BindView(R.id.iv)
    ImageView iv;

    private SysInfo sysInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // When the task already has activities below this one, this extra instance closes right
        // away. super.onCreate must still run, or the framework throws; afterCreated then skips
        // the launch sequence.
        if (!isTaskRoot()) {
            finish();
            super.onCreate(savedInstanceState);
            return;
        }

        // The cutout mode is applied before super.onCreate.
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES exists only from API 28 (P), hence the version
        // check.
        if (NotchUtil.isNotch() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(layoutParams);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        if (isFinishing()) return;
        Glide.with(this).load(R.mipmap.login_background).into(iv);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.splash_in);
        iv.startAnimation(animation);

        sysInitI();
    }

    /**
     * Compares the stored version name with the installed one. With no stored value, it saves the
     * current one and shows the introduction. With an equal value, it shows the main screen only
     * if introductionShowed is true. With a different value, it saves the new one, resets
     * introductionShowed to false and shows the introduction.
     */
    private void toNext() {
        String lastVersion = SPUtils.getInstance().getString("lastVersion");
        String currentVersion = AppUtils.getAppVersionName();

        if (StringUtils.isEmpty(lastVersion)) {
            SPUtils.getInstance().put("lastVersion", currentVersion);
            toIntroduction();
        } else if (lastVersion.equals(currentVersion)) {
            // getBoolean returns false when the key is absent; this class only ever writes false
            // to it.
            boolean introductionShowed = SPUtils.getInstance().getBoolean("introductionShowed");
            if (introductionShowed) {
                toMain();
            } else {
                toIntroduction();
            }
        } else {
            SPUtils.getInstance().put("lastVersion", currentVersion);
            SPUtils.getInstance().put("introductionShowed", false);
            toIntroduction();
        }
    }

    private void toMain() {
        // The one-second delay lets the splash animation play, and posting on iv keeps the
        // activity start on the main thread.
        iv.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.startActivity(MainActivity.class);
                finish();
            }
        }, 1000L);
    }

    private void toIntroduction() {
        iv.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityUtils.startActivity(IntroductionActivity.class);
                finish();
            }
        }, 1000L);
    }

    private void sysInitI() {
        netWorker.init(getToken(), new JsonCallback<BaseModel<SysInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<SysInfo>> response) {
                sysInfo = response.body().getInfor();
                // Replaces whatever page size the server returned with 20, before the object is
                // shared application-wide.
                sysInfo.setSys_pagesize(20);
                YjhApplication.getInstance().setSysInfo(sysInfo);
                // Chained inside onSuccess so the PlaySts request starts only after SysInfo is
                // stored; toNext is reached only when both onSuccess handlers run.
                stsGetI();
            }
        });
    }

    private void stsGetI() {
        netWorker.playStsGet(new JsonCallback<BaseModel<PlaySts>>() {
            @Override
            public void onSuccess(Response<BaseModel<PlaySts>> response) {
                PlaySts sts = response.body().getInfor();
                YjhApplication.getInstance().setPlaySts(sts);

                // Navigation waits for both results, so screens opened afterwards can read SysInfo
                // and PlaySts from YjhApplication.
                toNext();
            }
        });
    }
}
