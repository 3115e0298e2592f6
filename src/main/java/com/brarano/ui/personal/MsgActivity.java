/*
 * Lists the signed-in user's mentions and messages in a paged list and, on a tap, opens the screen
 * the message points to. getList fetches page 0 for the first load and for pull-to-refresh. The
 * scroll listener advances page for load-more, and msgListI's callback replaces or appends mds and
 * then calls freshAdapter. The scroll listener and the callback share page, aidPage, isLoading,
 * canLoadMore and noMoreShowed. onError restores page from aidPage, and onFinish clears the
 * loading state and turns on pull-to-refresh.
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
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.costco.RefundManageDetailActivity;
import com.brarano.ui.costco.service.ServiceManageOrderDetailActivity;
import com.brarano.ui.costco.shop.ShopManageOrderDetailActivity;
import com.brarano.ui.order.RefundDetailActivity;
import com.brarano.ui.order.service.ServiceOrderDetailActivity;
import com.brarano.ui.order.shop.ShopOrderDetailActivity;
import com.brarano.ui.video.VideoPlayActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class MsgActivity extends YjhActivity {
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
     * Zero-based page sent with the next msgList request; 0 tells the callback to replace mds
     * instead of appending.
     */
    private int page = 0;
    /**
     * Page before the latest request changed it; onError restores it so a failed request leaves
     * paging where it was.
     */
    private int aidPage = 0;
    /**
     * True while a load-more or refresh request is running; the scroll listener returns early while
     * it is set, and onFinish clears it.
     */
    private boolean isLoading;
    /**
     * Number of the latest msgList request; responses of earlier requests are ignored.
     */
    private int requestSeq;
    /**
     * Set from the size of the last page: true when it was full, false when it was short or an
     * appended page was empty.
     */
    private boolean canLoadMore;
    /**
     * Stops the end-of-list toast from showing again on each idle scroll; only a page-0 load
     * resets it.
     */
    private boolean noMoreShowed;

    /**
     * MsgAdapter keeps a reference to this list, so it is updated in place with clear and addAll.
     */
    private ArrayList<MsgDto> mds = new ArrayList<>();
    private MsgAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lv_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("@我");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Stays disabled until onFinish of the first request, so a pull can't start a second
        // page-0 load during the initial one.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Asks for more only when scrolling has stopped and the last row is visible. With
                // 15 rows, last visible position 14 triggers it.
                if (i == SCROLL_STATE_IDLE) {
                    if (absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                        if (isLoading) {
                            return;
                        }
                        if (canLoadMore) {
                            // Saves page before incrementing it. For example, page 0 becomes 1,
                            // and if that request fails onError puts back 0.
                            aidPage = page;
                            page++;
                            isLoading = true;
                            msgListI();
                        } else {
                            // When paging has ended, the toast shows once until the next refresh.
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
                // The tapped position indexes mds directly, and key_type picks which screen opens.
                // Key types with no case here (such as "2") do nothing on a tap.
                MsgDto dto = mds.get(i);
                Intent intent = new Intent();
                switch (dto.getKey_type()) {
                    case "1":
                        // Type 1 holds a video in ext_data. The value is converted to JSON and
                        // back to turn it into a ShortVideo, then passed as a one-item list. A
                        // message without ext_data does nothing.
                        if (dto.getExt_data() != null) {
                            ShortVideo video = JsonConvert.fromJson(JsonConvert.toJson(dto.getExt_data()), ShortVideo.class);
                            ArrayList<ShortVideo> videos = new ArrayList<ShortVideo>();
                            videos.add(video);
                            intent.setClass(MsgActivity.this, VideoPlayActivity.class);
                            intent.putExtra("from", 0);
                            intent.putExtra("videos", videos);
                            startActivity(intent);
                        }
                        break;
                    case "3":
                        // Types 3 and 4 open the shop or service order detail for key_id.
                        intent.setClass(MsgActivity.this, ShopOrderDetailActivity.class);
                        intent.putExtra("id", dto.getKey_id());
                        startActivity(intent);
                        break;
                    case "4":
                        intent.setClass(MsgActivity.this, ServiceOrderDetailActivity.class);
                        intent.putExtra("id", dto.getKey_id());
                        startActivity(intent);
                        break;
                    case "5":
                        // Types 5 and 6 open the same refund detail screen and differ only in the
                        // type extra, "1" or "2".
                        intent.setClass(MsgActivity.this, RefundDetailActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", dto.getKey_id());
                        startActivity(intent);
                        break;
                    case "6":
                        intent.setClass(MsgActivity.this, RefundDetailActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("id", dto.getKey_id());
                        startActivity(intent);
                        break;
                    case "7":
                        // Types 7 to 10 follow the same pattern as 3 to 6 but open the manage-side
                        // detail screens, and 9 and 10 pass the same type extras as 5 and 6.
                        intent.setClass(MsgActivity.this, ShopManageOrderDetailActivity.class);
                        intent.putExtra("id", dto.getKey_id());
                        startActivity(intent);
                        break;
                    case "8":
                        intent.setClass(MsgActivity.this, ServiceManageOrderDetailActivity.class);
                        intent.putExtra("id", dto.getKey_id());
                        startActivity(intent);
                        break;
                    case "9":
                        intent.setClass(MsgActivity.this, RefundManageDetailActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", dto.getKey_id());
                        startActivity(intent);
                        break;
                    case "10":
                        intent.setClass(MsgActivity.this, RefundManageDetailActivity.class);
                        intent.putExtra("type", "2");
                        intent.putExtra("id", dto.getKey_id());
                        startActivity(intent);
                        break;

                }
            }
        });

        getList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Starts a fresh load from page 0 and keeps the previous page in aidPage, so a failed refresh
     * restores it and load-more continues from where it was.
     */
    private void getList() {
        if (!isLoading) {
            aidPage = page;
        }
        page = 0;
        isLoading = true;
        msgListI();
    }

    /**
     * Shows or hides the empty view based on mds. The adapter is created on the first call only;
     * after that, notifying is enough because it shares mds.
     */
    private void freshAdapter() {
        if (mds.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new MsgAdapter(this, mds);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The response is handled according to the page it was requested for; only the latest
     * request's response is applied.
     */
    private void msgListI() {
        final int reqPage = page;
        final int seq = ++requestSeq;
        netWorker.msgList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<MsgDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<MsgDto>>> response) {
                if (seq != requestSeq) {
                    return;
                }
                ArrayList<MsgDto> listItems = response.body().getInfor().getListItems();
                // Page 0 replaces all messages and clears noMoreShowed; later pages are appended.
                if (reqPage == 0) {
                    mds.clear();
                    mds.addAll(listItems);
                    freshAdapter();

                    // Compared against the system page size. With size 20, a page of 20 sets
                    // canLoadMore to true and a page of 12 sets it to false.
                    if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else {
                    if (listItems.size() > 0) {
                        mds.addAll(listItems);
                        freshAdapter();

                        if (listItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    } else {
                        // An empty appended page ends paging and shows the toast directly, without
                        // checking or setting noMoreShowed.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<MsgDto>>> response) {
                super.onError(response);
                // Reverts page to its value before this request, undoing either the increment or
                // the reset to 0.
                if (seq == requestSeq) {
                    page = aidPage;
                }
            }

            @Override
            public void onFinish() {
                // Called after both success and error, so the spinner, the progress bar and
                // isLoading are always reset and pull-to-refresh becomes available.
                super.onFinish();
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
