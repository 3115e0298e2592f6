/*
 * Shows the detail screen for one service: a swipeable carousel of its video and images, a
 * follow/unfollow button, and a two-column grid of its projects that can be sorted by
 * recommendation, newest, sales or price. afterCreated sets up the views and calls serviceGetI.
 * The first successful load calls setUI, which builds the carousel and the project adapter and
 * then starts the recommended sort; later loads only refresh the follow button. The sort handlers
 * and the scroll-to-bottom listener share page, aidPage, isLoading, canLoadMore and the four sort
 * fields; projectListI sends these with each request, and its callbacks update them. Videos are
 * released when the page changes, when the header fully collapses and when the screen pauses.
 */
package com.brarano.ui.client;

import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.service.Service;
import com.brarano.ui.consume.service.ServiceProject;
import com.brarano.ui.consume.service.ServiceProjectRvAdapter;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.EventModel;
import com.brarano.widget.ScaleViewPager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientServiceActivity extends YjhActivity {
    
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.vp)
    ScaleViewPager vp;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_rec)
    TextView tvRec;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.top_bar)
    AppBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bar)
    ProgressBar bar;
    
    /**
     * Read from the launching intent's "id" extra; every request on this screen sends it.
     */
    private String id;
    /**
     * Zero-based page sent by projectListI. When it is 0 the grid is replaced; otherwise results
     * are appended.
     */
    private int page = 0;
    /**
     * Holds the page that was current before a load-more, so onError can roll page back to it.
     */
    private int aidPage = 0;
    /**
     * Only the scroll listener sets this, and projectListI's onFinish clears it, so reaching the
     * bottom again while a page is in flight does nothing.
     */
    private boolean isLoading;
    /**
     * True only when the last page returned at least the system page size, meaning another page
     * may exist.
     */
    private boolean canLoadMore;
    /**
     * Makes the end-of-list toast from the scroll listener appear once; it is reset each time a
     * first page loads.
     */
    private boolean noMoreShowed;
    /**
     * Stays null until the first serviceGetI success. Whether it is null decides if that response
     * builds the whole UI or only refreshes the follow button.
     */
    private Service service;
    /**
     * After any sort tab is chosen, exactly one of these four is non-null. byRec, byNew and bySell
     * only ever hold "1"; byPrice alternates between "1" and "2".
     */
    private String byRec;
    private String byNew;
    private String bySell;
    private String byPrice;
    /**
     * Created only in setUI; until then the sort handlers do nothing.
     */
    private ServiceProjectRvAdapter projectAdapter;
    /**
     * Incremented by each projectListI call; a response whose number is no longer current is ignored.
     */
    private int projectListSeq;
    
    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_costco;
    }
    
    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;
        id = getIntent().getStringExtra("id");
        
        tvTitle.setText("商家详情");
        
        // 视频Vp 设置
        FrameLayout.LayoutParams vpLP = (FrameLayout.LayoutParams) vp.getLayoutParams();
        // The carousel keeps a 16:9 ratio over the screen width minus 40dp. For example, a 1080 px
        // wide screen at density 3 gives (1080 - 120) * 9 / 16 = 540 px.
        vpLP.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40)) * 9 / 16;
        vp.setCoverWidth(-SizeUtils.dp2px(10));
        vp.setMinScale(0.8f);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) {}
            // Checks the radio button at the same index, so rg needs at least one child per page.
            // Releasing videos stops playback left on the previous page.
            @Override public void onPageSelected(int i) {
                RadioButton lastRB = (RadioButton) rg.getChildAt(i);
                lastRB.setChecked(true);
                JzVd.releaseAllVideos();
            }
            @Override public void onPageScrollStateChanged(int i) {}
        });
        
        // 滚动离开时关闭视频
        topBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // The offset is negative while collapsing. Once its magnitude reaches the total scroll
            // range the header is fully collapsed and the video is out of sight.
            @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (Math.abs(i) >= topBar.getTotalScrollRange()) {
                    JzVd.releaseAllVideos();
                }
            }
        });
        
        // ProjectList 设置
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        int space = SizeUtils.dp2px(5);
        rv.setPadding(space, space, space, 0);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
    
                // 滚动到底部时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                        manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
        
                    // This runs only when scrolling stops with the last item fully visible. The
                    // isLoading guard stops a repeated trigger from requesting the same page
                    // twice.
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // For example, with page 2 loaded, aidPage becomes 2 and page becomes 3.
                        // If the request fails, onError puts page back to 2, so the next scroll
                        // asks for page 3 again.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        projectListI();
                    }else {
                        if (!noMoreShowed) {
                            ToastUtils.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }
        });
        
        // The first request is sent before registering for events, so a login event can only
        // arrive after the load has been started.
        serviceGetI();
        EventBus.getDefault().register(this);
    }
    
    @Override protected void onPause() {
        super.onPause();
        JzVd.releaseAllVideos();
    }
    
    @Override protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    /**
     * When the player consumes the back press, the activity stays open.
     */
    @Override public void onBackPressed() {
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    
    /**
     * After a login the follow state depends on the new user. An owner has the button hidden
     * without a reload; anyone else triggers a re-fetch, which only calls setFocus because service
     * is already set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case LOGIN:
                if (service != null && getUser_2().getId().equals(service.getClient_id())){
                    tvOption.setVisibility(View.INVISIBLE);
                }else {
                    serviceGetI();
                }
                break;
        }
    }
    
    /**
     * The binding class routes all six clickable views here, and this method dispatches on the
     * view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_option, R.id.tv_rec, R.id.tv_sell, R.id.tv_new, R.id.tv_price})
    public void onViewClicked(View view) {
        if (projectAdapter == null && view.getId() != R.id.iv_back && view.getId() != R.id.tv_option) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_option:
                // Ignored until the service has loaded. Users who are not logged in are sent to
                // the login screen instead of changing the follow state.
                if (service != null) {
                    if (noLogin()) {
                        ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                        return;
                    }
                    // "0" means not followed, so the tap adds a follow; any other value removes
                    // it.
                    if ("0".equals(service.getIs_focus())) {
                        focusAddI();
                    }else {
                        focusRemoveI();
                    }
                }
                break;
            case R.id.tv_rec:
                clickRec();
                break;
            case R.id.tv_new:
                clickNew();
                break;
            case R.id.tv_sell:
                clickSell();
            break;
            case R.id.tv_price:
                clickPrice();
                break;
        }
    }
    
    /**
     * Does nothing if this sort is already active. Otherwise it clears the grid, makes this the
     * only sort, resets paging to the first page, resets the price label and shows the list
     * progress bar before loading.
     */
    private void clickRec() {
        if (byRec == null) {
            projectAdapter.clearData();
            
            byRec = "1";
            byNew = null;
            bySell = null;
            byPrice = null;
            page = 0;
            aidPage = 0;
            bar.setVisibility(View.VISIBLE);
            tvRec.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
            tvNew.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvSell.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvPrice.setText("价格");
            projectListI();
        }
    }
    
    /**
     * Same steps as clickRec, but selects the newest sort.
     */
    private void clickNew() {
        if (byNew == null) {
            projectAdapter.clearData();
            
            byRec = null;
            byNew = "1";
            bySell = null;
            byPrice = null;
            page = 0;
            aidPage = 0;
            bar.setVisibility(View.VISIBLE);
            tvRec.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvNew.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
            tvSell.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvPrice.setText("价格");
            projectListI();
        }
    }
    
    /**
     * Same steps as clickRec, but selects the sales sort.
     */
    private void clickSell() {
        if (bySell == null) {
            projectAdapter.clearData();
            
            byRec = null;
            byNew = null;
            bySell = "1";
            byPrice = null;
            page = 0;
            aidPage = 0;
            bar.setVisibility(View.VISIBLE);
            tvRec.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvNew.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvSell.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvPrice.setText("价格");
            projectListI();
        }
    }
    
    /**
     * Unlike the other tabs, this always reloads, because each tap flips the price direction.
     */
    private void clickPrice() {
        projectAdapter.clearData();
        
        byRec = null;
        byNew = null;
        bySell = null;
        page = 0;
        aidPage = 0;
        bar.setVisibility(View.VISIBLE);
        tvRec.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        tvNew.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        tvSell.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        tvPrice.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        // null or "2" becomes "1" with an up arrow, and "1" becomes "2" with a down arrow. So the
        // first tap sorts one way and each later tap reverses it.
        if (byPrice == null || "2".equals(byPrice)) {
            byPrice = "1";
            tvPrice.setText("价格↑");
        }else {
            byPrice = "2";
            tvPrice.setText("价格↓");
        }
        projectListI();
    }
    
    /**
     * The project adapter must exist before clickRec runs, because clickRec clears it and the load
     * fills it.
     */
    private void setUI() {
        tvName.setText(service.getName());
        
        setFocus();
        
        // vp 视频/图片 设置
        ShopServicePicVpAdapter picVpAdapter = new ShopServicePicVpAdapter(this, rg);
        picVpAdapter.setData(service.getAli_video_id(), service.getVideo_cover(), service.getImages());
        vp.setAdapter(picVpAdapter);
        
        // ServicePro 设置
        projectAdapter = new ServiceProjectRvAdapter(this);
        rv.setAdapter(projectAdapter);
        
        clickRec();
    }
    
    private void setFocus() {
        if ("1".equals(service.getIs_focus())) {
            tvOption.setText("取消关注");
        }else {
            tvOption.setText("+ 关注");
        }
        // The button is visible when nobody is logged in or the logged-in user is not the
        // service's client. Otherwise it is INVISIBLE, so it keeps its layout space.
        if (noLogin() || !getUser_2().getId().equals(service.getClient_id())) {
            tvOption.setVisibility(View.VISIBLE);
        }else{
            tvOption.setVisibility(View.INVISIBLE);
        }
    }

    // ****************************************************************************************
    //                          【 网络请求方法 】
    // ****************************************************************************************
    private void serviceGetI() {
        // Uses the activity-level progress dialog rather than the list's bar, and is called both
        // on create and after a login.
        netWorker.serviceGet(getToken(), id, new JsonCallback<BaseModel<Service>>() {
            @Override public void onStart(Request<BaseModel<Service>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }
            
            @Override public void onSuccess(Response<BaseModel<Service>> response) {
                // The first load builds the carousel and project list; later loads only refresh
                // the follow button, so the grid and sort state survive.
                if (service == null) {
                    service = response.body().getInfor();
                    setUI();
                }else {
                    service = response.body().getInfor();
                    setFocus();
                }
            }
            
            @Override public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });

    }
    
    /**
     * Sends whichever sort field is non-null along with the current page. The callbacks decide
     * between replacing and appending by reading page at response time.
     */
    private void projectListI() {
        final int seq = ++projectListSeq;
        netWorker.serviceProjectList(getToken(), id, byRec, byNew, bySell, byPrice, Integer.toString(page),
                new JsonCallback<BaseModel<ListModel<ServiceProject>>>() {
            
            @Override public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
                if (seq != projectListSeq) {
                    return;
                }
                ArrayList<ServiceProject> projects = response.body().getInfor().getListItems();
                if (page == 0) {  // 刷新
                    projectAdapter.refreshData(projects);
                    // With a system page size of 10, a first page of 7 items disables load-more,
                    // and a page of exactly 10 enables it.
                    if (projects.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()){
                        canLoadMore = false;
                    }else {
                        canLoadMore = true;
                    }
                    noMoreShowed = false;
                }else  {   // 加载更多
                    // An empty load-more page ends paging and shows the toast directly, separately
                    // from the scroll listener's toast.
                    if (projects.size() > 0) {
                        projectAdapter.addMoreData(projects);
                        if (projects.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()){
                            canLoadMore = false;  // 数量不足, 属于假加载更多
                        }else {
                            canLoadMore = true;  // 数量充足, 真加载更多
                        }
                    }else {  // 没有更多数据
                        canLoadMore = false;
                        ToastUtils.showShort("没有更多了");
                    }
                }
            }
    
            // Restores the page that was current before the increment, so a failed load-more can
            // be retried.
            @Override public void onError(Response<BaseModel<ListModel<ServiceProject>>> response) {
                super.onError(response);
                if (seq != projectListSeq) {
                    return;
                }
                page = aidPage;
            }
    
            // Runs after success or error of the latest request, so the bar is hidden and loading
            // is cleared either way.
            @Override public void onFinish() {
                super.onFinish();
                if (seq != projectListSeq) {
                    return;
                }
                bar.setVisibility(View.GONE);
                isLoading = false;
            }
        });
    }
    
    /**
     * On success only the cached flag and label change; there is no re-fetch.
     */
    private void focusAddI() {
        netWorker.serviceFocusAdd(getToken(), id, new JsonCallback<BaseModel<Void>>() {
            @Override public void onSuccess(Response<BaseModel<Void>> response) {
                service.setIs_focus("1");
                tvOption.setText("取消关注");
            }
        });
    }
    
    private void focusRemoveI() {
        // Removal sends the id wrapped in a one-element array converted to JSON, while focusAddI
        // sends the bare id.
        String [] ids = new String[]{id};
        netWorker.serviceFocusRemove(getToken(), JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override public void onSuccess(Response<BaseModel<Void>> response) {
                service.setIs_focus("0");
                tvOption.setText("+ 关注");
            }
        });
    }
}
