/*
 * Base for fragments. It inflates the layout named by getLayoutId, binds views, moves a chosen
 * view below the status bar, sets up a NetWorker and a loading HUD, and then calls afterCreated,
 * so subclasses can use all of these there. When the view is torn down, it dismisses the HUD,
 * cancels OkGo requests tagged with this fragment and releases the view bindings.
 */
package com.brarano.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brarano.YjhApplication;
import com.brarano.model.LoginInfo;
import com.brarano.model.User;
import com.brarano.net.NetWorker;
import com.blankj.utilcode.util.BarUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;

public abstract class YjhFragment extends Fragment {

    private Unbinder unbinder;
    public NetWorker netWorker;
    protected KProgressHUD progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addMarginTopEqualStatusBarHeight();
        // A new NetWorker is built for each view, after binding, so it is ready before
        // afterCreated runs.
        netWorker = new NetWorker(this);
        setProgressBar();
        afterCreated();
    }

    @Override
    public void onDestroyView() {
        // Only a HUD that is showing is dismissed, before the view it sits over is destroyed.
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.dismiss();
        }
        // Cancels OkGo requests tagged with this fragment before the bound views are cleared.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Adds the status bar height to the view's current top margin; for example, 8px plus a 24px
     * bar gives 32px. The view's layout params must be MarginLayoutParams, or the cast fails.
     */
    private void addMarginTopEqualStatusBarHeight() {
        View view = getViewAddMargin();
        if (view != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + BarUtils.getStatusBarHeight(), layoutParams.rightMargin, layoutParams.bottomMargin);
        }
    }

    protected void setProgressBar() {
        progressBar = KProgressHUD.create(getContext())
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

    public User getUser() {
        return YjhApplication.getInstance().getUser_2();
    }
}
