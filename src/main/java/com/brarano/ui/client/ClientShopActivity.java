/*
 * Shows one shop's detail screen. It loads the shop named by the "id" intent extra, then builds a
 * media pager and a two-column goods grid whose sort order comes from four mutually exclusive
 * tabs. shopGetI runs first, and its first success calls setUI, which creates goodsAdapter and
 * triggers clickRec, so every goods request and sort click depends on that adapter. Paging state
 * (page, aidPage, canLoadMore, isLoading, noMoreShowed) is shared between the scroll listener and
 * goodsListI's callbacks. Videos in the pager are released on page change, when the app bar fully
 * collapses, and on pause, and login events re-fetch the shop to refresh the follow button.
 */
package com.brarano.ui.client;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.shop.Shop;
import com.brarano.ui.consume.shop.ShopGoods;
import com.brarano.ui.consume.shop.ShopGoodsRvAdapter;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.EventModel;
import com.brarano.widget.ScaleViewPager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientShopActivity extends YjhActivity {

    /**
     * Shop id read from the launching intent and sent with every shop, goods and follow request.
     */
    private String id;
    /**
     * Null until the first shopGetI success; onSuccess uses that null check to choose between
     * building the whole UI and only refreshing the follow button.
     */
    private Shop shop;
    private ShopGoodsRvAdapter goodsAdapter;
    /**
     * Zero-based goods page index sent as a string; aidPage keeps the value before the last
     * increment so onError can restore it.
     */
    private int page = 0;
    private int aidPage = 0;
    /**
     * Set by goodsListI: true only when the last page came back with at least the system page size
     * of items.
     */
    private boolean canLoadMore;
    /**
     * Sort flags passed to shopGoodsList, with at most one non-null at a time: byRec, byNew and
     * bySell use "1", while byPrice alternates between "1" (shown with an up arrow) and "2" (down
     * arrow).
     */
    private String byRec, byNew, bySell, byPrice;
    private boolean isLoading;//防止上一个请求没完成连续请求
    /**
     * Stops the scroll listener's "no more" toast from repeating; cleared whenever a page-0
     * response arrives.
     */
    private boolean noMoreShowed;
    /**
     * Bumped by every page-0 goods request; responses from an older list are ignored.
     */
    private int goodsGen;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @BindView(R.id.vp)
    ScaleViewPager vp;
    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.tv_rec)
    TextView tvRec;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.top_bar)
    AppBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.bar)
    ProgressBar bar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_costco;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;

        id = getIntent().getStringExtra("id");

        tvTitle.setText("店铺详情");

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vp.getLayoutParams();
        // Gives the pager a 16:9 box for the screen width minus 40dp; e.g. a 1080px screen at 3x
        // density gives (1080 - 120) * 9 / 16 = 540px.
        layoutParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) * 9 / 16;

        vp.setCoverWidth(-SizeUtils.dp2px(10));
        vp.setMinScale(0.8f);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Casts the radio group child at the page index, so rg needs at least one
                // RadioButton per pager page.
                RadioButton rb = (RadioButton) rg.getChildAt(position);
                rb.setChecked(true);

                // Stops any video started on the page that was left.
                JzVd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //APPBarLayout滑动listener
        topBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero or negative, so its absolute value reaches the total
                // scroll range only when the app bar is fully collapsed.
                if(Math.abs(verticalOffset)>=topBar.getTotalScrollRange()){
                    JzVd.releaseAllVideos();//在窗口完全折叠才释放
                }
            }
        });

        //2列
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);//垂直滚动
        rv.setLayoutManager(manager);
        int padding = SizeUtils.dp2px(5);
        rv.setPadding(padding, padding, padding, 0);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //newState : 0:静止 1:拖动中 2:滑翔中
                if (newState == 0 && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {

                    // Prevents a second request while one is outstanding; goodsListI's onFinish
                    // clears the flag.
                    if (isLoading) {
                        return;
                    }

                    if (canLoadMore) {
                        // Keeps the current page so a failed request can roll back: e.g. page 2
                        // becomes 3, and an error sets it back to 2.
                        aidPage = page;
                        page++;

                        isLoading = true;
                        goodsListI();
                    } else {
                        //没有更多了
                        if (!noMoreShowed) {
                            // Shown once per list; noMoreShowed is reset when a page-0 response
                            // arrives.
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }
        });

        // The shop request must come first: setUI, reached from its success, creates goodsAdapter,
        // which the sort clicks and goods responses use.
        shopGetI();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases playback whenever the screen leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When JzVd.backPress returns true the press is treated as handled and the activity stays
        // open.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        // After a login, the shop owner gets the follow button hidden; anyone else re-fetches the
        // shop, and since shop is already set that response only runs setFocus.
        switch (eventModel.getType()) {
            case LOGIN:
                if (shop != null && getUser_2().getId().equals(shop.getClient_id())) {
                    //自己：隐藏关注按钮
                    tvOption.setVisibility(View.INVISIBLE);
                } else {
                    //其他：刷新
                    shopGetI();
                }
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_rec, R.id.tv_new, R.id.tv_sell, R.id.tv_price, R.id.tv_option})
    public void onViewClicked(View view) {
        if (goodsAdapter == null && view.getId() != R.id.iv_back && view.getId() != R.id.tv_option) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_option:
                // Ignored until the shop has loaded, because the follow state is read from shop.
                if (shop == null) {
                    return;
                }

                // A logged-out user is sent to login; the LOGIN event then updates the button.
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // "0" means not followed; any other value leads to unfollow.
                    if ("0".equals(shop.getIs_focus())) {
                        focusAddI();
                    } else {
                        focusRemoveI();
                    }
                }
                break;

            case R.id.tv_rec:
                clickRec();
                break;

            case R.id.tv_new:
                clickNew();
                break;

            case R.id.tv_sell:
                clickSell();
                break;

            case R.id.tv_price:
                clickPrice();
                break;
        }
    }

    /**
     * Tapping the tab that is already active does nothing because its flag is non-null; otherwise
     * the list is cleared, paging reset to page 0, the tab highlighted, the price label reset and
     * page 0 requested.
     */
    private void clickRec() {
        if (byRec == null) {
            goodsAdapter.clearData();

            byRec = "1";
            byNew = null;
            bySell = null;
            byPrice = null;
            page = 0;
            aidPage = 0;

            bar.setVisibility(View.VISIBLE);

            tvRec.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
            tvNew.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvSell.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

            tvPrice.setText("价格");

            goodsListI();
        }
    }

    /**
     * Same steps as clickRec, selecting the byNew flag.
     */
    private void clickNew() {
        if (byNew == null) {
            goodsAdapter.clearData();

            byRec = null;
            byNew = "1";
            bySell = null;
            byPrice = null;
            page = 0;
            aidPage = 0;

            bar.setVisibility(View.VISIBLE);

            tvRec.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvNew.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
            tvSell.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

            tvPrice.setText("价格");

            goodsListI();
        }
    }

    /**
     * Same steps as clickRec, selecting the bySell flag.
     */
    private void clickSell() {
        if (bySell == null) {
            goodsAdapter.clearData();

            byRec = null;
            byNew = null;
            bySell = "1";
            byPrice = null;
            page = 0;
            aidPage = 0;

            bar.setVisibility(View.VISIBLE);

            tvRec.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvNew.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvSell.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));

            tvPrice.setText("价格");

            goodsListI();
        }
    }

    /**
     * Unlike the other tabs it always reloads, because each tap flips the direction: coming from
     * another tab or from "2" gives "1" with an up arrow, and from "1" gives "2" with a down
     * arrow.
     */
    private void clickPrice() {
        goodsAdapter.clearData();

        byRec = null;
        byNew = null;
        bySell = null;
        page = 0;
        aidPage = 0;

        bar.setVisibility(View.VISIBLE);

        tvRec.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        tvNew.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        tvSell.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        tvPrice.setTextColor(ContextCompat.getColor(this, R.color.txt_red));

        if (byPrice == null || "2".equals(byPrice)) {
            byPrice = "1";
            tvPrice.setText("价格↑");
        } else {
            byPrice = "2";
            tvPrice.setText("价格↓");
        }

        goodsListI();
    }

    /**
     * Runs once, on the first shop response; byRec is still null then, so the closing clickRec
     * always loads the first page in recommended order.
     */
    private void setUI() {
        tvName.setText(shop.getName());

        //关注状态
        setFocus();

        //滚动图片
        ShopServicePicVpAdapter adapter = new ShopServicePicVpAdapter(this, rg);
        // The pager gets the video id, its cover and the image URLs, and is handed rg so it can
        // fill the page indicator.
        adapter.setData(shop.getAli_video_id(), shop.getVideo_cover(), shop.getImage_urls());
        vp.setAdapter(adapter);

        //商品
        goodsAdapter = new ShopGoodsRvAdapter(this);
        rv.setAdapter(goodsAdapter);

        clickRec();
    }

    private void setFocus() {
        //关注状态
        if ("1".equals(shop.getIs_focus())) {
            tvOption.setText("取消关注");
        } else {
            tvOption.setText("+ 关注");
        }

        //登录并且是自己的铺子：隐藏关注按钮
        if (!noLogin() && getUser_2().getId().equals(shop.getClient_id())) {
            tvOption.setVisibility(View.INVISIBLE);
        } else {
            tvOption.setVisibility(View.VISIBLE);
        }
    }

    private void shopGetI() {
        netWorker.shopGet(getToken(), id, new JsonCallback<BaseModel<Shop>>() {
            @Override
            public void onStart(Request<BaseModel<Shop>, ? extends Request> request) {
                super.onStart(request);
                // progressBar is shown for the whole request and dismissed in onFinish whether it
                // succeeds or fails.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Shop>> response) {

                // Later responses, after LOGIN events, replace shop and update only the follow
                // button, so the pager and goods list are not rebuilt.
                if (shop == null) {
                    shop = response.body().getInfor();

                    setUI();
                } else {
                    shop = response.body().getInfor();

                    //关注状态
                    setFocus();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void goodsListI() {
        if (page == 0) {
            goodsGen++;
        }
        final int gen = goodsGen;
        final int reqPage = page;
        netWorker.shopGoodsList(getToken(), id, byRec, byNew, bySell, byPrice, Integer.toString(page), new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
                if (gen != goodsGen) {
                    return;
                }
                ListModel<ShopGoods> listModel = response.body().getInfor();
                ArrayList<ShopGoods> listItems = listModel.getListItems();

                // Page 0 replaces the list and later pages append; a page shorter than the system
                // page size ends paging, e.g. a page size of 10 with 7 items sets canLoadMore to
                // false.
                if (reqPage == 0) {
                    goodsAdapter.refreshData(listItems);

                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }

                    noMoreShowed = false;
                } else {
                    if (listItems.size() > 0) {
                        goodsAdapter.addMoreData(listItems);

                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends paging and shows the toast directly, leaving
                        // noMoreShowed unchanged.
                        canLoadMore = false;

                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ShopGoods>>> response) {
                super.onError(response);
                // Rolls page back so the next scroll to the bottom retries the same page; for
                // page-0 requests aidPage is 0 too.
                if (gen == goodsGen) {
                    page = aidPage;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, hiding the list spinner and releasing the isLoading
                // guard.
                if (gen != goodsGen) {
                    return;
                }
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void focusAddI() {
        netWorker.shopFocusAdd(getToken(), id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Local state changes only on success, so the next tv_option click picks the
                // opposite request.
                shop.setIs_focus("1");
                tvOption.setText("取消关注");
            }
        });
    }

    private void focusRemoveI() {
        // Unfollow sends the shop id as a one-element JSON array, while follow sends the bare id.
        String[] ids = new String[]{id};
        netWorker.shopFocusRemove(getToken(), JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                shop.setIs_focus("0");
                tvOption.setText("+ 关注");
            }
        });
    }
}
