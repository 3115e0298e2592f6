/*
 * Builds the consume home screen: one network call fetches a ConsumeHomeInfo, and only once it
 * succeeds are the banner pager, the channel pager, the four top icons and the four-tab bottom
 * pager filled in. afterCreated wires the pager listeners first, then starts that load in infoI.
 * Tabs stay in sync two ways: swipes reach changeTab through the vp listener, and label taps in
 * onViewClicked move vp. A second flow starts from the shortcut popup: a QR scan returns through
 * onActivityResult to qrScanI. The server's answer then decides between opening a payment screen
 * and opening the scanned link in a browser.
 */
package com.brarano.ui.consume.v107;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.consume.BannerAdapter;
import com.brarano.ui.consume.CartActivity;
import com.brarano.ui.consume.ConsumeFragmentVpAdapter;
import com.brarano.ui.consume.ConsumeRecommendLiveFragment;
import com.brarano.ui.consume.CostcoTypeVpAdapter;
import com.brarano.ui.consume.SettledActivity;
import com.brarano.ui.consume.SettledDto;
import com.brarano.ui.consume.shop.GoodsListActivity;
import com.brarano.ui.consume.shop.ShopRecommendGoodsFragment;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.personal.v104.ScanActivity;
import com.brarano.ui.personal.v104.ScanPayActivity;
import com.brarano.ui.search.SearchActivity;
import com.brarano.util.ImageWorker;
import com.brarano.view.ShortcutPop;
import com.brarano.widget.ScaleViewPager;
import com.brarano.widget.WrapViewPager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class ConsumeMainFragment extends YjhFragment {

    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.banner)
    ScaleViewPager banner;
    @BindView(R.id.rg_banner)
    RadioGroup rgBanner;
    @BindView(R.id.v_type)
    WrapViewPager vType;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.progressbar)
    ProgressBar pBar;
    @BindView(R.id.iv_option)
    ImageView ivOption;
    /**
     * Index order (like, cheap, good, live) is the tab index 0 to 3 used by changeTab, by the vp
     * pages and by the label clicks.
     */
    @BindViews({R.id.tv_like_up, R.id.tv_cheap_up, R.id.tv_good_up, R.id.tv_live_up})
    List<TextView> tvUps;
    @BindViews({R.id.tv_like_down, R.id.tv_cheap_down, R.id.tv_good_down, R.id.tv_live_down})
    List<TextView> tvDowns;
    /**
     * Index i shows the image of topChannels entry i in setTopBarUI.
     */
    @BindViews({R.id.iv_rec, R.id.iv_hot, R.id.iv_city, R.id.iv_shop})
    List<ImageView> ivIcons;

    /**
     * Null until infoI succeeds; setTopBarUI reads it without a null check, so it must only run
     * after the assignment.
     */
    private ConsumeHomeInfo homeInfo;
    /**
     * Empty until setTopBarUI adds the four tab pages; onViewClicked uses a non-zero size as the
     * sign that vp has an adapter.
     */
    private ArrayList<YjhFragment> fragments = new ArrayList<>();
    /**
     * Created on first use by showShortcut and reused after that, so the scan listener is attached
     * only once.
     */
    private ShortcutPop shortcutPop;


    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static ConsumeMainFragment newInstance() {
        Bundle args = new Bundle();
        ConsumeMainFragment fragment = new ConsumeMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consume_main;
    }

    @Override
    protected void afterCreated() {
        // Configures the ScaleViewPager with a negative 12dp cover width and a 0.8 minimum scale
        // before any adapter is set.
        banner.setCoverWidth(-SizeUtils.dp2px(12));
        banner.setMinScale(0.8f);
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Assumes rgBanner holds a RadioButton at every page index i; a missing child
                // makes getChildAt return null and setChecked throw.
                RadioButton batBtn = (RadioButton) rgBanner.getChildAt(i);
                batBtn.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        vType.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Same rule as the banner indicator: rgType needs a RadioButton child for each
                // channel page.
                RadioButton batBtn = (RadioButton) rgType.getChildAt(i);
                batBtn.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // 顶部切换
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Swiping the bottom pager restyles the tab labels the same way a label tap does.
                changeTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Runs last so the listeners are in place; the pagers stay empty until the asynchronous
        // response arrives.
        infoI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also fires while the fragment is hidden through show/hide, so the light status
        // bar is only applied when it is visible.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers the show/hide path, where onResume is not called, so the status bar is reset each
        // time the fragment becomes visible again.
        if (!hidden) {
            BarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not from the scanner, so
        // other results are left alone.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String info = result.getContents();
            // An empty or null result, such as from a cancelled scan, shows a short failure toast
            // instead of making a request.
            if (StringUtils.isEmpty(info)) {
                ToastUtils.showShort("扫码失败");
            } else {
                qrScanI(info);
            }
        }
    }

    @OnClick({R.id.v_search, R.id.iv_cart, R.id.iv_rec, R.id.iv_hot, R.id.iv_city, R.id.iv_shop,
            R.id.v_like, R.id.v_live, R.id.v_good, R.id.v_cheap, R.id.iv_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_option:
                showShortcut();
                break;
            case R.id.v_search: {
                Intent i = new Intent(getContext(), SearchActivity.class);
                // Opens the search screen with index 0.
                i.putExtra("index", 0);
                startActivity(i);
                break;
            }
            case R.id.iv_cart: {
                // The cart needs a signed-in user; otherwise the login or register screen opens.
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    ActivityUtils.startActivity(CartActivity.class);
                }
                break;
            }
            case R.id.iv_rec: {
                Intent i = new Intent(getContext(), GoodsListActivity.class);
                // GoodsListActivity receives a different "from" value per icon: rec 2, hot 3, city
                // 1.
                i.putExtra("from", 2);
                startActivity(i);
                break;
            }
            case R.id.iv_hot: {
                Intent i = new Intent(getContext(), GoodsListActivity.class);
                i.putExtra("from", 3);
                startActivity(i);
                break;
            }
            case R.id.iv_city: {
                Intent i = new Intent(getContext(), GoodsListActivity.class);
                i.putExtra("from", 1);
                startActivity(i);
                break;
            }
            case R.id.iv_shop: {
                Intent i = new Intent(getContext(), SettledActivity.class);
                i.putExtra("type", 1);
                startActivity(i);
                break;
            }
            case R.id.v_like:
                // Taps before the home info loads would target a pager with no adapter, so they
                // are ignored until fragments is filled.
                if (fragments.size() > 0) {
                    vp.setCurrentItem(0);
                }
                break;
            case R.id.v_cheap:
                if (fragments.size() > 0) {
                    vp.setCurrentItem(1);
                }
                break;
            case R.id.v_good:
                if (fragments.size() > 0) {
                    vp.setCurrentItem(2);
                }
                break;
            case R.id.v_live:
                if (fragments.size() > 0) {
                    vp.setCurrentItem(3);
                }
                break;
            default:
                break;
        }
    }

    private void showShortcut() {
        if (shortcutPop == null) {
            shortcutPop = new ShortcutPop(getContext());
            shortcutPop.setOnShortcutScanListener(new ShortcutPop.OnShortcutScanListener() {
                @Override
                public void onScan() {
                    // forSupportFragment sends the scan result back to this fragment's
                    // onActivityResult rather than the host activity's.
                    IntentIntegrator
                            .forSupportFragment(ConsumeMainFragment.this)
                            .setCaptureActivity(ScanActivity.class)
                            .initiateScan();
                }
            });
        }
        shortcutPop.showPop(ivOption);
    }

    private void setTopBarUI() {
        // Requires homeInfo to be set; the adapters take the rgBanner and rgType groups that the
        // page listeners read.
        BannerAdapter adapter = new BannerAdapter(getContext(), rgBanner, R.drawable.indicator_black, homeInfo.getBanners());
        banner.setAdapter(adapter);

        CostcoTypeVpAdapter adapter1 = new CostcoTypeVpAdapter(getContext(), 1, rgType, homeInfo.getMainChannels());
        vType.setAdapter(adapter1);

        // Reads exactly four top channels, so a list shorter than four throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) {
            ImageWorker.loadPic(this, homeInfo.getTopChannels().get(i).getImage_url(), ivIcons.get(i));
        }

        // Order fixes the tab indices: 0 and 1 and 2 are goods lists built with arguments 1, 2 and
        // 3, and 3 is the live page.
        fragments.add(ShopRecommendGoodsFragment.newInstance(1));
        fragments.add(ShopRecommendGoodsFragment.newInstance(2));
        fragments.add(ShopRecommendGoodsFragment.newInstance(3));
        fragments.add(ConsumeRecommendLiveFragment.newInstance(1));

        ConsumeFragmentVpAdapter adapter2 = new ConsumeFragmentVpAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(adapter2);
        // Setting an adapter does not fire onPageSelected for page 0, so the first tab is styled
        // by hand.
        changeTab(0);
    }

    /**
     * 切换Tab
     */
    private void changeTab(int num) {
        // Every label is first reset to the unselected style, then only num is highlighted. For
        // example, num 2 turns the "good" upper text red and gives its lower text a red background
        // with white text. num must be 0 to 3.
        for (int i = 0; i < 4; i++) {
            tvUps.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.txt_black));
            tvDowns.get(i).setBackground(null);
            tvDowns.get(i).setTextColor(ContextCompat.getColor(getContext(), R.color.txt_hint));
        }
        tvUps.get(num).setTextColor(ContextCompat.getColor(getContext(), R.color.txt_red));
        tvDowns.get(num).setBackgroundResource(R.drawable.bg_red_15);
        tvDowns.get(num).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    private void infoI() {
        netWorker.shopHomeInfo107(new JsonCallback<BaseModel<ConsumeHomeInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<ConsumeHomeInfo>> response) {
                // Takes the payload from BaseModel.getInfor and builds the whole UI from it in one
                // step.
                homeInfo = response.body().getInfor();
                setTopBarUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success or failure, so the loading bar is hidden either way.
                pBar.setVisibility(View.GONE);
            }
        });
    }

    private void qrScanI(String info) {
        netWorker.qrScan(getToken(), info, new JsonCallback<BaseModel<SettledDto>>() {
            @Override
            public void onStart(Request<BaseModel<SettledDto>, ? extends Request> request) {
                super.onStart(request);
                // progressBar is inherited from YjhFragment and is separate from the layout's
                // pBar; it covers the scan request.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<SettledDto>> response) {
                SettledDto data = response.body().getInfor();
                // A null payload means the code is not a payment code, so the scanned text is
                // treated as a link.
                if (data == null) {
                    // 调至浏览器
                    Uri content_url = Uri.parse(info);
                    String scheme = content_url.getScheme();
                    // Only http and https links are opened; any other scheme or plain text is
                    // dropped without feedback.
                    if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                } else {
                    // 扫码支付
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ScanPayActivity.class);
                    // The returned SettledDto goes to ScanPayActivity under the key "data".
                    intent.putExtra("data", data);
                    startActivity(intent);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissed in onFinish, so the dialog closes whether the request succeeded or
                // failed.
                progressBar.dismiss();
            }
        });
    }
}
