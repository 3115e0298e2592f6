/*
 * Runs the personal-profile screen: a profile card filled from the current User, a grid of the
 * endless "may like" goods list, click routing to the other screens, and QR-scan handling. The
 * card is redrawn from the stored user, then from the fetched profile, whenever the fragment becomes
 * visible, through onResume or onHiddenChanged. Paging works through the fields page, aidPage, isLoading, canLoadMore and
 * noMoreShowed, which the scroll listener and the one shared callback both read and write. A scan
 * runs from onViewClicked to the scanner, back through onActivityResult, to qrScanI, and ends by
 * opening either the scanned URI or the pay screen.
 */
package com.brarano.ui.personal.v104;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.User;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.consume.CartActivity;
import com.brarano.ui.consume.SettledDto;
import com.brarano.ui.consume.shop.ShopGoods;
import com.brarano.ui.consume.shop.ShopGoodsRvAdapter;
import com.brarano.ui.costco.service.MyServiceActivity;
import com.brarano.ui.costco.service.ServiceApplyActivity;
import com.brarano.ui.costco.shop.MyShopActivity;
import com.brarano.ui.costco.shop.ShopApplyActivity;
import com.brarano.ui.order.MyOrderActivity;
import com.brarano.ui.personal.CollectActivity;
import com.brarano.ui.personal.FanActivity;
import com.brarano.ui.personal.FocusActivity;
import com.brarano.ui.personal.FriendActivity;
import com.brarano.ui.personal.GiftActivity;
import com.brarano.ui.personal.MyCommentActivity;
import com.brarano.ui.personal.MyCouponActivity;
import com.brarano.ui.personal.SelfInfoActivity;
import com.brarano.ui.personal.SetActivity;
import com.brarano.ui.personal.TopActivity;
import com.brarano.ui.personal.WalletActivity;
import com.brarano.ui.personal.WorksActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class PersonalFragment104 extends YjhFragment {

    @BindView(R.id.layout)
    CoordinatorLayout layout;
    @BindView(R.id.v_card)
    FrameLayout vCard;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.tv_bean)
    TextView tvBean;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Made only after the first successful getVipWarnI response, then kept so that later calls to
     * showVipWarnPop reuse it without another request.
     */
    private VipWarnPop vipWarnPop;
    private ShopGoodsRvAdapter adapter;

    /**
     * Builds the fragment with an empty argument Bundle, so it reads no arguments.
     */
    public static PersonalFragment104 newInstance() {

        Bundle args = new Bundle();

        PersonalFragment104 fragment = new PersonalFragment104();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_104;
    }

    @Override
    protected View getViewAddMargin() {
        // Gives the base class the root CoordinatorLayout as the view it adds margin to.
        return layout;
    }

    @Override
    protected void afterCreated() {
        // Puts 5dp of padding on the left and right of the grid, with none on the top or bottom.
        int padding = SizeUtils.dp2px(5);
        rv.setPadding(padding, 0, padding, 0);
        // Lays the goods out in two columns that scroll vertically.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only when a scroll comes to rest, and only when the last item is fully
                // visible. With 20 items, the next page loads once position 19 is completely on
                // screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int last = manager.findLastCompletelyVisibleItemPosition();
                    if (last == manager.getItemCount() - 1) {
                        // A request is still in flight, so this returns to avoid asking for the
                        // same page twice; the callback's onFinish clears the flag.
                        if (isLoading) {
                            return;
                        }
                        if (canLoadMore) {
                            // Keeps the page number before the increment so that onError can roll
                            // back. For example, moving from page 2 to 3 sets aidPage to 2, and a
                            // failed request puts page back to 2.
                            aidPage = page;
                            page++;
                            isLoading = true;
                            goodsListI();
                        } else {
                            // Shows the end-of-list toast once per first-page load; the callback
                            // resets noMoreShowed when page 0 arrives.
                            if (!noMoreShowed) {
                                ToastUtils.showShort("没有更多了");
                                noMoreShowed = true;
                            }
                        }
                    }
                }
            }
        });
        adapter = new ShopGoodsRvAdapter(getContext());
        rv.setAdapter(adapter);
        // Starts the first load with page at 0. isLoading is not set here, so this first request
        // is not guarded.
        goodsListI();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden with hide/show still gets onResume, so the status bar and card are
        // updated only when it is actually showing.
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(getActivity(), true);
            // When no user is stored, the card keeps whatever it showed before.
            User user = getUser();
            if (user != null) {
                setInfo(user);
            }
            getInfoI();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            BarUtils.setStatusBarLightMode(getActivity(), true);
            User user = getUser();
            if (user != null) {
                setInfo(user);
            }
            getInfoI();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns null for request codes that do not belong to the scanner, so other activity
        // results pass through untouched.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            //扫码返回的信息
            String info = scanResult.getContents();
            // A cancelled scan gives empty or null contents, and the server is not called.
            if (StringUtils.isEmpty(info)) {
                ToastUtils.showShort("扫码失败");
            } else {
                qrScanI(info);
            }
        }
    }


    @OnClick({R.id.v_set, R.id.v_friend, R.id.v_point, R.id.v_card, R.id.v_coupon,
            R.id.v_fan, R.id.v_focus, R.id.v_good, R.id.v_gift, R.id.v_collect, R.id.v_balance, R.id.v_bean,
            R.id.v_more, R.id.v_pay, R.id.v_ship, R.id.v_receipt, R.id.v_done, R.id.v_cancel, R.id.v_edit,
            R.id.v_shop, R.id.v_service, R.id.iv_vip, R.id.iv_team,R.id.iv_sign,R.id.iv_invite,
            R.id.v_cart, R.id.v_comment, R.id.v_works, R.id.v_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.v_set:
                ActivityUtils.startActivity(SetActivity.class);
                break;
            case R.id.v_card:
                ActivityUtils.startActivity(VipActivity.class);
                break;
            case R.id.v_edit:
                ActivityUtils.startActivity(SelfInfoActivity.class);
                break;
            case R.id.v_shop:
                // Only the exact string "0" opens the shop application. Any other value, null
                // included, opens the user's own shop. The same rule applies to the service case
                // below.
                if ("0".equals(getUser().getIs_open_shop())) {
                    //申请店铺
                    ActivityUtils.startActivity(ShopApplyActivity.class);
                } else {
                    //我的店铺
                    ActivityUtils.startActivity(MyShopActivity.class);
                }
                break;
            case R.id.v_service:
                if ("0".equals(getUser().getIs_open_service())) {
                    //申请服务
                    ActivityUtils.startActivity(ServiceApplyActivity.class);
                } else {
                    //我的服务
                    ActivityUtils.startActivity(MyServiceActivity.class);
                }
                break;
            case R.id.iv_vip:
                // Only the exact string "1" counts as a VIP; any other value goes to the VIP
                // screen.
                if ("1".equals(getUser().getIs_vip())) {
                    ActivityUtils.startActivity(RightActivity.class);
                } else {
                    ActivityUtils.startActivity(VipActivity.class);
                }
                break;
            case R.id.iv_team:
                ActivityUtils.startActivity(TeamActivity.class);
                break;
            case R.id.v_works:
                //我的作品
                ActivityUtils.startActivity(WorksActivity.class);
                break;
            case R.id.iv_sign:
                ActivityUtils.startActivity(SignActivity.class);
                break;
            case R.id.iv_invite:
                ActivityUtils.startActivity(InviteActivity.class);
                break;
            case R.id.v_scan://扫码
                // Starting the scan through the fragment sends the result back to this fragment's
                // onActivityResult instead of the activity's.
                IntentIntegrator.forSupportFragment(this).setCaptureActivity(ScanActivity.class)
                        .initiateScan();
                break;
            case R.id.v_cart://购物车
                ActivityUtils.startActivity(CartActivity.class);
                break;
            case R.id.v_coupon://优惠券
                ActivityUtils.startActivity(MyCouponActivity.class);
                break;
            case R.id.v_collect://收藏
                ActivityUtils.startActivity(CollectActivity.class);
                break;
            case R.id.v_comment://评论
                ActivityUtils.startActivity(MyCommentActivity.class);
                break;
            case R.id.v_point:
                ActivityUtils.startActivity(PointActivity.class);
                break;
            case R.id.v_bean:
                ActivityUtils.startActivity(WalletActivity.class);
                break;
            case R.id.v_good:
                ActivityUtils.startActivity(TopActivity.class);
                break;
            case R.id.v_gift:
                ActivityUtils.startActivity(GiftActivity.class);
                break;
            case R.id.v_fan:
                ActivityUtils.startActivity(FanActivity.class);
                break;
            case R.id.v_focus:
                ActivityUtils.startActivity(FocusActivity.class);
                break;
            case R.id.v_friend:
                ActivityUtils.startActivity(FriendActivity.class);
                break;
            case R.id.v_more:
                // Cases 0 to 5 are the tab positions passed to MyOrderActivity through the "index"
                // extra.
                toOrder(0);
                break;
            case R.id.v_pay:
                toOrder(1);
                break;
            case R.id.v_ship:
                toOrder(2);
                break;
            case R.id.v_receipt:
                toOrder(3);
                break;
            case R.id.v_done:
                toOrder(4);
                break;
            case R.id.v_cancel:
                toOrder(5);
                break;
            case R.id.v_balance:
                ActivityUtils.startActivity(BalanceActivity.class);
                break;
        }
    }

    /**
     * Fills the card from one User. Empty age, city and constellation show "未知", and the age gets
     * "岁" added, so "25" becomes "25岁".
     */
    private void setInfo(User user) {
        ImageWorker.loadCirclePic(this, user.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        tvNickname.setText(user.getNickname());
        tvId.setText("江湖号: " + user.getMm_no());
        if (StringUtils.isEmpty(user.getAge())) {
            tvAge.setText("未知");
        } else {
            tvAge.setText(user.getAge() + "岁");
        }
        if (StringUtils.isEmpty(user.getCity())) {
            tvCity.setText("未知");
        } else {
            tvCity.setText(user.getCity());
        }
        if (StringUtils.isEmpty(user.getConstellation())) {
            tvConstellation.setText("未知");
        } else {
            tvConstellation.setText(user.getConstellation());
        }
        // isTrimEmpty also treats a signature of only spaces as empty, so the default prompt is
        // shown for it.
        if (StringUtils.isTrimEmpty(user.getSelf_sign())) {
            tvSign.setText("个性签名：给自己想一句个性签名吧");
        } else {
            tvSign.setText("个性签名：" + user.getSelf_sign());
        }

        // These four counts are passed through BaseUtil.trans2w with the "万" suffix. The counts
        // below it are set as they are.
        tvFocus.setText(BaseUtil.trans2w(user.getFocus_count(), "万"));
        tvGood.setText(BaseUtil.trans2w(user.getTop_count(), "万"));
        tvGift.setText(BaseUtil.trans2w(user.getGift_count(), "万"));
        tvFan.setText(BaseUtil.trans2w(user.getFans_count(), "万"));

        tvCollect.setText(user.getLove_count());
        tvFriend.setText(user.getFriend_count());
        tvBean.setText(user.getMi_currency());
        tvPoint.setText(user.getCredit_num());

        tvCoupon.setText(user.getCoupon_count());
    }

    /**
     * Fetches the warning on the first call and shows the popup once the response arrives. Later
     * calls show the stored popup without a new request.
     */
    private void showVipWarnPop() {
        if (vipWarnPop == null) {
            getVipWarnI();
        } else {
            vipWarnPop.showPop();
        }
    }

    /**
     * Opens the order list at the given tab position.
     */
    private void toOrder(int index) {
        Intent intent = new Intent(getContext(), MyOrderActivity.class);
        intent.putExtra("index", index);
        startActivity(intent);
    }

    /**
     * Fetches the profile, stores it on YjhApplication for the whole app, then redraws the card.
     * onFinish only calls the base implementation.
     */
    private void getInfoI() {
        netWorker.myInfoGet(getToken(), new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                BaseModel<User> body = response.body();
                User user = body.getInfor();
                YjhApplication.getInstance().setUser(user);
                setInfo(user);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Builds the popup from the returned data and shows it straight away. That popup is the one
     * showVipWarnPop reuses later.
     */
    private void getVipWarnI() {
        netWorker.vipWarnGet(getToken(), new JsonCallback<BaseModel<VipWarn>>() {
            @Override
            public void onSuccess(Response<BaseModel<VipWarn>> response) {
                BaseModel<VipWarn> body = response.body();
                VipWarn vipWarn = body.getInfor();
                vipWarnPop = new VipWarnPop(getContext(), vipWarn);
                vipWarnPop.showPop();
            }
        });
    }

    /**
     * Sends the scanned text to the server. The progress bar shows in onStart and is dismissed in
     * onFinish, so it closes whether the request succeeds or fails.
     */
    private void qrScanI(String info) {
        netWorker.qrScan(getToken(), info, new JsonCallback<BaseModel<SettledDto>>() {
            @Override
            public void onStart(Request<BaseModel<SettledDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<SettledDto>> response) {
                BaseModel<SettledDto> body = response.body();
                SettledDto dto = body.getInfor();
                // No payment data came back, so the scanned text is treated as a URI and given to
                // any app that can VIEW it.
                if (dto == null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(info);
                    intent.setData(content_url);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showShort("扫码失败");
                    }
                } else {
                    // Payment data came back, so it goes to ScanPayActivity under the "data"
                    // extra.
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ScanPayActivity.class);
                    intent.putExtra("data", dto);
                    startActivity(intent);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Asks for the current page, sent as a string. Every page lands in the shared callback, which
     * tells the first page from later ones by the value of page.
     */
    private void goodsListI() {
        netWorker.goodsMayLikeList(Integer.toString(page), callback);
    }

    /**
     * Zero-based index of the page last requested. aidPage holds its value from before the last
     * increment.
     */
    private int page=0;
    private int aidPage=0;
    /**
     * True from the moment a scroll starts a next-page request until that request finishes,
     * whether it succeeds or fails.
     */
    private boolean isLoading;
    /**
     * Starts false, so the grid cannot page until the first response shows a full page.
     */
    private boolean canLoadMore;
    /**
     * Whether the end-of-list toast has already been shown since the last first-page load.
     */
    private boolean noMoreShowed;

    /**
     * One callback serves every page request and reads page when each response arrives, so it
     * relies on only one request being in flight at a time.
     */
    private JsonCallback<BaseModel<ListModel<ShopGoods>>> callback = new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {

        @Override
        public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
            BaseModel<ListModel<ShopGoods>> body = response.body();
            ArrayList<ShopGoods> commons = body.getInfor().getListItems();
            // The first page replaces the adapter's data. A full page means more may follow: with
            // a system page size of 10, receiving 10 items sets canLoadMore to true and receiving
            // 7 sets it to false.
            if (page == 0) {
                adapter.refreshData(commons);
                if (commons.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                    canLoadMore = false;
                } else {
                    canLoadMore = true;
                }
                noMoreShowed = false;
            } else {
                // An empty later page stops paging and shows the toast here. page stays at its
                // incremented value, but canLoadMore is false, so no further requests are made.
                if (commons.size() > 0) {
                    adapter.addMoreData(commons);
                    if (commons.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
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
        public void onError(Response<BaseModel<ListModel<ShopGoods>>> response) {
            super.onError(response);
            // Puts page back to the value saved before the increment, so the next scroll to the
            // end asks for the same page again.
            page = aidPage;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after both success and error, so a failed request does not block the scroll
            // listener.
            isLoading = false;
        }
    };

}
