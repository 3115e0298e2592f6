/*
 * Shows the signed-in user's own service: its name and a media pager, then a sortable, paged list
 * of its projects, with popup actions to edit, take off shelf or delete one. Loading is chained:
 * afterCreated sets up the views and calls serviceGetI. Its success stores service and calls
 * setUI, which builds both adapters and triggers clickRec and so the first projectListI request.
 * The sort fields, the page counters and the loading flags are shared between the sort handlers,
 * the scroll listener and the list callback. Video playback is released when the page changes, the
 * header fully collapses or the activity pauses.
 */
package com.brarano.ui.costco.service;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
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
import com.brarano.ui.YjhActivity;
import com.brarano.ui.client.ShopServicePicVpAdapter;
import com.brarano.ui.consume.service.Service;
import com.brarano.ui.consume.service.ServiceProject;
import com.brarano.ui.costco.CostcoManageActivity;
import com.brarano.util.BaseUtil;
import com.brarano.widget.ScaleViewPager;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class MyServiceActivity extends YjhActivity {

    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp)
    ScaleViewPager vp;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_rec)
    TextView tvRec;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.top_bar)
    AppBarLayout topBar;
    /**
     * Set only when serviceGetI succeeds; the tv_option tap does nothing while it is null.
     */
    private Service service;

    /**
     * The popup and its content view are built on the first showEditPop and reused after that.
     */
    private PopupWindow pop;
    private View v_pop;

    /**
     * Created in setUI, so the sort handlers and popup actions need the service load to have
     * succeeded. Its opeIndex selects the project the popup acts on.
     */
    private MyServiceProjectRvAdapter projectAdapter;

    /**
     * Sort parameters sent with every list request. After any sort handler runs, exactly one is
     * non-null: it is "1", except price, which alternates between "1" and "2".
     */
    private String byRec, byNew, bySell, byPrice;
    /**
     * isLoading blocks overlapping page requests. canLoadMore records whether the last page came
     * back full. noMoreShowed keeps the end-of-list toast from repeating.
     */
    private boolean isLoading, canLoadMore, noMoreShowed;
    /**
     * page is the zero-based page being requested. aidPage keeps the value before the last
     * increment so that a failed request can roll back.
     */
    private int page = 0, aidPage = 0;
    /**
     * Numbers each page-0 list request; a callback whose number is no longer current is ignored.
     */
    private int listSeq = 0;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;
        tvTitle.setText("我的商家");
        tvOption.setText("管理商家");
        ((FrameLayout.LayoutParams) vp.getLayoutParams()).height =
                ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40))) * 9 / 16;
        // The height set above is 9/16 of the screen width less 40dp. For example, a 1080px-wide
        // screen at density 3 gives (1080 - 120) * 9 / 16 = 540px.
        vp.setCoverWidth(-SizeUtils.dp2px(10));
        vp.setMinScale(0.8f);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Checks the radio button at the same index, which needs rg to have one child per
            // page. It also stops any video so it doesn't keep playing off screen.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg.getChildAt(position)).setChecked(true);
                JzVd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        topBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset grows negative while collapsing. Once its size reaches the full
                // scroll range, the header holding the pager is hidden, so video is stopped.
                if (Math.abs(verticalOffset) >= topBar.getTotalScrollRange()) {
                    JzVd.releaseAllVideos();
                }
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        int padding = SizeUtils.dp2px(5);
        rv.setPadding(padding, padding, padding, 0);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging starts only when scrolling stops (state 0, idle) with the last item fully
                // visible.
                int last = manager.findLastCompletelyVisibleItemPosition();
                int total = manager.getItemCount();
                if (newState == 0 && last == total - 1) {
                    // A request that is still running blocks another, so one scroll cannot fetch
                    // the same page twice.
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        // Saves the old page before incrementing. For example, 1 becomes aidPage
                        // and 2 is requested; on error projectListI restores 1, so the next scroll
                        // asks for 2 again.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        projectListI();
                    } else if (!noMoreShowed) {
                        ToastUtils.showShort("没有更多了");
                        noMoreShowed = true;
                    }
                }
            }
        });
        // Starts the load chain; the project list is requested only after the service arrives.
        serviceGetI();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When JzVd.backPress() reports that it used the press, the activity stays open.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_costco;
    }

    @OnClick({R.id.iv_back, R.id.tv_rec, R.id.tv_new, R.id.tv_sell, R.id.tv_price, R.id.tv_option})
    public void onViewClicked(View view) {
        if (projectAdapter == null && view.getId() != R.id.iv_back && view.getId() != R.id.tv_option) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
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
            case R.id.tv_option:
                // The management screen gets the loaded service and from=2; a tap before the load
                // finishes is ignored.
                if (service != null) {
                    Intent intent = new Intent(MyServiceActivity.this, CostcoManageActivity.class);
                    intent.putExtra("from", 2);
                    intent.putExtra("service", service);
                    startActivity(intent);
                }
                break;
        }
    }

    private void clickRec() {
        // Only a switch from another sort reloads; tapping the active sort again does nothing. A
        // switch clears the list, resets both page counters to 0, shows bar and highlights only
        // this label.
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
            // Resetting the label removes any arrow left by a price sort.
            tvPrice.setText("价格");
            projectListI();
        }
    }

    private void clickNew() {
        // Same pattern as clickRec, with byNew as the active sort.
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

    private void clickSell() {
        // Same pattern as clickRec, with bySell as the active sort.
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

    private void clickPrice() {
        // Unlike the other sorts, price always reloads, because each tap flips the order.
        projectAdapter.clearData();
        byRec = null;
        byNew = null;
        bySell = null;
        // 交替变换
        page = 0;
        aidPage = 0;
        bar.setVisibility(View.VISIBLE);
        tvRec.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        tvNew.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        tvSell.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        tvPrice.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        // null or "2" becomes "1" with an up arrow, and "1" becomes "2" with a down arrow, so
        // repeated taps give 1, 2, 1, and so on.
        if (byPrice == null || "2".equals(byPrice)) {
            byPrice = "1";
            tvPrice.setText("价格↑");
        } else {
            byPrice = "2";
            tvPrice.setText("价格↓");
        }
        projectListI();
    }

    private void setUI() {
        tvName.setText(service.getName());
        ShopServicePicVpAdapter adapter = new ShopServicePicVpAdapter(this, rg);
        adapter.setData(service.getAli_video_id(), service.getVideo_cover(), service.getImages());
        vp.setAdapter(adapter);

        // The list adapter is created only here; every sort handler and popup action dereferences
        // it.
        projectAdapter = new MyServiceProjectRvAdapter(this);
        rv.setAdapter(projectAdapter);

        // The byRec sort becomes the default and issues the first list request now that
        // projectAdapter exists.
        clickRec();
    }

    public void showEditPop() {
        // Built once; later calls only show the same popup again.
        if (pop == null) {
            pop = new PopupWindow(this);
            pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            pop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
            // Being focusable lets the popup receive the back key.
            pop.setFocusable(true);
            pop.setAnimationStyle(R.style.PopupAnimation);
            BaseUtil.fitPopupWindowOverStatusBar(pop, true);
            v_pop = LayoutInflater.from(this).inflate(R.layout.pop_costco_option, null);
            v_pop.findViewById(R.id.v_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                    Intent intent = new Intent(MyServiceActivity.this, ProjectEditActivity.class);
                    // Every action uses the item at projectAdapter.opeIndex, which must be set
                    // before the popup is shown. Each action dismisses the popup first.
                    intent.putExtra("id", projectAdapter.getData().get(projectAdapter.opeIndex).getId());
                    startActivity(intent);
                }
            });
            v_pop.findViewById(R.id.v_off).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                    projectOffI();
                }
            });
            v_pop.findViewById(R.id.v_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                    projectDeleteI();
                }
            });
            v_pop.findViewById(R.id.v_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop.dismiss();
                }
            });
            pop.setContentView(v_pop);
        }
        // Full-screen size shown at 0,0, so the popup covers the whole window.
        pop.showAtLocation(v_pop, Gravity.NO_GRAVITY, 0, 0);
    }

    private void serviceGetI() {
        // Uses the service id from getUser_2(). progressBar shows from start until finish, whether
        // the call succeeds or not.
        netWorker.serviceGet(getToken(), getUser_2().getService_id(), new JsonCallback<BaseModel<Service>>() {
            @Override
            public void onStart(Request<BaseModel<Service>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Service>> response) {
                // Only success goes on to setUI. On failure service stays null, and the adapters
                // and the list are never built.
                service = response.body().getInfor();
                setUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void projectListI() {
        // page is sent as a decimal string together with all four sort fields, the null ones
        // included.
        final int seq = page == 0 ? ++listSeq : listSeq;
        netWorker.serviceProjectList(getToken(), getUser_2().getService_id(),
                byRec, byNew, bySell, byPrice, Integer.toString(page),
                new JsonCallback<BaseModel<ListModel<ServiceProject>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ServiceProject>>> response) {
                        if (seq != listSeq) {
                            return;
                        }
                        ArrayList<ServiceProject> data = response.body().getInfor().getListItems();
                        // The first page replaces the list. For example, with a system page size
                        // of 10, ten items leave canLoadMore true and seven set it false.
                        // noMoreShowed is reset for the new list.
                        if (page == 0) {
                            projectAdapter.refreshData(data);
                            if (data.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }
                            noMoreShowed = false;
                        } else if (data.size() > 0) {
                            projectAdapter.addMoreData(data);
                            if (data.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                                canLoadMore = false;
                            } else {
                                canLoadMore = true;
                            }
                        } else {
                            // 滚动到底， data=0
                            canLoadMore = false;
                            ToastUtils.showShort("没有更多了");
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<ServiceProject>>> response) {
                        super.onError(response);
                        if (seq != listSeq) {
                            return;
                        }
                        // Rolls page back to its value before the increment, so a retry asks for
                        // the same page.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (seq != listSeq) {
                            return;
                        }
                        // Runs after both success and error of the latest request, so isLoading
                        // clears and the next scroll can load again.
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }

    private void projectOffI() {
        // Takes the project at opeIndex off shelf; on success its row leaves this list.
        netWorker.projectOffShelf(getToken(), projectAdapter.getData().get(projectAdapter.opeIndex).getId(),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // Drops the row at opeIndex and rebinds the rows after it so that their
                        // positions update.
                        projectAdapter.notifyItemRemoved(projectAdapter.opeIndex);
                        projectAdapter.getData().remove(projectAdapter.opeIndex);
                        projectAdapter.notifyItemRangeChanged(projectAdapter.opeIndex, projectAdapter.getItemCount() - 1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    private void projectDeleteI() {
        // Deletion follows the same flow as projectOffI and removes the row in the same way.
        netWorker.projectDelete(getToken(), projectAdapter.getData().get(projectAdapter.opeIndex).getId(),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        projectAdapter.notifyItemRemoved(projectAdapter.opeIndex);
                        projectAdapter.getData().remove(projectAdapter.opeIndex);
                        projectAdapter.notifyItemRangeChanged(projectAdapter.opeIndex, projectAdapter.getItemCount() - 1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }
}
