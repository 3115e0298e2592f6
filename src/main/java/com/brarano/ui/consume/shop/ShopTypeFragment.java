/*
 * Shows a paged two-column list of shop goods for one selected type and loads the next page when
 * the user stops scrolling at the bottom. setType records the type; once afterCreated has attached
 * the adapter (isPrepared), it clears the list and requests page 0, and if the type arrived
 * earlier, afterCreated sends that first request itself. listI sends the type id and page to
 * netWorker, appends the products to sgs (the same list the adapter reads) and calls freshAdapter.
 * page, aidPage, canLoadMore and isLoading tie these steps together: scrolling advances the page,
 * onError rolls it back, and onFinish clears the loading flag.
 */
package com.brarano.ui.consume.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.widget.NoScrollGridView;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ShopTypeFragment extends YjhFragment {

    /**
     * lv, vEmpty and bar are assigned by ShopTypeFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;
    NoScrollGridView gv;

    /**
     * Set true only at the end of afterCreated, after the adapter exists, so setType can tell
     * whether it may touch the views and start a request.
     */
    private boolean isPrepared;
    private TypeModel typeModel;
    private int typeGeneration;
    /**
     * Zero-based page sent to the server; aidPage keeps the value from before the last advance,
     * e.g. page 2 becomes aidPage 2 and page 3, and a failed request puts page back to 2.
     */
    private int page = 0;
    private int aidPage = 0;
    /**
     * True only when the last page came back with a full sys_pagesize batch.
     */
    private boolean canLoadMore;
    /**
     * Stops a second scroll-triggered request while one is still running; cleared in onFinish.
     */
    private boolean isLoading;
    private ArrayList<ShopGoods> sgs = new ArrayList<>();
    private ShopTypeGoodsAdapter adapter;
    /**
     * Keeps the end-of-list toast from the scroll handler to one showing per type; reset when page
     * 0 loads.
     */
    private boolean noMoreShowed;

    public static ShopTypeFragment newInstance() {
        Bundle args = new Bundle();
        ShopTypeFragment fragment = new ShopTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreated() {
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling has stopped and the last row is visible, not on every
                // scroll frame.
                if (scrollState == SCROLL_STATE_IDLE &&
                        view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) {
                        return;
                    } else if (canLoadMore) {
                        // The page is saved before it is incremented so onError can restore it.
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
        adapter = new ShopTypeGoodsAdapter(getContext(), sgs);
        lv.setAdapter(adapter);
        isPrepared = true;
        // A type set before the views were ready is loaded here; page is still 0 from its
        // initializer.
        if (typeModel != null) {
            listI();
        }

    }

    private void addHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.header_costco_type, lv,false);
        gv = view.findViewById(R.id.gv);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TypeModel tm = (TypeModel) parent.getItemAtPosition(position);
                if ("0".equals(tm.getId())) {

                }
            }
        });
        lv.addHeaderView(view, null, false);
    }

    public void setType(TypeModel tm) {
        // Selecting the type that is already shown does nothing; tm.getId() is called whenever a
        // type is already set.
        if (typeModel == null || !typeModel.getId().equals(tm.getId())) {
            this.typeModel = tm;
            typeGeneration++;
            if (isPrepared) {
                // Old goods are cleared and the adapter refreshed right away, so the previous
                // type's items vanish and the progress bar shows until onFinish.
                sgs.clear();
                freshAdapter();
                bar.setVisibility(View.VISIBLE);
                page = 0;
                aidPage = 0;
                listI();
            }
        }
    }

    private void freshAdapter() {
        if (sgs.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    private void freshType() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consume_type;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }


    private void listI() {
        final int requestGeneration = typeGeneration;
        netWorker.shopTypeGoodsIndexList(typeModel.getId(), Integer.toString(page), new JsonCallback<BaseModel<ShopTypeGoodsIndexInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShopTypeGoodsIndexInfo>> response) {
                if (requestGeneration != typeGeneration) {
                    return;
                }
                ShopTypeGoodsIndexInfo infor = response.body().getInfor();
                // The first page is appended even when it is empty, so freshAdapter shows the
                // empty view; with a page size of 10, 7 products set canLoadMore false and 10 set
                // it true.
                if (page == 0) {
                    sgs.addAll(infor.getProducts());
                    freshAdapter();
                    if (infor.getProducts().size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                } else if (infor.getProducts().size() > 0) {
                    sgs.addAll(infor.getProducts());
                    freshAdapter();
                    if (infor.getProducts().size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                } else {
                    canLoadMore = false;
                    ToastUtils.showShort("没有更多了");
                }
            }

            @Override
            public void onError(Response<BaseModel<ShopTypeGoodsIndexInfo>> response) {
                super.onError(response);
                if (requestGeneration != typeGeneration) {
                    return;
                }
                // Restores the page from before the failed request so the next scroll asks for the
                // same page again.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (requestGeneration != typeGeneration) {
                    return;
                }
                bar.setVisibility(View.GONE);
                // Clearing the flag here, after success or error, lets the next scroll to the
                // bottom request again.
                isLoading = false;
            }
        });
    }
}
