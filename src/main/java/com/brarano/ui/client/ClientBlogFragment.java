/*
 * Shows one client's blog posts in a vertical list, fetched page by page from the server. The
 * first page is requested once, when the fragment is both visible and has its views ready. Later
 * pages are requested when a scroll stops with the last item fully in view. The fields page,
 * aidPage, isLoading, canLoadMore and noMoreShowed carry the paging state between the scroll
 * listener and the network callback: page is advanced before a request and rolled back to aidPage
 * on error.
 */
package com.brarano.ui.client;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.Blog;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ClientBlogFragment extends YjhFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bar)
    ProgressBar bar;
    /**
     * Read from the arguments bundle under the key that newInstance writes, and sent with every
     * list request.
     */
    private String client_id;
    private ClientBlogRvAdapter adapter;
    private boolean isLoading;
    /**
     * page is the number sent to the server and starts at 0; aidPage keeps the previous value so
     * that a failed request can restore it.
     */
    private int page = 0, aidPage = 0;
    private boolean noMoreShowed, canLoadMore;
    private boolean isLazyLoaded;
    private boolean isPrepared;

    public static ClientBlogFragment newInstance(String clientId){
        Bundle args = new Bundle();
        args.putString("client_id",clientId);
        ClientBlogFragment fragment = new ClientBlogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_item;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        client_id = getArguments().getString("client_id");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int
                    newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动到底部
                    if (manager.findLastCompletelyVisibleItemPosition() == manager
                            .getItemCount() - 1) {
                        // The bottom is ignored while a request is in flight, so repeated idle
                        // events do not send duplicate page requests.
                        if (isLoading) return;
                        if (canLoadMore) {
                            aidPage = page;
                            page += 1;
                            isLoading = true;
                            blogListI();
                        } else {
                            // The end-of-list toast appears once per refresh, because noMoreShowed
                            // is cleared only when page 0 loads again.
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                    }
                }
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // All three conditions keep the first load to a single run, whichever of afterCreated or
        // setUserVisibleHint is called last.
        if(getUserVisibleHint() && isPrepared && !isLazyLoaded){
            isLazyLoaded = true;
            adapter = new ClientBlogRvAdapter(getContext());
            rv.setAdapter(adapter);
            getList();
        }
    }

    /**
     * Restarts from page 0. The old page is saved in aidPage so that an error puts it back.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        blogListI();
    }

    private void blogListI(){
        netWorker.clientBlogList(getToken(),client_id, Integer.toString(page), new JsonCallback<BaseModel<ListModel<Blog>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Blog>>> response) {
                ArrayList<Blog> blogs = response.body().getInfor().getListItems();
                if (page == 0){
                    adapter.refreshData(blogs);
                    // A page shorter than the system page size means the server has nothing more.
                    // With a page size of 10, 7 items set canLoadMore to false and 10 items keep
                    // it true.
                    if (blogs.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()){
                        canLoadMore = false;
                    }else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    if (blogs.size() > 0){
                        adapter.addMoreData(blogs);
                        if (blogs.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()){
                            canLoadMore = false;
                        }else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends paging and shows the toast directly, without
                        // setting noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Blog>>> response) {
                super.onError(response);
                // Undoes the increment made by the scroll listener, so the next bottom scroll asks
                // for the same page again.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the progress bar is hidden and isLoading
                // is cleared in either case.
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }
}
