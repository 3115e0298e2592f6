/*
 * The shop (type 1) and service merchant (type 2) tabs of the search results: merchants whose
 * name matches the keyword, in a grid drawn by SettledAdapter, paged like the other result tabs
 * and loaded lazily once visible. A cell opens the shop's or the service's page. Services are
 * searched around the stored location ("lng", "lat").
 */
package com.brarano.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.client.ClientServiceActivity;
import com.brarano.ui.client.ClientShopActivity;
import com.brarano.ui.consume.SettledAdapter;
import com.brarano.ui.consume.SettledDto;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Keeps the shown merchants in sds, which the adapter reads directly. Pages count from 0: page 0
 * replaces the list and every later page is appended.
 */
public class CostcoSearchFragment extends YjhFragment {

    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;
    private GridView gv;
    private SettledAdapter adapter;
    private ArrayList<SettledDto> sds = new ArrayList<>();
    /**
     * 1 shops, 2 services.
     */
    private int type;
    private String keyword;
    private int page = 0;
    private int aidPage = 0;
    private boolean canLoadMore;
    private boolean isLoading;
    private boolean isPrepared;
    private boolean isLazyLoaded;
    /**
     * Counts requests. Each listI and each setKeyword raises it, and a callback acts only if its
     * own number is still the latest. For example, request 4 is sent, then a new keyword raises
     * the count to 5, so the reply to request 4 is ignored.
     */
    private int reqSeq = 0;

    public static CostcoSearchFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CostcoSearchFragment fragment = new CostcoSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_costco_search;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        // Without a "type" argument the tab behaves as the shop tab.
        type = getArguments().getInt("type", 1);
        View root = getView();
        srl = root.findViewById(R.id.srl);
        vEmpty = root.findViewById(R.id.v_empty);
        bar = root.findViewById(R.id.bar);
        gv = root.findViewById(R.id.gv);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        srl.setEnabled(false);
        gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The next page is asked for only when scrolling has stopped on the last cell, no
                // request is running and the last page was full. aidPage keeps the old page so
                // that an error can restore it.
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
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type 2 opens the service page; every other type opens the shop page. The cell
                // position indexes sds directly.
                Intent intent = new Intent(getContext(), type == 2 ? ClientServiceActivity.class : ClientShopActivity.class);
                intent.putExtra("id", sds.get(position).getId());
                startActivity(intent);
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

    /**
     * Raising reqSeq here makes replies to any request still running for the old keyword count as
     * stale.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        sds.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        canLoadMore = false;
        isLazyLoaded = false;
        page = 0;
        aidPage = 0;
        // Empties the grid and resets paging. The new load starts now only if the tab is visible
        // and laid out.
        reqSeq++;
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);
            getList();
        }
    }

    private void getList() {
        aidPage = page;
        page = 0;
        // Setting isLoading here keeps the scroll listener from asking for a page while page 0 is
        // loading.
        isLoading = true;
        listI();
    }

    private void freshAdapter() {
        vEmpty.setVisibility(sds.isEmpty() ? View.VISIBLE : View.GONE);
        if (adapter == null) {
            // The adapter gets the tab type so that it can draw shop or service cells.
            adapter = new SettledAdapter(getContext(), type, sds);
            gv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        final int reqPage = page;
        // Bumping the counter makes this the only request whose callbacks take effect. A load-more
        // still running when a refresh starts is therefore ignored.
        final int seq = ++reqSeq;
        JsonCallback<BaseModel<ListModel<SettledDto>>> callback = new JsonCallback<BaseModel<ListModel<SettledDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<SettledDto>>> response) {
                if (seq != reqSeq) {
                    return;
                }
                // Page 0 replaces the list. A later page that comes back empty shows the "no more"
                // toast and adds nothing.
                ArrayList<SettledDto> list = response.body().getInfor().getListItems();
                if (reqPage == 0) {
                    sds.clear();
                } else if (list.isEmpty()) {
                    ToastUtils.showShort("没有更多了");
                }
                sds.addAll(list);
                freshAdapter();
                // A full page, that is at least the system page size, keeps paging on; a shorter
                // page ends it.
                canLoadMore = list.size() >= YjhApplication.getInstance().getSysInfo().getSys_pagesize();
            }

            @Override
            public void onError(Response<BaseModel<ListModel<SettledDto>>> response) {
                super.onError(response);
                // Only the latest request may restore page, since a stale failure could otherwise
                // undo a newer page value.
                if (seq == reqSeq) {
                    page = aidPage;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A stale request leaves the spinner and isLoading alone; the newest request's
                // onFinish clears them.
                if (seq != reqSeq) {
                    return;
                }
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        };
        // Services are searched around the longitude and latitude strings stored in SPUtils; shops
        // are searched by keyword and page only.
        if (type == 2) {
            netWorker.serviceList(keyword, SPUtils.getInstance().getString("lng"), SPUtils.getInstance().getString("lat"),
                    Integer.toString(page), callback);
        } else {
            netWorker.shopList(keyword, Integer.toString(page), callback);
        }
    }
}
