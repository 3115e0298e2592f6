/*
 * Results screen with eight tabbed pages, one search fragment per category. Every fragment gets
 * the keyword from the intent, and the ViewPager opens on the page given by the index extra. A new
 * search typed here is posted on EventBus as KEYWORD_UPDATE so SearchActivity can record it, and
 * is then passed to every fragment's setKeyword. ProjectSearchFragment, for one, waits to send its
 * request until it is visible. The shown tab therefore loads at once, and others load when swiped
 * to.
 */
package com.brarano.ui.search;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchResultActivity extends YjhActivity {
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * titles and fragments are matched by position, so both must be added in the same order.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<YjhFragment> fragments = new ArrayList<>();
    private GoodsSearchFragment goodsFragment;
    private ProjectSearchFragment projectFragment;
    private BlogSearchFragment blogFragment;
    private VideoSearchFragment videoFragment;
    /**
     * serviceFragment and shopFragment share a class; only the argument to newInstance tells them
     * apart.
     */
    private CostcoSearchFragment serviceFragment;
    private CostcoSearchFragment shopFragment;
    private ClientSearchFragment clientFragment;
    private MusicSearchFragment musicFragment;

    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        int index = getIntent().getIntExtra("index", 0);
        keyword = getIntent().getStringExtra("keyword");

        titles.add("商品");
        titles.add("服务");
        titles.add("悦信");
        titles.add("视频");
        titles.add("商品店铺");
        titles.add("服务商家");
        titles.add("用户");
        titles.add("音乐");

        goodsFragment = GoodsSearchFragment.newInstance();
        projectFragment = ProjectSearchFragment.newInstance();
        blogFragment = BlogSearchFragment.newInstance();
        videoFragment = VideoSearchFragment.newInstance();
        // shopFragment is added before serviceFragment, so they line up with the titles at
        // positions 4 and 5.
        shopFragment = CostcoSearchFragment.newInstance(1);
        serviceFragment = CostcoSearchFragment.newInstance(2);
        clientFragment = ClientSearchFragment.newInstance();
        musicFragment = MusicSearchFragment.newInstance();

        // Called before the fragments are attached; ProjectSearchFragment only stores the keyword
        // here and loads once its views exist and it is visible.
        goodsFragment.setKeyword(keyword);
        projectFragment.setKeyword(keyword);
        blogFragment.setKeyword(keyword);
        videoFragment.setKeyword(keyword);
        shopFragment.setKeyword(keyword);
        serviceFragment.setKeyword(keyword);
        clientFragment.setKeyword(keyword);
        musicFragment.setKeyword(keyword);

        fragments.add(goodsFragment);
        fragments.add(projectFragment);
        fragments.add(blogFragment);

        fragments.add(videoFragment);
        fragments.add(shopFragment);
        fragments.add(serviceFragment);
        fragments.add(clientFragment);
        fragments.add(musicFragment);
        YjhFragmentVpAdapter fragmentVpAdapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(fragmentVpAdapter);
        // With eight pages, a limit of 7 keeps every fragment alive, so their results survive
        // switching tabs.
        vp.setOffscreenPageLimit(7);

        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);

        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
        // index comes from SearchActivity and defaults to 0, the first tab.
        vp.setCurrentItem(index);
    }

    @OnClick({R.id.iv_back, R.id.v_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_search:
                keyword = et.getText().toString().trim();
                // Blank input posts nothing and leaves the fragments as they are.
                if (!StringUtils.isEmpty(keyword)) {
                    KeyboardUtils.hideSoftInput(view);
                    // Posted before the fragments are updated; SearchActivity moves this keyword
                    // to the front of its history.
                    EventBus.getDefault().post(new EventModel(EventType.KEYWORD_UPDATE, keyword));

                    // Each setKeyword clears that fragment's results and resets its paging; the
                    // visible page reloads at once.
                    goodsFragment.setKeyword(keyword);
                    projectFragment.setKeyword(keyword);
                    blogFragment.setKeyword(keyword);
                    videoFragment.setKeyword(keyword);
                    shopFragment.setKeyword(keyword);
                    serviceFragment.setKeyword(keyword);
                    clientFragment.setKeyword(keyword);
                    musicFragment.setKeyword(keyword);
                }
                break;
            default:
                break;
        }
    }
}
