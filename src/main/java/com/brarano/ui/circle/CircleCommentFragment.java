/*
 * Shows the signed-in user's replies as a paged list, fetched through netWorker.myReplyList and
 * drawn by MyReplyAdapter over the shared replies list. afterCreated wires up pull-to-refresh,
 * loading the next page on scroll, and item taps, then loads page 0. getList resets to page 0,
 * while the scroll listener moves page forward before calling replyListI. The page, aidPage,
 * isLoading, canLoadMore and noMoreShowed fields are shared between the listeners and the network
 * callback: aidPage holds the page to fall back to if a request fails, and onFinish clears
 * isLoading and turns refresh back on.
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
import com.brarano.model.Blog;
import com.brarano.model.ListModel;
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.blog.BlogDetailActivity;
import com.brarano.ui.personal.MyReplyAdapter;
import com.brarano.ui.personal.TopDto;
import com.brarano.ui.video.VideoPlayActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class CircleCommentFragment extends YjhFragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Zero-based page sent to the server; page 0 replaces the list in onSuccess, any later page
     * appends to it.
     */
    private int page = 0;
    /**
     * Page to restore in onError, saved just before page is changed.
     */
    private int aidPage = 0;
    /**
     * Set from the size of the last page: a page shorter than the system page size means there are
     * no further pages.
     */
    private boolean canLoadMore;
    /**
     * Limits the no-more toast from the scroll listener to once until page 0 is loaded again.
     */
    private boolean noMoreShowed;
    /**
     * Set by the scroll listener and by getList, and cleared in onFinish, so reaching the bottom
     * again while a page request is in flight is ignored.
     */
    private boolean isLoading;
    /**
     * Backing list given to MyReplyAdapter; it is cleared and refilled in place, so the adapter
     * keeps the same reference.
     */
    private ArrayList<TopDto> replies = new ArrayList<>();
    private MyReplyAdapter adapter;

    public static CircleCommentFragment newInstance() {
        Bundle args = new Bundle();
        CircleCommentFragment fragment = new CircleCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_simple;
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
        // Refresh stays disabled until the first request finishes and onFinish enables it, so a
        // pull cannot start a second load on top of the initial one.
        srl.setEnabled(false);
        lv.setPadding(0, SizeUtils.dp2px(10f), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                if (i == SCROLL_STATE_IDLE) {
                    // Acts only when scrolling stops with the last row visible; e.g. with 20 rows,
                    // a last visible position of 19 loads the next page.
                    if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                        if (isLoading) {
                            return;
                        }
                        if (canLoadMore) {
                            // Saves the current page before incrementing so onError can roll back;
                            // e.g. page 2 becomes 3 and reverts to 2 if the request fails.
                            aidPage = page;
                            page++;
                            isLoading = true;
                            replyListI();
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
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes replies directly, the same list the adapter was built over.
                TopDto item = replies.get(i);
                if (item.getExt_data() == null) {
                    return;
                }

                Intent intent = new Intent();
                // ext_data is turned back into JSON and parsed again as the concrete type chosen
                // by key_type.
                String json = JsonConvert.toJson(item.getExt_data());
                switch (item.getKey_type()) {
                    case "3":
                    case "6":
                    case "9":
                        Blog blog = JsonConvert.fromJson(json, Blog.class);
                        intent.setClass(getContext(), BlogDetailActivity.class);
                        intent.putExtra("blog", blog);
                        startActivity(intent);
                        break;
                    case "1":
                    case "4":
                    case "7":
                        // VideoPlayActivity receives a one-element list and from set to 0.
                        ShortVideo video = JsonConvert.fromJson(json, ShortVideo.class);
                        ArrayList<ShortVideo> videos = new ArrayList<>();
                        videos.add(video);
                        intent.setClass(getContext(), VideoPlayActivity.class);
                        intent.putExtra("from", 0);
                        intent.putExtra("videos", videos);
                        startActivity(intent);
                        break;
                    // Key types 2, 5 and 8, and any type not listed, open nothing.
                    case "2":
                    case "5":
                    case "8":
                        break;
                }
            }
        });
        getList();
    }

    private void getList() {
        // Saves the current page for rollback, then reloads from page 0, which makes onSuccess
        // replace the whole list.
        aidPage = page;
        page = 0;
        isLoading = true;
        replyListI();
    }

    private void freshAdapter() {
        // Toggles the empty placeholder, then creates the adapter on first use or else notifies it
        // that replies changed.
        if (replies.isEmpty()) {
            vEmpty.setVisibility(View.VISIBLE);
        } else {
            vEmpty.setVisibility(View.GONE);
        }
        if (adapter == null) {
            adapter = new MyReplyAdapter(getContext(), replies);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void replyListI() {
        final int reqPage = page;
        netWorker.myReplyList(getToken(),
                Integer.toString(reqPage),
                new JsonCallback<BaseModel<ListModel<TopDto>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<TopDto>>> response) {
                        ArrayList<TopDto> items = response.body().getInfor().getListItems();
                        // Page 0 replaces the list and resets the no-more flag; later pages
                        // append.
                        if (reqPage == 0) {
                            replies.clear();
                            replies.addAll(items);
                            freshAdapter();
                            // e.g. with a system page size of 10, a first page of 7 items turns
                            // off further paging.
                            if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }
                            noMoreShowed = false;
                        } else {
                            // An empty later page ends paging and shows the no-more toast here,
                            // whatever noMoreShowed holds.
                            if (items.size() > 0) {
                                replies.addAll(items);
                                freshAdapter();
                                if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
                    public void onError(Response<BaseModel<ListModel<TopDto>>> response) {
                        super.onError(response);
                        // Rolls page back to the value saved before the request, so the next
                        // scroll asks for the same page again.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Clears the loading state: turns pull-to-refresh on, stops its spinner,
                        // hides the initial progress bar and allows the next scroll load.
                        srl.setEnabled(true);
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }
}
