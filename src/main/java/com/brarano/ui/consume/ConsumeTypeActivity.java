/*
 * Shows a two-pane category browser: a list of first-level categories on the left and, on the
 * right, the chosen category's banner plus a heading and icon grid for each second-level group.
 * The category tree is fetched once through netWorker; its success callback fills sorts and
 * selects entry 0. After that, every selection change (list tap, pull-down, pull-up) updates the
 * shared index and then calls setLeft and setRight in that order. The "from" extra chooses both
 * which tree is fetched and which list screen a tapped category opens.
 */
package com.brarano.ui.consume;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.TypeModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.service.ProjectListActivity;
import com.brarano.ui.consume.shop.GoodsListActivity;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.NoScrollGridView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ConsumeTypeActivity extends YjhActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.srl)
    SmoothRefreshLayout srl;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * from is read from the intent once, and 2 means project categories, anything else goods.
     * index is the position in sorts of the selected first-level category and must stay within its
     * bounds.
     */
    private int from, index;
    private TypeHeaderView headerView;
    private TypeFooterView footerView;
    private ArrayList<FirstSort> sorts;
    private Type1stLvAdapter lvAdapter;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consume_type;
    }

    @Override
    protected void afterCreated() {
        // The default of 1 means a missing extra takes the goods path, because only the value 2 is
        // treated specially below.
        from = getIntent().getIntExtra("from", 1);
        tvTitle.setText("全部分类");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.service_search);
        headerView = new TypeHeaderView<>(this);
        footerView = new TypeFooterView<>(this);
        // The header and footer here are not used to reload data. Pulling down or up past them
        // switches to the neighbouring category instead.
        srl.setRatioToRefresh(2);
        srl.setDurationOfBackToKeep(0);//设置刷新完弹回时间
        srl.setHeaderView(headerView);
        srl.setFooterView(footerView);
        srl.setOnRefreshListener(new SmoothRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing() {
                // Pulling down steps back one category. setRight enables refresh only when index >
                // 0, so index cannot drop below 0 here.
                index--;
                setLeft();
                setRight();
                srl.refreshComplete();
            }

            @Override
            public void onLoadingMore() {
                // Pulling up steps forward one category. Load-more is enabled only when a next
                // entry exists, so index stays below sorts.size().
                index++;
                setLeft();
                setRight();
                srl.refreshComplete();
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the row that is already selected is ignored, so the right pane is not
                // rebuilt needlessly.
                if (!sorts.get(position).isChecked()) {
                    index = position;
                    setLeft();
                    setRight();
                }
            }
        });
        typeGetI();
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 左侧选中对象
     */
    private void setLeft() {
        // Unchecks every entry and then checks only sorts[index], so exactly one row appears
        // selected. sorts must already be loaded, otherwise this throws.
        for (TypeModel cur : sorts) {
            cur.setChecked(false);
        }
        sorts.get(index).setChecked(true);
        lvAdapter.notifyDataSetChanged();
    }

    /**
     * 右侧设置内容
     */
    private void setRight() {
        // The right pane is rebuilt from scratch on every call, so views from the previous
        // category never remain.
        ll.removeAllViews();
        FirstSort cur = sorts.get(index);
        final TypeModel top = cur.getTopCategory();
        // The banner image is added only when the top category exists and has a non-empty id.
        // Otherwise the pane starts directly with the first group heading.
        if (top != null && !StringUtils.isEmpty(top.getId())) {
            CornerImageView civ = new CornerImageView(this);
            civ.setRadius(10);
            civ.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(100));
            layoutParams.topMargin = SizeUtils.dp2px(10);
            layoutParams.bottomMargin = SizeUtils.dp2px(5);
            ll.addView(civ, layoutParams);
            ImageWorker.loadPic(this, top.getImage_url(), R.mipmap.default_image, civ);
            civ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The list screen always receives from = 0 and the tapped TypeModel. This
                    // activity's own from value only picks the target class.
                    intent.putExtra("from", 0);
                    intent.putExtra("type", top);
                    if (from == 2) {
                        intent.setClass(ConsumeTypeActivity.this, ProjectListActivity.class);
                    } else {
                        intent.setClass(ConsumeTypeActivity.this, GoodsListActivity.class);
                    }
                    startActivity(intent);
                }
            });
        }
        // Each second-level group adds a centred heading followed by a grid of its third-level
        // categories, in server order.
        for (FirstSort.SecondSort cs : cur.getSecondCategorys()) {
            addTextView(cs.getName());
            addGridView(cs.getThirdCategorys());
        }
        // Both gestures are first disabled and then re-enabled by position. For example, with 3
        // categories, index 0 allows only pull-up, index 1 allows both, and index 2 allows only
        // pull-down.
        srl.setDisableRefresh(true);
        srl.setDisableLoadMore(true);
        if (index > 0) {
            srl.setDisableRefresh(false);
        }
        if (index < sorts.size() - 1) {
            srl.setDisableLoadMore(false);
        }
        // The header and footer show the name of the category a pull would move to, or an empty
        // string at either end of the list.
        headerView.setTypeName(index == 0 ? "" : sorts.get(index - 1).getName());
        footerView.setTypeName(index == sorts.size() - 1 ? "" : sorts.get(index + 1).getName());
        // Scrolls back to the top so a newly chosen category does not open at the previous scroll
        // offset.
        sv.scrollTo(0, 0);
    }

    private void addTextView(String name) {
        TextView tv = new TextView(this);
        tv.setText("—— " + name + " ——");
        tv.setTextColor(ContextCompat.getColor(this, R.color.txt_black));
        tv.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = SizeUtils.dp2px(10);
        layoutParams.bottomMargin = SizeUtils.dp2px(10);
        ll.addView(tv, layoutParams);

    }

    private void addGridView(ArrayList<TypeModel> list) {
        // The item is inflated without a parent, so it gets default layout params when ll adds it.
        View item = LayoutInflater.from(this).inflate(R.layout.svitem_consume_type_3rd, null);
        NoScrollGridView gv = item.findViewById(R.id.gv);
        gv.setAdapter(new Type3rdGvAdapter(this, list));
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped grid item is read back from the adapter, and it is sent unchanged as
                // the "type" extra.
                TypeModel item = (TypeModel) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("from", 0);
                intent.putExtra("type", item);
                if (from == 2) {
                    intent.setClass(ConsumeTypeActivity.this, ProjectListActivity.class);
                } else {
                    intent.setClass(ConsumeTypeActivity.this, GoodsListActivity.class);
                }
                startActivity(intent);
            }
        });
        ll.addView(item);
    }

    private void typeGetI() {
        // Fetches the tree for the requested kind. Both requests report to the same callback.
        if (from == 2) {
            netWorker.projectSortGet(callback);
        } else {
            netWorker.goodsSortGet(callback);
        }
    }

    private JsonCallback<BaseModel<ListModel<FirstSort>>> callback = new JsonCallback<BaseModel<ListModel<FirstSort>>>() {

        @Override
        public void onStart(Request<BaseModel<ListModel<FirstSort>>, ? extends Request> request) {
            super.onStart(request);
            // The progress bar is shown when the request starts and dismissed in onFinish, which
            // runs after success or failure.
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<ListModel<FirstSort>>> response) {
            // A successful response replaces sorts and the adapter and resets the selection to the
            // first category. No refresh gesture can fire before this point, because the gestures
            // are only configured inside setRight.
            sorts = response.body().getInfor().getListItems();
            lvAdapter = new Type1stLvAdapter(ConsumeTypeActivity.this, sorts);
            lv.setAdapter(lvAdapter);
            index = 0;
            if (sorts.isEmpty()) {
                return;
            }
            setLeft();
            setRight();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };
}
