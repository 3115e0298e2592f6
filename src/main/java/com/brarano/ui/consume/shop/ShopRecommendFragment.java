/*
 * Builds a shop home screen from one network request. On creation it attaches page-change
 * listeners to three pagers and then asks for the home info. When the info arrives it fills a
 * banner, a channel-type pager, four top-channel images and a four-page content pager. The banner
 * and type pagers keep their RadioGroup indicators in step by checking the child at the selected
 * index. The content pager and the four tab views both use changeTab to highlight one of four
 * up/down text pairs. homeInfo and fragments stay empty until the request succeeds, so tab taps
 * are ignored until then.
 */
package com.brarano.ui.consume.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.consume.BannerAdapter;
import com.brarano.ui.consume.ConsumeFragmentVpAdapter;
import com.brarano.ui.consume.ConsumeRecommendLiveFragment;
import com.brarano.ui.consume.CostcoTypeVpAdapter;
import com.brarano.ui.consume.HomeInfo;
import com.brarano.ui.consume.SettledActivity;
import com.brarano.util.ImageWorker;
import com.brarano.widget.ScaleViewPager;
import com.brarano.widget.WrapViewPager;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The overridden getLayoutId, afterCreated and getViewAddMargin hooks, and the inherited netWorker
 * used for the request, come from YjhFragment.
 */
