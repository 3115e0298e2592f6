/*
 * A merchant's coupons: lists the coupons of the shop (type 1) or service (type 2) whose id
 * comes in the "id" extra, removes one with its delete button, and publishes a new one from the
 * form under the list (amount off, threshold, first and last day). Pull-to-refresh reloads page
 * 0, scrolling to the end loads the next page, and a publish reloads page 0.
 */
package com.brarano.ui.costco;

import android.app.DatePickerDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.Coupon;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.util.BaseUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Manages one merchant's coupon list and the publish form below it, using type to choose shop or
 * service endpoints for every request. Loading goes through getList for page 0, or through the
 * scroll listener for later pages, and both end in listI. listI's callback fills the shared
 * coupons list and redraws it through freshAdapter. A delete starts in the adapter's delete
 * listener and removes the coupon the adapter points at. Publishing runs checkNext, then addI,
 * whose success clears the form and reloads page 0.
 */
public class CouponListActivity extends YjhActivity {
    private ListView lv;
    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;
    private EditText etFee, etFullFee;
    private TextView tvBegin, tvEnd;

    /**
     * 1 = shop, 2 = service; it picks the endpoints of every request.
     */
    private int type;
    /**
     * The shop or service id from the "id" extra, sent with the list and publish requests; deletes
     * send only coupon ids.
     */
    private String id;
    private CouponLvAdapter adapter;
    /**
     * The one list shown on screen; it is cleared and refilled in place, never swapped for another
     * list, and it changes only just before freshAdapter runs.
     */
    private ArrayList<Coupon> coupons = new ArrayList<>();
    /**
     * page is the zero-based page requested; aidPage holds the page from before a request so
     * onError can restore it.
     */
    private int page = 0, aidPage = 0;
    /**
     * canLoadMore starts false, so scrolling requests more only after a full page has arrived;
     * noMoreShowed limits the end-of-list toast from scrolling to one per load of page 0.
     */
    private boolean isLoading, canLoadMore, noMoreShowed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        // Any value other than 2, including a missing extra, uses the shop endpoints.
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        lv = findViewById(R.id.lv);
        srl = findViewById(R.id.srl);
        vEmpty = findViewById(R.id.v_empty);
        bar = findViewById(R.id.bar);
        etFee = findViewById(R.id.et_fee);
        etFullFee = findViewById(R.id.et_full_fee);
        tvBegin = findViewById(R.id.tv_begin);
        tvEnd = findViewById(R.id.tv_end);
        BaseUtil.afterDot2(etFee);
        BaseUtil.afterDot2(etFullFee);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(tvBegin);
            }
        });
        tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(tvEnd);
            }
        });
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                checkNext();
            }
        });

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 0 through getList, which also marks the list as
                // loading.
                getList();
            }
        });
        // Pull-to-refresh stays off until the first list request finishes, when onFinish turns it
        // on.
        srl.setEnabled(false);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires when scrolling stops with the last row visible, even partly, because
                // getLastVisiblePosition counts any row on screen.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // While a request is running, the scroll does nothing.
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

    /**
     * Writes the picked day into the view as yyyy-MM-dd.
     */
    private void pickDate(final TextView target) {
        // The dialog opens on today's date, not on the day already shown in the view.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePickerDialog counts months from 0, hence month + 1; zero padding keeps every
                // date ten characters long, which the end-before-begin check in checkNext relies
                // on.
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Reloads from page 0, saving the current page in aidPage so a failed reload keeps paging
     * where it was.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    /**
     * The empty view follows coupons.size(), so it also appears after the last coupon is deleted.
     */
    private void freshAdapter() {
        vEmpty.setVisibility(coupons.size() > 0 ? View.GONE : View.VISIBLE);
        // The adapter and its delete hook are built on the first call; later calls only notify it
        // after coupons has changed.
        if (adapter == null) {
            adapter = new CouponLvAdapter(this, true, coupons);
            adapter.setOnDeleteListener(new CouponLvAdapter.OnDeleteListener() {
                @Override
                public void onDelete() {
                    removeI();
                }
            });
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI() {
        JsonCallback<BaseModel<ListModel<Coupon>>> callback = new JsonCallback<BaseModel<ListModel<Coupon>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Coupon>>> response) {
                ArrayList<Coupon> list = response.body().getInfor().getListItems();
                int pageSize = YjhApplication.getInstance().getSysInfo().getSys_pagesize();
                // Page 0 replaces the whole list, which is how a pull or a publish shows the new
                // state; with a page size of 10, 10 coupons keep paging open and 4 close it.
                if (page == 0) {
                    coupons.clear();
                    coupons.addAll(list);
                    freshAdapter();
                    canLoadMore = list.size() >= pageSize;
                    noMoreShowed = false;
                } else if (list.size() > 0) {
                    coupons.addAll(list);
                    freshAdapter();
                    canLoadMore = list.size() >= pageSize;
                } else {
                    canLoadMore = false;
                    ToastUtils.showShort("没有更多了");
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<Coupon>>> response) {
                super.onError(response);
                // Restores the page saved before the request; the coupons on screen stay as they
                // were.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error: turns on pull-to-refresh, stops its spinner, hides
                // the first-load bar and frees the way for the next request.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        };
        // type picks the endpoint; both send the token, the merchant id and the page as a string.
        if (type == 2) {
            netWorker.serviceCouponList(getToken(), id, Integer.toString(page), callback);
        } else {
            netWorker.shopCouponList(getToken(), id, Integer.toString(page), callback);
        }
    }

    /**
     * Removes adapter.mCoupon; the server takes a JSON array of ids.
     */
    private void removeI() {
        // The coupon is read once here, so the success handler removes this object even if
        // adapter.mCoupon changes while the request runs.
        final Coupon coupon = adapter.mCoupon;
        ArrayList<String> ids = new ArrayList<>();
        // A one-element id list, sent as a JSON array string.
        ids.add(coupon.getId());
        JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Removed locally without a reload; ArrayList.remove takes out the first element
                // equal to this coupon.
                coupons.remove(coupon);
                freshAdapter();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        };
        if (type == 2) {
            netWorker.serviceCouponRemove(getToken(), JsonConvert.toJson(ids), callback);
        } else {
            netWorker.shopCouponRemove(getToken(), JsonConvert.toJson(ids), callback);
        }
    }

    /**
     * Checks the form in screen order and stops at the first gap with a toast.
     */
    private void checkNext() {
        // Amounts are trimmed and sent as typed; only emptiness is checked here.
        String fee = etFee.getText().toString().trim();
        if (StringUtils.isEmpty(fee)) {
            ToastUtils.showShort("请输入优惠金额");
            return;
        }
        String fullFee = etFullFee.getText().toString().trim();
        if (StringUtils.isEmpty(fullFee)) {
            ToastUtils.showShort("请输入使用门槛");
            return;
        }
        // The dates are not trimmed; within this class they are written only by pickDate and
        // cleared after a publish.
        String begin = tvBegin.getText().toString();
        if (StringUtils.isEmpty(begin)) {
            ToastUtils.showShort("请选择开始日期");
            return;
        }
        String end = tvEnd.getText().toString();
        if (StringUtils.isEmpty(end)) {
            ToastUtils.showShort("请选择结束日期");
            return;
        }
        // Comparing yyyy-MM-dd strings orders them like the days they name, and an end on the same
        // day as the begin passes.
        if (end.compareTo(begin) < 0) {
            ToastUtils.showShort("结束日期不能早于开始日期");
            return;
        }
        addI(fee, fullFee, begin, end);
    }

    private void addI(String fee, String fullFee, String begin, String end) {
        JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("发布成功");
                // The form is emptied only on success, so a failed publish keeps the input for
                // another try.
                etFee.setText("");
                etFullFee.setText("");
                tvBegin.setText("");
                tvEnd.setText("");
                // Reloads page 0 so the new coupon appears as the server lists it.
                getList();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        };
        if (type == 2) {
            netWorker.serviceCouponAdd(getToken(), id, fee, fullFee, begin, end, callback);
        } else {
            netWorker.shopCouponAdd(getToken(), id, fee, fullFee, begin, end, callback);
        }
    }
}
