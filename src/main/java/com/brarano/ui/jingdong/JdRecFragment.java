/*
 * Shows a two-column grid of recommended goods, fetched page by page through netWorker.jdRecList.
 * The first page loads lazily, only once the views exist and the fragment is visible, in whichever
 * order those two happen. Reaching the last item while the grid is idle asks for the next page.
 * The scroll listener and the request callbacks share page, aidPage and the isLoading, canLoadMore
 * and noMoreShowed flags. They use them to keep one load-more request at a time and to roll the
 * page number back on error.
 */
package com.brarano.ui.jingdong;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class JdRecFragment extends YjhFragment {
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.bar)
  ProgressBar bar;

  // 当前分页页号
  private int page = 0;
  // 辅助分页页号
  private int aidPage = 0;
  /**
   * Set only after the layout manager, listener and adapter exist; lazyLoad does nothing before
   * that, so a request never reaches a null adapter.
   */
  private boolean isPrepared;
  /**
   * Makes the first-page request happen once, however often the visibility hint changes
   * afterwards.
   */
  private boolean isLazyLoaded;
  /**
   * True from a load-more request until its onFinish; while set, reaching the bottom is ignored.
   */
  private boolean isLoading;
  /**
   * Starts false and becomes true once the first page or any non-empty later page arrives; while
   * false, reaching the bottom only shows the no-more toast.
   */
  private boolean canLoadMore;
  /**
   * Limits the no-more toast to one showing until page 0 is loaded again.
   */
  private boolean noMoreShowed;

  private GridLayoutManager manager;
  private JdGoodsRvAdapter adapter;

  public static JdRecFragment newInstance() {
    Bundle args = new Bundle();
    JdRecFragment fragment = new JdRecFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_consume_recommend_item;
  }

  @Override
  protected View getViewAddMargin() {
    return null;
  }

  @Override
  protected void afterCreated() {
    manager = new GridLayoutManager(getContext(), 2);
    manager.setOrientation(GridLayoutManager.VERTICAL);
    rv.setLayoutManager(manager);
    rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 已滑到底端
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
          if (isLoading) return;

          // 更多列表
          if (canLoadMore) {
            // aidPage keeps the old number so onError can undo the step; e.g. page 2 becomes 3,
            // and a failed request sets it back to 2.
            aidPage = page;
            page++;
            isLoading = true;
            goodsListI();
          } else if (!noMoreShowed) {
            ToastUtils.showShort("没有更多了");
            noMoreShowed = true;
          }
        }
      }
    });
    adapter = new JdGoodsRvAdapter(getContext());
    rv.setAdapter(adapter);

    isPrepared = true;
    lazyLoad();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    lazyLoad();
  }

  /**
   * 懒加载模式
   */
  private void lazyLoad() {
    // Called from both afterCreated and setUserVisibleHint because either may come first; the
    // request starts on whichever call finds both conditions true.
    if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
      isLazyLoaded = true;
      goodsListI();
    }
  }


  private void goodsListI() {
    netWorker.jdRecList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<JdGoods>>>() {
      @Override
      public void onSuccess(Response<BaseModel<ListModel<JdGoods>>> response) {
        BaseModel<ListModel<JdGoods>> body = response.body();
        ArrayList<JdGoods> listItems = body.getInfor().getListItems();
        // Page 0 replaces the adapter contents and re-arms paging; later pages append, and an
        // empty later page ends paging.
        if (page == 0) {
          adapter.refreshData(listItems);
          canLoadMore = true;
          noMoreShowed = false;
        } else {
          if (listItems.size() > 0) {
            adapter.addMoreData(listItems);
            canLoadMore = true;
          } else {// 没有更多了
            canLoadMore = false;
            if (!noMoreShowed) {
              ToastUtils.showShort("没有更多了");
              noMoreShowed = true;
            }
          }
        }
      }

      @Override
      public void onError(Response<BaseModel<ListModel<JdGoods>>> response) {
        super.onError(response);
        // 添加更多出错时，页号恢复
        page = aidPage;
      }

      @Override
      public void onFinish() {
        super.onFinish();
        // onFinish runs after success or error alike, so the bar hides and isLoading clears either
        // way.
        bar.setVisibility(View.GONE);
        isLoading = false;// 加载更多完毕
      }
    });
  }
}