public class ShopRecommendFragment extends YjhFragment {
    @BindView(R.id.banner)
    ScaleViewPager banner;
    @BindView(R.id.rg_banner)
    RadioGroup rgBanner;
    @BindView(R.id.v_type)
    WrapViewPager vType;
    @BindView(R.id.progressbar)
    ProgressBar pBar;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.iv_rec)
    ImageView ivRec;
    @BindView(R.id.iv_hot)
    ImageView ivHot;
    @BindView(R.id.iv_city)
    ImageView ivCity;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Both lists keep the order like, live, cheap, good, so index i in each matches page i of vp
     * and the fragment at index i of fragments.
     */
    @BindViews({R.id.tv_like_up,R.id.tv_live_up,R.id.tv_cheap_up,R.id.tv_good_up})
    List<TextView> tvUps;
    @BindViews({R.id.tv_like_down,R.id.tv_live_down,R.id.tv_cheap_down,R.id.tv_good_down})
    List<TextView> tvDowns;

    /**
     * Set only by a successful home info response and null before that; setTopBarUI reads it
     * without a check, so it must run only after this is assigned.
     */
    private HomeInfo homeInfo;
    /**
     * Pages of vp, filled in setTopBarUI; its size also serves as the "content loaded" test in the
     * tab click handler.
     */
    private ArrayList<YjhFragment> fragments=new ArrayList<>();


    /**
     * The empty bundle only makes sure getArguments() is non-null for this fragment.
     */
    public static ShopRecommendFragment newInstance() {
        Bundle bundle=new Bundle();
        ShopRecommendFragment fragment=new ShopRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_recommend;
    }

    @Override
    protected void afterCreated() {
        // Banner geometry is set before any adapter is attached: the cover width is minus 12 dp
        // converted to pixels for the screen density, and the minimum scale passed is 0.8.
        banner.setCoverWidth(-SizeUtils.dp2px(12));
        banner.setMinScale(0.8f);
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Checks the indicator at the same index, which relies on rgBanner having one
            // RadioButton child per banner page; checking it unchecks the rest of the group.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgBanner.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vType.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Same rule for the type pager: rgType needs one RadioButton child per type page, or
            // the cast or index fails.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rgType.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swipes and tab taps both end here, so the highlight follows vp however the page
            // changes; a tap on the tab already shown does not fire this again.
            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The request is sent last, after every listener is attached, so the adapters set in the
        // callback find their listeners already in place.
        infoGetI();
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    /**
     * The four top images open other screens with an int extra, and the four tab containers switch
     * vp.
     */
    @OnClick({R.id.iv_rec,R.id.iv_hot,R.id.iv_city,R.id.iv_shop,
            R.id.v_like,R.id.v_live,R.id.v_cheap,R.id.v_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_rec:
                // The from extra differs per image: iv_rec sends 2, iv_hot sends 3 and iv_city
                // sends 1, all to GoodsListActivity.
                Intent intent1=new Intent(getContext(),GoodsListActivity.class);
                intent1.putExtra("from",2);
                startActivity(intent1);
                break;
            case R.id.iv_hot:
                Intent intent2=new Intent(getContext(),GoodsListActivity.class);
                intent2.putExtra("from",3);
                startActivity(intent2);
                break;
            case R.id.iv_city:
                Intent intent3=new Intent(getContext(),GoodsListActivity.class);
                intent3.putExtra("from",1);
                startActivity(intent3);
                break;
            case R.id.iv_shop:
                // iv_shop opens SettledActivity instead, with type set to 1.
                Intent intent4=new Intent(getContext(),SettledActivity.class);
                intent4.putExtra("type",1);
                startActivity(intent4);
                break;
            case R.id.v_like:
                // Before the home info arrives vp has no pages, so the tap is dropped; afterwards
                // setCurrentItem fires onPageSelected, which recolours the tabs.
                if (fragments.size()>0){
                    vp.setCurrentItem(0);
                }
                break;
            case R.id.v_live:
                if (fragments.size()>0){
                    vp.setCurrentItem(1);
                }
                break;
            case R.id.v_cheap:
                if (fragments.size()>0){
                    vp.setCurrentItem(2);
                }
                break;
            case R.id.v_good:
                if (fragments.size()>0){
                    vp.setCurrentItem(3);
                }
                break;
        }
    }

    /**
     * Builds every data-driven part of the screen from homeInfo, so homeInfo must be assigned
     * before this runs.
     */
    private void setTopBarUI() {
        BannerAdapter adapter = new BannerAdapter(getContext(), rgBanner,
                R.drawable.indicator_black, homeInfo.getBanners());
        banner.setAdapter(adapter);

        // Main channels are copied into a new list so that the extra entry with id -2 can be
        // appended without changing homeInfo's own list; for example, 7 main channels give 8 type
        // items.
        ArrayList<TypeModel> list = new ArrayList<>();
        list.addAll(homeInfo.getMainChannels());
        list.add(new TypeModel("-2","淘宝"));
        CostcoTypeVpAdapter adapter1 = new CostcoTypeVpAdapter(getContext(), 1, rgType,
                list);
        vType.setAdapter(adapter1);

        // Top channels are read by index 0 to 3 for the four fixed images, each with its own
        // placeholder mipmap, so the response must carry at least four.
        ImageWorker.loadPic(this, homeInfo.getTopChannels().get(0), R.mipmap.shop_new, ivRec);
        ImageWorker.loadPic(this, homeInfo.getTopChannels().get(1), R.mipmap.shop_hot, ivHot);
        ImageWorker.loadPic(this, homeInfo.getTopChannels().get(2), R.mipmap.shop_city, ivCity);
        ImageWorker.loadPic(this, homeInfo.getTopChannels().get(3), R.mipmap.shop_settle, ivShop);

        // Page order must match tvUps/tvDowns and the tap indices: goods type 1, live, goods type
        // 2, goods type 3. Types 2 and 3 pick the cheap and good lists in
        // ShopRecommendGoodsFragment, and 1 falls to its may-like list.
        fragments.add(ShopRecommendGoodsFragment.newInstance(1));
        fragments.add(ConsumeRecommendLiveFragment.newInstance(1));
        fragments.add(ShopRecommendGoodsFragment.newInstance(2));
        fragments.add(ShopRecommendGoodsFragment.newInstance(3));

        // The child fragment manager ties the page fragments to this fragment's lifecycle.
        ConsumeFragmentVpAdapter adapter2=new ConsumeFragmentVpAdapter(getChildFragmentManager(),fragments);
        vp.setAdapter(adapter2);
        // Setting the adapter does not fire onPageSelected for page 0, so the first tab is
        // highlighted by hand.
        changeTab(0);
    }

    /**
     * 色变
     * @param position
     */
    private void changeTab(int position){
        // Resets all four pairs to the idle look, then marks the chosen one. For example, position
        // 2 turns the cheap up text red and gives the cheap down text the red background with
        // white text. position must be 0 to 3.
        for (int i=0;i<4;i++){
            tvUps.get(i).setTextColor(ContextCompat.getColor(getContext(),R.color.txt_black));
            tvDowns.get(i).setBackground(null);
            tvDowns.get(i).setTextColor(ContextCompat.getColor(getContext(),R.color.txt_hint));
        }
        tvUps.get(position).setTextColor(ContextCompat.getColor(getContext(),R.color.txt_red));
        tvDowns.get(position).setBackgroundResource(R.drawable.bg_red_15);
        tvDowns.get(position).setTextColor(ContextCompat.getColor(getContext(),R.color.white));
    }

    /*******************************************Request*********************************************/

    private void infoGetI() {
        // The callback writes straight into the views and fields of this fragment.
        netWorker.shopHomeInfo(new JsonCallback<BaseModel<HomeInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<HomeInfo>> response) {
                // The getInfor() result becomes the shared homeInfo before setTopBarUI reads it.
                homeInfo= response.body().getInfor();
                setTopBarUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Hidden in onFinish so the spinner goes away on failure as well as on success.
                pBar.setVisibility(View.GONE);
            }
        });
    }
}
