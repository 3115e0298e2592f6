/*
 * Shows a paged list of off-shelf goods for the id taken from the intent and lets each item be put
 * back on sale. The first page loads on creation. Pull-to-refresh reloads page 0, and stopping a
 * scroll at the last row requests the next page; isLoading, canLoadMore and noMoreShowed decide
 * whether that request is sent. Each response either replaces or extends sgs, which
 * GoodsOffShelfAdapter shares, and freshAdapter redraws it. Tapping a row's button stores that
 * item in the adapter and calls onShelfI, which removes the item from the list on success.
 */
package com.brarano.ui.costco.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.shop.ShopGoods;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class GoodsOffShelfActivity extends YjhActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Created on the first freshAdapter call. onShelfI reads its shopGoods, so that method relies
     * on a list having arrived first.
     */
    private GoodsOffShelfAdapter adapter;
    /**
     * Zero-based page index sent to the server; a result for page 0 replaces the list instead of
     * extending it.
     */
    private int page = 0;
    /**
     * The page number before the current request. onError restores it so a failed load leaves
     * paging where it was.
     */
    private int aidPage = 0;
    /**
     * True only when the last page came back full, with at least sys_pagesize items.
     */
    private boolean canLoadMore;
    private boolean isLoading;
    private ArrayList<ShopGoods> sgs = new ArrayList<>();
    /**
     * Stops the "no more" toast from repeating each time the list is scrolled to its end. It is
     * reset after every page-0 load.
     */
    private boolean noMoreShowed;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lv_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("下架商品");
        //设置刷新监听
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays disabled until onFinish of the first request, so a swipe cannot
        // start a second initial load.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        //设置滚动监听
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                //到底加载更多
                if (i == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    // isLoading is set before the request and cleared in onFinish, so repeated
                    // idle events at the bottom send at most one request.
                    if (isLoading) return;
                    if (canLoadMore) {
                        // Example: after page 0 has loaded, aidPage becomes 0 and page becomes 1.
                        // If that request fails, onError puts page back to 0.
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

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        getList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Resets to page 0 for a refresh and remembers the old page, so a failed refresh keeps the
     * previous position.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        goodsListI();
    }

    /**
     * Shows the empty view when sgs has no items. The adapter holds sgs itself, so after the first
     * call only notifyDataSetChanged is needed.
     */
    private void freshAdapter() {
        if (sgs.size() > 0) vEmpty.setVisibility(View.GONE);
        else vEmpty.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new GoodsOffShelfAdapter(this, sgs);
            lv.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    private void goodsListI() {
        netWorker.goodsOffShelfList(getToken(), id, Integer.toString(page), new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
                ArrayList<ShopGoods> listItems = response.body().getInfor().getListItems();
                //下拉刷新
                if (page == 0) {
                    sgs.clear();
                    sgs.addAll(listItems);
                    freshAdapter();
                    // A page shorter than sys_pagesize counts as the last. With a page size of 10,
                    // 7 items set canLoadMore to false. 10 items leave it true, and a later empty
                    // page ends paging.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize())
                        canLoadMore = false;
                    else canLoadMore = true;
                    noMoreShowed = false;
                } else {    //加载更多
                    if (listItems.size() > 0) {
                        sgs.addAll(listItems);
                        freshAdapter();
                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize())
                            canLoadMore = false;
                        else canLoadMore = true;
                    } else {
                        // An empty later page ends paging and shows the toast directly, without
                        // checking or setting noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ShopGoods>>> response) {
                super.onError(response);
                // Only page is rolled back; sgs and canLoadMore keep their earlier values.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    /**
     * Puts adapter.shopGoods back on sale; the adapter sets that field just before calling here.
     */
    public void onShelfI() {
        netWorker.goodsOnShelf(getToken(), adapter.shopGoods.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // remove(Object) drops the first element equal to the tapped item, then the list
                // is redrawn.
                sgs.remove(adapter.shopGoods);
                freshAdapter();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

}
