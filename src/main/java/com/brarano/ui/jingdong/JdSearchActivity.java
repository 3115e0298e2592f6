/*
 * Searches goods by the keyword typed in the title bar and shows the results in a two-column grid
 * with paging and pull-to-refresh. A search tap trims the text, ignores it if empty and calls
 * getList, which restarts at page 0. Scrolling to the bottom fetches the next page, and
 * pull-to-refresh repeats the stored keyword from page 0. Every request goes through goodsListI.
 * Its callbacks share page, aidPage and the loading flags with the scroll listener, and restore
 * page on error.
 */
package com.brarano.ui.jingdong;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * 京东商品搜索结果页
 */
public class JdSearchActivity extends YjhActivity {
  // 当前分页页号
  private int page = 0;
  // 辅助分页页号
  private int aidPage = 0;
  private boolean isLoading;
  private boolean canLoadMore;
  private boolean noMoreShowed;
  private JdGoodsRvAdapter adapter;
  /**
   * Set only on a search tap; later pages and refreshes reuse it, so editing the box without
   * tapping search does not change their results.
   */
  private String keyword;

  @BindView(R.id.v_title)
  LinearLayout vTitle;
  @BindView(R.id.et)
  EditText et;
  @BindView(R.id.srl)
  SwipeRefreshLayout srl;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.bar)
  ProgressBar bar;
  @BindView(R.id.v_empty)
  TextView vEmpty;

  @Override
  protected View getViewAddMargin() {
    return vTitle;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_taobao_search;
  }

  @Override
  protected void afterCreated() {
    final GridLayoutManager manager = new GridLayoutManager(this, 2);

    srl.setColorSchemeResources(R.color.colorAccent);
    srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getList();
      }
    });
    // Pull-to-refresh stays off until a request finishes and onFinish enables it, so a refresh
    // always has a keyword to repeat.
    srl.setEnabled(false);

    int space = SizeUtils.dp2px(5);
    rv.setPadding(space, space, space, 0);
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
            // aidPage lets onError undo this increment, so a failed load-more leaves page where it
            // was.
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

    adapter = new JdGoodsRvAdapter(this);
    rv.setAdapter(adapter);
    // Hidden until a search starts, since nothing loads on creation.
    bar.setVisibility(View.GONE);
  }

  @OnClick({R.id.iv_back, R.id.v_search})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        KeyboardUtils.hideSoftInput(view);
        finish();
        break;
      case R.id.v_search:
        keyword = et.getText().toString().trim();
        if (!StringUtils.isEmpty(keyword)) {
          KeyboardUtils.hideSoftInput(view);
          // While the first page loads, isLoading blocks load-more and srl is disabled so no
          // refresh starts; onFinish undoes both.
          isLoading = true;
          srl.setEnabled(false);
          bar.setVisibility(View.VISIBLE);
          getList();
        }
        break;
    }
  }

  private void getList() {
    // Saves the current page before resetting, so onError can restore it; e.g. after paging to 3,
    // a failed refresh leaves page at 3 instead of 0.
    aidPage = page;
    page = 0;
    goodsListI();
  }

  private void goodsListI() {
    final int reqPage = page;
    netWorker.jdSearchList(getToken(), keyword, Integer.toString(reqPage), new JsonCallback<BaseModel<ListModel<JdGoods>>>() {
      @Override
      public void onSuccess(Response<BaseModel<ListModel<JdGoods>>> response) {
        BaseModel<ListModel<JdGoods>> body = response.body();
        ArrayList<JdGoods> listItems = body.getInfor().getListItems();
        if (reqPage == 0) {
          adapter.refreshData(listItems);
          canLoadMore = true;
          noMoreShowed = false;

          // Checked on the adapter after refreshData, so an empty first page shows the empty-state
          // text; an empty later page leaves it unchanged.
          if (adapter.getItemCount() == 0) {
            vEmpty.setVisibility(View.VISIBLE);
          } else {
            vEmpty.setVisibility(View.GONE);
          }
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
        // onFinish runs after success or error: it enables pull-to-refresh, stops its spinner,
        // hides the bar and clears isLoading.
        srl.setEnabled(true);
        srl.setRefreshing(false);
        bar.setVisibility(View.GONE);
        isLoading = false;// 加载更多完毕
      }
    });
  }
}
