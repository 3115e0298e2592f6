/*
 * Shows the user's message list with pull-to-refresh and paging on scroll, and opens the screen
 * that matches a message's key type when its row is tapped. page holds the page index to request.
 * getList resets it to 0 and the scroll listener increases it, and both first save the old value
 * in aidPage so a failed request can put it back. msgListI is the only request path: page 0
 * replaces mds, later pages append to it, and each response sets canLoadMore by comparing its size
 * with the system page size. onFinish re-enables refresh, hides the bar and clears isLoading
 * whatever the result.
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
import com.brarano.model.ListModel;
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.costco.RefundManageDetailActivity;
import com.brarano.ui.costco.service.ServiceManageOrderDetailActivity;
import com.brarano.ui.costco.shop.ShopManageOrderDetailActivity;
import com.brarano.ui.order.RefundDetailActivity;
import com.brarano.ui.order.service.ServiceOrderDetailActivity;
import com.brarano.ui.order.shop.ShopOrderDetailActivity;
import com.brarano.ui.personal.MsgAdapter;
import com.brarano.ui.personal.MsgDto;
import com.brarano.ui.video.VideoPlayActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class CircleAtFragment extends YjhFragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * page is sent to the server as text. aidPage keeps the value from before the last change so
     * onError can roll back to it.
     */
    private int page = 0, aidPage = 0;
    /**
     * noMoreShowed limits the scroll toast to one showing per first-page load. canLoadMore is set
     * only by responses. isLoading blocks a second page request until onFinish.
     */
    private boolean noMoreShowed, canLoadMore, isLoading;
    private MsgAdapter adapter;
    private ArrayList<MsgDto> mds = new ArrayList<>();

    public static CircleAtFragment newInstance() {
        Bundle args = new Bundle();
        CircleAtFragment fragment = new CircleAtFragment();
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
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes, when onFinish turns it on,
        // so a refresh cannot overlap the initial load.
        srl.setEnabled(false);
        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Paging starts only when scrolling has stopped and the last row is visible.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    // Example: with page at 2, aidPage becomes 2 and page becomes 3. If that
                    // request fails, onError sets page back to 2.
                    if (canLoadMore) {
                        aidPage = page;
                        page += 1;
                        isLoading = true;
                        msgListI();
                    } else {
                        // When no more pages exist, the toast shows once. noMoreShowed is cleared
                        // each time page 0 loads again.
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
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position indexes mds directly because the adapter is built over this
                // same list.
                MsgDto d = mds.get(i);
                Intent intent = new Intent();
                // key_type chooses where to go. Type "2" and any unlisted type do nothing.
                switch (d.getKey_type()) {
                    case "1":
                        if (d.getExt_data() != null) {
                            // ext_data is turned into JSON and read back as a ShortVideo, which is
                            // passed as a one-item list with from set to 0.
                            ShortVideo v = JsonConvert.fromJson(JsonConvert.toJson(d.getExt_data()), ShortVideo.class);
                            ArrayList<ShortVideo> videos = new ArrayList<>();
                            videos.add(v);
                            intent.setClass(getContext(), VideoPlayActivity.class);
                            intent.putExtra("from", 0);
                            intent.putExtra("videos", videos);
                            startActivity(intent);
                        }
                        break;
                    case "2":
                        break;
                    case "3":
                        intent.setClass(getContext(), ShopOrderDetailActivity.class);
                        intent.putExtra("id", d.getKey_id());
                        startActivity(intent);
                        break;
                    case "4":
                        intent.setClass(getContext(), ServiceOrderDetailActivity.class);
                        intent.putExtra("id", d.getKey_id());
                        startActivity(intent);
                        break;
                    // Types 5 and 6 open the same refund screen and differ only in the type extra,
                    // "1" or "2". Types 9 and 10 do the same for the manage screen.
                    case "5":
                        intent.setClass(getContext(), RefundDetailActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", d.getKey_id());
                        startActivity(intent);
                        break;
                    case "6":
                        intent.setClass(getContext(), RefundDetailActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("id", d.getKey_id());
                        startActivity(intent);
                        break;
                    case "7":
                        intent.setClass(getContext(), ShopManageOrderDetailActivity.class);
                        intent.putExtra("id", d.getKey_id());
                        startActivity(intent);
                        break;
                    case "8":
                        intent.setClass(getContext(), ServiceManageOrderDetailActivity.class);
                        intent.putExtra("id", d.getKey_id());
                        startActivity(intent);
                        break;
                    case "9":
                        intent.setClass(getContext(), RefundManageDetailActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", d.getKey_id());
                        startActivity(intent);
                        break;
                    case "10":
                        intent.setClass(getContext(), RefundManageDetailActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("id", d.getKey_id());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Starts the first load. onFinish later hides bar and enables srl.
        getList();
    }

    /**
     * Used for the first load and for pull-to-refresh. Setting page to 0 makes onSuccess replace
     * the list rather than append to it. aidPage keeps the previous page so a failed refresh
     * leaves paging where it was.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        msgListI();
    }

    /**
     * The adapter is created once over mds itself, so later changes to mds only need
     * notifyDataSetChanged. The empty view follows whether mds is empty.
     */
    private void freshAdapter() {
        if (mds.isEmpty()) {
            vEmpty.setVisibility(View.VISIBLE);
        } else {
            vEmpty.setVisibility(View.GONE);
        }
        if (adapter == null) {
            adapter = new MsgAdapter(getContext(), mds);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //加载当前页的消息列表
    private void msgListI() {
        // The callbacks read the page field again when the response arrives, and that value
        // decides between replacing and appending.
        netWorker.msgList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<MsgDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<MsgDto>>> response) {
                ArrayList<MsgDto> ms = response.body().getInfor().getListItems();
                if (page == 0) {
                    mds.clear();
                    mds.addAll(ms);
                    freshAdapter();
                    // Example: with a page size of 10, 10 items set canLoadMore to true and 7
                    // items set it to false. A full last page therefore leads to one more request,
                    // which returns empty.
                    if (ms.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    if (ms.size() > 0) {
                        mds.addAll(ms);
                        freshAdapter();
                        if (ms.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty later page stops paging and shows the toast directly, without
                        // checking noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<MsgDto>>> response) {
                super.onError(response);
                // Only the page index is rolled back; items already in mds are kept.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after either success or error, so the spinners and the isLoading
                // lock are always reset.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }
}
