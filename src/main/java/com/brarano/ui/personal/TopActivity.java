/*
 * The likes (获赞) other users gave the signed-in user's works and comments, paged: page 0 loads on opening and on pull-to-refresh, and
 * stopping at the last row loads the next page while the previous page was full. A row opens the
 * blog or video it is about, picked by key_type as in the comment tab of the circle.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.Blog;
import com.brarano.model.ListModel;
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.blog.BlogDetailActivity;
import com.brarano.ui.video.VideoPlayActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Screen of likes on the user's works, shown through `MyReplyAdapter`. `page`, `aidPage`,
 * `canLoadMore` and `isLoading` are shared between the scroll listener, refresh and the network
 * callback, which together decide which page to ask for next.
 */
public class TopActivity extends YjhActivity {

    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;
    private ListView lv;

    private ArrayList<TopDto> tops = new ArrayList<>();
    private MyReplyAdapter adapter;
    /**
     * Zero-based page number sent with the request. It is changed before the call and read again
     * in the callback to choose between replacing and appending.
     */
    private int page = 0;
    /**
     * The page to put back when a request fails.
     */
    private int aidPage = 0;
    /**
     * True only after a successful load returned a full page, so scrolling to the end of a short
     * page asks for nothing more.
     */
    private boolean canLoadMore;
    /**
     * Set before each request and cleared in `onFinish`. The scroll listener checks it so reaching
     * the bottom twice does not send two requests for pages.
     */
    private boolean isLoading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ((TextView) findViewById(R.id.tv_title)).setText("获赞");
        // Back closes the screen without passing anything to the caller.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srl = findViewById(R.id.srl);
        vEmpty = findViewById(R.id.v_empty);
        bar = findViewById(R.id.bar);
        lv = findViewById(R.id.lv);

        // The adapter shares `tops`, so every change to `tops` below is followed by
        // `notifyDataSetChanged`.
        adapter = new MyReplyAdapter(this, tops);
        lv.setAdapter(adapter);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling stops with the final row visible. With 10 rows,
                // `getLastVisiblePosition` must be 9, which is `getCount() - 1`.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                        && !isLoading && canLoadMore) {
                    // The current page is saved before it is advanced, so a failed request for
                    // page 3 puts `page` back to 2.
                    aidPage = page;
                    page++;
                    isLoading = true;
                    topListI();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(tops.get(position));
            }
        });
        // The progress bar covers only the first load. `onFinish` hides it whatever the outcome.
        bar.setVisibility(View.VISIBLE);
        getList();
    }

    private void open(TopDto item) {
        // A like with no work attached, or no type, makes the row inert.
        if (item.getExt_data() == null || item.getKey_type() == null) {
            return;
        }
        // The work goes through JSON and is read back as `Blog` or `ShortVideo`. The detail screen
        // gets whatever fields of `ext_data` match that type.
        String json = JsonConvert.toJson(item.getExt_data());
        Intent intent = new Intent();
        // Only key types 3, 6 and 9 open a blog, and 1, 4 and 7 a video. Any other value falls
        // through the switch and nothing opens.
        switch (item.getKey_type()) {
            case "3":
            case "6":
            case "9":
                intent.setClass(this, BlogDetailActivity.class);
                Blog blog = JsonConvert.fromJson(json, Blog.class);
                intent.putExtra("blog", blog);
                startActivity(intent);
                break;
            case "1":
            case "4":
            case "7":
                ArrayList<ShortVideo> videos = new ArrayList<>();
                ShortVideo video = JsonConvert.fromJson(json, ShortVideo.class);
                videos.add(video);
                intent.setClass(this, VideoPlayActivity.class);
                // The player gets a one-element list holding just this video.
                intent.putExtra("from", 0);
                intent.putExtra("videos", videos);
                startActivity(intent);
                break;
        }
    }

    /**
     * Refresh restarts at page 0 but remembers the old page. If the refresh fails, `onError`
     * restores it and the rows already shown stay consistent with `page`.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        topListI();
    }

    private void topListI() {
        netWorker.myTopList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<TopDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<TopDto>>> response) {
                ArrayList<TopDto> items = response.body().getInfor().getListItems();
                // Page 0 replaces the list; later pages are appended. An empty later page adds
                // nothing and shows a short toast.
                if (page == 0) {
                    tops.clear();
                } else if (items.isEmpty()) {
                    ToastUtils.showShort("没有更多了");
                }
                tops.addAll(items);
                adapter.notifyDataSetChanged();
                // With a page size of 10, a page of 10 items allows another load; 7 items stops
                // further loads until the next refresh.
                canLoadMore = items.size() >= YjhApplication.getInstance().getSysInfo().getSys_pagesize();
                // The empty view depends on the whole list, so an empty later page leaves earlier
                // rows showing.
                vEmpty.setVisibility(tops.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response<BaseModel<ListModel<TopDto>>> response) {
                super.onError(response);
                // Puts back the page saved before the request, so the next scroll asks for the
                // same page again.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error alike, so the refresh spinner, progress bar and
                // loading flag are reset in both cases.
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }
}
