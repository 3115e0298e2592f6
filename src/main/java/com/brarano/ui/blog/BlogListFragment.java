/*
 * Shows a paged list of blogs of one type with pull-to-refresh, fetching pages from the network
 * into a list that BlogLvAdapter renders. Loading is lazy: the first fetch waits until
 * afterCreated has finished and the fragment is visible to the user, whichever happens last.
 * getList reloads page 0, and scrolling to the last row while idle asks for the next page. page,
 * aidPage, canLoadMore, noMoreShowed and isLoading are shared between the scroll listener and the
 * network callbacks, which restore page on error and clear isLoading when the request finishes.
 * focusAddI and focusRemoveI act on the blog that the adapter last stored in mBlog.
 */
package com.brarano.ui.blog;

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
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class BlogListFragment extends YjhFragment {

    /**
     * afterCreated reads the type back from these arguments, so newInstance is the way to create
     * this fragment.
     */
    public static BlogListFragment newInstance(String type){
        Bundle b=new Bundle();
        b.putString("type",type);
        BlogListFragment f=new BlogListFragment();
        f.setArguments(b);
        return f;
    }

    private String type;
    /**
     * Zero-based page index sent with each request; 0 means a full reload that replaces the list.
     */
    private int page = 0;
    /**
     * Holds page as it was before the current request, so onError can put it back; for example,
     * scrolling past page 2 sets aidPage to 2 and page to 3, and an error restores page to 2.
     */
    private int aidPage = 0;
    private boolean canLoadMore;//是否还能加载更多
    private boolean noMoreShowed;//是否提示符过无更多
    private boolean isLoading;//是否有加载更多的请求在进行中
    private ArrayList<Blog> bs = new ArrayList<>();
    private BlogLvAdapter adapter;

    private boolean isPrepared;//是否初始化完毕
    private boolean isLazyLoaded;//是否已经加载过数据了

    @BindView(R.id.lv)
    ListView lv;// 列表
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;// 下拉刷新
    @BindView(R.id.v_empty)
    TextView vEmpty;// 列表空文本
    @BindView(R.id.bar)
    ProgressBar bar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blog_list;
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
        // Pull-to-refresh stays off until the first request finishes, because only onFinish turns
        // it on.
        srl.setEnabled(false);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling has stopped and the last row is visible, so a fling
                // past the end asks for one page, not many.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // isLoading blocks a next-page request while a request is in flight; onFinish
                    // clears it after either success or error.
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        aidPage = page;
                        page++;
                        isLoading = true;
                        blogListI();
                    } else {
                        // The no-more toast appears at most once, until a page-0 reload resets
                        // noMoreShowed.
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

        // This must be set before lazyLoad, which needs both the views ready and the fragment
        // visible.
        isPrepared = true;

        lazyLoad();

    }

    /**
     * This can run before afterCreated; lazyLoad then does nothing until isPrepared is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // isLazyLoaded limits the automatic load to one time; later reloads come from
        // pull-to-refresh.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        blogListI();
    }

    private void freshAdapter() {
        // The empty text shows only while the list has no blogs.
        if (bs.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }

        // The adapter shares bs, so after the first call, changes to bs only need
        // notifyDataSetChanged.
        if (adapter == null) {
            adapter = new BlogLvAdapter(this, this.bs);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void blogListI() {
        final int reqPage = page;
        netWorker.blogList(getToken(), type, SPUtils.getInstance().getString("city"), Integer.toString(page), null,
                new JsonCallback<BaseModel<ListModel<Blog>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Blog>>> response) {
                // A response for a page other than the current one is out of date and is dropped.
                if (reqPage != page) {
                    return;
                }
                ArrayList<Blog> listItems = response.body().getInfor().getListItems();
                // Page 0 replaces the whole list and resets the no-more toast; a later page adds
                // to the end of the list.
                if (page == 0) {
                    bs.clear();
                    bs.addAll(listItems);
                    freshAdapter();
                    // A page shorter than the system page size is the last one; with a page size
                    // of 10, getting 7 items ends paging, while exactly 10 keeps it open, and an
                    // empty next page is handled below.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    if (listItems.size() > 0) {
                    bs.addAll(listItems);
                    freshAdapter();
                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends paging and shows the toast here, without going
                        // through noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Blog>>> response) {
                super.onError(response);
                // Putting page back lets the next scroll to the end retry the same page.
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

    /**
     * Follows the author of adapter.mBlog; on success it marks that blog as followed ("1") and
     * redraws the rows so the button changes.
     */
    public void focusAddI(){
        netWorker.clientFocusAdd(getToken(), adapter.mBlog.getClient_id(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.mBlog.setIs_focus("1");
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void focusRemoveI(){
        // The remove call takes a JSON array of client ids, here holding a single id.
        String []ss={adapter.mBlog.getClient_id()};
        netWorker.clientFocusRemove(getToken(), JsonConvert.toJson(ss), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.mBlog.setIs_focus("0");
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }
}
