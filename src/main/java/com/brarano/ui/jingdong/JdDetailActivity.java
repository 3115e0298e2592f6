/*
 * Shows one product's detail page, built from the goods object passed in the intent extra "goods",
 * and a paged two-column grid of related goods from the same first-level category. afterCreated
 * must read goods before setDetail and goodsListI run, because both use it without a null check.
 * The grid's scroll listener and the goodsListI callbacks share page, aidPage, isLoading,
 * canLoadMore and noMoreShowed to request each page once and to roll back after a failure. Clicks
 * toggle the collected state through the network, or open the goods' material URL through the
 * Kepler web view service after a login check.
 */
package com.brarano.ui.jingdong;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.ConsumeDetailBannerAdapter;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.login.MainActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.VerticalImageSpan;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.JzVd;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Extends YjhActivity, which supplies the layout hooks, netWorker, progressBar, getToken and
 * noLogin used below.
 */
public class JdDetailActivity extends YjhActivity {

    @BindView(R.id.banner)
    ViewPager banner;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.tv_sell_price)
    TextView tvSellPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_love)
    TextView tvLove;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_coupon_fee)
    TextView tvCouponFee;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    @BindView(R.id.iv_shop_logo)
    CornerImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.v_bar)
    FrameLayout vBar;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.top_bar)
    AppBarLayout topBar;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.v_coupon)
    LinearLayout vCoupon;

    /**
     * Set once from the intent; its is_collect flag is changed in place after collect or remove
     * succeeds, so setLoveStatus reads it as the current state.
     */
    private JdGoods goods;
    private JdGoodsRvAdapter adapter;
    private Handler handler;
    /**
     * True while a page after the first is in flight; the scroll listener returns early so one
     * scroll cannot start two requests.
     */
    private boolean isLoading;
    private boolean canLoadMore;
    private boolean noMoreShowed;
    /**
     * Page sent to jdLikeList; 0 means the result replaces the grid instead of being appended.
     */
    private int page = 0;
    /**
     * Page to restore when a request fails: scrolling from page 1 sets aidPage to 1 and page to 2,
     * and an error puts page back to 1.
     */
    private int aidPage = 0;
    /**
     * Holds what openAppWebViewPage returns; cleared when the action reports any status other than
     * 1.
     */
    private KelperTask task;

    private KeplerAttachParameter parameter = new KeplerAttachParameter();

    /**
     * Status updates are posted through handler, created on the main thread, so the progress bar
     * is only touched there; status 1 shows it and every other status dismisses it.
     */
    private OpenAppAction action = new OpenAppAction() {
        @Override
        public void onStatus(int status, String URL) {
            LogUtils.e("status=" + status + ";url=" + URL);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (status == 1) {
                        progressBar.show();
                    } else {
                        task = null;
                        progressBar.dismiss();
                    }
                }
            });
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_detail;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;
        int width = ScreenUtils.getScreenWidth();
        // The offset grows more negative as the bar collapses; the banner is a square of screen
        // width, so the bar turns white once less than one bar height of it stays visible.
        // Example: width 1080 and bar 150 switch at an offset of 930.
        topBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int percent) {
                if (Math.abs(percent) < width - vBar.getHeight()) {
                    vBar.setBackgroundResource(R.drawable.goods_top_bar);
                    ivBack.setImageResource(R.drawable.icon_arrow_back_white);
                    tvTitle.setVisibility(View.GONE);
                    ivShare.setImageResource(R.mipmap.shop_share);
                    statusBarTextWhite = true;
                    BarUtils.setStatusBarLightMode(JdDetailActivity.this, false);
                } else {
                    vBar.setBackgroundColor(ContextCompat.getColor(JdDetailActivity.this, R.color.white));
                    ivBack.setImageResource(R.drawable.icon_arrow_back);
                    tvTitle.setVisibility(View.VISIBLE);
                    ivShare.setImageResource(R.mipmap.blog_share);
                    statusBarTextWhite = false;
                    BarUtils.setStatusBarLightMode(JdDetailActivity.this, true);
                }
            }
        });
        ((FrameLayout.LayoutParams) banner.getLayoutParams()).height = width;
        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //不处理
            }

            @Override
            public void onPageSelected(int i) {
                // Stops any video still playing on the page being left.
                JzVd.releaseAllVideos();
                tvPicCount.setText((i + 1) + "/" + banner.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                //不处理
            }
        });
        // Strikes through the original price; the anti-alias flag is set again because setFlags
        // replaces every flag.
        tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        int dp5 = SizeUtils.dp2px(5);
        rv.setPadding(dp5, 0, dp5, 0);
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        // Acts only when scrolling stops with the last item fully shown; it loads the next page if
        // the previous result allowed it, otherwise it shows the end-of-list toast once.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                        if (isLoading) {
                            return;
                        }
                        if (canLoadMore) {
                            aidPage = page;
                            page++;
                            isLoading = true;
                            goodsListI();
                        } else {
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                    }
                }
            }
        });
        goods = (JdGoods) getIntent().getSerializableExtra("goods");
        setDetail();
        // The adapter must be set before goodsListI, whose success callback fills it.
        adapter = new JdGoodsRvAdapter(this);
        rv.setAdapter(adapter);
        goodsListI();
        // Created here but used only by action, which fires after a buy or shop click.
        handler = new Handler();
    }

    private void setDetail() {
        ArrayList<String> banners = new ArrayList<>();
        // Banner pages are the product image URLs in list order; the counter starts at "1/n".
        for (JdGoods.ImageInfo.Image image : goods.getImageInfo().getImageList()) {
            banners.add(image.getUrl());
        }
        ConsumeDetailBannerAdapter adapter = new ConsumeDetailBannerAdapter(this);
        adapter.setData(null, null, banners);
        banner.setAdapter(adapter);
        tvPicCount.setText("1/" + adapter.getCount());

        // A 16dp icon is drawn as an image span over a one-space placeholder at index 0, so the
        // name text follows the icon.
        int dp16 = SizeUtils.dp2px(16);
        Bitmap bm = ImageUtils.compressByScale(ImageUtils.getBitmap(R.mipmap.icon_jd), dp16, dp16);
        VerticalImageSpan span = new VerticalImageSpan(this, bm);
        SpannableStringBuilder string = new SpannableStringBuilder(" ");
        string.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.append(goods.getSkuName());
        tvName.setText(string);

        double coupon = 0;
        double fee;
        double rate;
        // Without a coupon, the price shown is the lowest price if it is positive and the list
        // price otherwise, the saving is the plain commission, and the coupon row is hidden.
        if (goods.getCouponInfo() == null
                || goods.getCouponInfo().getCouponList() == null
                || goods.getCouponInfo().getCouponList().isEmpty()) {
            fee = goods.getPriceInfo().getLowestPrice() <= 0 ? goods.getPriceInfo().getPrice() : goods.getPriceInfo().getLowestPrice();
            rate = goods.getCommissionInfo().getCommission();
            vCoupon.setVisibility(View.GONE);
        } else {
            // Only the first coupon is used: its discount, the lowest coupon price and the coupon
            // commission. Example: a 10 discount with a 2.35 commission shows a saving of 12.35 on
            // the buy button.
            JdGoods.CouponInfo.Coupon couponBean = goods.getCouponInfo().getCouponList().get(0);
            coupon = couponBean.getDiscount();
            fee = goods.getPriceInfo().getLowestCouponPrice();
            rate = goods.getCommissionInfo().getCouponCommission();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            tvCouponFee.setText(BaseUtil.round(coupon, 2));
            tvCouponTime.setText(TimeUtils.millis2String(couponBean.getUseStartTime(), format) + "至" + TimeUtils.millis2String(couponBean.getUseEndTime(), format));
        }
        tvSellPrice.setText(BaseUtil.round(fee, 2));
        // Without a coupon, coupon stays 0, so the saving is the commission alone.
        double save = BaseUtil.add(coupon, rate);
        tvBuy.setText("购买省" + BaseUtil.round(save, 2));
        tvCostPrice.setText("￥" + BaseUtil.round(goods.getPriceInfo().getPrice(), 2));
        tvCount.setText(goods.getInOrderCount30Days() + "件");
        tvShopName.setText(goods.getShopInfo().getShopName());
        ivShopLogo.setImageResource(R.mipmap.icon_jd_big);
        setLoveStatus();
    }

    private void setLoveStatus() {
        // Only "1" shows as collected; any other value, including null, shows the uncollected
        // style on both tvLove and ivLike.
        if ("1".equals(goods.getIs_collect())) {
            tvLove.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.media_detail_like_y, 0, 0);
            tvLove.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
            tvLove.setText("已收藏");
            ivLike.setImageResource(R.mipmap.media_detail_like_y);
        } else {
            tvLove.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.media_detail_like_n, 0, 0);
            tvLove.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvLove.setText("收藏");
            ivLike.setImageResource(R.mipmap.media_detail_like_n);
        }
    }

    /**
     * One handler for every bound click; views sharing a case do the same thing.
     */
    @OnClick({R.id.iv_back, R.id.v_shop_entry, R.id.v_goods_entry, R.id.iv_shop, R.id.iv_home,
            R.id.tv_buy, R.id.v_like, R.id.tv_love, R.id.v_coupon, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_like:
            case R.id.tv_love:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }
                // "0" sends an add; any other value sends a remove. The UI changes only after the
                // server call succeeds.
                if ("0".equals(goods.getIs_collect())) {
                    loveAddI();
                } else {
                    loveRemoveI();
                }
                break;
            case R.id.v_shop_entry:
            case R.id.iv_shop:
                toShop();
                break;
            case R.id.v_goods_entry:
            case R.id.tv_buy:
            case R.id.v_coupon:
                toGoods();
                break;
            case R.id.iv_home:
                // Returns to MainActivity by finishing the activities above it, keeping
                // MainActivity itself.
                ActivityUtils.finishToActivity(MainActivity.class, false);
                break;
            default:
                //不处理
                break;
        }
    }

    private void toShop() {
        // The shop entry opens the same material URL as the goods entry.
        toGoods();
    }

    /**
     * Sends users who are not logged in to login first; otherwise opens the material URL with the
     * shared parameter, and action reports its progress.
     */
    private void toGoods() {
        if (noLogin()) {
            ActivityUtils.startActivity(LoginOrRegisterActivity.class);
            return;
        }
        task = KeplerApiManager.getWebViewService().openAppWebViewPage(this, goods.getMaterialUrl(), parameter, action);
    }

    private void goodsListI() {
        // Requests related goods by the product's cid1 for the current page.
        netWorker.jdLikeList(getToken(), String.valueOf(goods.getCategoryInfo().getCid1()), Integer.toString(page), new JsonCallback<BaseModel<ListModel<JdGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<JdGoods>>> response) {
                ArrayList<JdGoods> infors = response.body().getInfor().getListItems();
                // A first page replaces the grid and resets the end-of-list flags; a non-empty
                // later page is appended; an empty one stops further loading and shows the toast
                // at most once.
                if (JdDetailActivity.this.page == 0) {
                    adapter.refreshData(infors);
                    canLoadMore = true;
                    noMoreShowed = false;
                } else if (infors.size() > 0) {
                    adapter.addMoreData(infors);
                    canLoadMore = true;
                } else {
                    canLoadMore = false;
                    if (!noMoreShowed) {
                        ToastUtils.showShort("没有更多了");
                        noMoreShowed = true;
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<JdGoods>>> response) {
                super.onError(response);
                // Restores the page before the failed increment, so the next scroll asks for the
                // same page again.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and after error alike, so a failed request never blocks later
                // ones.
                isLoading = false;
            }
        });
    }

    private void loveAddI() {
        // Sends the SKU id together with the whole goods object as JSON; on success the local flag
        // becomes "1".
        netWorker.jdLoveAdd(getToken(), String.valueOf(goods.getSkuId()), JsonConvert.toJson(goods), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                goods.setIs_collect("1");
                setLoveStatus();
            }
        });
    }

    private void loveRemoveI() {
        // Removal takes a JSON array of SKU id strings, here holding a single id.
        String[] ids = {String.valueOf(goods.getSkuId())};
        netWorker.jdLoveRemove(getToken(), JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                goods.setIs_collect("0");
                setLoveStatus();
            }
        });
    }

}
