/*
 * Shows paged blog search results for a keyword in a pull-to-refresh list. Loading is lazy: the
 * first page is requested only once the views are set up, the fragment is visible and the current
 * keyword has not been loaded yet. setKeyword resets all paging state and retries that check.
 * Scrolling to the bottom requests the next page. page and aidPage let a failed request roll the
 * page index back, and bs is the same list the adapter reads.
 */
package com.brarano.ui.search;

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
import com.brarano.model.Blog;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class BlogSearchFragment extends YjhFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.v_empty)
    TextView vEmpty;

    private BlogSearchAdapter adapter;
    /**
     * Page index of the latest request. A value of 0 means the response replaces the list instead
     * of appending to it.
     */
    private int page = 0;
    /**
     * The page value to restore if the current request fails.
     */
    private int aidPage = 0;
    /**
     * Set before the scroll-triggered load and a refresh, so a bottom-of-list scroll cannot start
     * an overlapping request.
     */
    private boolean isLoading;
    /**
     * True when the last page received was full, meaning another page may exist.
     */
    private boolean canLoadMore;
    /**
     * Makes the end-of-list toast appear once per first-page load rather than on every scroll to
     * the bottom.
     */
    private boolean noMoreShowed;
    private ArrayList<Blog> bs = new ArrayList<>();
    /**
     * Set once the views are configured in afterCreated. lazyLoad needs it because
     * setUserVisibleHint can run before the views exist.
     */
    private boolean isPrepared;
    private String keyword;
    private boolean isLazyLoaded;
    /**
     * Incremented for every request and keyword change; only the response of the latest request
     * is applied.
     */
    private int requestSeq;

    public BlogSearchFragment() {
    }

    public static BlogSearchFragment newInstance() {
        Bundle args = new Bundle();
        BlogSearchFragment fragment = new BlogSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blog_list;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes; onFinish turns it on.
        srl.setEnabled(false);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling has stopped with the last item visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // The current page is saved before incrementing. For example, with page 2
                        // the request asks for 3, and an error sets page back to 2.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        blogListI();
                    } else if (!noMoreShowed) {
                        //没有更多
                        ToastUtils.showShort("没有更多了");
                        noMoreShowed = true;
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        // isPrepared must be set before this call, or lazyLoad's check would fail on the first
        // pass.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        requestSeq++;

        // The list is cleared in place so the adapter's reference stays valid.
        bs.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        canLoadMore = false;
        // Resetting this lets lazyLoad run again. If the fragment is not visible, the search waits
        // until setUserVisibleHint reports visibility.
        isLazyLoaded = false;
        page = 0;
        aidPage = 0;

        lazyLoad();
    }

    //懒加载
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
     * Used by the first load and by pull-to-refresh. It always requests page 0 and keeps the
     * previous page in aidPage for rollback.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        blogListI();
    }

    /**
     * The adapter is created on the first delivery of data and afterwards only notified. The empty
     * view follows the list size each time.
     */
    private void freshAdapter() {
        if (bs.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }

        if (adapter == null) {
            adapter = new BlogSearchAdapter(this, bs);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void blogListI() {
        // The token, the fixed "0" argument, the stored "city" preference, the page number as a
        // string and the keyword are sent on every request.
        final int seq = ++requestSeq;
        netWorker.blogList(getToken(), "0", SPUtils.getInstance().getString("city"),
                Integer.toString(page), keyword, new JsonCallback<BaseModel<ListModel<Blog>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<Blog>>> response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        ArrayList<Blog> pageItems = response.body().getInfor().getListItems();

                        // On page 0 a full page means more may follow. For example, with a page
                        // size of 10, 10 items set canLoadMore true and 7 set it false.
                        if (page == 0) {
                            bs.clear();
                            bs.addAll(pageItems);
                            freshAdapter();

                            if (pageItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }
                            noMoreShowed = false;
                        } else {
                            if (pageItems.size() > 0) {
                                bs.addAll(pageItems);
                                freshAdapter();

                                if (pageItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                    canLoadMore = false;
                                } else {
                                    canLoadMore = true;
                                }
                            } else {
                                // An empty later page ends paging and shows the end-of-list toast
                                // directly.
                                canLoadMore = false;
                                ToastUtils.showShort("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<Blog>>> response) {
                        super.onError(response);
                        // Restores the page index saved before the request, so the next scroll
                        // retries the same page.
                        if (seq == requestSeq) {
                            page = aidPage;
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the refresh spinner, the progress bar and isLoading, which lets
                        // the next scroll-triggered load start.
                        if (seq != requestSeq) {
                            return;
                        }
                        srl.setEnabled(true);
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }
}
