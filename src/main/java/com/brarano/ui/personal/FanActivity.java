/*
 * Shows a paged list of the user's fans, loading pages through netWorker.fansList and letting the
 * user follow back or unfollow each one. Page 0 is loaded on creation and on pull-to-refresh, and
 * it replaces the list. Scrolling to the last row while idle requests the next page and appends
 * it. The fields page, aidPage, isLoading, canLoadMore and noMoreShowed track which page is in
 * flight, which page to restore on error, and whether more pages may follow. The adapter shares
 * the fans list by reference and records the tapped row in its fan field, which focusAddI and
 * focusRemoveI then read.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.client.ClientCenterActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class FanActivity extends YjhActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Created on the first freshAdapter call. It holds this same fans list object, so changes made
     * here show up after notifyDataSetChanged.
     */
    private FanAdapter adapter;
    /**
     * Zero-based page index sent to the server. A value of 0 makes onSuccess replace the list, and
     * any higher value makes it append.
     */
    private int page = 0;
    /**
     * True while a list request is in flight and cleared in onFinish, so scroll events in
     * between do not start a second request.
     */
    private boolean isLoading;
    private boolean canLoadMore;
    /**
     * Keeps the "no more" toast from repeating on every idle scroll at the end of the list. It is
     * reset whenever page 0 reloads.
     */
    private boolean noMoreShowed;
    /**
     * Holds the page value from before the current request changed it. onError restores it, so a
     * failed load can be retried with the same page number.
     */
    private int aidPage = 0;
    private ArrayList<FanDto> fans = new ArrayList<>();

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lv_simple;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("粉丝");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes, and onFinish turns it on.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Fires only when scrolling stops with the last row visible. For example, with 20
                // rows, a lastVisiblePosition of 19 equals getCount() - 1.
                if (i == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // Example: with page at 1, aidPage becomes 1 and page becomes 2. If that
                        // request fails, onError sets page back to 1.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        fansListI();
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
                // position indexes fans directly, and the chosen fan's id is passed to
                // ClientCenterActivity under the "id" key.
                FanDto fan = fans.get(position);
                Intent intent = new Intent(FanActivity.this, ClientCenterActivity.class);
                intent.putExtra("id", fan.getId());
                startActivity(intent);
            }
        });

        getList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void getList() {
        // Resetting page to 0 makes onSuccess clear and replace the list. aidPage keeps the old
        // page in case the refresh fails.
        aidPage = page;
        page = 0;
        isLoading = true;
        fansListI();
    }

    private void freshAdapter() {
        // The empty view shows only when the list has no rows, including after a refresh that
        // returns nothing.
        if (fans.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new FanAdapter(this, fans);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void fansListI() {
        final int reqPage = page;
        netWorker.fansList(getToken(), Integer.toString(reqPage), new JsonCallback<BaseModel<ListModel<FanDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<FanDto>>> response) {
                ArrayList<FanDto> listItems = response.body().getInfor().getListItems();
                // The page captured when the request was sent decides the branch, not the
                // current value of page.
                if (reqPage == 0) {
                    fans.clear();
                    fans.addAll(listItems);
                    freshAdapter();

                    // A page shorter than the server page size marks the end. With a size of 20, a
                    // page of 15 items turns canLoadMore off, and a page of 20 keeps it on.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    // A later page that no longer matches the current page was overtaken by a refresh.
                    if (reqPage != page) return;
                    if (listItems.size() > 0) {
                        fans.addAll(listItems);
                        freshAdapter();
                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page ends paging and shows the toast here directly,
                        // without setting noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<FanDto>>> response) {
                super.onError(response);
                // Only page is rolled back. Rows already in fans stay as they were.
                if (reqPage == page) page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or error, so the refresh spinner, progress
                // bar and isLoading are reset either way.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    public void focusAddI() {
        // Acts on the fan the adapter stored when its status button was tapped. On success it
        // marks that fan as mutual ("1") and redraws.
        netWorker.clientFocusAdd(getToken(), adapter.fan.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.fan.setIs_double("1");
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void focusRemoveI() {
        // The remove call takes a JSON array of ids, here holding only the tapped fan's id. On
        // success Is_double becomes "0".
        String[] tousers = new String[]{adapter.fan.getId()};
        netWorker.clientFocusRemove(getToken(), JsonConvert.toJson(tousers), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.fan.setIs_double("0");
                adapter.notifyDataSetChanged();
            }
        });
    }

}
