/*
 * Shows recommended goods in a two-column grid that loads further pages when scrolled to the
 * bottom. Its paging logic matches the category list, but it has no category and no
 * swipe-to-refresh. The first visible display sends page 0 straight to goodsListI. Page, aidPage,
 * isLoading and canLoadMore are shared between the scroll listener and the request callbacks. They
 * keep one request in flight, and a failed one rolls page back.
 */
package com.brarano.ui.taobao;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 淘宝推荐
 */

public class TaoBaoRecFragment extends YjhFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Kept as a field because the scroll listener reads the last visible position from it.
     */
    private GridLayoutManager manager;
    private TaoBaoGoodsRvAdapter adapter;

    //region 懒加载
    private boolean isPrepared;
    private boolean isLazyLoaded;
    //endregion

    private int page = 0;//当前页码
    private int aidPage = 0;//中间量，请求失败时用于恢复页码
    private boolean isLoading;//正在加载
    private boolean canLoadMore;//可以加载更多（依据最后一次返回的数据数量判断）
    private boolean noMoreShowed;//是否显示过已经没有更多的Toast，只显示一次

    //region 淘宝推荐列表
    public static TaoBaoRecFragment newInstance() {
        // No arguments are needed; the empty bundle only gives the fragment a non-null argument
        // set.
        Bundle bundle = new Bundle();

        TaoBaoRecFragment f = new TaoBaoRecFragment();
        f.setArguments(bundle);
        return f;
    }
    //endregion

    @Override
    protected void afterCreated() {
        //region rv
        manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        // Bottom is detected only when scrolling stops and the final item is fully visible. A
        // partly shown last row does not trigger loading.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//空闲
                    //判断是否滑动至底部，是否可以加载更多
                    if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {//滑动到底部
                        // Stops overlapping page requests while one is pending.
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

        adapter = new TaoBaoGoodsRvAdapter(getContext());
        rv.setAdapter(adapter);
        //endregion

        //region lazyLoad
        isPrepared = true;
        lazyLoad();
        //endregion
    }

    //region lazyLoad
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Runs once, after views are bound and the fragment is visible. Page is still 0 here, so
        // the first call replaces the list.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            //加载数据
            goodsListI();
        }
    }
    //endregion

    //region 首页
    private void goodsListI() {
        // Unlike the list fragment, this request carries only the token and page.
        netWorker.taoBaoRecList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<TaoBaoGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<TaoBaoGoods>>> response) {
                ArrayList<TaoBaoGoods> listItems = response.body().getInfor().getListItems();
                if (page == 0) {
                    adapter.refreshData(listItems);

                    // A page shorter than the configured size marks the end. With size 20, 19
                    // items turn paging off.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    //刷新成功了，提示文字重置，以便下次使用
                    noMoreShowed = false;
                } else {
                    if (listItems.size() > 0) {
                        adapter.addMoreData(listItems);

                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends paging and shows the toast directly, apart from
                        // the once-only scroll toast.
                        canLoadMore = false;
                        //当前是空页，且已经被加载了
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<TaoBaoGoods>>> response) {
                super.onError(response);

                // Restores the page from before the failed increment.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // There is no refresh view here, so finishing only hides the spinner and frees the
                // loading flag.
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }
    //endregion

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consume_recommend_item;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

}
