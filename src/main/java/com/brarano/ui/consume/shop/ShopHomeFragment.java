/*
 * Builds the shop home tab: a header with search, category, cart and message icons, and a row of
 * category tabs whose first entry is a local 推荐 item followed by first-level categories fetched
 * from the server. Selecting tab 0 shows a ShopRecommendFragment, and any other tab shows one
 * shared ShopTypeFragment told which category to display. Tabs are only built after the fetch
 * succeeds, and clickOne keeps the selected tab and the visible child fragment in step. The status
 * bar is put in light mode whenever this fragment becomes visible.
 */
package com.brarano.ui.consume.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.consume.CartActivity;
import com.brarano.ui.consume.ConsumeTypeActivity;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.login.NoticeActivity;
import com.brarano.ui.search.SearchActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class ShopHomeFragment extends YjhFragment {

    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Index 0 is always the local 推荐 entry and server categories follow it, so tab position i maps
     * to types.get(i).
     */
    private ArrayList<TypeModel> types = new ArrayList<>();
    private ArrayList<ViewHolder> holders = new ArrayList<>();
    /**
     * -1 means no tab has been picked yet, so the first clickOne(0) is not skipped as a repeat.
     */
    private int curIndex = -1;
    private ShopRecommendFragment recommendFragment;
    private ShopTypeFragment typeFragment;

    public static ShopHomeFragment newInstance() {
        Bundle args = new Bundle();
        ShopHomeFragment fragment = new ShopHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_main;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Added before the request so the recommend tab stays first whatever the server returns.
        TypeModel recommend = new TypeModel("0", "推荐");
        types.add(recommend);
        typeGetI();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Needed because showing a hidden fragment does not run onResume; together these set light
        // mode only while this fragment is visible.
        if (!hidden) {
            BarUtils.setStatusBarLightMode(getActivity(), true);
        }
    }

    @OnClick({R.id.iv_search, R.id.iv_all, R.id.iv_cart, R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Intent search = new Intent(getContext(), SearchActivity.class);
                search.putExtra("index", 0);
                startActivity(search);
                break;
            case R.id.iv_all:
                Intent all = new Intent(getContext(), ConsumeTypeActivity.class);
                all.putExtra("from", 1);
                startActivity(all);
                break;
            case R.id.iv_cart:
                // Cart and messages need a signed-in user; without one the login screen opens
                // instead.
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    ActivityUtils.startActivity(CartActivity.class);
                }
                break;
            case R.id.iv_msg:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                } else {
                    ActivityUtils.startActivity(NoticeActivity.class);
                }
                break;
        }
    }

    private void setUI() {
        ll.removeAllViews();
        for (int i = 0; i < types.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.svitem_costco_type, null);
            ViewHolder holder = new ViewHolder(view);
            // Only the first tab shows the blank spacer view.
            if (i == 0) {
                holder.blank.setVisibility(View.VISIBLE);
            } else {
                holder.blank.setVisibility(View.GONE);
            }
            TypeModel type = types.get(i);
            holder.typeSmall.setText(type.getName());
            holder.typeBig.setText(type.getName());
            // Both labels carry the same name; clickOne shows typeBig on the selected tab and
            // typeSmall on all the others.
            holder.typeSmall.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_hint));
            holder.typeBig.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_black));
            holders.add(holder);
            ll.addView(view);
            // The tab's position is kept as a tag so the listener can recover which tab was
            // tapped.
            view.setTag(R.id.TAG_HOLDER, i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag(R.id.TAG_HOLDER);
                    clickOne(index);
                }
            });
        }
        // Selects 推荐 once all tabs exist; holders must be filled before clickOne indexes into
        // them.
        clickOne(0);
    }

    private void clickOne(int index) {
        // Tapping the tab that is already selected does nothing.
        if (curIndex != index) {
            curIndex = index;
            for (ViewHolder holder : holders) {
                // INVISIBLE rather than GONE keeps the hidden label's space in the layout.
                holder.typeBig.setVisibility(View.INVISIBLE);
                holder.typeSmall.setVisibility(View.VISIBLE);
            }
            ViewHolder holder = holders.get(index);
            holder.typeSmall.setVisibility(View.INVISIBLE);
            holder.typeBig.setVisibility(View.VISIBLE);
            if (index == 0) {
                clickRecommend();
            } else {
                clickType();
            }
        }
    }

    private void clickRecommend() {
        // Created and added to the container only once; later taps only show it and hide the other
        // child fragments.
        if (recommendFragment == null) {
            recommendFragment = ShopRecommendFragment.newInstance();
            FragmentUtils.add(getChildFragmentManager(), recommendFragment, R.id.container);
        }
        FragmentUtils.showHide(recommendFragment, FragmentUtils.getFragments(getChildFragmentManager()));
    }

    private void clickType() {
        // One ShopTypeFragment serves every non-recommend tab and is pointed at the new category
        // by setType on each switch.
        if (typeFragment == null) {
            typeFragment = ShopTypeFragment.newInstance();
            FragmentUtils.add(getChildFragmentManager(), typeFragment, R.id.container);
        }
        FragmentUtils.showHide(typeFragment, FragmentUtils.getFragments(getChildFragmentManager()));

        // Relies on clickOne having set curIndex first; e.g. the third tab gives index 2, the
        // second category from the server.
        TypeModel type = types.get(curIndex);
        typeFragment.setType(type);
    }

    private void typeGetI() {
        netWorker.goodsSort1stGet(new JsonCallback<BaseModel<ListModel<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ListModel<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                // The progress bar shown here is dismissed in onFinish.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ListModel<TypeModel>>> response) {
                ArrayList<TypeModel> data = response.body().getInfor().getListItems();
                // When the server sends no list, only the 推荐 tab is built; setUI still runs, so
                // that tab appears and is selected.
                if (data != null) {
                    types.addAll(data);
                }
                setUI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    static class ViewHolder {
        @BindView(R.id.blank)
        View blank;
        @BindView(R.id.type_big)
        TextView typeBig;
        @BindView(R.id.type_small)
        TextView typeSmall;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
