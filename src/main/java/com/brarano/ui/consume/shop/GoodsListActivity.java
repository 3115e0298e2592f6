/*
 * A two-column goods list, paged like the recommend pages. The "from" extra picks the list:
 * 0 a category (the TypeModel under "type"), 1 the goods of the user's city, 2 new goods, 3 hot
 * goods. Pull-to-refresh reloads page 0; stopping a scroll at the last item asks for the next
 * page while the last page came back full. Tapping a goods opens its detail (ShopGoodsRvAdapter).
 */
package com.brarano.ui.consume.shop;

import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Builds the paged goods grid for the list the launching intent asks for and keeps it in step with
 * one shared network callback. afterCreated sets the title and views, then calls listI for page 0;
 * listI only picks the endpoint. Every answer lands in callback, which replaces or appends the
 * adapter's data. The fields page, aidPage, isLoading, canLoadMore and noMoreShowed are shared by
 * the scroll listener, the refresh listener and the callback, and isLoading stops both listeners
 * from starting a second request while one runs.
 */
public class GoodsListActivity extends YjhActivity {
    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;

    /**
     * Values 0 to 3 are read in afterCreated; any other value is handled like 0, a category list.
     */
    private int from;
    private TypeModel type;
    private ShopGoodsRvAdapter adapter;
    private GridLayoutManager manager;
    /**
     * page is the zero-based page sent; aidPage keeps the page before a request so a failure
     * rolls back to it.
     */
    private int page = 0, aidPage = 0;
    /**
     * canLoadMore starts false, so no next page is requested until a full page has arrived;
     * noMoreShowed limits the end-of-list toast from scrolling to once per successful load of page
     * 0.
     */
    private boolean isLoading, canLoadMore, noMoreShowed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_list;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        from = getIntent().getIntExtra("from", 0);
        type = (TypeModel) getIntent().getSerializableExtra("type");
        TextView tvTitle = findViewById(R.id.tv_title);
        // Unknown from values fall to default, which is titled by the category name, or by a
        // generic title when no type was passed.
        switch (from) {
            case 1:
                tvTitle.setText("同城好物");
                break;
            case 2:
                tvTitle.setText("新品推荐");
                break;
            case 3:
                tvTitle.setText("热销榜单");
                break;
            default:
                tvTitle.setText(type == null ? "商品列表" : type.getName());
                break;
        }
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srl = findViewById(R.id.srl);
        vEmpty = findViewById(R.id.v_empty);
        bar = findViewById(R.id.bar);
        RecyclerView rv = findViewById(R.id.rv);

        manager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(manager);
        adapter = new ShopGoodsRvAdapter(this);
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires when scrolling stops with the last item fully on screen; on an empty grid
                // both sides are -1, so this also passes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    // A scroll that ends during a request is ignored, not queued.
                    if (isLoading) return;
                    if (canLoadMore) {
                        // aidPage remembers the current page so onError can undo the increment;
                        // for example page 2 becomes 3, and a failure sets it back to 2.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        listI();
                    } else if (!noMoreShowed) {
                        ToastUtils.showShort("没有更多了");
                        noMoreShowed = true;
                    }
                }
            }
        });
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When a request is running, the pull spinner is stopped at once and no second
                // request starts.
                if (isLoading) {
                    srl.setRefreshing(false);
                    return;
                }
                // The page is saved before the reset to 0, so a failed refresh leaves paging where
                // it was.
                aidPage = page;
                page = 0;
                isLoading = true;
                listI();
            }
        });
        // Enabled once the first load has finished, so a swipe cannot start a second one.
        srl.setEnabled(false);
        listI();
    }

    private void listI() {
        // Pages are sent as decimal strings, counted from 0.
        String p = Integer.toString(page);
        switch (from) {
            case 1:
                // City goods are filtered by the string stored under "city" in the default SPUtils
                // store, with no category.
                netWorker.goodsNormalList(SPUtils.getInstance().getString("city"), null, p, callback);
                break;
            case 2:
                netWorker.goodsRecList(p, callback);
                break;
            case 3:
                netWorker.goodsHotList(p, callback);
                break;
            default:
                // Category lists pass the type's id, or null when no TypeModel came with the
                // intent.
                netWorker.goodsNormalList(null, type == null ? null : type.getId(), p, callback);
                break;
        }
    }

    /**
     * One callback instance serves every request, so it reads page when the answer arrives to
     * choose between replacing and appending.
     */
    private JsonCallback<BaseModel<ListModel<ShopGoods>>> callback = new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
            ArrayList<ShopGoods> list = response.body().getInfor().getListItems();
            // The page size from the application's system info decides whether more pages may
            // exist.
            int pageSize = YjhApplication.getInstance().getSysInfo().getSys_pagesize();
            if (page == 0) {
                adapter.refreshData(list);
                // A full page means more may follow: with a page size of 10, 10 items allow
                // another request and 7 stop further ones.
                canLoadMore = list.size() >= pageSize;
                noMoreShowed = false;
                vEmpty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            } else if (list.size() > 0) {
                adapter.addMoreData(list);
                canLoadMore = list.size() >= pageSize;
            } else {
                canLoadMore = false;
                ToastUtils.showShort("没有更多了");
            }
        }

        @Override
        public void onError(Response<BaseModel<ListModel<ShopGoods>>> response) {
            super.onError(response);
            // Undoes the increment or reset made before the request; the grid on screen is left as
            // it was.
            page = aidPage;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after success and error alike, so pull-to-refresh becomes usable after the
            // first answer whatever its result, and isLoading is cleared for the next scroll or
            // pull.
            srl.setEnabled(true);
            srl.setRefreshing(false);
            bar.setVisibility(View.GONE);
            isLoading = false;
        }
    };
}
