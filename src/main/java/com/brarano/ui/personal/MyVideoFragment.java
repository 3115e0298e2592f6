/*
 * Shows the signed-in user's short videos in a three-column grid and lets them page through,
 * refresh, open and delete them. The first load is lazy: `lazyLoad` runs from both `afterCreated`
 * and `setUserVisibleHint`, and it fetches only once the view is ready and the page is visible.
 * `getList` restarts at page 0 and replaces the list. Scrolling to the last item fetches the next
 * page and appends it. `page`, `aidPage`, `canLoadMore` and `isLoading` are shared by the scroll
 * listener and the network callbacks. In edit mode a bottom bar offers select-all and delete;
 * delete joins the checked ids, asks for confirmation, sends them to the server and then reloads
 * page 0.
 */
package com.brarano.ui.personal;

import android.content.Context;
import android.content.Intent;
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
import com.brarano.model.ShortVideo;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.video.VideoPlayActivity;
import com.brarano.view.SimpleDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class MyVideoFragment extends YjhFragment {

  @BindView(R.id.rv) RecyclerView rv;
  @BindView(R.id.srl) SwipeRefreshLayout srl;
  @BindView(R.id.v_empty) TextView vEmpty;
  @BindView(R.id.bar) ProgressBar bar;
  @BindView(R.id.box) CheckBox box;
  @BindView(R.id.v_bottom) FrameLayout vBottom;

  private CollectVideoRvAdapter adapter;
  /**
   * Zero-based page number sent to the server; 0 means the response replaces the adapter data, and
   * any higher value means it is appended.
   */
  private int page = 0;
  /**
   * Page value from before the latest request, restored in `onError` so a failed fetch does not
   * skip a page: at page 2 a scroll sets this to 2 and `page` to 3, and a failure puts `page` back
   * to 2.
   */
  private int aidPage = 0;
  private WorksActivity activity;
  private boolean isEdit;
  private SimpleDialog deleteDialog;
  private String deleteIds;
  /**
   * Set from each response: true only when the page returned a full `Sys_pagesize` count, e.g.
   * with size 20 a reply of 20 items allows another fetch and 13 items stops paging.
   */
  private boolean canLoadMore;
  /**
   * Blocks repeat scroll-triggered fetches until `onFinish` clears it.
   */
  private boolean isLoading;

  public static MyVideoFragment newInstance() {
    Bundle args = new Bundle();
    MyVideoFragment fragment = new MyVideoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_recycler_collect;
  }

  @Override protected View getViewAddMargin() {
    return null;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // The host must be a `WorksActivity`, or this cast throws; the reference is used to update the
    // tab title with the total count.
    this.activity = (WorksActivity) context;
  }

  /**
   * `isPrepared` is set once views exist and `isLazyLoaded` after the first fetch, so the first
   * load runs exactly once whichever of view creation or visibility comes last; `noMoreShowed`
   * limits the no-more toast to once per refresh.
   */
  private boolean isLazyLoaded, isPrepared, noMoreShowed;

  @Override protected void afterCreated() {
    srl.setColorSchemeResources(R.color.colorAccent);
    srl.setOnRefreshListener(this::getList);
    // Pull-to-refresh stays disabled until the first request finishes, since only `onFinish`
    // re-enables it.
    srl.setEnabled(false);
    int margin = SizeUtils.dp2px(8);
    // Sides get 8dp, top 10dp and bottom 4dp (half the side margin).
    rv.setPadding(margin, SizeUtils.dp2px(10), margin, margin / 2);
    GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
    manager.setOrientation(GridLayoutManager.VERTICAL);
    rv.setLayoutManager(manager);
    rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
        // Loads more only when scrolling has stopped and the very last item is fully visible, not
        // merely partly shown.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItemPosition == (manager.getItemCount() - 1)) {
          if (isLoading) {
            return;
          }
          if (canLoadMore) {
            // Remember the current page before advancing so an error can roll back to it.
            aidPage = page;
            ++page;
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
    });
    adapter = new CollectVideoRvAdapter(getContext());
    adapter.setOnRvOperateListener(new CollectVideoRvAdapter.OnRvOperateListener() {
      @Override public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), VideoPlayActivity.class);
        intent.putExtra("from", 1);
        // The player gets the whole loaded list, the tapped index and the current page number.
        intent.putExtra("videos", adapter.getVideos());
        intent.putExtra("index", position);
        intent.putExtra("page", page);
        startActivity(intent);
      }

      @Override public void onAllChecked(boolean allChecked) {
        // The adapter reports whether every item is checked, and the select-all box mirrors that.
        box.setChecked(allChecked);
      }
    });
    rv.setAdapter(adapter);
    isPrepared = true;
    lazyLoad();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    lazyLoad();
  }

  @OnClick({ R.id.box, R.id.v_delete }) public void onViewClicked(View v) {
    switch (v.getId()) {
      case R.id.box:
        for (ShortVideo shortVideo : adapter.getVideos()) {
          shortVideo.setChecked(box.isChecked());
        }
        // Rebinds every row with payload 2 after setting all items to the box's state.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 2);
        break;
      case R.id.v_delete:
        StringBuilder sb = new StringBuilder();
        for (ShortVideo shortVideo : adapter.getVideos()) {
          if (shortVideo.isChecked()) {
            // Each id is prefixed with a comma, so ids 5 and 9 give ",5,9" and `substring(1)`
            // yields "5,9"; with nothing checked the builder stays empty and no dialog opens.
            sb.append(",").append(shortVideo.getId());
          }
        }
        if (sb.length() > 0) {
          showDeleteDialog(sb.substring(1));
        }
        break;
    }
  }

  /**
   * Needs the view set up first, because `adapter` and `vBottom` exist only after `afterCreated`;
   * leaving edit mode also clears the select-all box.
   */
  public void setEdit(boolean isEdit) {
    this.isEdit = isEdit;
    if (isEdit) {
      vBottom.setVisibility(View.VISIBLE);
      adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 1);
    } else {
      vBottom.setVisibility(View.GONE);
      adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
      box.setChecked(false);
    }
  }

  /**
   * 懒加载
   */
  private void lazyLoad() {
    if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) {
      return;
    }
    isLazyLoaded = true;
    getList();
  }

  /**
   * 获取列表
   */
  private void getList() {
    aidPage = page;
    // Keeps the old page in `aidPage` so a failed refresh restores it instead of leaving `page` at
    // 0.
    page = 0;
    isLoading = true;
    videoListI();
  }

  private void showDeleteDialog(String ids) {
    // Stored in a field because the dialog and its listener are built once and read `deleteIds`
    // only when the user confirms.
    this.deleteIds = ids;
    if (deleteDialog == null) {
      deleteDialog = new SimpleDialog(getContext());
      deleteDialog.setContent("确定删除视频");
      deleteDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
        @Override public void onNext() {
          videoRemoveI();
        }
      });
    }
    deleteDialog.show();
  }

  /**
   * 获取小视频列表
   */
  private void videoListI() {
    final int requestPage = page;
    netWorker.myShortVideoList(getToken(), Integer.toString(page),
        new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
          @Override public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
            // A reply for a page other than the current one is outdated and is dropped.
            if (requestPage != page) {
              return;
            }
            // The tab title always shows the server's total count, not the number loaded so far.
            activity.updateTabTitle(0, "我的视频(" + response.body().getInfor().getTotalCount() + ")");
            ArrayList<ShortVideo> list = response.body().getInfor().getListItems();
            if (!list.isEmpty() && isEdit) {
              box.setChecked(false);
            }
            // Page 0 replaces the list, resets paging and toggles the empty view; later pages only
            // append.
            if (page == 0) {
              adapter.refreshData(list);
              if (list.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                canLoadMore = false;
              } else {
                canLoadMore = true;
              }
              // A fresh first page lets the no-more toast appear again on the next end of list.
              noMoreShowed = false;
              if (adapter.getItemCount() > 0) {
                vEmpty.setVisibility(View.GONE);
              } else {
                vEmpty.setVisibility(View.VISIBLE);
              }
            } else {
              if (list.size() > 0) {
                adapter.addMoreData(list);
                if (list.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                  canLoadMore = false;
                } else {
                  canLoadMore = true;
                }
              } else {
                // An empty later page ends paging at once; this toast does not set `noMoreShowed`.
                canLoadMore = false;
                ToastUtils.showShort("没有更多了");
              }
            }
          }

          @Override public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
            super.onError(response);
            if (requestPage == page) {
              page = aidPage;
            }
          }

          @Override public void onFinish() {
            // Runs after success or error: it enables refresh after the first load, stops the
            // refresh spinner, hides `bar` and allows the next scroll fetch.
            super.onFinish();
            srl.setEnabled(true);
            srl.setRefreshing(false);
            bar.setVisibility(View.GONE);
            isLoading = false;
          }
        });
  }

  /**
   * 删除小视频
   */
  private void videoRemoveI() {
    // "5,9" becomes the array {"5","9"}, which `JsonConvert.toJson` turns into the request body.
    String[] ids = deleteIds.split(",");
    netWorker.shortVideoRemove(getToken(), JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
      @Override public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
        super.onStart(request);
        progressBar.show();
      }

      @Override public void onSuccess(Response<BaseModel<Void>> response) {
        // After deleting, the box is unchecked, `bar` is shown and refresh is disabled until the
        // page-0 reload's `onFinish` restores them.
        box.setChecked(false);
        bar.setVisibility(View.VISIBLE);
        srl.setEnabled(false);
        getList();
      }

      @Override public void onFinish() {
        super.onFinish();
        progressBar.dismiss();
      }
    });
  }
}
