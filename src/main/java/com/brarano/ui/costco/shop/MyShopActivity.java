/*
 * Shows the shop whose id comes from getUser_2(): it fetches the shop record, fills a header
 * carousel of video and images, and lists the shop's goods in pages under one of four sort orders.
 * afterCreated sets up the layout and listeners, then calls shopGetI. On success that stores shop
 * and runs setUI, which creates goodsAdapter and loads the first recommended page through
 * clickRec, so goodsAdapter stays null until the shop arrives. The sort flags and the paging
 * fields are shared by the click handlers, the scroll listener and the goodsListI callbacks. The
 * popup actions act on the item at goodsAdapter.opeIndex.
 */
package com.brarano.ui.costco.shop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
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
import com.brarano.ui.YjhActivity;
import com.brarano.ui.client.ShopServicePicVpAdapter;
import com.brarano.ui.consume.shop.Shop;
import com.brarano.ui.consume.shop.ShopGoods;
import com.brarano.ui.costco.CostcoManageActivity;
import com.brarano.util.BaseUtil;
import com.brarano.widget.ScaleViewPager;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class MyShopActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.vp)
    ScaleViewPager vp;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_rec)
    TextView tvRec;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.top_bar)
    AppBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Null until shopGetI succeeds; while it is null, tapping tv_option does nothing.
     */
    private Shop shop;
    /**
     * Created in setUI only after the shop loads; the sort handlers, the popup actions and the
     * list callbacks all go through it.
     */
    private MyShopGoodsRvAdapter goodsAdapter;
    private PopupWindow pop;
    private View v_pop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_costco;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    /**
     * Set by goodsListI from whether the last page came back full; while false, reaching the list
     * end shows a toast instead of requesting another page.
     */
    private boolean canLoadMore;
    /**
     * Makes the scroll listener show the "no more" toast once; a fresh page 0 response resets it.
     */
    private boolean noMoreShowed;
    /**
     * Set just before a load-more request and cleared in goodsListI's onFinish, so repeated
     * scrolls to the end send only one request at a time.
     */
    private boolean isLoading;
    /**
     * Zero-based page index, sent as a string; every sort click resets it to 0 so the response
     * replaces the list.
     */
    private int page = 0;
    /**
     * Holds the page value from before the last increment so onError can roll back, e.g. page 2
     * becomes aidPage 2 and page 3, and a failure restores page to 2 so the next scroll retries
     * page 3.
     */
    private int aidPage = 0;
    /**
     * Advanced by every page 0 request; callbacks of requests from an older generation are ignored.
     */
    private int listGen = 0;
    /**
     * After any sort click exactly one of these four flags is non-null, and all four are passed as
     * they are to shopGoodsList.
     */
    private String byRec;
    private String byNew;
    private String bySell;
    private String byPrice;//传“1”为价格升序,“2”为价格降序,默认为升序

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;

        tvTitle.setText("我的店铺");
        tvOption.setText("管理店铺");

        ViewGroup.LayoutParams lp = vp.getLayoutParams();
        // Gives the carousel a 16:9 frame over the screen width minus 40dp, e.g. a 1080px screen
        // at 3x density gives (1080 - 120) * 9 / 16 = 540px.
        lp.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) * 9 / 16;


        vp.setCoverWidth(-SizeUtils.dp2px(10));
        vp.setMinScale(0.8f);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The RadioGroup children act as page indicators, so the child at the selected
                // index is checked; a video on the page being left is stopped.
                RadioButton rb = (RadioButton) rg.getChildAt(position);
                rb.setChecked(true);
                JzVd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        topBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset goes negative as the header collapses, and once its size reaches
                // the total scroll range the carousel is fully hidden, so playback stops.
                if (Math.abs(verticalOffset) >= topBar.getTotalScrollRange()) {
                    JzVd.releaseAllVideos();
                }
            }
        });

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        int padding = SizeUtils.dp2px(5);
        rv.setPadding(padding, padding, padding, 0);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load-more fires only when scrolling has stopped and the last item is fully
                // visible, e.g. with 20 items that is position 19, and 19 + 1 == 20.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }

                int lastPosition = manager.findLastCompletelyVisibleItemPosition();
                if (lastPosition + 1 != manager.getItemCount()) {
                    return;
                }

                // A request is already in flight; its onFinish clears the flag.
                if (isLoading) {
                    return;
                }

                if (canLoadMore) {
                    // The previous page is recorded before advancing so a failed request can
                    // restore it.
                    aidPage = page;
                    page++;
                    isLoading = true;
                    goodsListI();
                } else {
                    // The toast appears at most once until the next first page loads.
                    if (!noMoreShowed) {
                        ToastUtils.showShort("没有更多了");
                        noMoreShowed = true;
                    }
                }
            }
        });

        // Starts the whole load chain; the carousel and the goods list are filled only after this
        // succeeds.
        shopGetI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing carousel video when the screen leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the video player takes the back press, for example to leave fullscreen, the
        // activity stays open.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.tv_option, R.id.tv_rec, R.id.tv_sell, R.id.tv_new, R.id.tv_price})
    public void onViewClicked(View view) {
        if (goodsAdapter == null && view.getId() != R.id.iv_back && view.getId() != R.id.tv_option) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_option:
                // Does nothing until shopGetI has filled shop, because the manage screen receives
                // it as an extra.
                if (shop != null) {
                    Intent intent = new Intent(this, CostcoManageActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("shop", shop);
                    startActivity(intent);
                }
                break;
            case R.id.tv_rec:
                clickRec();
                break;
            case R.id.tv_sell:
                clickSell();
                break;
            case R.id.tv_new:
                clickNew();
                break;
            case R.id.tv_price:
                clickPrice();
                break;
        }
    }

    /**
     * Tapping the active sort again does nothing because byRec is already set. Otherwise it clears
     * the list, resets paging, switches the highlight, restores the plain price label and requests
     * page 0. clickNew and clickSell follow the same pattern.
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
     * Unlike the other sorts, price always reloads and toggles direction: null or "2" becomes "1"
     * with an up arrow, and "1" becomes "2" with a down arrow, so the first tap sorts ascending.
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
     * Needs shop to be set. Because byRec is still null on the first call, the clickRec at the end
     * always passes its guard and loads page 0.
     */
    private void setUI() {
        tvName.setText(shop.getName());

        ShopServicePicVpAdapter adapter = new ShopServicePicVpAdapter(this, rg);
        adapter.setData(shop.getAli_video_id(), shop.getVideo_cover(), shop.getImage_urls());
        vp.setAdapter(adapter);

        goodsAdapter = new MyShopGoodsRvAdapter(this);
        rv.setAdapter(goodsAdapter);

        clickRec();
    }

    /**
     * Builds the full-screen focusable popup on first use and reuses it afterwards. Each action
     * reads goodsAdapter.opeIndex when tapped, so that index has to point at the chosen item
     * before this is shown.
     */
    public void showEditPop() {
        if (pop == null) {
            pop = new PopupWindow(this);
            pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            pop.setBackgroundDrawable(new ColorDrawable(0));
            pop.setFocusable(true);
            pop.setAnimationStyle(R.style.PopupAnimation);
            BaseUtil.fitPopupWindowOverStatusBar(pop, true);
            v_pop = LayoutInflater.from(this).inflate(R.layout.pop_costco_option, null);

            v_pop.findViewById(R.id.v_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                    Intent intent = new Intent(MyShopActivity.this, GoodsEditActivity.class);
                    // Passes the id of the item at opeIndex as "id" to the edit screen.
                    intent.putExtra("id", goodsAdapter.getData().get(goodsAdapter.opeIndex).getId());
                    startActivity(intent);
                }
            });

            v_pop.findViewById(R.id.v_off).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                    goodsOffI();
                }
            });

            v_pop.findViewById(R.id.v_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                    goodsDeleteI();
                }
            });

            v_pop.findViewById(R.id.v_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                }
            });

            pop.setContentView(v_pop);
        }
        pop.showAtLocation(v_pop, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * The shared progressBar is shown in onStart and dismissed in onFinish, which runs whether or
     * not the request succeeded; only success moves on to setUI.
     */
    private void shopGetI() {
        netWorker.shopGet(getToken(), getUser_2().getShop_id(), new JsonCallback<BaseModel<Shop>>() {
            @Override
            public void onStart(Request<BaseModel<Shop>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Shop>> response) {
                shop = response.body().getInfor();
                setUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void goodsListI() {
        // One request serves both the first page and later pages, and the response handling
        // branches on page. Paging, the spinner and isLoading are all settled in these callbacks.
        final int gen = page == 0 ? ++listGen : listGen;
        netWorker.shopGoodsList(getToken(),getUser_2().getShop_id(),byRec,byNew,bySell,byPrice,Integer.toString(page),new JsonCallback<BaseModel<ListModel<ShopGoods>>>(){
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
                if (gen != listGen) {
                    return;
                }
                ArrayList<ShopGoods> listItems = response.body().getInfor().getListItems();

                // Page 0 replaces the list. A full page means more may exist, e.g. with a system
                // page size of 10, ten items set canLoadMore true and seven set it false.
                if (page == 0) {
                    goodsAdapter.refreshData(listItems);
                    if (listItems.size()<YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    // A later page is appended. An empty later page ends paging and shows the
                    // toast directly, without going through noMoreShowed.
                    if (listItems.size() > 0) {
                        goodsAdapter.addMoreData(listItems);
                        if (listItems.size()<YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ShopGoods>>> response) {
                super.onError(response);
                // Restores the page from before the increment so a retry asks for the same page.
                if (gen == listGen) {
                    page = aidPage;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, so the sort spinner is hidden and load-more is
                // unlocked in both cases.
                if (gen == listGen) {
                    bar.setVisibility(View.GONE);
                }
                isLoading = false;
            }
        });
    }

    private void goodsOffI() {
        // Takes the goods at opeIndex off the shelf; on success that row is removed from the
        // adapter's data in place, without reloading the list.
        netWorker.goodsOffShelf(getToken(),goodsAdapter.getData().get(goodsAdapter.opeIndex).getId(),new JsonCallback<BaseModel<Void>>(){
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                goodsAdapter.notifyItemRemoved(goodsAdapter.opeIndex);
                goodsAdapter.getData().remove(goodsAdapter.opeIndex);
                goodsAdapter.notifyItemRangeChanged(goodsAdapter.opeIndex,goodsAdapter.getItemCount()-1);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void goodsDeleteI() {
        // Deletes the goods at opeIndex with the same progress and in-place row removal as
        // goodsOffI.
        netWorker.goodsDelete(getToken(),goodsAdapter.getData().get(goodsAdapter.opeIndex).getId(),new JsonCallback<BaseModel<Void>>(){
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                goodsAdapter.notifyItemRemoved(goodsAdapter.opeIndex);
                goodsAdapter.getData().remove(goodsAdapter.opeIndex);
                goodsAdapter.notifyItemRangeChanged(goodsAdapter.opeIndex,goodsAdapter.getItemCount()-1);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
