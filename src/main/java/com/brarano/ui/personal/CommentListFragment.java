/*
 * Shows one paged list of goods or project comments in a ListView, with swipe-to-refresh and a
 * load-more trigger at the bottom. Loading starts lazily: lazyLoad runs only once the views are
 * set up, the page is visible and no load has happened yet, and setLoadRefresh clears that last
 * flag to force another load. getList and the scroll listener set page and call listI. The shared
 * callback then either replaces the list (page 0) or appends to it and updates canLoadMore; on
 * error it restores the previous page from aidPage. onFinish always clears the spinners and
 * isLoading.
 */
package com.brarano.ui.personal;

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
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class CommentListFragment extends YjhFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    private int type;
    private String state;
    /**
     * Set once the first load starts, so later visibility changes do not reload until
     * setLoadRefresh clears it.
     */
    private boolean isLazyLoaded;
    /**
     * True only after afterCreated has set up the views; setUserVisibleHint can arrive before
     * that, and lazyLoad must not touch unbound views.
     */
    private boolean isPrepared;
    private int page = 0;
    /**
     * Holds the page number from before the last request changed it; it is restored on error so a
     * failed load can be retried from the same page.
     */
    private int aidPage = 0;
    private boolean canLoadMore;
    private boolean isLoading;
    /**
     * Limits the "no more" toast to once per first-page load; it is reset when page 0 succeeds.
     */
    private boolean noMoreShowed;

    private CommentLvAdapter adapter;
    private ArrayList<CommentListDto> comments = new ArrayList<>();
    private JsonCallback<BaseModel<ListModel<CommentListDto>>> callback
            = new JsonCallback<BaseModel<ListModel<CommentListDto>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<CommentListDto>>> response) {
            ArrayList<CommentListDto> comments = response.body().getInfor().getListItems();
            if (page == 0) {
                CommentListFragment.this.comments.clear();
                CommentListFragment.this.comments.addAll(comments);
                freshAdapter();
                // A full page means more may follow: with a system page size of 10, 10 rows keep
                // canLoadMore true and 7 rows set it false.
                if (comments.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }

                noMoreShowed = false;
            } else {
                if (comments.size() > 0) {
                    CommentListFragment.this.comments.addAll(comments);
                    freshAdapter();
                    if (comments.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
        public void onError(Response<BaseModel<ListModel<CommentListDto>>> response) {
            super.onError(response);
            page = aidPage;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Refresh is disabled during the first lazy load and re-enabled here once any request
            // finishes, whether it succeeded or failed.
            srl.setEnabled(true);
            srl.setRefreshing(false);
            bar.setVisibility(View.GONE);
            isLoading = false;
        }
    };

    public static CommentListFragment newInstance(int type, String state) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("state", state);
        CommentListFragment fragment = new CommentListFragment();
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
        // Type 1 makes listI request the goods comment list, and any other value requests the
        // project list; the default is 1 when the argument is missing.
        type = getArguments().getInt("type", 1);
        state = getArguments().getString("state");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Kept off until the first request finishes, so a pull cannot start a second load
        // alongside it.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(5), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // Fires only when scrolling stops with the last row visible; isLoading blocks
                    // a second page request while one is pending.
                    if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                        if (isLoading) {
                            return;
                        }

                        if (canLoadMore) {
                            // Saves the current page before advancing so onError can roll back:
                            // for example, page 2 becomes 3, and a failure sets it back to 2.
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
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int il, int i2) {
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

    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    /**
     * Fragment数据的懒加载
     */
    private void lazyLoad() {
        // All three conditions must hold; afterCreated and setUserVisibleHint both call here, so
        // whichever comes last starts the load.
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
        // Page 0 tells the callback to replace the list instead of appending to it.
        page = 0;
        isLoading = true;

        listI();
    }

    private void freshAdapter() {
        if (comments.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }

        if (adapter == null) {
            // The adapter keeps this same list object, so later clear and addAll calls followed by
            // notifyDataSetChanged are enough to update the rows.
            adapter = new CommentLvAdapter(getContext(), type, state, comments);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        if (type == 1) {
            netWorker.myGoodsCommentList(getToken(), state, Integer.toString(page), callback);
        } else {
            netWorker.myProjectCommentList(getToken(), state, Integer.toString(page), callback);
        }
    }
}
