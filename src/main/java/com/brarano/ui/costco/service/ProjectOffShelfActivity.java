/*
 * The off-shelf projects of the service whose id comes in the "id" extra, paged like the goods
 * off-shelf screen, each with a button that puts it back on sale. The first page loads on
 * creation; pull-to-refresh reloads page 0 and stopping a scroll at the last row asks for the
 * next page. A project put back on sale leaves the list.
 */
package com.brarano.ui.costco.service;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.service.ServiceProject;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class ProjectOffShelfActivity extends YjhActivity {
    private ListView lv;
    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;

    private String id;
    /**
     * Created on the first freshAdapter call, after the first response, so the list has no adapter
     * before then.
     */
    private ProjectAdapter adapter;
    /**
     * The rows the adapter shows: replaced on page 0, appended on later pages, and shrunk when a
     * project goes back on sale.
     */
    private ArrayList<ServiceProject> sps = new ArrayList<>();
    /**
     * page is the zero-based page being requested; aidPage remembers the page before it so a
     * failed request can roll back. For example, at page 2 a scroll sets aidPage to 2 and page to
     * 3, and an error sets page back to 2.
     */
    private int page = 0, aidPage = 0;
    /**
     * isLoading blocks a second request while one is out; canLoadMore says the last page came back
     * full; noMoreShowed keeps the scroll's "no more" toast to once per fresh load.
     */
    private boolean isLoading, canLoadMore, noMoreShowed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lv_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.tv_title)).setText("下架服务");
        lv = findViewById(R.id.lv);
        srl = findViewById(R.id.srl);
        vEmpty = findViewById(R.id.v_empty);
        bar = findViewById(R.id.bar);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes and onFinish turns it on, so
        // a pull can't race the initial load.
        srl.setEnabled(false);
        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last row on screen; flinging past the
                // end without stopping asks for nothing.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // Also skips while a refresh is running, since getList sets the same flag.
                    if (isLoading) return;
                    if (canLoadMore) {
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

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        getList();
    }

    private void getList() {
        // Remembers the current page before jumping to 0, so a failed refresh leaves paging where
        // it was and keeps the old rows.
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void freshAdapter() {
        // The empty view follows the row count on every call, including after the last project is
        // put back on sale.
        vEmpty.setVisibility(sps.size() > 0 ? View.GONE : View.VISIBLE);
        if (adapter == null) {
            adapter = new ProjectAdapter();
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        // Sends the token, the service id from the intent, and the page as a decimal string.
        netWorker.projectOffShelfList(getToken(), id, Integer.toString(page), new JsonCallback<BaseModel<ListModel<ServiceProject>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
                ArrayList<ServiceProject> list = response.body().getInfor().getListItems();
                // A page shorter than the system page size ends paging. With a page size of 10, a
                // page of 10 rows keeps canLoadMore true and a page of 7 sets it false. A full
                // last page leads to one more request that comes back empty and lands in the else
                // branch.
                int pageSize = YjhApplication.getInstance().getSysInfo().getSys_pagesize();
                if (page == 0) {
                    // Page 0 replaces all rows and re-arms the "no more" toast.
                    sps.clear();
                    sps.addAll(list);
                    freshAdapter();
                    canLoadMore = list.size() >= pageSize;
                    noMoreShowed = false;
                } else if (list.size() > 0) {
                    sps.addAll(list);
                    freshAdapter();
                    canLoadMore = list.size() >= pageSize;
                } else {
                    canLoadMore = false;
                    ToastUtils.showShort("没有更多了");
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ServiceProject>>> response) {
                super.onError(response);
                // Rows are left as they were; only the page number rolls back, so the same page is
                // asked for on the next scroll.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    /**
     * Puts one project back on sale; the progress dialog stays up for the whole request.
     */
    private void onShelfI(final ServiceProject sp) {
        netWorker.projectOnShelf(getToken(), sp.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The row goes away only after the server reports success; the list is not
                // reloaded.
                sps.remove(sp);
                freshAdapter();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Rows of sps: picture, title, price and the 上架 button.
     */
    private class ProjectAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return sps.size();
        }

        @Override
        public Object getItem(int position) {
            return sps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // Rows are reused, so the corner radius is set once, on inflation, while the
                // content below is rebound every time.
                view = LayoutInflater.from(ProjectOffShelfActivity.this).inflate(R.layout.lvitem_off_shelf, parent, false);
                ((CornerImageView) view.findViewById(R.id.pic)).setRadius(5);
            }
            ServiceProject sp = sps.get(position);
            ImageWorker.loadPic(ProjectOffShelfActivity.this, sp.getImage_url(), R.mipmap.default_image,
                    (CornerImageView) view.findViewById(R.id.pic));
            ((TextView) view.findViewById(R.id.name)).setText(sp.getTitle());
            ((TextView) view.findViewById(R.id.price)).setText("￥" + sp.getPrice());
            View onShelf = view.findViewById(R.id.on_shelf);
            // The button carries its project as a tag, so a recycled row acts on the project it
            // now shows rather than the one it was first built for.
            onShelf.setTag(sp);
            onShelf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShelfI((ServiceProject) v.getTag());
                }
            });
            return view;
        }
    }
}
