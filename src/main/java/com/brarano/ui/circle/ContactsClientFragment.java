/*
 * Shows a paged list of ClientDto entries with pull-to-refresh, and loads the first page only once
 * the fragment's views exist and it is visible to the user. afterCreated installs the refresh,
 * scroll and click listeners and then tries lazyLoad. Pull-to-refresh goes through getList, which
 * resets page to 0, and reaching the bottom of the list while idle advances page; both paths end
 * in clientListI, whose callback replaces or extends clients and redraws the list. The listeners
 * and the callback share page, aidPage, canLoadMore, isLoading and noMoreShowed. focusAddI and
 * focusRemoveI change the follow state of the adapter's clientDto and redraw after the server
 * answers.
 */
package com.brarano.ui.circle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.client.ClientCenterActivity;
import com.brarano.ui.client.ClientDto;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class ContactsClientFragment extends YjhFragment{

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    private ClientAdapter adapter;

    /**
     * Set at the end of afterCreated, so lazyLoad never touches the bound views before the
     * listeners are installed.
     */
    private boolean isPrepared;
    /**
     * True only when the last page received held at least sys_pagesize items.
     */
    private boolean canLoadMore = false;
    /**
     * Set by the load-more path and by getList, and cleared in onFinish, so a load-more cannot start
     * while a request is pending.
     */
    private boolean isLoading = false;
    /**
     * Limits the scroll-triggered no-more toast to once until a fresh first page arrives.
     */
    private boolean noMoreShowed = false;
    private boolean isLazyLoaded;//避免重复fragment重复加载数据
    /**
     * Zero-based page index sent to the server; 0 means the response replaces clients instead of
     * extending it.
     */
    private int page = 0;
    /**
     * The page value before the current request, restored if that request fails.
     */
    private int aidPage = 0;
    /**
     * The adapter is built on this same list, so it is changed in place (clear and addAll) and
     * then redrawn, never replaced.
     */
    private ArrayList<ClientDto> clients = new ArrayList<>();

    public static ContactsClientFragment newInstance(){
        Bundle args = new Bundle();
        ContactsClientFragment fragment = new ContactsClientFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lv_simple;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    @Override
    protected void afterCreated() {
        //设置下拉刷新风格
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getList();
            }
        });

        // Pull-to-refresh stays off until the first request ends and onFinish turns it back on, so
        // a refresh cannot overlap the initial load.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //判断是否滚动到底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {

                        if (isLoading) {
                            return;
                        }
                        // Example: page 0 returned 20 items with a page size of 20, so canLoadMore
                        // is true; reaching the bottom sets aidPage to 0 and page to 1, and then
                        // requests page 1.
                        if (canLoadMore) {
                            aidPage = page;
                            page++;
                            isLoading = true;

                            clientListI();
                        } else {
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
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
                // No header views are added here, so the click position indexes clients directly.
                ClientDto clientDto = clients.get(position);

                // Opens the client center for any entry when nobody is logged in, and otherwise
                // for every entry but the user's own; a tap on one's own entry does nothing.
                if(noLogin() || !clientDto.getId().equals(getUser().getId())){
                    Intent intent = new Intent(getContext(), ClientCenterActivity.class);
                    intent.putExtra("id", clientDto.getId());
                    startActivity(intent);
                }
            }
        });

        isPrepared = true;

        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The visibility hint can change before afterCreated has run; lazyLoad checks isPrepared,
        // so the first load waits until the views are ready.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            // The flag is set at once, so later visibility changes never start the first load
            // again.
            isLazyLoaded = true;
        }else{
            return;
        }

        vEmpty.setVisibility(View.GONE);
        bar.setVisibility(View.VISIBLE);
        srl.setEnabled(false);

        getList();
    }

    private void getList(){
        // If this refresh fails, onError puts page back to the page already shown, and load-more
        // continues from there.
        aidPage = page;
        page = 0;
        isLoading = true;
        clientListI();
    }

    private void freshAdapter(){
        // The empty-state text follows the list contents after every successful response.
        if(clients.isEmpty()){
            vEmpty.setVisibility(View.VISIBLE);
        }else{
            vEmpty.setVisibility(View.GONE);
        }

        if(adapter == null){
            // The adapter is created with the first response; after that, only
            // notifyDataSetChanged is needed.
            adapter = new ClientAdapter(this, clients);
            lv.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    private void clientListI(){
        final int reqPage = page;
        netWorker.clientRecList(getToken(), null, Integer.toString(page), new JsonCallback<BaseModel<ListModel<ClientDto>>>(){
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ClientDto>>> response) {
                // An answer for a page other than the current one belongs to an earlier request.
                if (reqPage != page) {
                    return;
                }
                ArrayList<ClientDto> clientDtos = response.body().getInfor().getListItems();

                // page 0 means a refresh or the first load, so the old entries are dropped.
                // Example: with a page size of 20, a response of 13 items sets canLoadMore to
                // false.
                if(page == 0){
                    clients.clear();
                    clients.addAll(clientDtos);
                    freshAdapter();

                    //若不足一页结果,说明不需要加载更多
                    if (clientDtos.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                        canLoadMore = false;
                    } else {
                        canLoadMore = true;
                    }
                    // A fresh first page lets the scroll path show the no-more toast once again.
                    noMoreShowed = false;
                }else{
                    if(clientDtos.size() > 0){
                        //有更多的结果返回
                        clients.addAll(clientDtos);
                        freshAdapter();

                        //若不足一页结果,说明不需要加载更多
                        if (clientDtos.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                    }else{
                        // An empty later page ends paging; page keeps its advanced value, but
                        // canLoadMore now stops further requests.
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ClientDto>>> response) {
                super.onError(response);
                // Rolls page back, so a failed load-more does not skip that page the next time.
                if (reqPage == page) {
                    page = aidPage;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs when the request ends after either outcome, so the spinners and the
                // load-more lock are always released.
                srl.setEnabled(true);
                srl.setRefreshing(false);
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }

    public void focusAddI(){
        // Acts on the entry held in the adapter's clientDto field; the adapter is created only
        // when the first list response arrives.
        netWorker.clientFocusAdd(getToken(), adapter.clientDto.getId(), new JsonCallback<BaseModel<Void>>(){
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Only the local flag is updated and the list is redrawn; the list is not fetched
                // again.
                adapter.clientDto.setIs_focus("1");
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void focusRemoveI(){
        // Removal sends the ids as a JSON array holding one id, while adding sends the bare id.
        String[] cIds = {
                adapter.clientDto.getId()
        };

        netWorker.clientFocusRemove(getToken(), JsonConvert.toJson(cIds), new JsonCallback<BaseModel<Void>>(){
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.clientDto.setIs_focus("0");
                adapter.notifyDataSetChanged();
            }
        });
    }
}
