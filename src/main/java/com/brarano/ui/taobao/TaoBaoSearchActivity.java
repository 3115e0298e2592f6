/*
 * Searches goods by keyword and shows the results in a two-column grid. Tapping the search view
 * reads and trims the text, then loads page 0. Scrolling to the bottom loads the next page for the
 * same keyword, and swipe-to-refresh reloads page 0. Page, aidPage, isLoading and canLoadMore are
 * shared between the click handler, the scroll listener and the request callbacks. They allow one
 * request at a time and roll page back on failure.
 */
package com.brarano.ui.taobao;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 淘宝搜索
 */

public class TaoBaoSearchActivity extends YjhActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.et)
    EditText et;

    private TaoBaoGoodsRvAdapter adapter;

    private int page = 0;//当前页码
    private int aidPage = 0;//中间量，请求失败时用于恢复页码
    private boolean isLoading;//正在加载
    private boolean canLoadMore;//可以加载更多（依据最后一次返回的数据数量判断）
    private boolean noMoreShowed;//是否显示过已经没有更多的Toast，只显示一次

    /**
     * Set only by a search tap. Paging and refresh reuse the last searched keyword, not whatever
     * is typed now.
     */
    private String keyword;


    @Override
    protected View getViewAddMargin() {
        // The title bar is the view given extra margin by the base activity.
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        //region srl
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isLoading = true;
                getList();
            }
        });
        // Refresh starts off, so it cannot send a request before any keyword has been searched;
        // onFinish turns it on.
        srl.setEnabled(false);
        //endregion

        //region rv
        int dp = SizeUtils.dp2px(5);
        rv.setPadding(dp, dp, dp, 0);

        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//空闲
                    //判断是否滑动至底部，是否可以加载更多
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {//滑动到底部
                        // Blocks paging while a search or page request is pending.
                        if (isLoading) return;
                        if (canLoadMore) {//可以加载更多
                            aidPage = page;
                            page++;
                            isLoading = true;

                            //加载下一页数据
                            goodsListI();
                        } else {//没有更多了
                            //提示
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                    }
                }
            }
        });

        adapter = new TaoBaoGoodsRvAdapter(this);
        rv.setAdapter(adapter);
        //endregion

        bar.setVisibility(View.GONE);
    }

    /**
     * Back and search taps share this handler and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.v_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_search:
                // The input is trimmed, so "  shoes " searches "shoes". Blank or all-space input
                // returns without a request.
                keyword = et.getText().toString().trim();
                if (StringUtils.isEmpty(keyword)) return;
                KeyboardUtils.hideSoftInput(view);

                // Setting isLoading before the request stops a scroll stop from starting a page
                // request alongside the search.
                isLoading = true;
                srl.setEnabled(false);
                // The spinner stays visible until onFinish hides it.
                bar.setVisibility(View.VISIBLE);

                getList();
                break;
        }
    }

    //region 首页
    private void getList() {
        // A new search or refresh always starts from page 0. The old page is kept so a failure can
        // restore it.
        aidPage = page;
        page = 0;

        goodsListI();
    }

    private void goodsListI() {
        netWorker.taoBaoSearchList(getToken(), keyword, Integer.toString(page), new JsonCallback<BaseModel<ListModel<TaoBaoGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<TaoBaoGoods>>> response) {
                ArrayList<TaoBaoGoods> listItems = response.body().getInfor().getListItems();
                // Page 0 replaces earlier results, so a new keyword never mixes with the last
                // one's items.
                if (page == 0) {
                    adapter.refreshData(listItems);

                    // Example: with a page size of 20, a first page of 20 results allows loading
                    // more, while 7 results do not.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    //刷新成功了，提示文字重置，以便下次使用
                    noMoreShowed = false;

                    //空View
                    if (adapter.getItemCount() == 0) {
                        // The empty text shows only when the replaced list has no items.
                        vEmpty.setVisibility(View.VISIBLE);
                    } else {
                        vEmpty.setVisibility(View.GONE);
                    }
                } else {
                    if (listItems.size() > 0) {
                        adapter.addMoreData(listItems);

                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // A later page that comes back empty ends paging and adds nothing.
                        canLoadMore = false;
                        //当前是空页，且已经被加载了
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<TaoBaoGoods>>> response) {
                super.onError(response);

                // Return to the page before this request so a retry asks for the same one.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Runs after success or error, re-enabling refresh and clearing the spinner and
                // loading flag.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }
    //endregion

    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobao_search;
    }

}
