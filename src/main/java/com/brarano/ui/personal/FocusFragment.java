/*
 * Shows one paged list of followed entries in a ListView, with the list kind fixed by the type
 * argument given to newInstance. afterCreated wires pull-to-refresh, bottom-of-list paging and
 * item clicks, then lazyLoad fetches page 0 once the views exist and the fragment is visible.
 * Refresh and paging both go through listI, whose shared listCallback replaces or appends rows in
 * fds and decides from the page size whether more pages exist. cancelI and AddI act on the
 * adapter's current focusDto and flip its is_focus flag in place rather than removing the row.
 */
package com.brarano.ui.personal;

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
import com.brarano.ui.client.ClientServiceActivity;
import com.brarano.ui.client.ClientShopActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

/**
 * 我的关注列表页面（用户/商铺/服务商）
 */
public class FocusFragment extends YjhFragment {
    /**
     * Chooses the request in listI, cancelI and AddI and the screen opened on an item click: 0
     * uses the client calls, 1 the shop calls and 2 the service calls; any other value sends no
     * request and opens ClientCenterActivity on click.
     */
    private int type;
    /**
     * Both flags gate lazyLoad. isPrepared becomes true only at the end of afterCreated, once the
     * views are bound; isLazyLoaded makes the automatic first load run once per instance.
     */
    private boolean isPrepared;
    private boolean isLazyLoaded;

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * isLoading blocks a load-more while a request is in flight; the scroll path and getList set
     * it, and onFinish clears it. canLoadMore comes from the size of the last page. noMoreShowed
     * limits the bottom-of-list toast to once until the next page-0 success.
     */
    private boolean isLoading;
    private boolean canLoadMore;
    private boolean noMoreShowed;
    /**
     * page is the zero-based page number sent to the server; aidPage keeps its value from before
     * the latest change so onError can roll it back.
     */
    private int page = 0;
    private int aidPage = 0;

    private FocusAdapter adapter;
    /**
     * Rows of the list; onItemClick reads the tapped row from here by position.
     */
    private ArrayList<FocusDto> fds = new ArrayList<>();


