/*
 * Lists the user's coupons of one type, given as the "type" argument, with a lazy first load,
 * pull-to-refresh and paging when the list is scrolled to the end. Every load goes through listI,
 * which requests the current page. Page 0 replaces the list, later pages are appended, and
 * comparing each reply's size with the system page size decides whether more can be loaded.
 * getList resets to page 0 and the scroll listener advances page, while aidPage keeps the previous
 * page so a failed request can roll back. Tapping a type "1" coupon opens its service or shop;
 * other types offer a delete action instead.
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
import com.brarano.model.Coupon;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.client.ClientServiceActivity;
import com.brarano.ui.client.ClientShopActivity;
import com.brarano.ui.costco.CouponLvAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

/**
 * 我的优惠券
 */
public class CouponListFragment extends YjhFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    private String type;

    /**
     * isPrepared is set once the views are ready. Together with isLazyLoaded it makes lazyLoad
     * fetch only once, the first time the fragment is both visible and prepared.
     */
    private boolean isLoading, isPrepared;
    private boolean isLazyLoaded;
    /**
     * canLoadMore turns false when the last reply held fewer items than the page size.
     * noMoreShowed stops the no-more toast from repeating until the next first-page load.
     */
    private boolean canLoadMore;
    private boolean noMoreShowed;

    private CouponLvAdapter adapter;

    /**
     * page is the page number sent to the server, starting at 0. aidPage saves its value before
     * each change so onError can restore it: at page 2, a scroll moves to 3, and a failure puts it
     * back to 2.
     */
    private int page = 0;
    private int aidPage = 0;

    private ArrayList<Coupon> coupons = new ArrayList<>();

    public static CouponListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        CouponListFragment fragment = new CouponListFragment();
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
        type = getArguments().getString("type");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes, when onFinish enables it.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Reacts only when scrolling stops with the last row visible. A request already in
                // flight blocks another.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    if (isLoading)
                        return;
                    if (canLoadMore) {//load more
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only type "1" coupons respond to taps. A service id that is neither empty nor
                // "0" opens the service screen; otherwise a non-empty shop id opens the shop
                // screen, and a coupon with neither does nothing.
                if ("1".equals(type)) {
                    Coupon coupon = coupons.get(position);
                    if (!StringUtils.isEmpty(coupon.getService_id()) && !"0".equals(coupon.getService_id())) {
                        Intent intent = new Intent(getContext(), ClientServiceActivity.class);
                        intent.putExtra("id", coupon.getService_id());
                        startActivity(intent);
                    } else {
                        if (!StringUtils.isEmpty(coupon.getShop_id())) {
                            Intent intent = new Intent(getContext(), ClientShopActivity.class);
                            intent.putExtra("id", coupon.getShop_id());
                            startActivity(intent);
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
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    private void getList() {
        // Refresh and the first load both restart at page 0, keeping the old page in aidPage for
        // rollback.
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void freshAdapter() {
        // The empty view shows whenever coupons is empty, including after the last coupon is
        // deleted.
        if (coupons.size() > 0)
            vEmpty.setVisibility(View.GONE);
        else
            vEmpty.setVisibility(View.VISIBLE);
        if (adapter == null) {
            // The adapter is created only once, with the delete action shown for every type except
            // "1". Later calls just notify it that coupons changed.
            boolean showDelete = !"1".equals(type);
            adapter = new CouponLvAdapter(getContext(), showDelete, coupons);
            adapter.setOnDeleteListener(new CouponLvAdapter.OnDeleteListener() {
                @Override
                public void onDelete() {
                    deleteI();
                }
            });
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        final int reqPage = page;
        netWorker.myCouponList(getToken(), type, Integer.toString(page), new JsonCallback<BaseModel<ListModel<Coupon>>>() {

            @Override
            public void onSuccess(Response<BaseModel<ListModel<Coupon>>> response) {
                if (reqPage != 0 && reqPage != page)
                    return;
                ArrayList<Coupon> listItems = response.body().getInfor().getListItems();
                if (reqPage == 0) {
                    coupons.clear();
                    coupons.addAll(listItems);

                    freshAdapter();
                    // For example, with a page size of 10, a first page of 7 items turns paging
                    // off, while 10 items leaves it on.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize())
                        canLoadMore = false;
                    else
                        canLoadMore = true;
                    noMoreShowed = false;
                } else {
                    if (listItems.size() > 0) {
                        coupons.addAll(listItems);
                        freshAdapter();

                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize())
                            canLoadMore = false;
                        else
                            canLoadMore = true;
                    } else {
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Coupon>>> response) {
                super.onError(response);
                if (reqPage == page)
                    page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void deleteI() {
        // Deletes adapter.mCoupon on the server. Only on success is that same object removed from
        // coupons and the list redrawn.
        netWorker.myCouponRemove(getToken(), adapter.mCoupon.getId(), new JsonCallback<BaseModel<Void>>() {

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                coupons.remove(adapter.mCoupon);
                freshAdapter();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }

        });
    }
}
