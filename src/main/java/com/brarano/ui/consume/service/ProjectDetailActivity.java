/*
 * Shows one service project's detail page. It reads the project id from the launching intent,
 * fetches the detail once, and fills the banner, prices, newest comment, shop card, sibling
 * projects and detail images from that single ProjectDetail. The project field also serves as the
 * loaded flag: actions that need data check it for null, and later fetches (after a LOGIN event)
 * only refresh the favourite state and the open-plus entry. The chosen SKU is kept as the
 * project's current project; the spec pop changes it and setSku repaints the prices, and the cart
 * and order requests read it.
 * Share data and the three pops are each built on first use and then reused.
 */
package com.brarano.ui.consume.service;

import android.content.Intent;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.Coupon;
import com.brarano.model.ImageDto;
import com.brarano.model.ShareDto;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.client.ClientServiceActivity;
import com.brarano.ui.consume.CartActivity;
import com.brarano.ui.consume.CommentListActivity;
import com.brarano.ui.consume.CommentPicGvAdapter;
import com.brarano.ui.consume.ConsumeDetailBannerRgAdapter;
import com.brarano.ui.consume.ConsumeDetailSkuGvAdapter;
import com.brarano.ui.consume.SkuDto;
import com.brarano.ui.login.ChatActivity;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.order.Comment;
import com.brarano.ui.personal.v104.VipActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.ImageWorker;
import com.brarano.view.CouponGetPop;
import com.brarano.view.SharePop;
import com.brarano.view.SpecPickPop;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.NoScrollGridView;
import com.brarano.widget.PushYScrollView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailActivity extends YjhActivity {
    @BindView(R.id.v_bar)
    FrameLayout vBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.banner)
    ViewPager banner;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_love)
    TextView tvLove;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;
    @BindView(R.id.v_reply)
    FrameLayout vReply;
    @BindView(R.id.tv_sell_price)
    TextView tvSellPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.v_coupon)
    LinearLayout vCoupon;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_param)
    TextView tvParam;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.sv)
    PushYScrollView sv;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.iv_shop_logo)
    CornerImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.v_open)
    TextView vOpen;
    @BindView(R.id.tv_plus_price)
    TextView tvPlusPrice;
    @BindView(R.id.v_vip)
    FrameLayout vVip;

    /**
     * Project id taken from the "id" intent extra; it is sent by the detail, favourite and share
     * requests.
     */
    private String id;
    /**
     * Stays null until the first detail response arrives. Handlers that need data test it for
     * null, and projectGetI uses it to choose between a full render and a favourite-only refresh.
     */
    private ProjectDetail project;
    /**
     * Cached share payload. It is fetched on the first share tap, and later taps go straight to
     * showShare.
     */
    private ShareDto shareDto;
    /**
     * The spec, share and coupon pops are created lazily on first use and reused for the life of
     * the activity.
     */
    private SpecPickPop specPop;
    private SharePop sharePop;
    private CouponGetPop couponPop;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Starts with light status-bar text, because the page opens with the bar drawn over the
        // banner.
        statusBarTextWhite = true;

        // The screen width serves both as the banner height (making it square) and as the scroll
        // threshold for switching the title bar style.
        final int height = ScreenUtils.getScreenWidth();

        // While the square banner is still mostly on screen, the bar keeps the banner style. For
        // example, with width 1080 and a 150px bar, scrollY below 930 keeps it. At or past that
        // point the bar turns white with dark icons, the title appears, and any playing banner
        // video is released.
        sv.setOnScrollPushYListener(new PushYScrollView.OnScrollPushYListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY < height - vBar.getHeight()) {
                    vBar.setBackgroundResource(R.drawable.goods_top_bar);
                    ivBack.setImageResource(R.drawable.icon_arrow_back_white);
                    tvTitle.setVisibility(View.GONE);
                    ivShare.setImageResource(R.mipmap.shop_share);
                    statusBarTextWhite = true;
                    BarUtils.setStatusBarLightMode(ProjectDetailActivity.this, false);
                } else {
                    vBar.setBackgroundColor(ContextCompat.getColor(ProjectDetailActivity.this,
                            R.color.white));
                    ivBack.setImageResource(R.drawable.icon_arrow_back);
                    tvTitle.setVisibility(View.VISIBLE);
                    ivShare.setImageResource(R.mipmap.blog_share);
                    statusBarTextWhite = false;
                    BarUtils.setStatusBarLightMode(ProjectDetailActivity.this, true);
                    JzVd.releaseAllVideos();
                }
            }
        });

        // Edits the banner's existing layout params object in place, so the banner is laid out
        // width by width.
        FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        flp.height = height;

        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops any video when the user swipes to another page, so playback doesn't
                // continue off screen.
                JzVd.releaseAllVideos();
                // Shows a one-based counter, such as "2/5" for position 1 of five pages. The next
                // line assumes rg has a RadioButton child for every page.
                tvPicCount.setText((position + 1) + "/" + banner.getAdapter().getCount());
                ((RadioButton) rg.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvVipPrice.setVisibility(View.GONE);
        // Keeps the existing paint flags' anti-aliasing while drawing the original price struck
        // through.
        tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ArrayList<String> project_desc = YjhApplication.getInstance().getSysInfo()
                .getProject_desc();
        StringBuilder sb = new StringBuilder();
        // Joins the app-wide project notes with a full-width comma. Each item is prefixed with the
        // separator, and substring(1) drops the leading one, so ["a","b"] becomes "a，b".
        for (String s : project_desc) {
            sb.append("，").append(s);
        }
        tvHint.setText(sb.length() > 0 ? sb.substring(1) : "");

        ivShopLogo.setRadius(5);

        // Tapping a sibling project opens a new detail screen for it and closes this one, so
        // screens don't stack. Tapping the project already shown does nothing.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SkuDto item = (SkuDto) parent.getItemAtPosition(position);
                if (!item.getId().equals(project.getId())) {
                    Intent intent = new Intent(ProjectDetailActivity.this,
                            ProjectDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                    finish();
                }
            }
        });


        id = getIntent().getStringExtra("id");
        // Starts the fetch before registering for events. A LOGIN event that arrives later
        // triggers only a favourite refresh, because project will be set by then.
        projectGetI();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases video playback whenever the screen is left, not only when it is scrolled away.
        JzVd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event is delivered to a destroyed activity. The
        // share SDK's resources are released at the same point.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back itself, the activity stays open; otherwise normal
        // back handling finishes it.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK, so callbacks from the platform apps opened by
        // toShare reach the share listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case LOGIN:
                // After a login the favourite state and the open-plus entry depend on the user, so
                // the detail is fetched again. Because project is already set, only is_love and
                // is_show_open_plus are copied and repainted.
                projectGetI();
                break;
        }
    }

    @OnClick({R.id.tv_love, R.id.tv_spec, R.id.v_coupon, R.id.v_reply_all, R.id.v_shop_entry,
            R.id.iv_back, R.id.iv_share, R.id.iv_shop, R.id.iv_chat, R.id.iv_cart,
            R.id.tv_add_cart, R.id.tv_buy, R.id.v_nav, R.id.v_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_love:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else if (project != null) {
                    // "0" means not yet favourited and adds the favourite; any other value removes
                    // it.
                    if ("0".equals(project.getIs_love())) {
                        loveAddI();
                    } else {
                        loveRemoveI();
                    }
                }
                break;
            case R.id.iv_share:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    // The first share tap fetches the share data, and shareGetI then opens the pop
                    // itself.
                    if (shareDto == null) {
                        shareGetI();
                    } else {
                        showShare();
                    }
                }
                break;
            case R.id.tv_spec:
                if (project != null) {
                    // tv_spec and tv_add_cart both open the spec pop with type 0, while tv_buy
                    // passes 1. The same pop instance is reused, and only this argument changes
                    // between calls.
                    showSpecPop(0);
                }
                break;
            case R.id.v_coupon:
                if (project != null) {
                    showCouponPop();
                }
                break;
            case R.id.tv_add_cart:
                if (project != null) {
                    showSpecPop(0);
                }
                break;
            case R.id.iv_cart:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    Intent intent = new Intent(this, CartActivity.class);
                    // Opens the cart with "index" 1.
                    intent.putExtra("index", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_buy:
                if (project != null) {
                    showSpecPop(1);
                }
                break;
            case R.id.v_open:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    ActivityUtils.startActivity(VipActivity.class);
                }
                break;
            case R.id.v_reply_all:
                if (project != null) {
                    Intent intent = new Intent(this, CommentListActivity.class);
                    // "from" 2 together with this project's id tells the comment list which
                    // comments to load.
                    intent.putExtra("from", 2);
                    intent.putExtra("id", project.getId());
                    startActivity(intent);
                }
                break;
            case R.id.iv_shop:
            case R.id.v_shop_entry:
                if (project != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, ClientServiceActivity.class);
                    // Both the shop icon and the shop entry open the shop by the service's id, not
                    // the project's.
                    intent.putExtra("id", project.getService().getId());
                    startActivity(intent);
                }
                break;
            case R.id.iv_chat:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    if (project != null) {
                        Service service = project.getService();
                        if (service != null) {
                            // Chat opens only when the shop's client id differs from the logged-in
                            // user's id, so a user is never sent into a chat with themselves.
                            if (!getUser_2().getId().equals(service.getClient_id())) {
                                Intent intent = new Intent(this, ChatActivity.class);
                                intent.putExtra("userId", service.getClient_id());
                                intent.putExtra("nickname", service.getClient_nickname());
                                intent.putExtra("avatar", service.getClient_avatar());
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;
            case R.id.v_nav:
                if (project != null) {
                    Service service = project.getService();
                    if (service != null) {
                        // Passes the shop's coordinates in lng, lat order, with its name, to the
                        // map helper.
                        BaseUtil.toMap(service.getLng(), service.getLat(), service.getName());
                    }
                }
                break;
        }
    }

    /**
     * Runs only on the first successful fetch, and renders every section from project. It ends
     * with setSku, so the price block shows project's current project.
     */
    private void setDetail() {
        ConsumeDetailBannerRgAdapter cdbAdapter = new ConsumeDetailBannerRgAdapter(this, rg);
        // The banner adapter gets the video id, the cover and the images, and it is also given rg.
        // The counter below reads the page count from the adapter instead of the images list.
        cdbAdapter.setData(project.getAli_video_id(), project.getCover(), project.getImages());
        banner.setAdapter(cdbAdapter);

        tvPicCount.setText("1/" + cdbAdapter.getCount());

        tvName.setText(project.getTitle());

        tvContent.setText(project.getDescription());

        setLoveStatus();


        // The coupon row is hidden when the list is null or empty, so the coupon pop is only
        // reachable when coupons exist.
        if (project.getCoupons() == null || project.getCoupons().isEmpty()) {
            vCoupon.setVisibility(View.GONE);
        } else {
            vCoupon.setVisibility(View.VISIBLE);
        }

        tvReplyCount.setText("(" + project.getComment_num() + ")");

        Comment newComment = project.getNewComment();
        // The comment slot is cleared first, so it never holds more than the newest comment.
        vReply.removeAllViews();
        if (newComment != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.lvitem_consume_comment, null);
            CommentHolder holder = new CommentHolder(view);
            ImageWorker.loadCirclePic(this, newComment.getClient_avatar(),
                    R.mipmap.default_avatar, holder.avatar);
            holder.nickname.setText(newComment.getNickname());
            holder.ll.removeAllViews();
            // An empty star level shows one star. Otherwise the level is turned into an entry
            // point for the fall-through switch below.
            if (StringUtils.isEmpty(newComment.getStar_level())) {
                add1Star(holder.ll);
            } else {
                int star;
                // Maps the level to how many star additions to skip. "5" becomes 0 and gets five
                // stars; "3" becomes 2 and gets three; "1" and "0" both get one. Any other text
                // becomes -1, which matches no case and leaves no stars.
                switch (newComment.getStar_level()) {
                    case "5":
                        star = 0;
                        break;
                    case "4":
                        star = 1;
                        break;
                    case "3":
                        star = 2;
                        break;
                    case "2":
                        star = 3;
                        break;
                    case "1":
                        star = 4;
                        break;
                    case "0":
                        star = 5;
                        break;
                    default:
                        star = -1;
                        break;
                }
                // falls through: each case adds one more star than the next
                switch (star) {
                    case 0:
                        add1Star(holder.ll);
                    case 1:
                        add1Star(holder.ll);
                    case 2:
                        add1Star(holder.ll);
                    case 3:
                        add1Star(holder.ll);
                    case 4:
                    case 5:
                        add1Star(holder.ll);
                }
            }
            // Shows the comment time relative to now.
            holder.time.setText(TimeUtils.getFriendlyTimeSpanByNow(newComment.getCreate_time()));
            holder.spec.setText(newComment.getSpuContent());
            holder.content.setText(newComment.getContent());
            // The picture grid is hidden when the comment has no image URLs. Otherwise a fresh
            // adapter is created for this one comment.
            if (newComment.getImageUrls() == null || newComment.getImageUrls().isEmpty()) {
                holder.gv.setVisibility(View.GONE);
            } else {
                CommentPicGvAdapter c = new CommentPicGvAdapter(this);
                c.setPics(newComment.getImageUrls());
                holder.gv.setAdapter(c);
                holder.gv.setVisibility(View.VISIBLE);
            }
            vReply.addView(view);
        }


        // The shop card reads fields straight from the service.
        Service service = project.getService();
        tvAddress.setText(service.getAddress());
        ImageWorker.loadCirclePic(this, service.getLogo(), R.mipmap.default_image, ivShopLogo);
        tvShopName.setText(service.getName());
        tvGoodsCount.setText("在售服务 " + service.getProject_count() + " 项");

        // The sibling-project grid starts hidden and is shown only when the list is non-empty.
        gv.setVisibility(View.GONE);
        ArrayList<SkuDto> projects = project.getServiceProjects();
        if (projects != null && projects.size() > 0) {
            ConsumeDetailSkuGvAdapter gvAdapter = new ConsumeDetailSkuGvAdapter(this, projects);
            gv.setAdapter(gvAdapter);

            gv.setVisibility(View.VISIBLE);
        }

        // Detail images are rebuilt from scratch, one full-width ImageView each.
        ll.removeAllViews();
        if (project.getDetail_images() != null) {
            int screenWidth = ScreenUtils.getScreenWidth();
            for (int i = 0; i < project.getDetail_images().size(); i++) {
                ImageDto imageDto = project.getDetail_images().get(i);
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // When both dimensions are given, the view height is scaled so the image keeps its
                // aspect ratio at full screen width. Integer arithmetic is used, so width 1080
                // with a 750x1500 image gives 1080*1500/750 = 2160. If either dimension is blank,
                // the height stays WRAP_CONTENT.
                if (!StringUtils.isTrimEmpty(imageDto.getWidth()) && !StringUtils.isTrimEmpty
                        (imageDto.getHeight())) {
                    int width = Integer.parseInt(imageDto.getWidth());
                    int height = Integer.parseInt(imageDto.getHeight());
                    llp.height = screenWidth * height / width;
                }


                ll.addView(imageView, llp);
                ImageWorker.loadPic(this, imageDto.getUrl(), imageView);
            }
        }

        setSku();
    }

    /**
     * Repaints the favourite button from is_love, which is filled only for "1". It also shows the
     * open-plus entry when is_show_open_plus is "1". A refresh updates both flags.
     */
    private void setLoveStatus() {
        if ("1".equals(project.getIs_love())) {
            tvLove.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.media_detail_like_y, 0, 0);
            tvLove.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
            tvLove.setText("已收藏");
        } else {
            tvLove.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.media_detail_like_n, 0, 0);
            tvLove.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvLove.setText("收藏");
        }

        if ("1".equals(project.getIs_show_open_plus())) {
            vOpen.setVisibility(View.VISIBLE);
        } else {
            vOpen.setVisibility(View.GONE);
        }
    }

    /**
     * Repaints the price block from the current SKU. Called on the first render and again each
     * time the spec pop reports a new selection.
     */
    public void setSku() {
        SkuDto skuDto = project.getCurrentProject();
        tvSellPrice.setText(skuDto.getPrice());
        tvCostPrice.setText("￥" + skuDto.getCost_price());

        // The member price row is shown unless the plus price is empty or one of the literal zeros
        // "0", "0.0" or "0.00". For example, "39.9" shows "￥ 39.9".
        if (!StringUtils.isEmpty(skuDto.getPlus_price()) &&
                !"0".equals(skuDto.getPlus_price()) &&
                !"0.0".equals(skuDto.getPlus_price()) &&
                !"0.00".equals(skuDto.getPlus_price())) {
            vVip.setVisibility(View.VISIBLE);
            tvPlusPrice.setText("￥ " + skuDto.getPlus_price());
        } else {
            vVip.setVisibility(View.GONE);
        }

        tvSpec.setText(skuDto.getSpu_content());
        // The param text shows the SKU's sell count as given.
        tvParam.setText(skuDto.getSell_num());
    }

    /**
     * Adds one 10dp star with a 5dp right gap to the given row.
     */
    private void add1Star(LinearLayout ll) {
        ImageView iv = new ImageView(this);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(SizeUtils.dp2px(10),
                SizeUtils
                        .dp2px(10));
        llp.rightMargin = SizeUtils.dp2px(5);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageResource(R.mipmap.reply_star);

        ll.addView(iv, llp);
    }

    private void showSpecPop(final int type) {
        // The pop is built only once. Before building it, the SKU whose id matches the current
        // project is marked selected ("1"), so the pop opens with the current choice. Later calls
        // reuse the pop and its own selection state.
        if (specPop == null) {

            for (SkuDto skuDto : project.getProjects()) {
                if (skuDto.getId().equals(project.getCurrentProject().getId())) {
                    skuDto.setIs_select("1");
                    break;
                }
            }
            specPop = new SpecPickPop(this, project.getProjects());
            specPop.setOnSpecOpeListener(new SpecPickPop.OnSpecOpeListener() {
                @Override
                public void onSelected(SkuDto skuDto) {
                    // A choice in the pop becomes the current project and repaints prices. The
                    // cart and order requests then use that SKU.
                    project.setCurrentProject(skuDto);
                    setSku();
                }

                @Override
                public void onAddCart(String count) {
                    addCartI(count);
                }

                @Override
                public void onBuy(String count) {
                    cartConfirmI(count);
                }
            });
        }
        specPop.showPop(type);
    }

    /**
     * The share pop is built once, with false as its second argument. Each platform button shares
     * the same cached shareDto to a different target.
     */
    private void showShare() {
        if (sharePop == null) {
            sharePop = new SharePop(this, false);
            sharePop.setOnShareItemClickListener(new SharePop.OnShareItemClickListener() {
                @Override
                public void onQQ() {
                    toShare(SHARE_MEDIA.QQ);
                }

                @Override
                public void onZone() {
                    toShare(SHARE_MEDIA.QZONE);
                }

                @Override
                public void onWX() {
                    toShare(SHARE_MEDIA.WEIXIN);
                }

                @Override
                public void onCircle() {
                    toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }


                @Override
                public void onDownload() {

                }
            });
        }
        sharePop.showPop();
    }

    /**
     * Builds a web-link share from shareDto, with its title, thumbnail and description. The caller
     * must have loaded shareDto first. Only failure and cancel show a toast; start and success
     * stay silent.
     */
    private void toShare(SHARE_MEDIA shareMedia) {
        UMImage thumb = new UMImage(this, shareDto.getShare_image_url());
        UMWeb web = new UMWeb(shareDto.getShare_link());
        web.setTitle(shareDto.getShare_title());//标题
        web.setThumb(thumb);  //缩略图
        web.setDescription(shareDto.getShare_content());//描述
        new ShareAction(this)
                .setPlatform(shareMedia)//传入平台
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToastUtils.showShort("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToastUtils.showShort("取消分享");
                    }
                })
                .share();
    }

    /**
     * The coupon pop is built once from the coupons loaded with the detail. Login is checked on
     * each coupon tap instead of when the pop opens, so guests can still browse coupons.
     */
    private void showCouponPop() {

        if (couponPop == null) {
            couponPop = new CouponGetPop(this, project.getCoupons());
            couponPop.setOnCouponClickListener(new CouponGetPop.OnCouponClickListener() {
                @Override
                public void click(Coupon coupon) {
                    if (noLogin()) {
                        ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    } else {
                        couponGetI(coupon);
                    }
                }
            });
        }
        couponPop.showPop();

    }


    private void projectGetI() {
        // Sends the token, project id and the lat/lng strings saved in SPUtils. The first response
        // is kept whole and rendered; any later response only updates is_love on the existing
        // project.
        netWorker.projectDetailGet(getToken(), id, SPUtils.getInstance().getString("lat"),
                SPUtils.getInstance().getString("lng"),
                new JsonCallback<BaseModel<ProjectDetail>>() {
            @Override
            public void onSuccess(Response<BaseModel<ProjectDetail>> response) {
                ProjectDetail project = response.body().getInfor();
                if (ProjectDetailActivity.this.project == null) {
                    ProjectDetailActivity.this.project = project;
                    setDetail();
                } else {
                    ProjectDetailActivity.this.project.setIs_love(project.getIs_love());
                    ProjectDetailActivity.this.project.setIs_show_open_plus(project.getIs_show_open_plus());
                    setLoveStatus();
                }

            }
        });
    }

    /**
     * Adding a favourite sends the plain id, and on success marks the local project as favourited
     * without fetching again.
     */
    private void loveAddI() {
        netWorker.projectLoveAdd(getToken(), id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                project.setIs_love("1");
                setLoveStatus();
            }
        });
    }

    private void loveRemoveI() {
        // Removing a favourite sends the id as a JSON array of one element, such as ["123"], and
        // on success sets is_love to "0".
        String [] ids = new String[1];
        ids[0] = id;
        netWorker.projectLoveRemove(getToken(), JsonConvert.toJson(ids), new JsonCallback
                <BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                project.setIs_love("0");
                setLoveStatus();
            }
        });
    }

    /**
     * Adds the current SKU with the chosen count. The id and count each go as one-element JSON
     * arrays, for example ["s1"] and ["2"].
     */
    private void addCartI(String count) {
        String[] ids = new String[1];
        ids[0] = project.getCurrentProject().getId();
        String[] counts = new String[1];
        counts[0] = count;
        netWorker.projectAddCart(getToken(), JsonConvert.toJson(ids), JsonConvert.toJson(counts),
                new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("加入购物车成功");
            }
        });
    }

    /**
     * Sends a one-item order confirmation for the current SKU. Ids, counts, prices, dates and
     * times go as one-element JSON arrays. The total, computed by BaseUtil.multiply from buy price
     * and count, goes as a plain string. Date and time come from the project, not the SKU.
     */
    private void cartConfirmI(String count) {
        String[] ids = new String[1];
        ids[0] = project.getCurrentProject().getId();
        String[] counts = new String[1];
        counts[0] = count;
        String[] prices = new String[1];
        prices[0] = project.getCurrentProject().getBuy_price();
        double d = BaseUtil.multiply(project.getCurrentProject().getBuy_price(), count);
        String[] dates = new String[1];
        dates[0] = project.getService_date();
        String[] times = new String[1];
        times[0] = project.getService_time();
        netWorker.projectOrderConfirm(getToken(), JsonConvert.toJson(ids), JsonConvert.toJson
                (counts), JsonConvert.toJson(prices),
                String.valueOf(d), JsonConvert.toJson(dates), JsonConvert.toJson(times), new JsonCallback
                <BaseModel<ServiceOrderConfirmDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ServiceOrderConfirmDto>> response) {
                // Only a successful confirm closes the spec pop. It then opens the order screen
                // with the returned dto, and "cart" set to "0".
                specPop.dismiss();

                ServiceOrderConfirmDto dto = response.body().getInfor();
                Intent intent = new Intent(ProjectDetailActivity.this,
                        ServiceOrderAddActivity.class);
                intent.putExtra("cart", "0");
                intent.putExtra("dto", dto);
                startActivity(intent);
            }
        });
    }

    private void shareGetI() {
        // Stores the share data for later taps, then opens the pop right away.
        netWorker.projectShare(getToken(), id, new JsonCallback<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                shareDto = response.body().getInfor();
                showShare();
            }
        });
    }

    private void couponGetI(Coupon coupon) {
        // Claims one coupon by its id; only success is reported to the user.
        netWorker.projectCouponDraw(getToken(), coupon.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("领取成功");
            }
        });
    }

    /**
     * Holds the views of the inflated newest-comment row; the constructor binds them to that row.
     */
    static class CommentHolder {
        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.gv)
        NoScrollGridView gv;

        CommentHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
