/*
 * Lets the user pick a location from a paged list, hands the choice back through EventBus and
 * closes. The stored city decides where the list comes from: with no city, nearby places around
 * the saved longitude and latitude are fetched; otherwise places in the city that match the typed
 * keyword. Typing, the search button and a city returned from CityActivity all restart at page 0,
 * and reaching the bottom of the list loads the next page. Every request shares one callback,
 * which reads page, aidPage and canLoadMore to decide whether to replace or append and rolls page
 * back on failure.
 */
package com.brarano.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.brarano.model.LocDto;
import com.brarano.net.JsonCallback;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择位置
 */
public class LocationPickActivity extends YjhActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * An empty city makes getData use the nearby query. It is read from saved preferences at start
     * and replaced by the result from CityActivity.
     */
    private String city;
    /**
     * Search text. It is set only in autoSearch and is sent only with the city query.
     */
    private String keyword;
    /**
     * True while a list request is in flight, so further scroll stops at the bottom are
     * ignored until onFinish clears it.
     */
    private boolean isLoading;
    private boolean canLoadMore;
    /**
     * Keeps the "no more" toast from the scroll listener to one showing per fresh first page.
     */
    private boolean noMoreShowed;
    /**
     * Zero-based page number sent to the server as a string. aidPage holds the value to restore if
     * the request fails.
     */
    private int page = 0;
    private int aidPage = 0;
    private int requestSeq = 0;

    /**
     * The adapter is handed this same instance, so the list is only changed in place and each
     * change is followed by a refresh.
     */
    private ArrayList<LocDto> locations = new ArrayList<>();
    private LocationAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_pick;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("位置");

        city = SPUtils.getInstance().getString("loc_city");
        tvCity.setText(city);

        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit restarts the search from page 0 with the new text.
                autoSearch();
            }
        });

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes, when onFinish turns it on.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(15), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops with the final row visible. Example: with page 1
                // loaded, scrolling to the end sets aidPage to 1 and page to 2, then requests page
                // 2.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        aidPage = page;
                        page++;
                        isLoading = true;
                        getData();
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
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeyboardUtils.hideSoftInput(LocationPickActivity.this);
                // The position maps straight into locations because the list has no header rows.
                LocDto locDto = locations.get(position);
                // Receivers of LOCATION_SELECTED get the chosen LocDto, and the screen closes
                // right after.
                EventBus.getDefault().post(new EventModel(EventType.LOCATION_SELECTED, locDto));
                finish();
            }
        });

        getList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 matches the CityActivity launch in onViewClicked.
            case 1:
                if (resultCode == RESULT_OK) {
                    city = data.getStringExtra("city");
                    tvCity.setText(city);
                    autoSearch();
                }
                break;

        }
    }

    @OnClick({R.id.iv_back, R.id.tv_city, R.id.v_search})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_city:
                Intent intent = new Intent(LocationPickActivity.this, CityActivity.class);
                intent.putExtra("from", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.v_search:
                autoSearch();
                break;
        }
    }

    /**
     * Starts a new search. It empties the list at once so stale rows disappear, shows the spinner,
     * disables pull-to-refresh and requests page 0. Because aidPage is also 0, even a failure
     * leaves page at 0.
     */
    private void autoSearch() {
        locations.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        keyword = et.getText().toString().trim();
        srl.setEnabled(false);
        bar.setVisibility(View.VISIBLE);
        page = 0;
        aidPage = 0;
        isLoading = true;
        getData();
    }

    /**
     * Reloads page 0 but keeps the current page in aidPage, so a failed refresh puts the paging
     * position back where it was.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        getData();
    }

    private void getData() {
        if (StringUtils.isEmpty(city)) {
            nearbyList();
        } else {
            locListI();
        }
    }

    /**
     * Shows the empty label when there are no rows. The adapter is built on the first result, so
     * the notify in autoSearch is skipped until then; later calls only notify it.
     */
    private void freshAdapter() {
        if (locations.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }

        if (adapter == null) {
            adapter = new LocationAdapter(this, locations);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取附近位置列表
     */
    private void nearbyList() {
        netWorker.locNearList(getToken(), SPUtils.getInstance().getString("lng")
                , SPUtils.getInstance().getString("lat"), Integer.toString(page)
                , latestCallback());
    }

    /**
     * 获取位置列表
     */
    private void locListI() {
        netWorker.locSearchList(getToken(), city, keyword, Integer.toString(page)
                , latestCallback());
    }

    /**
     * Passes results to the shared callback only for the most recently started request.
     */
    private JsonCallback<BaseModel<ListModel<LocDto>>> latestCallback() {
        final int seq = ++requestSeq;
        return new JsonCallback<BaseModel<ListModel<LocDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<LocDto>>> response) {
                if (seq == requestSeq) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<LocDto>>> response) {
                if (seq == requestSeq) {
                    callback.onError(response);
                }
            }

            @Override
            public void onFinish() {
                if (seq == requestSeq) {
                    callback.onFinish();
                }
            }
        };
    }

    /**
     * Shared by both queries. On page 0 the results replace the list, and later pages append. A
     * short page marks the end: with a page size of 20, getting 20 items keeps canLoadMore true,
     * while getting 7 sets it false. An empty later page also stops paging and shows the toast.
     */
    private JsonCallback<BaseModel<ListModel<LocDto>>> callback = new JsonCallback<BaseModel<ListModel<LocDto>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<LocDto>>> response) {
            ArrayList<LocDto> resultItems = response.body().getInfor().getListItems();
            if (page == 0) {
                locations.clear();
                locations.addAll(resultItems);
                freshAdapter();
                if (resultItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
                // A fresh first page lets the end-of-list toast from scrolling appear again.
                noMoreShowed = false;
            } else {
                if (resultItems.size() > 0) {
                    locations.addAll(resultItems);
                    freshAdapter();
                    if (resultItems.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
        public void onError(Response<BaseModel<ListModel<LocDto>>> response) {
            super.onError(response);
            // Restores the page from before the request. For example, a failed page 3 leaves page
            // at 2, so the next scroll to the bottom asks for 3 again.
            page = aidPage;
        }

        @Override
        public void onFinish() {
            // Runs after success or error, so the loading flag, the spinner and the refresh
            // indicator are always reset.
            super.onFinish();
            srl.setEnabled(true);
            srl.setRefreshing(false);
            bar.setVisibility(View.GONE);
            isLoading = false;
        }
    };
}
