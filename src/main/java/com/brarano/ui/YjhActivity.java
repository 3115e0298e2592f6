/*
 * Base for screens, like YjhFragment for fragments. onCreate sets the layout named by
 * getLayoutId, lets the screen draw under a transparent status bar, binds views, moves a chosen
 * view below the status bar, sets up a NetWorker and a loading HUD, and then calls afterCreated.
 * A screen sets statusBarTextWhite for light status-bar text (dark text otherwise); it is applied
 * on every resume. onDestroy dismisses the HUD, cancels OkGo requests tagged with this activity
 * and releases the view bindings.
 */
package com.brarano.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarano.YjhApplication;
import com.brarano.model.LoginInfo;
import com.brarano.model.User;
import com.brarano.net.NetWorker;
import com.blankj.utilcode.util.BarUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;

public abstract class YjhActivity extends AppCompatActivity {

    private Unbinder unbinder;
    public NetWorker netWorker;
    protected KProgressHUD progressBar;
    protected boolean statusBarTextWhite;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        transparentStatusBar();
        unbinder = ButterKnife.bind(this);
        addMarginTopEqualStatusBarHeight();
        netWorker = new NetWorker(this);
        setProgressBar();
        afterCreated();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.setStatusBarLightMode(this, !statusBarTextWhite);
    }

    @Override
    protected void onDestroy() {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        super.onDestroy();
    }

    private void transparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Adds the status bar height to the view's current top margin. The view's layout params must
     * be MarginLayoutParams.
     */
    private void addMarginTopEqualStatusBarHeight() {
        View view = getViewAddMargin();
        if (view != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + BarUtils.getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
        }
    }

    protected void setProgressBar() {
        progressBar = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    protected abstract View getViewAddMargin();

    protected abstract int getLayoutId();

    protected abstract void afterCreated();

    public boolean noLogin() {
        return YjhApplication.getInstance().getLoginInfo() == null;
    }

    public String getToken() {
        LoginInfo loginInfo = YjhApplication.getInstance().getLoginInfo();
        // Returns an empty string when nobody is logged in.
        return loginInfo == null ? "" : loginInfo.getToken();
    }

    public User getUser_2() {
        return YjhApplication.getInstance().getUser_2();
    }
}
