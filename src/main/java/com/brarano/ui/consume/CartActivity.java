/*
 * Shows a cart screen with two tabbed pages, a shop list and a service list, in a ViewPager, and a
 * title-bar button that switches both pages between a normal mode and an edit mode. afterCreated
 * wires the pager, its tab strip and the fragments once. The fragments are kept in fields so
 * changeEdit can push the same flag to both, whichever page is showing.
 */
package com.brarano.ui.consume;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.ui.consume.service.CartServiceFragment;
import com.brarano.ui.consume.shop.CartShopFragment;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;

public class CartActivity extends YjhActivity {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tab)
    PagerTabLayout tab;

    private CartShopFragment shopFragment;
    private CartServiceFragment serviceFragment;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void afterCreated() {
        // The starting page comes from the "index" extra and defaults to the first page. ViewPager
        // clamps out-of-range values, so 5 lands on the second page.
        int index = getIntent().getIntExtra("index",0);
        tvTitle.setText("购物车");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("管理");
        ArrayList<String> titles = new ArrayList<>();
        ArrayList fragments = new ArrayList<>();
        titles.add("商城");
        titles.add("服务");
        shopFragment = CartShopFragment.newInstance();
        serviceFragment = CartServiceFragment.newInstance();
        fragments.add(shopFragment);
        fragments.add(serviceFragment);
        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(),titles,fragments);
        vp.setAdapter(adapter);
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        // The tab strip takes its titles from the pager's adapter, so the adapter must be set
        // before this call.
        tab.setViewPager(vp);
        vp.setCurrentItem(index);
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                changeEdit();
                break;
        }
    }

    /**
     * Starts false, so the first tap on the right button enters edit mode and swaps the label, and
     * the next tap leaves it.
     */
    private boolean isEdit;
    private void changeEdit(){
        isEdit = !isEdit;
        if(isEdit) {
            tvRight.setText("完成");
        } else {
            tvRight.setText("管理");
        }
        // Both fragments get the flag, so the mode stays the same across pages even when one page
        // is not visible.
        shopFragment.setEdit(isEdit);
        serviceFragment.setEdit(isEdit);
    }
}
