/*
 * Shows the user's followed short videos in a paged grid. getList reloads from page 0; it runs on
 * create and on pull-to-refresh, which is enabled only after the first request finishes. Scrolling
 * to the last item while idle requests the next page. videoListI fetches the page held in `page`,
 * treats a page shorter than the system page size as the end, and on failure restores `page` from
 * aidPage. Tapping an item opens VideoPlayActivity with the whole list.
 */
package com.brarano.ui.video;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

// 关注
public class VideoFocusActivity extends YjhActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Index of the last page requested. A response while this is 0 replaces the list instead of
     * appending to it.
     */
    private int page = 0;
    private VideoGvAdapter adapter;
    private ArrayList<ShortVideo> videos = new ArrayList<>();
    /**
     * Set by the scroll path and by getList, and cleared in onFinish, so only one list request runs
     * at a time.
     */
    private boolean isLoading; // 是否正在加载更多
    /**
     * Stays false until the first response arrives, so scrolling before then shows "no more"
     * rather than loading.
     */
    private boolean canLoadMore; // 是否还可以加载更多
    /**
     * Limits the scroll-end toast to once per reload. A successful page-0 load resets it.
     */
    private boolean noMoreShowed; // “没有更多了”是否已弹出
    /**
     * Holds the value `page` had before the current request, so onError can roll back.
     */
    private int aidPage;
    /**
     * Bumped on every reload; responses from requests sent before the latest reload are ignored.
     */
    private int listSeq;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_focus;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("关注");
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Stays off until the first request finishes, because onFinish is what enables it.
        srl.setEnabled(false); // 下拉刷新默认关闭

        gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the final item visible. With 20 items, that
                // means last visible position 19.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // Saves the old page before incrementing, so page 2 becomes 3 and returns
                        // to 2 if the request fails.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        videoListI();
                    } else {
                        if (!noMoreShowed) {
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(VideoFocusActivity.this, VideoPlayActivity.class);
                // Passes the full loaded list together with the tapped position and the current
                // page.
                intent.putExtra("from", 5);
                intent.putExtra("videos", videos);
                intent.putExtra("index", position);
                intent.putExtra("page", page);
                startActivity(intent);
            }
        });

        getList();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Saves the current page before resetting to 0, so a failed refresh restores the previous
     * paging position.
     */
    private void getList() {
        aidPage = isLoading ? aidPage : page;
        listSeq++;
        page = 0;
        isLoading = true;
        videoListI();
    }

    /**
     * Toggles the empty view. The adapter is created once around the same videos list and
     * afterwards is only notified, so the list is mutated in place rather than replaced.
     */
    private void freshAdapter() {
        if (videos.isEmpty()) {
            vEmpty.setVisibility(View.VISIBLE);
        } else {
            vEmpty.setVisibility(View.GONE);
        }
        if (this.adapter == null) {
            this.adapter = new VideoGvAdapter(this, this.videos);
            this.gv.setAdapter(this.adapter);
        } else {
            this.adapter.notifyDataSetChanged();
        }
    }

    // 关注的视频列表
    private void videoListI() {
        final int seq = listSeq;
        netWorker.shortVideoFocusList(getToken(), Integer.toString(page),
                new JsonCallback<BaseModel<ListModel<ShortVideo>>>(){
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                if (seq != listSeq) {
                    return;
                }
                ArrayList<ShortVideo> tempList = response.body().getInfor().getListItems();
                if (page == 0) {
                    videos.clear();
                    videos.addAll(tempList);
                    freshAdapter();
                    // 判断是否可以继续加载
                    if (tempList.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else if (tempList.size() > 0) {
                    videos.addAll(tempList);
                    freshAdapter();
                    if (tempList.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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

            @Override
            public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
                super.onError(response);
                if (seq != listSeq) {
                    return;
                }
                // Undoes the increment or reset made before the request, so the next attempt asks
                // for the same page again.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (seq != listSeq) {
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
