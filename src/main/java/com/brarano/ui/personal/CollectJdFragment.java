/*
 * Shows the user's JD goods collection in a two-column grid with pull-to-refresh, paging on scroll
 * and an edit mode for deleting several items at once. Loading waits until the views exist and the
 * fragment is visible; then listI fetches the page number held in page. getList resets to page 0,
 * scrolling to the end asks for page + 1, and aidPage keeps the previous number so a failed
 * request can restore it. The select-all box and the per-item flags are kept in step both ways,
 * and a delete sends the checked skuIds and then reloads from page 0.
 */
package com.brarano.ui.personal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.brarano.ui.YjhFragment;
import com.brarano.ui.jingdong.JdGoods;
import com.brarano.view.SimpleDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

/**
 * @描述 $京东收藏
 */
public class CollectJdFragment extends YjhFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.v_bottom)
    FrameLayout vBottom;

    private CollectJdRvAdapter adapter;
    /**
     * isPrepared becomes true once the views are bound, and isLazyLoaded makes the first automatic
     * load happen only once.
     */
    private boolean isPrepared, isLazyLoaded;
    /**
     * canLoadMore follows the size of the last page, isLoading blocks a second request while one
     * is running, and noMoreShowed limits the end-of-list toast to once per first-page load.
     */
    private boolean canLoadMore, isLoading, noMoreShowed;

    private boolean isEdit;

    private SimpleDialog deleteDialog;
    private String deleteIds;

    private int page = 0, aidPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_collect;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    public static CollectJdFragment newInstance() {
        Bundle args = new Bundle();
        CollectJdFragment fragment = new CollectJdFragment();
        fragment.setArguments(args);
        return fragment;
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
        srl.setEnabled(false);

        //防止Item到达边界
        int pixel = SizeUtils.dp2px(5);
        rv.setPadding(pixel, pixel, pixel, 0);

        final GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        //当前RecyclerView显示出来的最后一个的item的position
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when scrolling stops with the final item fully visible; a last row
                // that is cut off at the bottom does not trigger a load.
                int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
                // 判断是否滚动到底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == manager.getItemCount() - 1) {
                    // 加载更多功能代码逻辑
                    if (isLoading) return;
                    if (canLoadMore) {
                        // Example: with page 2 loaded, aidPage becomes 2 and page becomes 3; if
                        // the request fails, onError sets page back to 2.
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
        });
        adapter = new CollectJdRvAdapter(getContext());
        adapter.setOnRvOperateListener(new CollectJdRvAdapter.OnRvOperateListener() {
            @Override
            public void onAllChecked(boolean b) {
                box.setChecked(b);
            }
        });
        rv.setAdapter(adapter);

        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before afterCreated. In that case lazyLoad returns early and
        // afterCreated makes the load instead.
        lazyLoad();
    }

    @OnClick({R.id.box, R.id.v_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box:
                for (JdGoods cc : adapter.getData()) {
                    // The CheckBox has already toggled when this runs, so every item takes the
                    // box's new state; the whole range is then notified with payload 2.
                    cc.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
                break;
            case R.id.v_delete:
                StringBuilder builder = new StringBuilder();
                for (JdGoods cc : adapter.getData()) {
                    if (cc.isChecked()) {
                        // Each id gets a leading comma, and the first comma is cut off afterwards,
                        // so ids 11 and 12 give ",11,12" and then "11,12". If nothing is checked,
                        // no dialog opens.
                        builder.append(",");
                        builder.append(cc.getSkuId());
                    }
                }
                if (builder.length() > 0) {
                    showDeleteDialog(builder.substring(1));
                }
                break;
        }
    }

    public void setEdit(boolean b) {
        this.isEdit = b;

        if (isEdit) {
            vBottom.setVisibility(View.VISIBLE);
            // Every row is notified with payload 1 instead of being rebound; leaving edit mode
            // uses payload 0 and also unchecks the select-all box.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        } else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            box.setChecked(false);
        }
    }

    private void lazyLoad() {
        // Skips unless the fragment is visible, its views are bound and no automatic load has
        // happened yet.
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) {
            return;
        }
        isLazyLoaded = true;
        getList();
    }

    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void showDeleteDialog(String ids) {
        // The dialog is built once and reused. Its confirm handler reads deleteIds when clicked,
        // so it always deletes the ids from the latest call.
        deleteIds = ids;

        if (deleteDialog == null) {
            deleteDialog = new SimpleDialog(getContext());
            deleteDialog.setContent("确定删除收藏吗");
            deleteDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    removeI();
                }
            });
        }
        deleteDialog.show();
    }

    private void listI() {
        final int requestPage = page;
        netWorker.jdCollectList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<JdGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<JdGoods>>> response) {
                if (requestPage != page) return;
                ArrayList<JdGoods> cs = response.body().getInfor().getListItems();

                // A non-empty page fetched during edit mode clears the select-all box, whatever
                // state its items are in.
                if (!cs.isEmpty() && isEdit) {
                    box.setChecked(false);
                }
                if (page == 0) {
                    adapter.refreshData(cs);

                    // A page shorter than the server page size is the last one: with a size of 10,
                    // 7 items stop paging, while 10 allow another request.
                    if (cs.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;

                    if (adapter.getItemCount() > 0) {
                        vEmpty.setVisibility(View.GONE);
                    } else {
                        vEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (cs.size() > 0) {
                        adapter.addMoreData(cs);

                        if (cs.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
            public void onError(Response<BaseModel<ListModel<JdGoods>>> response) {
                super.onError(response);
                // Restores the page number saved before the request, so the next scroll retries
                // the same page.
                if (requestPage == page) page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, so pull-to-refresh, the progress bar and isLoading
                // are reset either way.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);

                isLoading = false;
            }
        });
    }

    private void removeI() {
        // The comma list from showDeleteDialog becomes an array, which is sent to the server as
        // JSON.
        String[] ss = deleteIds.split(",");

        netWorker.jdLoveRemove(getToken(), JsonConvert.toJson(ss), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                box.setChecked(false);

                // After a delete, the list reloads from page 0 with the progress bar shown and
                // pull-to-refresh off until that load's onFinish.
                bar.setVisibility(View.VISIBLE);
                srl.setEnabled(false);
                getList();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
