/*
 * Shows a two-column grid of shop goods, loaded one page at a time from one of three list requests
 * chosen by the type argument. Loading is lazy: the first request runs only once afterCreated has
 * prepared the views and the fragment is visible, whichever comes last. After that, letting the
 * list come to rest with its last item fully visible asks for the next page. The shared callback
 * replaces or appends data, uses the system page size to decide whether more pages exist, and
 * rolls page back on error.
 */
package com.brarano.ui.consume.shop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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

public class ShopRecommendGoodsFragment extends YjhFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * isPrepared means the views and adapter are ready; isLazyLoaded means the first request was
     * already sent, so later visibility changes do nothing.
     */
    private boolean isPrepared;
    private boolean isLazyLoaded;
    /**
     * Keeps the scroll handler's "no more" toast to one showing per end of list; reset when page 0
     * loads.
     */
    private boolean noMoreShowed;
    /**
     * page is the zero-based page number sent as a string; aidPage keeps the last good page so
     * onError can undo the increment.
     */
    private int page=0,type,aidPage=0;
    private boolean isLoading;
    private boolean canLoadMore;
    private GridLayoutManager manager;
    private ShopGoodsRvAdapter adapter;

    public static ShopRecommendGoodsFragment newInstance(int type){
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        ShopRecommendGoodsFragment fragment=new ShopRecommendGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consume_recommend_item;
    }

    @Override
    protected void afterCreated() {
        // getArguments() holds type when the fragment was made through newInstance.
        type=getArguments().getInt("type");

        manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is idle. For example, with 20 items and item 19 fully visible when
                // scrolling stops, the next page is requested.
                if (newState==0){
                    if (manager.findLastCompletelyVisibleItemPosition()==manager.getItemCount()-1){
                        if (isLoading){
                            return;
                        }else {
                            if (canLoadMore){
                                // aidPage is saved before page++: if page was 1, the request asks
                                // for 2 and an error restores 1.
                                aidPage=page;
                                page++;
                                isLoading=true;
                                goodsListI();
                            }else {
                                if (!noMoreShowed){
                                    ToastUtils.showShort("没有更多了");
                                    noMoreShowed=true;
                                }
                            }
                        }
                    }
                }
            }
        });
        adapter=new ShopGoodsRvAdapter(getContext());
        rv.setAdapter(adapter);

        isPrepared=true;
        lazyLoad();
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the views exist, so lazyLoad also checks isPrepared, and
        // afterCreated calls it again.
        lazyLoad();
    }

    private void lazyLoad(){
        if (getUserVisibleHint()&&isPrepared){
            if (isLazyLoaded){
                return;
            }
            isLazyLoaded=true;
            goodsListI();
        }
    }

    /**
     * One callback serves every page and all three request types; it reads the current page field
     * to tell a first load from an append.
     */
    private JsonCallback<BaseModel<ListModel<ShopGoods>>> callback=new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
            ArrayList<ShopGoods> list=response.body().getInfor().getListItems();
            if (page==0){
                adapter.refreshData(list);
                // Fewer items than the system page size marks the last page: with a page size of
                // 10, 7 items sets canLoadMore to false.
                if (list.size()< YjhApplication.getInstance().getSysInfo().getSys_pagesize()){
                    canLoadMore=false;
                }else {
                    canLoadMore=true;
                }
                noMoreShowed=false;
            }else {
                if (list.size()>0){
                    adapter.addMoreData(list);
                    if (list.size()<YjhApplication.getInstance().getSysInfo().getSys_pagesize()){
                        canLoadMore=false;
                    }else {
                        canLoadMore=true;
                    }
                }else {
                    // An empty later page ends paging and shows the toast directly.
                    canLoadMore=false;
                    ToastUtils.showShort("没有更多了");
                }
            }
        }

        @Override
        public void onError(Response<BaseModel<ListModel<ShopGoods>>> response) {
            super.onError(response);
            // Undoes the page increment so the next scroll retries the same page.
            page=aidPage;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            bar.setVisibility(View.GONE);
            // Cleared after success and error alike, so a later scroll can start another request.
            isLoading=false;
        }
    };

    private void goodsListI(){
        // Types 2 and 3 pick the cheap and good lists; any other value, 1 included, uses the
        // may-like list.
        if (type==2){
            netWorker.goodsCheapList(Integer.toString(page),callback);
        }else if (type==3){
            netWorker.goodsGoodList(Integer.toString(page),callback);
        }else {
            netWorker.goodsMayLikeList(Integer.toString(page),callback);
        }
    }
}
