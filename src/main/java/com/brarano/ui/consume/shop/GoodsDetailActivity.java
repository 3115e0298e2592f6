/*
 * Shows one shop product's detail screen. afterCreated reads the product id from the launching
 * intent, sets up the scroll and banner listeners, and calls goodsGetI. The first successful
 * response is stored in goods and drawn once by setDetail; later responses, which come after a
 * LOGIN event, only update the favourite flag and the VIP entry in place. Buttons open the spec,
 * coupon and share popups, which are each built on first use and then reused. The spec popup writes the chosen SKU
 * back into goods and calls setSku, and its cart and buy callbacks send that current SKU to the
 * server.
 */
package com.brarano.ui.consume.shop;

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
import com.brarano.ui.client.ClientShopActivity;
import com.brarano.ui.consume.CartActivity;
import com.brarano.ui.consume.CommentListActivity;
import com.brarano.ui.consume.CommentPicGvAdapter;
import com.brarano.ui.consume.ConsumeDetailBannerAdapter;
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

/**
 * 消费-商品详情
 */
public class GoodsDetailActivity extends YjhActivity {

    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.v_bar)
    FrameLayout vBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.sv)
    PushYScrollView sv;
    @BindView(R.id.banner)
    ViewPager banner;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.v_vip)
    FrameLayout vVip;
    @BindView(R.id.tv_love)
    TextView tvLove;
    @BindView(R.id.v_coupon)
    LinearLayout vCoupon;
    @BindView(R.id.tv_reply_count)
    TextView tvReplyCount;
    @BindView(R.id.v_reply)
    FrameLayout vReply;
    @BindView(R.id.iv_shop_logo)
    CornerImageView ivShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.gv)
    NoScrollGridView gv;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_sell_price)
    TextView tvSellPrice;
    @BindView(R.id.tv_cost_price)
    TextView tvCostPrice;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_param)
    TextView tvParam;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Product id taken from the intent extra "id". The fetch, favourite and share requests all
     * send this value rather than goods.getId().
     */
    private String id;
    /**
     * Stays null until the first goodsGetI success, so click handlers that read it check for null
     * first. After that it is patched in place and never replaced.
     */
    private GoodsDetail goods;

    /**
     * Holds the views of the single latest-comment row that setDetail inflates. ButterKnife.bind
     * fills the fields through the generated CommentHolder binding class.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Starts as true because the page opens with the dark banner under the status bar. The
        // scroll listener flips it back and forth from here on.
        statusBarTextWhite = true;

        // The screen width serves two purposes: it is the banner's height, which makes the banner
        // square, and it is the base of the scroll threshold for the title bar.
        final int height = ScreenUtils.getScreenWidth();
        sv.setOnScrollPushYListener(new PushYScrollView.OnScrollPushYListener() {
            @Override
            public void onScroll(int y) {
                // The bar changes once the scroll passes the banner minus the bar height. Example:
                // width 1080 and bar 200 give a threshold of 880. Below 880 the bar keeps its
                // banner background with white icons and white status text. At 880 or more it
                // turns white, shows the title, switches the status bar to dark text and releases
                // any playing video, because the banner is then covered by the bar.
                if (y < height - vBar.getHeight()) {
                    vBar.setBackgroundResource(R.drawable.goods_top_bar);
                    ivBack.setImageResource(R.drawable.icon_arrow_back_white);
                    tvTitle.setVisibility(View.GONE);
                    ivShare.setImageResource(R.mipmap.shop_share);
                    statusBarTextWhite = true;
                    BarUtils.setStatusBarLightMode(GoodsDetailActivity.this, false);
                } else {
                    vBar.setBackgroundColor(ContextCompat.getColor(GoodsDetailActivity.this, R.color.white));
                    ivBack.setImageResource(R.drawable.icon_arrow_back);
                    tvTitle.setVisibility(View.VISIBLE);
                    ivShare.setImageResource(R.mipmap.blog_share);
                    statusBarTextWhite = false;
                    BarUtils.setStatusBarLightMode(GoodsDetailActivity.this, true);
                    JzVd.releaseAllVideos();
                }
            }
        });

        // Changes the banner's existing layout params in place, so the banner becomes a square as
        // wide as the screen.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
        lp.height = height;

        banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any video stops when the user swipes to another page. The counter is 1-based, so
                // the third of five pages shows "3/5".
                JzVd.releaseAllVideos();
                tvPicCount.setText((position + 1) + "/" + banner.getAdapter().getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tvVipPrice.setVisibility(View.GONE);
        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through on the original price.
        tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ArrayList<String> list = YjhApplication.getInstance().getSysInfo().getProduct_desc();
        StringBuilder sb = new StringBuilder();
        // Joins the system description entries with a full-width comma. Each entry is prefixed
        // with a comma and then the first character is dropped. For example, ["a","b"] gives
        // "，a，b", which becomes "a，b". An empty list gives empty text.
        for (String s : list) {
            sb.append("，").append(s);
        }
        tvHint.setText(sb.length() > 0 ? sb.substring(1) : "");

        ivShopLogo.setRadius(5);
        // Tapping a sibling SKU whose id differs from the current product opens a new detail
        // screen for it and finishes this one. Tapping the current product does nothing. The grid
        // only gets an adapter in setDetail, so goods is set by the time a tap arrives.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SkuDto sku = (SkuDto) parent.getItemAtPosition(position);
                if (!sku.getId().equals(goods.getId())) {
                    Intent intent = new Intent(GoodsDetailActivity.this, GoodsDetailActivity.class);
                    intent.putExtra("id", sku.getId());
                    startActivity(intent);
                    finish();
                }
            }
        });

        // The id must be read before goodsGetI because the request sends it. The activity then
        // registers with EventBus so that a later login makes it fetch again.
        id = getIntent().getStringExtra("id");
        goodsGetI();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops banner video whenever the screen leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in afterCreated. The share API is released before the activity
        // is destroyed.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first. When it reports that it handled the press,
        // the activity stays open.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share API so it can deliver the callbacks for shares that
        // went through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Only LOGIN is handled. It repeats the fetch with the new token, and because goods is
        // already set, only the favourite state and the VIP entry are refreshed.
        switch (event.getType()) {
            case LOGIN:
                goodsGetI();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.v_vip, R.id.tv_love,
            R.id.v_coupon, R.id.v_reply_all, R.id.v_shop_entry, R.id.iv_shop,
            R.id.iv_chat, R.id.iv_cart, R.id.tv_add_cart, R.id.tv_buy, R.id.tv_spec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_share:
                // The share data is fetched once and kept in shareDto. On that first tap,
                // shareGetI opens the popup when the data arrives, and later taps open it at once.
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    if (shareDto == null) {
                        shareGetI();
                    } else {
                        showShare();
                    }
                }
                break;

            case R.id.v_vip:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    ActivityUtils.startActivity(VipActivity.class);
                }
                break;

            case R.id.tv_love:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else if (goods != null) {
                    // An is_love of "0" adds the favourite and any other value removes it.
                    // setLoveStatus, by contrast, shows the favourited look only for "1".
                    if ("0".equals(goods.getIs_love())) {
                        loveAddI();
                    } else {
                        loveRemoveI();
                    }
                }
                break;

            case R.id.v_coupon:
                // Login is not checked here. It is checked for each coupon tap inside the popup.
                if (goods != null) {
                    showCouponPop();
                }
                break;

            case R.id.v_reply_all:
                if (goods != null) {
                    Intent intent = new Intent(this, CommentListActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("id", goods.getId());
                    startActivity(intent);
                }
                break;

            case R.id.v_shop_entry:
                if (goods != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, ClientShopActivity.class);
                    intent.putExtra("id", goods.getShop().getId());
                    startActivity(intent);
                }
                break;

            // The shop icon leads to the same shop screen as the shop entry row, using the shop's
            // id.
            case R.id.iv_shop:
                if (goods != null) {
                    Intent intent = new Intent();
                    intent.setClass(this, ClientShopActivity.class);
                    intent.putExtra("id", goods.getShop().getId());
                    startActivity(intent);
                }
                break;

            case R.id.iv_chat:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    if (goods != null) {
                        Shop shop = goods.getShop();
                        if (shop != null) {
                            // Chat opens only when the logged-in user is not the shop's own
                            // client, so a seller cannot open a chat with themselves.
                            if (!getUser_2().getId().equals(shop.getClient_id())) {
                                Intent intent = new Intent(this, ChatActivity.class);
                                intent.putExtra("userId", shop.getClient_id());
                                intent.putExtra("nickname", shop.getClient_nickname());
                                intent.putExtra("avatar", shop.getClient_avatar());
                                startActivity(intent);
                            }
                        }
                    }
                }
                break;

            case R.id.iv_cart:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    ActivityUtils.startActivity(CartActivity.class);
                }
                break;

            // Add-to-cart and the spec row both open the shared spec popup in mode 0, and buy
            // opens it in mode 1.
            case R.id.tv_add_cart:
                if (goods != null) {
                    showSpecPop(0);
                }
                break;

            case R.id.tv_spec:
                if (goods != null) {
                    showSpecPop(0);
                }
                break;

            case R.id.tv_buy:
                if (goods != null) {
                    showSpecPop(1);
                }
                break;
        }
    }

    /**
     * Draws the whole product once, on the first fetch only: banner, title, favourite state,
     * coupons, latest comment, shop card, SKU grid and detail images. It finishes with setSku for
     * the price area.
     */
    private void setDetail() {

        ConsumeDetailBannerAdapter adapter = new ConsumeDetailBannerAdapter(this);
        // The banner pages come from the video id, the cover and the images. The counter starts at
        // "1/n" here because onPageSelected does not fire for the first page.
        adapter.setData(goods.getAli_video_id(), goods.getCover(), goods.getImages());
        banner.setAdapter(adapter);
        tvPicCount.setText("1/" + adapter.getCount());
        tvName.setText(goods.getTitle());
        tvContent.setText(goods.getDescription());

        setLoveStatus();

        // The coupon row is hidden when the coupon list is null or empty.
        if (goods.getCoupons() == null || goods.getCoupons().isEmpty()) {
            vCoupon.setVisibility(View.GONE);
        } else {
            vCoupon.setVisibility(View.VISIBLE);
        }


        tvReplyCount.setText("(" + goods.getComment_num() + ")");

        // Only the newest comment is shown. The container is cleared first so it never holds more
        // than one row.
        Comment data = goods.getNewComment();
        vReply.removeAllViews();
        if (data != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.lvitem_consume_comment, null);
            CommentHolder holder = new CommentHolder(view);

            ImageWorker.loadCirclePic(this, data.getClient_avatar(), R.mipmap.default_avatar, holder.avatar);
            holder.nickname.setText(data.getNickname());
            holder.ll.removeAllViews();
            // An empty level shows one star. The levels "0" to "5" show that many stars, but never
            // fewer than one. Any other value shows no stars.
            if (StringUtils.isEmpty(data.getStar_level())) {
                add1Star(holder.ll);
            } else {
                // "0" and "1" both show a single star
                switch (data.getStar_level()) {
                    case "0":
                        add1Star(holder.ll);
                        break;
                    case "1":
                        add1Star(holder.ll);
                        break;
                    case "2":
                        add1Star(holder.ll);
                        add1Star(holder.ll);
                        break;
                    case "3":
                        add1Star(holder.ll);
                        add1Star(holder.ll);
                        add1Star(holder.ll);
                        break;
                    case "4":
                        add1Star(holder.ll);
                        add1Star(holder.ll);
                        add1Star(holder.ll);
                        add1Star(holder.ll);
                        break;
                    case "5":
                        add1Star(holder.ll);
                        add1Star(holder.ll);
                        add1Star(holder.ll);
                        add1Star(holder.ll);
                        add1Star(holder.ll);
                        break;
                }
            }
            // The create time is shown relative to now instead of as a fixed date.
            holder.time.setText(TimeUtils.getFriendlyTimeSpanByNow(data.getCreate_time()));
            holder.spec.setText(data.getSpuContent());
            holder.content.setText(data.getContent());

            // The picture grid is shown only when the comment has at least one image URL.
            if (data.getImageUrls() != null && !data.getImageUrls().isEmpty()) {
                CommentPicGvAdapter adapter2 = new CommentPicGvAdapter(this);
                adapter2.setPics(data.getImageUrls());
                holder.gv.setAdapter(adapter2);
                holder.gv.setVisibility(View.VISIBLE);
            } else {
                holder.gv.setVisibility(View.GONE);
            }

            vReply.addView(view);
        }

        Shop shop = goods.getShop();
        ImageWorker.loadCirclePic(this, shop.getLogo(), R.mipmap.default_image, ivShopLogo);
        tvShopName.setText(shop.getName());
        tvGoodsCount.setText("在售商品 " + shop.getProduct_count() + " 件");

        // SKU
        gv.setVisibility(View.GONE);
        ArrayList<SkuDto> skuList = goods.getShopProducts();
        if (skuList != null && skuList.size() > 0) {
            ConsumeDetailSkuGvAdapter adapter1 = new ConsumeDetailSkuGvAdapter(this, skuList);
            gv.setAdapter(adapter1);
            gv.setVisibility(View.VISIBLE);
        }

        // Detail images are stacked full width, one below another, in list order.
        ll.removeAllViews();
        if (goods.getDetail_images() != null) {
            int sw = ScreenUtils.getScreenWidth();
            for (int i = 0; i < goods.getDetail_images().size(); i++) {
                ImageDto dto = goods.getDetail_images().get(i);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ImageView iv = new ImageView(this);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                // When both sizes are given, the height is scaled to keep the aspect ratio at
                // screen width. Example: sw 1080 with a 750x1500 image gives 1080*1500/750 = 2160.
                // Because the multiplication comes first, the only rounding happens at the end.
                // Without both sizes the height stays WRAP_CONTENT.
                if (!StringUtils.isTrimEmpty(dto.getWidth()) && !StringUtils.isTrimEmpty(dto.getHeight())) {
                    int width = Integer.parseInt(dto.getWidth());
                    int height = Integer.parseInt(dto.getHeight());
                    lp.height = sw * height / width;
                }
                ll.addView(iv, lp);
                ImageWorker.loadPic(this, dto.getUrl(), iv);
            }
        }

        setSku();
    }

    /**
     * Called after every favourite change. Only "1" counts as favourited. The VIP entry is shown
     * only when is_show_open_plus is "1".
     */
    private void setLoveStatus() {
        if ("1".equals(goods.getIs_love())) {
            tvLove.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.media_detail_like_y, 0, 0);
            tvLove.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
            tvLove.setText("已收藏");
        } else {
            tvLove.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.media_detail_like_n, 0, 0);
            tvLove.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
            tvLove.setText("收藏");
        }

        if ("1".equals(goods.getIs_show_open_plus())) {
            vVip.setVisibility(View.VISIBLE);
        } else {
            vVip.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the price, spec and stock fields from goods' current product. It runs from setDetail
     * and again every time the spec popup changes the selection.
     */
    public void setSku() {
        SkuDto sku = goods.getCurrentProduct();
        tvSellPrice.setText(sku.getPrice());
        tvCostPrice.setText("￥" + sku.getCost_price());
        // The VIP price is hidden for an empty value and for the exact strings "0", "0.0" and
        // "0.00". This is a plain text comparison, not a numeric one.
        if (StringUtils.isEmpty(sku.getPlus_price()) || "0".equals(sku.getPlus_price())
                || "0.0".equals(sku.getPlus_price()) || "0.00".equals(sku.getPlus_price())) {
            tvVipPrice.setVisibility(View.GONE);
        } else {
            tvVipPrice.setVisibility(View.VISIBLE);
            tvVipPrice.setText("会员价" + sku.getPlus_price());
        }
        tvSpec.setText(sku.getSpu_content());
        tvParam.setText("库存" + sku.getStock_num() + "  已售" + sku.getSell_num());
    }

    private void add1Star(LinearLayout ll) {
        ImageView iv = new ImageView(this);
        // Each star is a 10dp square with a 5dp gap on its right.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(10), SizeUtils.dp2px(10));
        lp.rightMargin = SizeUtils.dp2px(5);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageResource(R.mipmap.reply_star);
        ll.addView(iv, lp);
    }

    /**
     * Built on the first open and reused afterwards, so its product list is the one goods held at
     * that moment.
     */
    private SpecPickPop specPop;

    private void showSpecPop(final int type) {
        // type 0加入购物车 1立即购买
        if (specPop == null) {
            // Before the popup is first built, the current product is marked as selected in the
            // products list so the popup opens with it picked. The loop stops at the first id
            // match.
            for (SkuDto sku : goods.getProducts()) {
                if (sku.getId().equals(goods.getCurrentProduct().getId())) {
                    sku.setIs_select("1");
                    break;
                }
            }
            specPop = new SpecPickPop(this, goods.getProducts());
            specPop.setOnSpecOpeListener(new SpecPickPop.OnSpecOpeListener() {
                @Override
                public void onSelected(SkuDto sku) {
                    // The chosen SKU becomes the current product, and the price area is redrawn.
                    // Later add-to-cart and buy calls send this SKU.
                    goods.setCurrentProduct(sku);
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

    private SharePop sharePop;
    /**
     * Stays null until shareGetI succeeds. The share button uses it to decide between fetching and
     * showing the popup.
     */
    private ShareDto shareDto;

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

    private void toShare(SHARE_MEDIA media) {
        // Builds a web-link share from the cached shareDto with a thumbnail, title and
        // description. Only errors and cancels show a toast, and a successful share shows nothing.
        UMImage image = new UMImage(this, shareDto.getShare_image_url());//缩略图

        UMWeb web = new UMWeb(shareDto.getShare_link());
        web.setTitle(shareDto.getShare_title());//标题
        web.setThumb(image);  //缩略图
        web.setDescription(shareDto.getShare_content());//描述

        new ShareAction(this).setPlatform(media)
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
     * Built with goods' coupon list on the first open and reused after that.
     */
    private CouponGetPop couponPop;

    private void showCouponPop() {
        if (couponPop == null) {
            couponPop = new CouponGetPop(this, goods.getCoupons());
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

    private void goodsGetI() {
        netWorker.goodsDetailGet(getToken(), id, new JsonCallback<BaseModel<GoodsDetail>>() {
            @Override
            public void onSuccess(Response<BaseModel<GoodsDetail>> response) {
                GoodsDetail data = response.body().getInfor();
                // The first response is stored and drawn in full. Later responses copy only
                // is_love and is_show_open_plus, so the page and the popups already built from
                // goods stay as they are.
                if (goods == null) {
                    goods = data;
                    setDetail();
                } else {
                    goods.setIs_love(data.getIs_love());
                    goods.setIs_show_open_plus(data.getIs_show_open_plus());
                    setLoveStatus();
                }
            }
        });
    }

    private void loveAddI() {
        // Adding sends the plain product id. Removing, below, sends the same id as a one-element
        // JSON array.
        netWorker.productLoveAdd(getToken(), id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                goods.setIs_love("1");
                setLoveStatus();
            }
        });
    }

    private void loveRemoveI() {
        String[] topic_id = new String[]{id};
        netWorker.productLoveRemove(getToken(), JsonConvert.toJson(topic_id), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                goods.setIs_love("0");
                setLoveStatus();
            }
        });
    }

    private void addCartI(String count) {
        // The request takes parallel JSON arrays of product ids and quantities, here holding one
        // entry each.
        String[] product_id = new String[]{goods.getCurrentProduct().getId()};
        String[] num = new String[]{count};
        netWorker.goodsAddCart(getToken(), JsonConvert.toJson(product_id), JsonConvert.toJson(num), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("加入购物车成功");
            }
        });
    }

    private void cartConfirmI(String count) {
        // Buying sends the current product id in the cart_id array. The amount is computed by
        // BaseUtil.multiply from the buy price and the count, and it is sent as the double's
        // string form.
        String[] cart_id = new String[]{goods.getCurrentProduct().getId()};
        String[] num = new String[]{count};
        String[] prices = new String[]{goods.getCurrentProduct().getBuy_price()};
        double amount = BaseUtil.multiply(goods.getCurrentProduct().getBuy_price(), count);
        netWorker.goodsOrderConfirm(getToken(), JsonConvert.toJson(cart_id), JsonConvert.toJson(num),
                JsonConvert.toJson(prices), String.valueOf(amount), new JsonCallback<BaseModel<ShopOrderConfirmDto>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ShopOrderConfirmDto>> response) {
                        // The spec popup is closed only after the confirm succeeds. The returned
                        // order data is passed on to the order screen as the "dto" extra.
                        specPop.dismiss();
                        ShopOrderConfirmDto dto = response.body().getInfor();
                        Intent intent = new Intent(GoodsDetailActivity.this, ShopOrderAddActivity.class);
                        intent.putExtra("cart", "0");
                        intent.putExtra("dto", dto);
                        startActivity(intent);
                    }
                });
    }

    private void shareGetI() {
        netWorker.goodsShare(getToken(), id, new JsonCallback<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                // The share data is cached so that later share taps skip this request.
                shareDto = response.body().getInfor();
                showShare();
            }
        });
    }

    private void couponGetI(final Coupon coupon) {
        // A successful draw only shows a toast. The coupon list in the popup is not changed.
        netWorker.goodsCouponDraw(getToken(), coupon.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtils.showShort("领取成功");
            }
        });
    }

}
