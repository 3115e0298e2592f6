/*
 * Shows the user's followed clients in a paged list and lets them unfollow checked clients in bulk
 * while in edit mode. The first page loads lazily, once the views exist and the fragment is
 * visible. Later pages are appended when a scroll stops on the last item. Paging state lives in
 * page and aidPage: every request first saves its rollback page in aidPage, so a failed request can roll
 * page back. A successful unfollow reloads from page 0, which replaces the adapter data and resets
 * the select-all box.
 */
package com.brarano.ui.personal;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.brarano.view.SimpleDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class FocusClientFragment extends YjhFragment
{
    @BindView(R.id.rv)RecyclerView rv;
    @BindView(R.id.srl)SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)TextView vEmpty;
    @BindView(R.id.bar)ProgressBar bar;
    @BindView(R.id.box)CheckBox box;
    @BindView(R.id.v_bottom)FrameLayout vBottom;

    private boolean isLoading;//正在加载
    private boolean canLoadMore;//可以加载更多
    private boolean noMoreShowed;//“没有更多”已经被展示
    /**
     * Holds the mode last passed to setEdit; listI reads it to clear the select-all box when new
     * rows arrive during edit mode.
     */
    private boolean isEdit;
    private FocusClientRvAdapter adapter;
    /**
     * Created on first use and then reused; its confirm callback always reads deleteIds, so the
     * ids stored just before show() are the ones removed.
     */
    private SimpleDialog deleteDialog;
    private String deleteIds;//要取消关注的id

    private boolean isPrepared; // 标志位，标志已经初始化完成
    private boolean isLazyLoaded; // 标志位，是否被懒加载过
    /**
     * Zero-based page index sent to the server; 0 means a full refresh that replaces the list
     * instead of appending to it.
     */
    private int page = 0;
    /**
     * Page value saved before the request in flight, which onError copies back. Example: at page 2
     * a scroll load sets aidPage 2 and page 3; if that fails, page returns to 2 and the next
     * scroll asks for page 3 again.
     */
    private int aidPage = 0;
    private int listSeq;//最新一次列表请求的序号

    public static FocusClientFragment newInstance()
    {
        // The bundle is empty, but setting it means getArguments() returns a bundle rather than
        // null.
        Bundle bd = new Bundle();
        FocusClientFragment f = new FocusClientFragment();
        f.setArguments(bd);
        return f;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_recycler_collect;
    }

    @Override
    protected View getViewAddMargin()
    {
        // Returns null so no view is handed to the base class for margin handling.
        return null;
    }

    @Override
    protected void afterCreated()
    {
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(() -> getList());
        // Pull-to-refresh starts disabled and is only enabled in listI's onFinish, so a refresh
        // cannot begin before the first load completes.
        srl.setEnabled(false);
        rv.setPadding(0, SizeUtils.dp2px(10), 0, 0);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState)
                {
                    case RecyclerView.SCROLL_STATE_IDLE://滚动停止
                    {
                        //判断是否滚动到底部
                        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1)
                        {
                            // 正在加载，不允许重复触发加载
                            if (isLoading) return;
                            // 判断是否可以加载更多
                            if (canLoadMore)
                            {
                                // Save the current page before advancing so that a failure can
                                // restore it.
                                aidPage = page;
                                page++;
                                isLoading = true;
                                listI();
                            }
                            else if(!noMoreShowed){
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                        break;
                    }
                }

            }
        });

        adapter = new FocusClientRvAdapter(getContext());
        // Keeps the select-all box in step when rows are toggled one at a time inside the adapter.
        adapter.setOnRvOperateListener(isAllChecked -> box.setChecked(isAllChecked));
        rv.setAdapter(adapter);

        // afterCreated and setUserVisibleHint may arrive in either order and both call lazyLoad;
        // isPrepared stops a load before the views are bound.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * May run before afterCreated, when isPrepared is still false, so lazyLoad does nothing yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @OnClick({R.id.box, R.id.v_delete})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.box:
            {
                // Copies the select-all state onto every row, then sends payload 2 so the adapter
                // redraws only the check images.
                for (FocusDto work : adapter.getData())
                {
                    work.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
                break;
            }
            case R.id.v_delete:
            {
                // Prefixes each checked id with a comma and substring(1) drops the leading one:
                // ids 5 and 9 give ",5,9" and then "5,9". If no row is checked, no dialog opens.
                StringBuilder sb = new StringBuilder();
                for (FocusDto work : adapter.getData())
                {
                    if(work.isChecked())
                    {
                        sb.append(",");
                        sb.append(work.getId());
                    }
                }
                if(sb.length()>0)
                {
                    showDeleteDialog(sb.substring(1));
                }
                break;
            }
        }
    }

    /**
     * Payload 1 shows the check image on every bound row. Payload 0 hides it and clears each row's
     * checked flag. Both need the adapter created in afterCreated.
     */
    public void setEdit(boolean edit)
    {
        isEdit = edit;
        if(isEdit)
        {
            vBottom.setVisibility(View.VISIBLE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
        }
        else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
            // Leaving edit mode also unticks select-all, matching the rows that payload 0 just
            // cleared.
            box.setChecked(false);
        }
    }
    /**
     * Runs the first load at most once: isLazyLoaded stays true, so later visibility changes do
     * not reload.
     */
    private void lazyLoad() {
        // 视图初始化完成且对用户可见时才加载
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded)
        {
            // 在这里实现Fragment数据的缓加载
            isLazyLoaded = true;
            getList();
        }
    }

    /**
     * Full refresh used by pull-to-refresh, the lazy first load and a finished unfollow; it keeps
     * the old page in aidPage for rollback and restarts at 0.
     */
    private void getList()
    {
        if (!isLoading) aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void showDeleteDialog(String ids)
    {
        // Stored in a field because the shared dialog's callback reads it later, in removeI.
        deleteIds = ids;
        if (deleteDialog == null)
        {
            deleteDialog = new SimpleDialog(getContext());
            deleteDialog.setContent("确定取消关注");
            deleteDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener()
            {
                @Override
                public void onNext()
                {
                    removeI();
                }
            });
        }
        deleteDialog.show();
    }

    private void listI()
    {
        // Sends the page number as a decimal string together with the token; the callback branches
        // on page to replace or append.
        final int seq = ++listSeq;
        netWorker.myFocusClientList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<FocusDto>>>()
        {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<FocusDto>>> response)
            {
                if (seq != listSeq) return;
                ArrayList<FocusDto> items = response.body().getInfor().getListItems();

                // Fresh rows arrive unchecked, so in edit mode select-all can no longer be true
                // and is cleared.
                if(!items.isEmpty() && isEdit)
                {
                    box.setChecked(false);
                }
                if (page == 0)
                {
                    adapter.refreshData(items);
                    // A page shorter than the system page size is the last one: with a size of 10,
                    // 7 items stop further loading and exactly 10 keeps it on.
                    if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize())
                    {
                        canLoadMore = false;
                    } else
                    {
                        canLoadMore = true;
                    }
                    // Each refresh allows the one-time "no more" toast to appear again.
                    noMoreShowed = false;
                    if (adapter.getItemCount() > 0)
                    {
                        vEmpty.setVisibility(View.GONE);
                    } else
                    {
                        vEmpty.setVisibility(View.VISIBLE);
                    }
                } else
                {
                    // An empty later page stops paging and shows the toast directly, without
                    // setting noMoreShowed.
                    if (items.size() > 0)
                    {
                        adapter.addMoreData(items);
                        if (items.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize())
                        {
                            canLoadMore = false;
                        } else
                        {
                            canLoadMore = true;
                        }
                    } else
                    {
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<FocusDto>>> response)
            {
                super.onError(response);
                if (seq != listSeq) return;
                // Restores the page saved before the request; for a failed refresh this puts back
                // the pre-refresh page and leaves the shown data unchanged.
                page = aidPage;
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                if (seq != listSeq) return;
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    private void removeI()
    {
        // Splits the comma-joined ids from onViewClicked back into an array and sends it as a JSON
        // array.
        String[] keys = deleteIds.split(",");
        String json = JsonConvert.toJson(keys);
        netWorker.clientFocusRemove(getToken(), json, new JsonCallback<BaseModel<Void>>()
        {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request)
            {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response)
            {
                // Resets select-all, shows the bar and disables pull-to-refresh while page 0
                // reloads; listI's onFinish undoes both of the last two.
                box.setChecked(false);
                bar.setVisibility(View.VISIBLE);
                srl.setEnabled(false);
                getList();
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
