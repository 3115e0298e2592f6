/*
 * Shows the user's friends in a paged grid, with pull-to-refresh and scroll-to-end paging. The
 * first request waits until the fragment is both visible and has its views set up. After that,
 * pull-to-refresh reloads page 0 and reaching the last cell while idle asks for the next page.
 * Every request goes through listI, whose callback fills or extends the shared list fds, redraws
 * through freshAdapter and always resets the loading state. Tapping a friend opens their client
 * page with the friend's id.
 */
package com.brarano.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.client.ClientCenterActivity;
import com.brarano.ui.personal.FriendAdapter;
import com.brarano.ui.personal.FriendDto;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ContactsFriendFragment extends YjhFragment {

    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    /**
     * page is the zero-based index sent to friendList; aidPage keeps the index from before the
     * latest change, so a failed request can roll page back.
     */
    private int page = 0;
    private int aidPage = 0;
    private FriendAdapter adapter;
    /**
     * isLoading blocks overlapping scroll-triggered requests, canLoadMore comes from the size of
     * the last page, and noMoreShowed limits the no-more toast to once per refresh.
     */
    private boolean isLoading;
    private boolean canLoadMore;
    private boolean noMoreShowed;
    /**
     * Numbers each request so that only the callback of the latest one changes the list and state.
     */
    private int reqSeq;
    /**
     * The adapter is built on this same list object, so it is changed in place and never
     * reassigned.
     */
    private ArrayList<FriendDto> fds = new ArrayList<>();

    public ContactsFriendFragment() {

    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    public static ContactsFriendFragment newInstance() {
        Bundle args = new Bundle();
        ContactsFriendFragment fragment = new ContactsFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * isPrepared becomes true once the views are configured, and isLazyLoaded makes sure the first
     * fetch runs only once.
     */
    private boolean isPrepared;
    private boolean isLazyLoaded;

    @Override
    protected void afterCreated() {
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes, because onFinish is what
        // turns it on.
        srl.setEnabled(false);

        gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // This runs only when scrolling stops with the last cell visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // For example, on page 2 this sets aidPage to 2 and requests page 3; if
                        // that fails, onError puts page back to 2.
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

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions index fds directly because the adapter shows this same list.
                FriendDto m = fds.get(position);
                Intent it = new Intent(getContext(), ClientCenterActivity.class);
                it.putExtra("id", m.getId());
                startActivity(it);
            }
        });

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before afterCreated; lazyLoad checks isPrepared again, so
        // whichever call comes second starts the load.
        lazyLoad();
    }

    private void lazyLoad() {
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) {
            return;
        }
        isLazyLoaded = true;

        vEmpty.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
        srl.setEnabled(false);
        getList();
    }

    /**
     * A refresh restarts from page 0 but remembers the current page, so a failed refresh keeps the
     * paging position.
     */
    private void getList() {
        if (!isLoading) {
            aidPage = page;
        }
        page = 0;
        isLoading = true;
        listI();
    }

    /**
     * The adapter is created on the first result; later calls only notify it, which works because
     * it holds fds.
     */
    private void freshAdapter() {
        if (fds.isEmpty()) {
            vEmpty.setVisibility(View.VISIBLE);
        } else {
            vEmpty.setVisibility(View.GONE);
        }
        if (adapter == null) {
            adapter = new FriendAdapter(getContext(), fds);
            gv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        final int seq = ++reqSeq;
        netWorker.friendList(getToken(), "" + page, new JsonCallback<BaseModel<ListModel<FriendDto>>>() {

            @Override
            public void onSuccess(Response<BaseModel<ListModel<FriendDto>>> response) {
                if (seq != reqSeq) {
                    return;
                }
                ArrayList<FriendDto> list = response.body().getInfor().getListItems();
                // Page 0 replaces the whole list, and later pages are appended.
                if (page == 0) {
                    fds.clear();
                    fds.addAll(list);
                    freshAdapter();
                    // A full page means more may follow: with a page size of 20, 20 items sets
                    // canLoadMore true and 13 sets it false.
                    if (list.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    // This lets the no-more toast show again after a refresh.
                    noMoreShowed = false;
                } else {
                    // An empty later page ends paging and shows the toast here, whatever
                    // noMoreShowed says.
                    if (list.size() > 0) {
                        fds.addAll(list);
                        freshAdapter();
                        if (list.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
            public void onError(Response<BaseModel<ListModel<FriendDto>>> response) {
                super.onError(response);
                if (seq != reqSeq) {
                    return;
                }
                // restore the page that was current before this request
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (seq != reqSeq) {
                    return;
                }
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend;
    }
}
