/*
 * Shows a paged list of refunds for one state, either for shops or for service providers depending
 * on type, and loads it only when the page first becomes visible. page is the zero-based page
 * being requested, and aidPage keeps its previous value so a failed request can roll it back.
 * listCallback replaces the list on page 0 and appends on later pages, then sets canLoadMore by
 * comparing the page length with the system page size. The adapter calls toDetail, showPop, yesI
 * and refundI with adapter.info as the current item. Those actions share voidCallback, which posts
 * a MANAGE_REFUND_STATE_REFRESH event on success.
 */
package com.brarano.ui.costco;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.order.RefundInfo;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.view.RefundRefusePop;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RefundListFragment extends YjhFragment {

    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    // 根据Type区分是商家/服务商
    private int type;
    private String state;
    /**
     * Zero-based page index sent to the list request; getList resets it to 0 and scrolling to the
     * end adds 1.
     */
    private int page = 0;
    /**
     * Holds page from before the latest change, so onError can restore it.
     */
    private int aidPage = 0;
    /**
     * Owned by the adapter as well; it is cleared and refilled in place rather than replaced, so
     * the adapter keeps seeing the same list.
     */
    private ArrayList<RefundInfo> ris = new ArrayList<>();
    private RefundManageAdapter adapter;
    private boolean canLoadMore;
    private boolean isLoading;
    /**
     * Limits the end-of-list toast to once per refresh; it is reset only after a page-0 load.
     */
    private boolean noMoreShowed;
    private RefundRefusePop pop;

    /**
     * Values are stored in the argument bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static RefundListFragment newInstance(int type, String state) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("state", state);
        RefundListFragment fragment = new RefundListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        // Type defaults to 1, which selects the shop endpoints; state is null if it was never
        // passed.
        type = getArguments().getInt("type", 1);
        state = getArguments().getString("state");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes, when onFinish enables it.
        srl.setEnabled(false);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last row showing; for example, with 10
                // rows it needs getLastVisiblePosition() to return 9.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // Stops a second page request while one is running; the flag is cleared in
                    // onFinish.
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // For example, with page at 2, aidPage becomes 2 and page 3; if that
                        // request fails, onError puts page back to 2.
                        aidPage = page;
                        page += 1;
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
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Set after the views are set up, so a visibility change that arrives earlier cannot touch
        // unbound views.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_simple;
    }

    /* -------------------------- Fragment懒加载 -------------------------- */

    private boolean isPrepared;
    private boolean isLazyLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes can start the first load once the views are ready.
        lazyLoad();
    }


    private void lazyLoad() {
        // All three conditions must hold, so the list loads at most once until setLoadRefresh
        // clears isLazyLoaded.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);
            getList();
        }
    }

    /**
     * Forces a fresh page-0 load, either now if visible or on the next visibility change.
     */
    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    /* -------------------------- 数据刷新 -------------------------- */

    private void getList() {
        // A refresh keeps the old page in aidPage so a failed reload can restore the position
        // reached by paging.
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void freshAdapter() {
        // The empty view depends only on the list size, so a failed first load leaves it hidden.
        if (ris.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        // The adapter is created on the first call and only notified afterwards, since it holds
        // the same ris list.
        if (adapter == null) {
            adapter = new RefundManageAdapter(this, ris);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /* -------------------------- ListView点击事件 -------------------------- */

    public void toDetail() {
        // adapter.info must already point at the tapped item; its id and the type are passed to
        // the detail screen.
        Intent intent = new Intent(getContext(), RefundManageDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", adapter.info.getId());
        startActivity(intent);
    }

    public void showPop() {
        // The popup is built once and reused; its listener sends the entered reason through noI.
        if (pop == null) {
            pop = new RefundRefusePop(getContext());
            pop.setOnNextListener(new RefundRefusePop.OnNextListener() {
                @Override
                public void onNext(String reason) {
                    noI(reason);
                }
            });
        }
        // The refund id is read at show time, so the popup works on whichever item adapter.info
        // holds now.
        pop.showPop(adapter.info.getId());
    }

    /* -------------------------- API -------------------------- */

    private void listI() {
        if (type == 2) {
            // Type 2 uses the service list endpoint and any other value the shop one, with page
            // sent as a decimal string.
            netWorker.serviceManageRefundList(getToken(), state, Integer.toString(page), listCallback);
        } else {
            netWorker.shopManageRefundList(getToken(), state, Integer.toString(page), listCallback);
        }
    }

    public void yesI() {
        if (type == 2) {
            netWorker.serviceManageRefundYes(getToken(), adapter.info.getId(), voidCallback);
        } else {
            netWorker.shopManageRefundYes(getToken(), adapter.info.getId(), voidCallback);
        }
    }

    private void noI(String reason) {
        if (type == 2) {
            netWorker.serviceManageRefundNo(getToken(), adapter.info.getId(), reason, voidCallback);
        } else {
            netWorker.shopManageRefundNo(getToken(), adapter.info.getId(), reason, voidCallback);
        }
    }

    public void refundI() {
        if (type == 2) {
            netWorker.serviceManageRefundDone(getToken(), adapter.info.getId(), voidCallback);
        } else {
            netWorker.shopManageRefundDone(getToken(), adapter.info.getId(), voidCallback);
        }
    }

    /* -------------------------- 回调 -------------------------- */

    private JsonCallback<BaseModel<ListModel<RefundInfo>>> listCallback = new JsonCallback<BaseModel<ListModel<RefundInfo>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<RefundInfo>>> response) {
            // This local list shadows the field, so the field and page are reached through the
            // qualified RefundListFragment.this.
            ArrayList<RefundInfo> ris = response.body().getInfor().getListItems();
            if (RefundListFragment.this.page == 0) {
                RefundListFragment.this.ris.clear();
                RefundListFragment.this.ris.addAll(ris);
                freshAdapter();
                // With a page size of 10, 10 rows leave loading more enabled, while 7 rows mark
                // the end.
                if (ris.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
                noMoreShowed = false;
            } else {
                // An empty later page turns further loading off and shows the end toast directly,
                // without checking noMoreShowed.
                if (ris.size() > 0) {
                    RefundListFragment.this.ris.addAll(ris);
                    freshAdapter();
                    if (ris.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
        public void onError(Response<BaseModel<ListModel<RefundInfo>>> response) {
            super.onError(response);
            // Rolls page back so the next scroll or refresh asks for the same page again.
            page = aidPage;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after both success and error, so refresh is enabled, spinners are hidden and
            // isLoading is cleared whatever the outcome.
            srl.setEnabled(true);
            srl.setRefreshing(false);
            bar.setVisibility(View.GONE);
            isLoading = false;
        }
    };

    private JsonCallback<BaseModel<Void>> voidCallback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            // On success this only posts the refresh event; the list is not reloaded here.
            EventBus.getDefault().post(new EventModel(EventType.MANAGE_REFUND_STATE_REFRESH));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };
}
