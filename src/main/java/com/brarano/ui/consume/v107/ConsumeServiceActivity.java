/*
 * The nearby services ("附近店") opened from the home channels, built like the shop home: a row of
 * tabs whose first entry is a local 推荐 item followed by the first-level service categories from
 * the server. Tab 0 shows ServiceRecommendFragment; any other tab shows one shared
 * ServiceTypeFragment pointed at that category. Tabs are built once the categories arrive.
 */
package com.brarano.ui.consume.v107;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.service.ServiceRecommendFragment;
import com.brarano.ui.consume.service.ServiceTypeFragment;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class ConsumeServiceActivity extends YjhActivity {
    private LinearLayout ll;

    /**
     * Index 0 is the local 推荐 entry, so tab i shows types.get(i).
     */
    private ArrayList<TypeModel> types = new ArrayList<>();
    private ArrayList<TextView[]> tabs = new ArrayList<>();
    /**
     * -1 until a tab is picked, so the first pick is not taken for a repeat.
     */
    private int curIndex = -1;
    private ServiceRecommendFragment recommendFragment;
    private ServiceTypeFragment typeFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_service;
    }

    @Override
    protected View getViewAddMargin() {
        return findViewById(R.id.v_title);
    }

    @Override
    protected void afterCreated() {
        ll = findViewById(R.id.ll);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        types.add(new TypeModel("0", "推荐"));
        typeGetI();
    }

    private void setUI() {
        ll.removeAllViews();
        tabs.clear();
        for (int i = 0; i < types.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.svitem_costco_type, ll, false);
            view.findViewById(R.id.blank).setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            TextView typeBig = view.findViewById(R.id.type_big);
            TextView typeSmall = view.findViewById(R.id.type_small);
            typeBig.setText(types.get(i).getName());
            typeSmall.setText(types.get(i).getName());
            typeBig.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            typeSmall.setTextColor(ContextCompat.getColor(this, R.color.txt_hint));
            tabs.add(new TextView[]{typeBig, typeSmall});
            ll.addView(view);
            view.setTag(R.id.TAG_HOLDER, i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickOne((int) v.getTag(R.id.TAG_HOLDER));
                }
            });
        }
        clickOne(0);
    }

    private void clickOne(int index) {
        if (curIndex == index) return;
        curIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i)[0].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
            tabs.get(i)[1].setVisibility(i == index ? View.INVISIBLE : View.VISIBLE);
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (index == 0) {
            if (recommendFragment == null) {
                recommendFragment = ServiceRecommendFragment.newInstance();
                ft.add(R.id.fl_content, recommendFragment);
            }
            show(ft, recommendFragment, typeFragment);
        } else {
            if (typeFragment == null) {
                typeFragment = ServiceTypeFragment.newInstance();
                ft.add(R.id.fl_content, typeFragment);
            }
            show(ft, typeFragment, recommendFragment);
            // Stored until the fragment's views exist, or loaded at once when they do.
            typeFragment.setType(types.get(index));
        }
        ft.commitNow();
    }

    private void show(FragmentTransaction ft, Fragment shown, Fragment hidden) {
        ft.show(shown);
        if (hidden != null) ft.hide(hidden);
    }

    private void typeGetI() {
        netWorker.projectSort1stGet(new JsonCallback<BaseModel<ListModel<TypeModel>>>() {
            @Override
            public void onStart(Request<BaseModel<ListModel<TypeModel>>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ListModel<TypeModel>>> response) {
                ArrayList<TypeModel> data = response.body().getInfor().getListItems();
                // Without categories only the 推荐 tab is built.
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
}