    /**
     * The type goes into the arguments Bundle so afterCreated can still read it after the system
     * recreates the fragment.
     */
    public static FocusFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        FocusFragment fragment = new FocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreated() {
        // Falls back to 0, the client list, when the argument is missing.
        type = getArguments().getInt("type", 0);

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes; listCallback.onFinish turns
        // it on.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Triggers only when scrolling has stopped and the last row is on screen, which
                // means the user reached the bottom.
                if (scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    if (isLoading)
                        return;

                    if (canLoadMore) {
                        // Save the current page and then advance it. For example, page 2 becomes
                        // aidPage 2 and page 3; if that request fails, onError puts page back to 2
                        // so the next scroll retries page 3.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        listI();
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
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes fds directly because no header rows are added to this
                // ListView.
                FocusDto focusDto = fds.get(position);

                Intent intent = new Intent();
                intent.putExtra("id", focusDto.getId());
                // Type 1 opens the shop screen and type 2 the service screen; type 0 and any other
                // value open the client screen. Each screen receives the row's id as the "id"
                // extra.
                switch (type) {
                    case 1:
                        intent.setClass(getContext(), ClientShopActivity.class);
                        break;
                    case 2:
                        intent.setClass(getContext(), ClientServiceActivity.class);
                        break;
                    default:
                        intent.setClass(getContext(), ClientCenterActivity.class);
                        break;
                }
                startActivity(intent);
            }
        });
        isPrepared = true;
        // Covers the case where the fragment was already visible before its views were ready.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before afterCreated has run; lazyLoad then waits for isPrepared, and
        // afterCreated calls it again.
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    private void getList() {
        // A refresh restarts at page 0 and keeps the old page in aidPage, so a failed refresh
        // leaves paging where it was. It is skipped while a load-more is in flight; that
        // request's onFinish stops the spinner.
        if (isLoading)
            return;
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void freshAdapter() {
        // The empty view follows fds: an empty page 0 shows it, and any rows hide it.
        if (fds.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }

        // The adapter is created on the first successful response and reused after that; later
        // calls only notify it that fds changed.
        if (adapter == null) {
            adapter = new FocusAdapter(FocusFragment.this, type, fds);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        // The page number is sent as a decimal string. All three requests report to the same
        // listCallback.
        switch (type) {
            case 0:
                netWorker.myFocusClientList(getToken(), Integer.toString(page), listCallback);
                break;
            case 1:
                netWorker.myFocusShopList(getToken(), Integer.toString(page), listCallback);
                break;
            case 2:
                netWorker.myFocusServiceList(getToken(), Integer.toString(page), listCallback);
                break;
        }
    }

    /**
     * One callback serves both refresh and paging and tells them apart by the page field. Page 0
     * replaces fds and resets noMoreShowed; any higher page appends to fds.
     */
    private JsonCallback<BaseModel<ListModel<FocusDto>>> listCallback = new JsonCallback<BaseModel<ListModel<FocusDto>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<FocusDto>>> response) {
            ArrayList<FocusDto> items = response.body().getInfor().getListItems();
            if (page == 0) {
                fds.clear();
                fds.addAll(items);

                freshAdapter();

                // A short page means the server has nothing further. With a system page size of
                // 10, a page of 10 items keeps canLoadMore true and a page of 7 sets it false.
                if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
                noMoreShowed = false;
            } else {
                if (items.size() > 0) {
                    fds.addAll(items);
                    freshAdapter();

                    if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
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
        public void onError(Response<BaseModel<ListModel<FocusDto>>> response) {
            super.onError(response);
            // Undo the page change made by the scroll listener or getList, so page again names the
            // last page that loaded.
            page = aidPage;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after both success and error, so the refresh spinner, the first-load
            // ProgressBar and isLoading are always reset.
            srl.setEnabled(true);
            srl.setRefreshing(false);
            bar.setVisibility(View.GONE);
            isLoading = false;
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }


    /*
    取消/添加关注
     */

    // 删除关注
    public void cancelI() {
        // Acts on whichever row the adapter last stored in focusDto. The id is wrapped in a
        // one-element array and sent as JSON, because the remove calls take a list of ids.
        FocusDto focusDto = adapter.focusDto;
        String[] ids = {focusDto.getId()};

        switch (type) {
            case 0:
                netWorker.clientFocusRemove(getToken(), JsonConvert.toJson(ids), cancelCallback);
                break;
            case 1:
                netWorker.shopFocusRemove(getToken(), JsonConvert.toJson(ids), cancelCallback);
                break;
            case 2:
                netWorker.serviceFocusRemove(getToken(), JsonConvert.toJson(ids), cancelCallback);
                break;
        }
    }

    /**
     * The progressBar dialog shows for the whole request and is dismissed in onFinish whether the
     * request succeeded or failed.
     */
    private JsonCallback<BaseModel<Void>> cancelCallback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            // The row stays in fds with its flag set to "0", so the user can follow it again
            // through AddI. notifyDataSetChanged redraws it.
            adapter.focusDto.setIs_focus("0");
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };


    /**
     * Works like cancelI but sends the single id as a plain string, not a JSON array. On success
     * the same row's is_focus is set back to "1".
     */
    public void AddI() {
        switch (type) {
            case 0:
                netWorker.clientFocusAdd(getToken(), adapter.focusDto.getId(), addCallback);
                break;
            case 1:
                netWorker.shopFocusAdd(getToken(), adapter.focusDto.getId(), addCallback);
                break;
            case 2:
                netWorker.serviceFocusAdd(getToken(), adapter.focusDto.getId(), addCallback);
                break;
        }
    }

    private JsonCallback<BaseModel<Void>> addCallback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            adapter.focusDto.setIs_focus("1");
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

}
