/*
 * Screen titled 好友 that lists the user's friends in a GridView, with pull-to-refresh and paging
 * when the grid stops on its last cell. page is the page number sent to friendList, and aidPage
 * keeps the previous value so a failed request can put it back. A response for page 0 replaces fds
 * and later pages append to it. Either way, canLoadMore turns false once a page holds fewer items
 * than the system page size. fds is shared by reference with FriendAdapter, so freshAdapter only
 * needs to notify. Tapping a cell opens ClientCenterActivity with that friend's id.
 */
package com.brarano.ui.personal;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.client.ClientCenterActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class FriendActivity extends YjhActivity {

    /**
     * Page 0 is treated by listI as a full reload; higher pages are appended.
     */
    private int page=0;
    private int aidPage=0;
    private ArrayList<FriendDto> fds=new ArrayList<>();
    /**
     * canLoadMore holds whether the last page was full. isLoading stops overlapping paging
     * requests. noMoreShowed limits the 没有更多了 toast at the list end to once per reload.
     */
    private boolean canLoadMore;
    private boolean isLoading;
    private boolean noMoreShowed;
    @BindView(R.id.tv_title)TextView tvTitle;
    @BindView(R.id.v_title)FrameLayout vTitle;
    @BindView(R.id.gv)GridView gv;
    @BindView(R.id.srl)SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)TextView vEmpty;
    @BindView(R.id.bar)ProgressBar bar;
    private FriendAdapter adapter;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("好友");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });
        // Pull-to-refresh stays off until the first request finishes and onFinish turns it on.
        srl.setEnabled(false);

        gv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if(scrollState==SCROLL_STATE_IDLE){
                    int position=view.getLastVisiblePosition();
                    // Loading starts only when scrolling stops with the last cell visible. For
                    // example, a count of 20 needs last visible position 19.
                    if(position==view.getCount()-1){
                        if(isLoading){
                            return;
                        }
                        if (canLoadMore){
                            // The current page is saved before the increment so onError can roll
                            // back: page 2 becomes 3, and a failure sets it back to 2.
                            aidPage=page;
                            page++;
                            isLoading=true;
                            listI();
                        }else {
                            if(!noMoreShowed){
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed=true;
                            }

                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FriendDto dto=fds.get(position);
                Intent i=new Intent(FriendActivity.this,ClientCenterActivity.class);
                i.putExtra("id",dto.getId());
                startActivity(i);

            }
        });

        getList();

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Used for the first load and for pull-to-refresh. It requests page 0 but remembers the page
     * already reached, so a failed refresh returns to it.
     */
    private void getList(){
        aidPage=page;
        page=0;
        isLoading=true;
        listI();
    }

    private void freshAdapter(){
        // The empty view follows fds after every change, including a refresh that comes back
        // empty.
        if(fds.isEmpty()){
            vEmpty.setVisibility(View.VISIBLE);
        }else {
            vEmpty.setVisibility(View.GONE);
        }
        if(adapter==null){
            // Created once around fds itself; later changes to fds only need a notify.
            adapter=new FriendAdapter(this,fds);
            gv.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    private void listI(){
        final int reqPage=page;
        netWorker.friendList(getToken(), Integer.toString(reqPage), new JsonCallback<BaseModel<ListModel<FriendDto>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<FriendDto>>> response) {
                ArrayList<FriendDto> add=response.body().getInfor().getListItems();
                if(reqPage==0){
                    fds.clear();
                    fds.addAll(add);
                    freshAdapter();
                    // For example, with a system page size of 20, 20 results keep paging on and 12
                    // end it.
                    if(add.size()<YjhApplication.getInstance().getSysInfo().getSys_pagesize()){
                        canLoadMore=false;
                    }else {
                        canLoadMore=true;
                    }
                    // A successful reload lets the end-of-list toast show again.
                    noMoreShowed=false;
                }else {
                    if(add.size()>0){
                        fds.addAll(add);
                        freshAdapter();
                        if(add.size()<YjhApplication.getInstance().getSysInfo().getSys_pagesize()){
                            canLoadMore=false;
                        }else {
                            canLoadMore=true;
                        }
                    }else {
                        // An empty later page ends paging and shows the toast without checking
                        // noMoreShowed.
                        canLoadMore=false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<FriendDto>>> response) {
                super.onError(response);
                page=aidPage;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading=false;
            }
        });
    }
}
