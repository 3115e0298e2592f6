/*
 * Lists the comments for one item, fetched from the server page by page, filtered by four tabs and
 * refreshable by a pull gesture. afterCreated reads which item and which endpoint to use, wires
 * pull-to-refresh and scroll-to-end paging, then loads the first tab. Every request goes through
 * listI and lands in one shared callback, which reads the page field when the response arrives to
 * decide whether to replace or append. State kept across requests: page and its backup aidPage,
 * canLoadMore from the size of the last page, isLoading to block overlapping scroll loads, and
 * noMoreShowed so the end-of-list message shows only once.
 */
package com.brarano.ui.consume;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.order.Comment;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends YjhActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindViews({R.id.tv_all, R.id.tv_pic, R.id.tv_good, R.id.tv_bad})
    List<TextView> tvs;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * A value of 2 selects project comments in listI; any other value, including the default 1,
     * selects goods comments.
     */
    private int from;
    private String id;
    /**
     * -1 matches no tab, so the first clickType(0) always loads.
     */
    private int position = -1;
    private int page = 0;
    /**
     * The page number before the current request. onError restores it so a failed load can be
     * retried at the same page.
     */
    private int aidPage = 0;
    private String type = "0";

    private boolean canLoadMore;
    private boolean isLoading;
    private boolean noMoreShowed;
    private int requestSeq;

    private ArrayList<Comment> comments = new ArrayList<>();
    private CommentLvAdapter adapter;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void afterCreated() {
        from = getIntent().getIntExtra("from",1);
        id = getIntent().getStringExtra("id");
        tvTitle.setText("评论");
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 0, and aidPage lets a failed refresh return to the
                // page reached before.
                aidPage = page;
                page = 0;
                isLoading = true;
                listI();
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    // With a page size of 10 and 10 items in the last response, canLoadMore is
                    // true and page goes from 0 to 1. After a shorter last page, one message is
                    // shown until the next first-page load resets noMoreShowed.
                    if (canLoadMore) {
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
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        clickType(0);
    }


    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_pic, R.id.tv_good, R.id.tv_bad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:
                // Each tab sets the server's type code before clickType. Tapping the tab that is
                // already selected does nothing and does not reload.
                type = "0";
                clickType(0);
                break;
            case R.id.tv_pic:
                type = "4";
                clickType(1);
                break;
            case R.id.tv_good:
                type = "1";
                clickType(2);
                break;
            case R.id.tv_bad:
                type = "3";
                clickType(3);
                break;
        }
    }

    /**
     * Switching tabs restyles all four labels, empties the list at once and shows the spinner.
     * Pull-to-refresh stays off until onFinish, so it cannot overlap the first load.
     */
    private void clickType(int index) {
        if (position != index) {
            position = index;
            for (TextView tv : tvs) {
                tv.setBackgroundResource(R.drawable.bg_gray_15);
                tv.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            }
            TextView clicked = tvs.get(index);
            clicked.setBackgroundResource(R.drawable.bg_red_15);
            clicked.setTextColor(ContextCompat.getColor(this, R.color.white));
            comments.clear();
            freshAdapter();
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);
            page = 0;
            aidPage = 0;
            isLoading = true;
            listI();
        }
    }


    /**
     * Shows the empty view when the list is empty and creates the adapter on first use over the
     * same comments list. Later calls only notify the adapter, so the list must be changed in
     * place and never replaced.
     */
    private void freshAdapter() {
        if (comments.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new CommentLvAdapter(this, comments);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        final int seq = ++requestSeq;
        JsonCallback<BaseModel<CommentModel>> cb = new JsonCallback<BaseModel<CommentModel>>() {
            @Override
            public void onSuccess(Response<BaseModel<CommentModel>> response) {
                if (seq == requestSeq) callback.onSuccess(response);
            }

            @Override
            public void onError(Response<BaseModel<CommentModel>> response) {
                if (seq == requestSeq) callback.onError(response);
            }

            @Override
            public void onFinish() {
                if (seq == requestSeq) callback.onFinish();
            }
        };
        if(from==2){
            netWorker.projectCommentList(id, type, Integer.toString(page), cb);
        }else{
            netWorker.goodsCommentList(id, type, Integer.toString(page), cb);
        }
    }

    private JsonCallback<BaseModel<CommentModel>> callback = new JsonCallback<BaseModel<CommentModel>>() {

        @Override
        public void onSuccess(Response<BaseModel<CommentModel>> response) {
            CommentModel cm = response.body().getInfor();
            ArrayList<Comment> cs = cm.getListItems();
            // A first page replaces the list and rewrites the tab labels with the counts from the
            // response.
            if (page == 0) {
                tvs.get(0).setText("全部" + cm.getAllCount());
                tvs.get(1).setText("有图" + cm.getImageCount());
                tvs.get(2).setText("好评" + cm.getGoodCount());
                tvs.get(3).setText("差评" + cm.getBadCount());
                comments.clear();
                comments.addAll(cs);
                freshAdapter();
                // A page shorter than the system page size is taken as the last one.
                if (cs.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
                noMoreShowed = false;
            } else {
                if (cs.size() > 0) {
                    comments.addAll(cs);
                    freshAdapter();
                    if (cs.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                } else {
                    // An empty later page ends paging even if the page before it was full.
                    canLoadMore = false;
                    ToastUtils.showShort("没有更多了");
                }
            }
        }

        @Override
        public void onError(Response<BaseModel<CommentModel>> response) {
            super.onError(response);
            // Undoing page++ keeps the next scroll request on the page that failed.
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
    };
}
