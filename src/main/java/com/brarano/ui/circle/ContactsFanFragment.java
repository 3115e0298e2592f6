/*
 * Shows a paged list of FanDto entries with pull-to-refresh, and loads the first page only once
 * the fragment's views exist and it is visible. afterCreated installs the refresh, scroll and
 * click listeners and then tries lazyLoad; refresh resets page to 0 through getList, while
 * reaching the bottom while idle advances page, and both call fansListI. Its callback replaces or
 * extends fans, recomputes canLoadMore from the page size, and releases the spinners in onFinish.
 * focusAddI and focusRemoveI follow or unfollow the adapter's current fan and flip its is_double
 * flag once the server confirms.
 */
package com.brarano.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.client.ClientCenterActivity;
import com.brarano.ui.personal.FanDto;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ContactsFanFragment extends YjhFragment{

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    private FanAdapter adapter;

    /**
     * Only true after the listeners are set in afterCreated; until then lazyLoad returns without
     * loading.
     */
    private boolean isPrepared;
    private boolean canLoadMore = false;
    /**
     * Set by load-more and refresh requests; only the load-more path checks it.
     */
    private boolean isLoading = false;
    /**
     * Keeps the scroll path from repeating the no-more toast until a page-0 response resets it.
     */
    private boolean noMoreShowed = false;
    private boolean isLazyLoaded;//避免重复fragment重复加载数据
    private int page = 0;
    /**
     * Holds the page shown before the current request, for rollback in onError.
     */
    private int aidPage = 0;
    /**
     * Shared by reference with FanAdapter, so every change is made in place and followed by a
     * redraw.
     */
    private ArrayList<FanDto> fans = new ArrayList<>();

    public static ContactsFanFragment newInstance(){
        Bundle args = new Bundle();
        ContactsFanFragment fragment = new ContactsFanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        //设置下拉刷新风格
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });

        // Re-enabled in onFinish once the first request has ended.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {

                        if (isLoading) {
                            return;
                        }
                        // A load-more happens only with the list idle, its last row visible and no
                        // request pending. Example: page 2 shown, full page received, so aidPage
                        // becomes 2 and page becomes 3.
                        if (canLoadMore) {
                            aidPage = page;
                            page++;
                            isLoading = true;

                            fansListI();
                        } else {
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position maps straight onto fans, since no header rows are added.
                FanDto fanDto = fans.get(position);

                // Every fan opens the client center, with no own-entry check.
                Intent intent = new Intent(getContext(), ClientCenterActivity.class);
                intent.putExtra("id", fanDto.getId());
                startActivity(intent);
            }
        });

        isPrepared = true;

        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Also called while the views may still be unbound; lazyLoad's isPrepared check covers
        // that.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            // Marked before loading, so this block runs at most once for each fragment instance.
            isLazyLoaded = true;
        }else{
            return;
        }

        vEmpty.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
        srl.setEnabled(false);

        getList();
    }

    private void getList(){
        // Remembers the current page so a failed refresh restores it.
        aidPage = page;
        page = 0;
        isLoading = true;
        fansListI();
    }

    private void freshAdapter(){
        if(fans.isEmpty()){
            vEmpty.setVisibility(View.VISIBLE);
        }else{
            vEmpty.setVisibility(View.GONE);
        }

        if(adapter == null){
            // The first successful response creates the adapter over fans; later ones only notify
            // it.
            adapter = new FanAdapter(this, fans);
            lv.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    private void fansListI(){
        final int reqPage = page;
        netWorker.fansList(getToken(), Integer.toString(reqPage), new JsonCallback<BaseModel<ListModel<FanDto>>>(){
            @Override
            public void onSuccess(Response<BaseModel<ListModel<FanDto>>> response) {
                ArrayList<FanDto> fanWls = response.body().getInfor().getListItems();

                if (reqPage != 0 && reqPage != page) {
                    return;
                }

                if(reqPage == 0){
                    fans.clear();
                    fans.addAll(fanWls);
                    freshAdapter();

                    //若不足一页结果,说明不需要加载更多
                    if (fanWls.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        // A short first page, for example 7 items with a page size of 20, means
                        // there is nothing further to load.
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    // Allows the no-more toast again after a fresh first page.
                    noMoreShowed = false;
                }else{
                    if(fanWls.size() > 0){
                        //有更多的结果返回
                        fans.addAll(fanWls);
                        freshAdapter();

                        //若不足一页结果,说明不需要加载更多
                        if (fanWls.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    }else{
                        // An empty later page stops paging and shows the toast directly, whatever
                        // noMoreShowed holds.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<FanDto>>> response) {
                super.onError(response);
                // Undoes the increment made by the scroll listener, so that page is requested
                // again on the next scroll.
                if (page == reqPage) {
                    page = aidPage;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and after error alike, unlocking load-more and hiding both
                // spinners.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    public void focusAddI(){
        // Follows the fan held in the adapter's fan field; the adapter exists only after the first
        // list response.
        netWorker.clientFocusAdd(getToken(), adapter.fan.getId(), new JsonCallback<BaseModel<Void>>(){
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The local is_double flag is set and the list redrawn, with no reload from the
                // server.
                adapter.fan.setIs_double("1");
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void focusRemoveI(){
        // Unfollowing sends a JSON array of one id, unlike the single id sent by focusAddI.
        String[] cIds = {
                adapter.fan.getId()
        };

        netWorker.clientFocusRemove(getToken(), JsonConvert.toJson(cIds), new JsonCallback<BaseModel<Void>>(){
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.fan.setIs_double("0");
                adapter.notifyDataSetChanged();
            }
        });
    }
}
