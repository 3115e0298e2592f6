/*
 * Shows one paged list of shop refunds for the state passed in at creation, and loads its first
 * page only once the fragment is both visible and has its views ready. Pull-to-refresh reloads
 * from page 0, and scrolling to the last row fetches the next page. Both go through listI, whose
 * callbacks replace or append to the shared ris list and then refresh the adapter. page and
 * aidPage together let a failed request roll back to the previous page. Cancelling a refund posts
 * an event that ShopRefundMainFragment uses to reload every tab.
 */
package com.brarano.ui.order.shop;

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
import com.brarano.ui.order.MyRefundAdapter;
import com.brarano.ui.order.RefundDetailActivity;
import com.brarano.ui.order.RefundInfo;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ShopRefundListFragment extends YjhFragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    // vars
    private String state;
    /**
     * Page being requested, zero-based; 0 means the response replaces the whole list.
     */
    private int page = 0;
    /**
     * Value of page before the latest request, put back by onError.
     */
    private int aidPage = 0;
    private MyRefundAdapter adapter;
    private ArrayList<RefundInfo> ris = new ArrayList<>();
    /**
     * isPrepared marks the views as configured; isLazyLoaded blocks repeat first loads until
     * setLoadRefresh clears it.
     */
    private boolean isPrepared, isLazyLoaded;
    private boolean isLoading;
    /**
     * Incremented by every list request; only the callbacks of the latest one are applied.
     */
    private int listSeq;
    /**
     * canLoadMore is set from each response's size; noMoreShowed limits the bottom-of-list toast
     * to once per page-0 load.
     */
    private boolean noMoreShowed, canLoadMore;

    public static ShopRefundListFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);
        ShopRefundListFragment fragment = new ShopRefundListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreated() {
        state = getArguments().getString("state");
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes, when onFinish turns it on.
        srl.setEnabled(false);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Triggers only when scrolling stops with the last row visible.
                if (scrollState == SCROLL_STATE_IDLE &&
                        view.getLastVisiblePosition() == view.getCount() - 1) {
                    // isLoading is set here and by getList, and it stops repeated page fetches while
                    // one is in flight.
                    if (isLoading) return;
                    if (canLoadMore) {
                        // Keep the old page so onError can restore it; for example, at page 2 this
                        // records 2 and asks for 3, and a failure puts page back to 2.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        listI();
                    } else if (!noMoreShowed) {
                        ToastUtils.showShort("没有更多了");
                        noMoreShowed = true;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // Set only after the views are configured, so a lazyLoad call from setUserVisibleHint that
        // comes earlier does nothing.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before or after afterCreated; calling lazyLoad from both places
        // loads once, whichever comes last.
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

    /**
     * Reloads now if this tab is visible and prepared; otherwise the cleared flag lets the next
     * visibility change do it.
     */
    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void freshAdapter() {
        // ris is the same list the adapter was given, so notifyDataSetChanged is enough once the
        // adapter exists.
        if (ris.size() > 0) vEmpty.setVisibility(View.GONE);
        else vEmpty.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new MyRefundAdapter(this, ris);
            adapter.setOnOperateListener(new MyRefundAdapter.OnOperateListener() {
                @Override
                public void onCancel() {
                    cancelI();
                }

                @Override
                public void toDetail() {
                    Intent intent = new Intent(getContext(), RefundDetailActivity.class);
                    // The detail screen gets the id from adapter.info, with type 1.
                    intent.putExtra("id", adapter.info.getId());
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
            lv.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    // network
    private void listI() {
        final int seq = ++listSeq;
        final int reqPage = page;
        netWorker.shopRefundList(getToken(), state, Integer.toString(reqPage),
                new JsonCallback<BaseModel<ListModel<RefundInfo>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<RefundInfo>>> response) {
                        if (seq != listSeq) return;
                        ArrayList<RefundInfo> mRis = response.body().getInfor().getListItems();
                        // A page-0 response replaces everything; for example, with a system page
                        // size of 10, a response of 7 items sets canLoadMore to false, while 10
                        // items keep it true.
                        if (reqPage == 0) {
                            ris.clear();
                            ris.addAll(mRis);
                            freshAdapter();
                            if (mRis.size() < YjhApplication.getInstance().
                                    getSysInfo().getSys_pagesize()) canLoadMore = false;
                            else canLoadMore = true;
                            noMoreShowed = false;
                        } else {
                            // An empty later page ends paging and shows the toast directly.
                            if (mRis.size() > 0) {
                                ris.addAll(mRis);
                                freshAdapter();
                                if (mRis.size() < YjhApplication.getInstance().
                                        getSysInfo().getSys_pagesize()) canLoadMore = false;
                                else canLoadMore = true;
                            } else {
                                canLoadMore = false;
                                ToastUtils.showShort("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<RefundInfo>>> response) {
                        super.onError(response);
                        // Rolling back means the next scroll to the bottom asks for the same page
                        // again.
                        if (seq == listSeq) page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so for the latest request the spinner
                        // and refresh state are always cleared and scrolling can request again.
                        if (seq != listSeq) return;
                        srl.setEnabled(true);
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }

    private void cancelI() {
        // Cancels the refund held in adapter.info; this list is not edited here but reloaded
        // through the posted event.
        netWorker.shopRefundCancel(getToken(), adapter.info.getId(),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        EventBus.getDefault().post(new EventModel(EventType.SHOP_REFUND_CANCEL));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }
}
