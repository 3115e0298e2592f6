/*
 * Splits a category list into ViewPager pages of ten, each shown as a grid, and builds a row of
 * indicator buttons in the given RadioGroup. The page count drives both the pager and the
 * indicator row. Grid taps open the project list when from is 2; otherwise they open a screen
 * chosen by the item's title.
 */
package com.brarano.ui.consume;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.brarano.R;
import com.brarano.model.TypeModel;
import com.brarano.ui.consume.service.ProjectListActivity;
import com.brarano.ui.consume.v107.ConsumeServiceActivity;
import com.brarano.ui.consume.v107.ConsumeShopActivity;
import com.brarano.ui.jingdong.JdHomeActivity;
import com.brarano.ui.taobao.TaoBaoHomeActivity;
import com.brarano.widget.NoScrollGridView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CostcoTypeVpAdapter extends PagerAdapter {

    private Context context;
    private int from;
    private ArrayList<TypeModel> models;
    /**
     * The indicator group is owned by the caller. Its children are rebuilt by this adapter when it
     * is constructed.
     */
    private RadioGroup rg;

    public CostcoTypeVpAdapter(Context context, int from, RadioGroup rg, ArrayList<TypeModel> models) {
        this.context = context;
        this.from = from;
        this.rg = rg;
        this.models = models;
        // Called from the constructor, so models must be non-null and rg must be ready when the
        // adapter is created.
        initRg();
    }

    private void initRg() {
        // With one page or none, the indicator is hidden, because there is nothing to switch
        // between.
        if (getCount() > 1) {
            rg.setVisibility(View.VISIBLE);
            rg.removeAllViews();
            rg.clearCheck();
            for (int i = 0; i < getCount(); i++) {
                RadioButton radioButton = new RadioButton(context);
                // Each button's id equals its page index. The buttons are not clickable, so only
                // code changes which one is checked.
                radioButton.setId(i);
                radioButton.setClickable(false);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(SizeUtils.dp2px(15), SizeUtils.dp2px(2));
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                radioButton.setButtonDrawable(R.color.transparent);
                radioButton.setBackgroundResource(R.drawable.rg_costco_type);
                rg.addView(radioButton, layoutParams);
            }
        } else {
            rg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        // Ceiling of size / 10. For example, 23 models give 2 + 1 = 3 pages, 20 give 2, and 0 give
        // 0.
        return models.size() / 10 + (models.size() % 10 == 0 ? 0 : 1);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int pos) {
        View item = LayoutInflater.from(context).inflate(R.layout.vpitem_costco_type, container, false);
        NoScrollGridView gv = item.findViewById(R.id.gv);
        List<TypeModel> subList;
        // The last page may hold fewer than ten items. For example, with 23 models, page 2 gets
        // subList(20, 23) and pages 0 and 1 get ten each.
        if ((pos + 1) * 10 > models.size()) {
            subList = models.subList(pos * 10, models.size());
        } else {
            subList = models.subList(pos * 10, (pos + 1) * 10);
        }
        gv.setAdapter(new HomeTypeGvAdapter(context, subList));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TypeModel item = (TypeModel) parent.getItemAtPosition(position);
                // In project mode every item opens the project list with the item as "type",
                // whatever its title.
                if (from == 2) {
                    Intent intent = new Intent(context, ProjectListActivity.class);
                    intent.putExtra("type", item);
                    context.startActivity(intent);
                } else if (!StringUtils.isEmpty(item.getTitle())) {
                    switch (item.getTitle()) {
                        case "京东":
                            ActivityUtils.startActivity(JdHomeActivity.class);
                            break;
                        case "淘宝":
                            ActivityUtils.startActivity(TaoBaoHomeActivity.class);
                            break;
                        case "拼多多":
                            ToastUtils.showShort("暂未开通");
                            break;
                        case "自营":
                            ActivityUtils.startActivity(ConsumeShopActivity.class);
                            break;
                        case "附近店":
                            ActivityUtils.startActivity(ConsumeServiceActivity.class);
                            break;
                    }
                }
            }
        });
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
