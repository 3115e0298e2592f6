/*
 * Shows the current user's profile, invite code and friend and fan counts above a two-page pager,
 * and starts a keyword search. The pages are two TeamFragment instances made with 0 and 1. The
 * radio group and the pager are linked both ways, so tapping a tab changes the page and swiping
 * changes the checked tab. The search button passes the typed keyword and the current page index
 * to TeamSearchActivity.
 */
package com.brarano.ui.personal.v104;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.User;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.util.ImageWorker;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class TeamActivity extends YjhActivity {
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.rb_fan)
    RadioButton rbFan;
    @BindView(R.id.rb_team)
    RadioButton rbTeam;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.et)
    EditText et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected View getViewAddMargin(){
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;

        // The header is filled once, at creation, from getUser_2 and is not refreshed while the
        // screen stays open.
        User user = getUser_2();
        ImageWorker.loadCirclePic(this, user.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        tvNickname.setText(user.getNickname());
        tvCode.setText("邀请码: " + user.getMm_no());
        // rbFan shows vip_count and rbTeam shows team_count, each after two spaces.
        rbFan.setText("我的好友  " + user.getVip_count());
        rbTeam.setText("我的粉丝  " + user.getTeam_count());

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Only rb_team maps to page 1. Any other id, including -1 when the group is
                // cleared, goes to page 0.
                if (i == R.id.rb_team)
                    vp.setCurrentItem(1);
                else
                    vp.setCurrentItem(0);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The two listeners trigger each other, but the echo stops because checking a
                // button that is already checked, or selecting the page already shown, fires no
                // further callback.
                if (position == 1) {
                    rbTeam.setChecked(true);
                } else
                    rbFan.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });

        // The order of the list fixes the page index. Page 0 is newInstance(0) and pairs with
        // rb_fan, and page 1 is newInstance(1) and pairs with rb_team.
        ArrayList fragments = new ArrayList<>();
        fragments.add(TeamFragment.newInstance(0));
        fragments.add(TeamFragment.newInstance(1));

        // Gives one tab entry per fragment, in the same order as the fragment list.
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("0");
        tabs.add("1");

        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), tabs, fragments);
        vp.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.v_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.v_search:
                // Leading and trailing whitespace is trimmed, so a blank or whitespace-only entry
                // does nothing and shows no message.
                String key = et.getText().toString().trim();
                if (!StringUtils.isEmpty(key)) {
                    KeyboardUtils.hideSoftInput(view);
                    Intent intent = new Intent(this,TeamSearchActivity.class);
                    // "from" carries the current page index: 0 for the rb_fan page and 1 for the
                    // rb_team page.
                    intent.putExtra("from",vp.getCurrentItem());
                    intent.putExtra("keyword",key);
                    startActivity(intent);
                }
                break;
        }
    }
}
