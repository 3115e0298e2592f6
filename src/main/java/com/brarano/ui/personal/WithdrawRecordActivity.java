/*
 * The signed-in user's withdrawal requests, paged like the other record lists: page 0 on opening
 * and on pull-to-refresh, the next page when the list stops at its last row after a full page.
 * Each row tells where the money went (Alipay or WeChat), the state of the request, its time and
 * the amount.
 */
package com.brarano.ui.personal;

import android.content.Context;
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
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Shows the signed-in user's withdrawal records, loading page 0 first and the next page each time
 * scrolling stops at the last row after a full page.
 */
public class WithdrawRecordActivity extends YjhActivity {

    private SwipeRefreshLayout srl;
    private TextView vEmpty;
    private ProgressBar bar;

    /**
     * The only list the adapter reads. It is filled in place and never replaced, so the adapter
     * sees each change once it is notified.
     */
    private ArrayList<WithdrawDto> records = new ArrayList<>();
    private RecordAdapter adapter;
    /**
     * Page index sent to the server, where 0 is the first page. A load-more raises it by one
     * before the request, and a refresh sets it back to 0.
     */
    private int page = 0;
    /**
     * The page that was current before the request in flight. It is put back into page if that
     * request fails.
     */
    private int aidPage = 0;
    /**
     * True only when the last page came back at full size, because a shorter page means the end
     * was reached.
     */
    private boolean canLoadMore;
    /**
     * Set while a request is out, so the scroll listener can't start a second load on top of it.
     */
    private boolean isLoading;
    /**
     * Raised by every request. A callback whose number no longer matches belongs to an older
     * request and does nothing.
     */
    private int requestSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现记录");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srl = findViewById(R.id.srl);
        vEmpty = findViewById(R.id.v_empty);
        bar = findViewById(R.id.bar);
        ListView lv = findViewById(R.id.lv);
        adapter = new RecordAdapter(this, records);
        lv.setAdapter(adapter);

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads more only when scrolling has stopped with the last row shown. Example: the
                // page size is 10 and page 0 returned 10 rows, so canLoadMore is true; stopping
                // with row 9 of 10 visible sends page 1.
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
                        && !isLoading && canLoadMore) {
                    aidPage = page;
                    page++;
                    isLoading = true;
                    listI();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        // The centre spinner shows only for this first load; pull-to-refresh uses the swipe
        // indicator instead.
        bar.setVisibility(View.VISIBLE);
        getList();
    }

    /**
     * Starts over from page 0, both on opening and on pull-to-refresh. A refresh fired during a
     * load-more raises requestSeq, so the older page's reply is dropped.
     */
    private void getList() {
        aidPage = page;
        page = 0;
        isLoading = true;
        listI();
    }

    private void listI() {
        final int seq = ++requestSeq;
        netWorker.withdrawRecordList(getToken(), Integer.toString(page), new JsonCallback<BaseModel<ListModel<WithdrawDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<WithdrawDto>>> response) {
                // Drops the reply of an older request, so a late page can't be appended after a
                // refresh has cleared the list.
                if (seq != requestSeq) {
                    return;
                }
                ArrayList<WithdrawDto> items = response.body().getInfor().getListItems();
                // Page 0 replaces the whole list and later pages are appended. An empty later page
                // only tells the user there is nothing more.
                if (page == 0) {
                    records.clear();
                } else if (items.isEmpty()) {
                    ToastUtils.showShort("没有更多了");
                }
                records.addAll(items);
                adapter.notifyDataSetChanged();
                // A page shorter than the system page size ends paging. Example: with a page size
                // of 20 and 7 rows back this is false, so the scroll listener stops asking.
                canLoadMore = items.size() >= YjhApplication.getInstance().getSysInfo().getSys_pagesize();
                vEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(Response<BaseModel<ListModel<WithdrawDto>>> response) {
                super.onError(response);
                if (seq != requestSeq) {
                    return;
                }
                // Puts the page back so the same page is asked for next time. After a failed load
                // of page 3, page returns to 2 and the next scroll asks for 3 again.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (seq != requestSeq) {
                    return;
                }
                // Runs after success and failure alike, so both indicators stop and loading is
                // released either way. A stale request skips this step, so it can't clear
                // isLoading for the newer request.
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    /**
     * Shares the activity's records list instead of copying it, so getCount follows clear and
     * addAll once notifyDataSetChanged is called.
     */
    private static class RecordAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<WithdrawDto> records;

        RecordAdapter(Context context, ArrayList<WithdrawDto> records) {
            this.context = context;
            this.records = records;
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when the list has none to reuse. A reused row gets all three
            // texts overwritten below, so nothing from its old record remains.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_record, parent, false);
            }
            WithdrawDto dto = records.get(position);
            // Only type "2" counts as WeChat; any other value, null included, is shown as Alipay.
            String way = "2".equals(dto.getType()) ? "微信提现" : "支付宝提现";
            String state;
            // State "1" reads as arrived and "2" as refused. Every other value, null included, is
            // shown as under review.
            if ("1".equals(dto.getState())) {
                state = "已到账";
            } else if ("2".equals(dto.getState())) {
                state = "已拒绝";
            } else {
                state = "审核中";
            }
            ((TextView) convertView.findViewById(R.id.name)).setText(way + " (" + state + ")");
            ((TextView) convertView.findViewById(R.id.time)).setText(dto.getCreate_time());
            ((TextView) convertView.findViewById(R.id.amount)).setText("-" + dto.getAmount());
            return convertView;
        }
    }
}
