/*
 * The users tab of the search results: users whose nickname or number matches the keyword, in a
 * list drawn by ClientSearchAdapter, paged like the other result tabs and loaded lazily once
 * visible. A row opens the user's page.
 */
package com.brarano.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.client.ClientCenterActivity;
import com.brarano.ui.client.ClientDto;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Holds the shown users in clients, which the adapter reads directly, so every change to that list
 * is followed by notifyDataSetChanged or freshAdapter. Pages count from 0: page 0 replaces the
 * list and every later page is appended to it.
 */
public class ClientSearchFragment extends YjhFragment {

    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;
    private ListView lv;
    private ClientSearchAdapter adapter;
    private ArrayList<ClientDto> clients = new ArrayList<>();
    private String keyword;
    /**
     * page is the page asked for last. aidPage keeps the value page had before the latest change,
     * so that a failed request can put it back.
     */
    private int page = 0;
    private int aidPage = 0;
    /**
     * True only after a response that filled a whole page, so scrolling to the end asks for
     * another page only while more results may exist.
     */
    private boolean canLoadMore;
    private boolean isLoading;
    /**
     * isPrepared turns true once afterCreated has found the views. Before that, lazyLoad must not
     * run, because the views it touches are still null.
     */
    private boolean isPrepared;
    /**
     * Marks the current keyword as already requested, so that lazyLoad starts at most one first
     * load per keyword.
     */
    private boolean isLazyLoaded;

    public static ClientSearchFragment newInstance() {
        Bundle args = new Bundle();
        ClientSearchFragment fragment = new ClientSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_search;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        View root = getView();
        srl = root.findViewById(R.id.srl);
        vEmpty = root.findViewById(R.id.v_empty);
        bar = root.findViewById(R.id.bar);
        lv = root.findViewById(R.id.lv);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull to refresh stays off until the first request ends, when onFinish enables it, so a
        // refresh cannot overlap the first load.
        srl.setEnabled(false);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page is asked for only when scrolling has stopped with the last row
                // visible, no request is running and the last page was full. For example, from
                // page 2 this sets aidPage to 2 and page to 3; on an error, page goes back to 2.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                        && !isLoading && canLoadMore) {
                    aidPage = page;
                    page++;
                    isLoading = true;
                    listI();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), ClientCenterActivity.class);
                // The row position indexes clients directly, and the user's id is passed to the
                // user page under "id".
                intent.putExtra("id", clients.get(position).getId());
                startActivity(intent);
            }
        });
        // Earlier calls to lazyLoad, from setUserVisibleHint or setKeyword, did nothing while
        // isPrepared was false, so the first load is tried again here.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * Empties the list at once and resets paging for the new keyword. The request starts now only
     * if the tab is visible and laid out; otherwise it waits for setUserVisibleHint or
     * afterCreated.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        clients.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        canLoadMore = false;
        isLazyLoaded = false;
        page = 0;
        aidPage = 0;
        lazyLoad();
    }

    private void lazyLoad() {
        // Loads only when all three hold: the tab is visible, the views exist and this keyword has
        // not been requested yet.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);
            getList();
        }
    }

    /**
     * Restarts from page 0, both for the first load and for pull to refresh. aidPage keeps the old
     * page, so a failed refresh lets load-more go on from where it was.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        listI();
    }

    /**
     * The adapter is built on the first response and reused after that. The empty view shows
     * whenever a response leaves the list empty.
     */
    private void freshAdapter() {
        vEmpty.setVisibility(clients.isEmpty() ? View.VISIBLE : View.GONE);
        if (adapter == null) {
            adapter = new ClientSearchAdapter(this, clients);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        // Copied into finals so that the callback knows which page and keyword it answers, even if
        // the fields change while the request runs.
        final int reqPage = page;
        final String reqKeyword = keyword;
        JsonCallback<BaseModel<ListModel<ClientDto>>> callback = new JsonCallback<BaseModel<ListModel<ClientDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ClientDto>>> response) {
                // A reply for an earlier keyword is dropped, so results from an old search never
                // mix into the new list.
                if (!TextUtils.equals(reqKeyword, keyword)) {
                    return;
                }
                ArrayList<ClientDto> list = response.body().getInfor().getListItems();
                // Page 0 replaces the list. A later page that comes back empty only shows the "no
                // more" toast and adds nothing.
                if (reqPage == 0) {
                    clients.clear();
                } else if (list.isEmpty()) {
                    ToastUtils.showShort("没有更多了");
                }
                clients.addAll(list);
                freshAdapter();
                // With a system page size of 20, a reply of 20 items allows one more page, while
                // 12 items stop further paging.
                canLoadMore = list.size() >= YjhApplication.getInstance().getSysInfo().getSys_pagesize();
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ClientDto>>> response) {
                super.onError(response);
                // Puts back the page from before the failed request, so the next scroll to the end
                // asks for the same page again.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                // Runs after both success and error. It hides the progress bar, stops the refresh
                // spinner, enables pull to refresh and clears isLoading so that paging can
                // continue.
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        };
        netWorker.clientSearchList(getToken(), reqKeyword, Integer.toString(reqPage), callback);
    }
}
