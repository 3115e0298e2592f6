/*
 * Shows one shopping-platform product passed in through the launching Intent and lets the user
 * open it, or its shop, through the Alibc trade SDK. Below the product it lists related goods of
 * the same category, loading further pages as the grid scrolls to its end. afterCreated wires the
 * scroll listeners, then calls setDetail to fill the header and goodsListI to load the first page.
 * The shared goods object is mutated by the favourite calls and re-rendered through setLoveStatus.
 * The paging flags isLoading, canLoadMore and noMoreShowed are shared between the scroll listener
 * and the list callback.
 */
package com.brarano.ui.taobao;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.brarano.ui.consume.ConsumeDetailBannerAdapter;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.login.MainActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.VerticalImageSpan;
import com.brarano.widget.CornerImageView;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.applink.adapter.AlibcFailModeType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Screen whose header is a collapsing app bar with a square image banner, and whose body is a
 * two-column grid of related goods.
 */
public class TaoBaoDetailActivity extends YjhActivity {

  @BindView(R.id.v_bar)
  FrameLayout vBar;
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.iv_share)
  ImageView ivShare;
  @BindView(R.id.v_title)
  FrameLayout vTitle;
  @BindView(R.id.iv_like)
  ImageView ivLike;
  @BindView(R.id.banner)
  ViewPager banner;
  @BindView(R.id.tv_pic_count)
  TextView tvPicCount;
  @BindView(R.id.iv_shop_logo)
  CornerImageView ivShopLogo;
  @BindView(R.id.tv_shop_name)
  TextView tvShopName;
  @BindView(R.id.tv_sell_price)
  TextView tvSellPrice;
  @BindView(R.id.tv_cost_price)
  TextView tvCostPrice;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.tv_love)
  TextView tvLove;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_coupon_fee)
  TextView tvCouponFee;
  @BindView(R.id.tv_coupon_time)
  TextView tvCouponTime;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.tv_buy)
  TextView tvBuy;
  @BindView(R.id.top_bar)
  AppBarLayout topBar;

  /**
   * Product read from the "goods" Intent extra in afterCreated; every later method reads it, so it
   * must be set before setDetail or any click handler runs.
   */
  private TaoBaoGoods goods;
  private TaoBaoGoodsRvAdapter adapter;
  /**
   * True while a page request is in flight; set by the scroll listener and cleared in onFinish, so
   * at most one load-more request runs at a time.
   */
  private boolean isLoading;
  /**
   * Set after each successful response: true only when the last page came back full-sized, so a
   * shorter page marks the end of the list.
   */
  private boolean canLoadMore;
  /**
   * Keeps the end-of-list toast from repeating on every idle scroll at the bottom; reset only when
   * page 0 reloads.
   */
  private boolean noMoreShowed;
  /**
   * Zero-based page index sent to the related-goods request; page 0 replaces the adapter data, and
   * higher pages append.
   */
  private int page = 0;
  /**
   * Page value saved before page is incremented, so a failed request can roll page back to it.
   */
  private int aidPage = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_taobao_detail;
  }

  @Override
  protected View getViewAddMargin() {
    return vTitle;
  }

  @Override
  protected void afterCreated() {
    // The header starts over the image banner with a light status bar, so it begins in the
    // white-text state.
    statusBarTextWhite = true;
    // The screen width doubles as the banner height, which makes the banner square and sets the
    // collapse threshold below.
    final int height = ScreenUtils.getScreenWidth();
    topBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The bar stays transparent-styled until the scrolled distance reaches banner height minus
        // bar height. For example, with width 1080 and bar height 200 the threshold is 880, so an
        // offset of -500 keeps the white style and -900 switches to the solid white bar with dark
        // icons and the title shown.
        if (Math.abs(verticalOffset) < height - vBar.getHeight()) {
          vBar.setBackgroundResource(R.drawable.goods_top_bar);
          ivBack.setImageResource(R.drawable.icon_arrow_back_white);
          tvTitle.setVisibility(View.GONE);
          ivShare.setImageResource(R.mipmap.shop_share);
          statusBarTextWhite = true;
          BarUtils.setStatusBarLightMode(TaoBaoDetailActivity.this, false);
        } else {
          vBar.setBackgroundColor(ContextCompat.getColor(TaoBaoDetailActivity.this, R.color.white));
          ivBack.setImageResource(R.drawable.icon_arrow_back);
          tvTitle.setVisibility(View.VISIBLE);
          ivShare.setImageResource(R.mipmap.blog_share);
          statusBarTextWhite = false;
          BarUtils.setStatusBarLightMode(TaoBaoDetailActivity.this, true);
        }
      }
    });

    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
    params.height = height;

    banner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Stops any video that might be playing on the page being left before the counter updates.
        JzVd.releaseAllVideos();
        // The counter is one-based, so position 0 of 5 shows "1/5".
        tvPicCount.setText((position + 1) + "/" + banner.getAdapter().getCount());
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // Keeps the paint's anti-alias flag while adding a strike-through, so the original price is
    // shown crossed out.
    tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    int padding = SizeUtils.dp2px(5);
    rv.setPadding(padding, 0, padding, 0);
    final GridLayoutManager manager = new GridLayoutManager(this, 2);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    rv.setLayoutManager(manager);
    rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Load-more triggers only when scrolling stops with the final item fully visible, not
          // while a fling is in progress.
          int lastCompletelyVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
          if (lastCompletelyVisibleItemPosition == manager.getItemCount() - 1) {
            if (isLoading) {
              return;
            }
            if (canLoadMore) {
              // page is advanced before the request because goodsListI reads it. For example, page
              // 2 stores aidPage 2 and requests page 3, and onError restores 2 if that request
              // fails.
              aidPage = page;
              page++;
              isLoading = true;
              goodsListI();
            } else if (!noMoreShowed) {
              ToastUtils.showShort("没有更多了");
              noMoreShowed = true;
            }
          }
        }
      }
    });

    // The extra must be a serialized TaoBaoGoods; setDetail and the first goodsListI call both
    // read it right away.
    goods = (TaoBaoGoods) getIntent().getSerializableExtra("goods");
    setDetail();

    // The grid adapter is attached before the first request so that onSuccess has an adapter to
    // refresh.
    adapter = new TaoBaoGoodsRvAdapter(this);
    rv.setAdapter(adapter);

    goodsListI();
  }

  @OnClick({R.id.iv_back, R.id.iv_home, R.id.iv_share, R.id.iv_shop, R.id.tv_buy,
      R.id.tv_love, R.id.v_coupon, R.id.v_goods_entry, R.id.v_shop_entry, R.id.v_like})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.iv_home:
        ActivityUtils.finishToActivity(MainActivity.class, false);
        break;
      case R.id.iv_shop:
        toShop();
        break;
      case R.id.tv_buy:
        toGoods();
        break;
      case R.id.tv_love:
      case R.id.v_like:
        if (noLogin()) {
          ActivityUtils.startActivity(LoginOrRegisterActivity.class);
        } else {
          // is_collect is treated as 0 for not yet favourited and any other value as favourited,
          // so the same tap toggles the state.
          if (goods.getIs_collect() == 0) {
            loveAddI();
          } else {
            loveRemoveI();
          }
        }
        break;
      case R.id.v_coupon:
      case R.id.v_goods_entry:
        toGoods();
        break;
      case R.id.v_shop_entry:
        toShop();
        break;
    }
  }

  /**
   * Fills the banner, the title with its inline platform icon, the prices, the coupon, the shop
   * row and the buy button from goods.
   */
  private void setDetail() {
    ConsumeDetailBannerAdapter adapter = new ConsumeDetailBannerAdapter(this);
    // The banner is fed only the product's small image strings; the first two arguments are passed
    // as null.
    adapter.setData(null, null, goods.getSmall_images().getString());
    banner.setAdapter(adapter);
    // Sets the counter by hand because onPageSelected does not fire for the initial page.
    tvPicCount.setText(1 + "/" + adapter.getCount());

    int size = SizeUtils.dp2px(16);
    // The icon is scaled to 16dp square and put in a span over a single placeholder space at index
    // 0, so the title text follows right after it.
    Bitmap bitmap = ImageUtils.compressByScale(ImageUtils.getBitmap(R.mipmap.home_taobao), size, size);
    VerticalImageSpan imageSpan = new VerticalImageSpan(this, bitmap);
    SpannableStringBuilder builder = new SpannableStringBuilder(" ");
    builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    builder.append(goods.getTitle());
    tvName.setText(builder);

    // Sell price is the final price minus the coupon amount, both strings handled by BaseUtil; for
    // example "100" minus "10" shows 90, rounded to two places.
    double temp = BaseUtil.subtract(goods.getZk_final_price(), goods.getCoupon_amount());
    tvSellPrice.setText(BaseUtil.round(temp, 2));
    tvCostPrice.setText("￥" + BaseUtil.round(goods.getReserve_price(), 2));
    tvCount.setText(goods.getVolume() + "件");
    tvCouponFee.setText(goods.getCoupon_amount());
    tvCouponTime.setText(goods.getCoupon_start_time() + "至" + goods.getCoupon_end_time());

    tvShopName.setText(goods.getShop_title());
    ivShopLogo.setImageResource(R.mipmap.home_taobao);
    // The saving is the coupon plus the final price times the commission rate scaled by 0.0001.
    // For example, a rate of "500" gives 0.05, 100 × 0.05 = 5, and with a 10 coupon the button
    // reads 15, rounded to two places.
    double commissionRate = BaseUtil.multiply(goods.getCommission_rate(), "0.0001");
    double sellPrice = BaseUtil.multiply(goods.getZk_final_price(), String.valueOf(commissionRate));
    double saved = BaseUtil.add(goods.getCoupon_amount(), String.valueOf(sellPrice));
    tvBuy.setText("购买省" + BaseUtil.round(saved, 2));

    setLoveStatus();
  }

  /**
   * Shows the favourite state of goods on both the bottom text button and the like icon; it is
   * called again after each add or remove succeeds.
   */
  private void setLoveStatus() {
    // 是否已收藏
    if (goods.getIs_collect() == 1) {
      tvLove.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.media_detail_like_y, 0, 0);
      tvLove.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
      tvLove.setText("已收藏");
      ivLike.setImageResource(R.mipmap.media_detail_like_y);
    } else {
      tvLove.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.media_detail_like_n, 0, 0);
      tvLove.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
      tvLove.setText("收藏");
      ivLike.setImageResource(R.mipmap.media_detail_like_n);
    }
  }

  /**
   * Opens the seller's shop page through the Alibc SDK, which needs two logins: the app's own
   * login first, then the SDK's.
   */
  private void toShop() {
    if (noLogin()) {
      ActivityUtils.startActivity(LoginOrRegisterActivity.class);
    } else {
      AlibcLogin alibcLogin = AlibcLogin.getInstance();
      // When the SDK login is shown, success only logs, and the shop is not opened in this pass; a
      // later tap finds isLogin true and opens it.
      if (!alibcLogin.isLogin()) {
        alibcLogin.showLogin(new AlibcLoginCallback() {
          @Override
          public void onSuccess(int loginResult, String openId, String userNick) {
            LogUtils.e("login code : " + loginResult);
          }

          @Override
          public void onFailure(int code, String msg) {
            LogUtils.e("code : " + code + " ; msg : " + msg);
          }
        });
      } else {
        AlibcShopPage shopPage = new AlibcShopPage(String.valueOf(goods.getSeller_id()));
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        // A user_type of 1 chooses the "tmall" client, and every other value chooses "taobao".
        showParams.setClientType(goods.getUser_type() == 1 ? "tmall" : "taobao");
        // If the native app cannot be opened, the SDK is told to fall back to its download page.
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
        showParams.setBackUrl("alisdk://");
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid("YOUR_TAOKE_PID");
        taokeParams.setAdzoneid("YOUR_ADZONE_ID");
        // The union id ties the visit to the current app user's id from getUser_2.
        taokeParams.setUnionId(getUser_2().getId());
        taokeParams.setSubPid("YOUR_TAOKE_PID");
        taokeParams.extraParams = new HashMap<>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        taokeParams.extraParams.put("sellerId", String.valueOf(goods.getSeller_id())); // 卖家id
        HashMap<String, String> exParams = new HashMap<>();
        // Opens with the "shop" biz code; both callbacks only log, so the user sees no in-app
        // result.
        AlibcTrade.openByBizCode(this, shopPage, null, new WebViewClient(),
            new WebChromeClient(), "shop", showParams, taokeParams, exParams,
            new AlibcTradeCallback() {
              @Override
              public void onTradeSuccess(AlibcTradeResult result) {
                LogUtils.e("open success");
              }

              @Override
              public void onFailure(int code, String msg) {
                LogUtils.e("code=" + code + ";msg=" + msg);
              }
            }
        );
      }
    }
  }

  /**
   * Same login chain and SDK setup as toShop, but it opens the product's detail page by item id
   * with the "detail" biz code.
   */
  private void toGoods() {
    if (noLogin()) {
      ActivityUtils.startActivity(LoginOrRegisterActivity.class);
    } else {
      AlibcLogin alibcLogin = AlibcLogin.getInstance();
      if (!alibcLogin.isLogin()) {
        alibcLogin.showLogin(new AlibcLoginCallback() {
          @Override
          public void onSuccess(int loginResult, String openId, String userNick) {
            LogUtils.e("login code : " + loginResult);
          }

          @Override
          public void onFailure(int code, String msg) {
            LogUtils.e("code : " + code + " ; msg : " + msg);
          }
        });
      } else {
        AlibcDetailPage detailPage = new AlibcDetailPage(String.valueOf(goods.getItem_id()));
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType(goods.getUser_type() == 1 ? "tmall" : "taobao");
        showParams.setNativeOpenFailedMode(AlibcFailModeType.AlibcNativeFailModeJumpDOWNLOAD);
        showParams.setBackUrl("alisdk://");
        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
        taokeParams.setPid("YOUR_TAOKE_PID");
        taokeParams.setAdzoneid("YOUR_ADZONE_ID");
        taokeParams.setUnionId(getUser_2().getId());
        taokeParams.setSubPid("YOUR_TAOKE_PID");
        taokeParams.extraParams = new HashMap<>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        taokeParams.extraParams.put("sellerId", String.valueOf(goods.getSeller_id())); // 卖家id
        HashMap<String, String> exParams = new HashMap<>();
        AlibcTrade.openByBizCode(this, detailPage, null, new WebViewClient(),
            new WebChromeClient(), "detail", showParams, taokeParams, exParams,
            new AlibcTradeCallback() {
              @Override
              public void onTradeSuccess(AlibcTradeResult result) {
                LogUtils.e("open success");
              }

              @Override
              public void onFailure(int code, String msg) {
                LogUtils.e("code=" + code + ";msg=" + msg);
              }
            }
        );
      }
    }
  }

  /**
   * Requests related goods in the product's category for the current page; the response decides
   * whether the data replaces or extends the list and updates canLoadMore.
   */
  private void goodsListI() {
    netWorker.taoBaoLikeList(getToken(), String.valueOf(goods.getCategory_id()),
        Integer.toString(page), new JsonCallback<BaseModel<ListModel<TaoBaoGoods>>>() {
          @Override
          public void onSuccess(Response<BaseModel<ListModel<TaoBaoGoods>>> response) {
            ArrayList<TaoBaoGoods> aims = response.body().getInfor().getListItems();
            // The first page replaces the adapter contents and resets the end-of-list toast flag.
            if (page == 0) {
              adapter.refreshData(aims);
              // A page smaller than the server page size is the last one. For example, with a page
              // size of 20, a reply of 12 items sets canLoadMore false.
              if (aims.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                canLoadMore = false;
              } else {
                canLoadMore = true;
              }
              noMoreShowed = false;
            } else {
              // An empty later page adds nothing, ends paging and shows the "no more" toast once.
              if (aims.size() > 0) {
                adapter.addMoreData(aims);
                if (aims.size() < YjhApplication.getInstance().getSysInfo().getSys_pagesize()) {
                  canLoadMore = false;
                } else {
                  canLoadMore = true;
                }
              } else {
                canLoadMore = false;
                ToastUtils.showShort("没有更多了");
                noMoreShowed = true;
              }
            }
          }

          @Override
          public void onError(Response<BaseModel<ListModel<TaoBaoGoods>>> response) {
            super.onError(response);
            // Rolls back the increment made by the scroll listener, so the next bottom scroll asks
            // for the same page again.
            page = aidPage;
          }

          @Override
          public void onFinish() {
            super.onFinish();
            // Runs after both success and error, so the scroll listener can issue the next
            // request.
            isLoading = false;
          }
        });
  }

  /**
   * Adds the product to favourites, sending its item id and the whole goods object as JSON; only
   * on success is the local flag set and the icons redrawn.
   */
  private void loveAddI() {
    netWorker.taoBaoLoveAdd(getToken(), String.valueOf(goods.getItem_id()),
        JsonConvert.toJson(goods), new JsonCallback<BaseModel<Void>>() {
          @Override
          public void onSuccess(Response<BaseModel<Void>> response) {
            goods.setIs_collect(1);
            setLoveStatus();
          }
        });
  }

  /**
   * Removes the product from favourites; the id is sent as a one-element JSON array, and the local
   * flag changes only after the server accepts it.
   */
  private void loveRemoveI() {
    String[] param = {String.valueOf(goods.getItem_id())};
    netWorker.taoBaoLoveRemove(getToken(), JsonConvert.toJson(param),
        new JsonCallback<BaseModel<Void>>() {
          @Override
          public void onSuccess(Response<BaseModel<Void>> response) {
            goods.setIs_collect(0);
            setLoveStatus();
          }
        });
  }

}
