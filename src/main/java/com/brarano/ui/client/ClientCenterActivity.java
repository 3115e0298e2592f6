/*
 * Shows another user's profile page for the user id passed in the "id" intent extra. afterCreated
 * reads that id, starts the clientGetI request and registers with EventBus, and onDestroy
 * unregisters. A successful response is stored in client, and it drives both setData, which fills
 * the header views, and initFragment, which builds the video and blog tabs. Clicks go through
 * onViewClicked. Follow and unfollow requests change client, the follow button and the fan count
 * in place, without fetching the profile again. A LOGIN event either closes the page or fetches
 * the profile again.
 */
package com.brarano.ui.client;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.net.JsonConvert;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.YjhFragment;
import com.brarano.ui.YjhFragmentVpAdapter;
import com.brarano.ui.login.ChatActivity;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.util.BaseUtil;
import com.brarano.util.EventModel;
import com.brarano.util.ImageWorker;
import com.brarano.widget.CornerImageView;
import com.brarano.widget.PagerTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientCenterActivity extends YjhActivity {
    @BindView(R.id.v_title)
    RelativeLayout vTitle;
    @BindView(R.id.iv_avatar)
    CornerImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_fan)
    TextView tvFan;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.v_shop)
    TextView vShop;
    @BindView(R.id.v_service)
    TextView vService;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * titles and fragments are parallel lists handed to the pager adapter; initFragment clears and
     * refills both, so a repeated fetch replaces the tabs instead of appending a second set.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<YjhFragment> fragments = new ArrayList<>();
    /**
     * Profile user id from the intent; it is reused for the profile request, both follow requests,
     * the chat extra "userId" and both tab fragments.
     */
    private String id;
    /**
     * Null until the first successful clientGetI; the notice and attention handlers check it, so
     * taps before the profile loads do nothing.
     */
    private ClientDto client;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;

        id = getIntent().getStringExtra("id");
        ivAvatar.setRadius(10);

        clientGetI();

        // Paired with unregister in onDestroy so EventBus stops holding and calling a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it may finish the activity or fetch again and touch views;
     * if the newly logged-in user is this profile's user the page closes, otherwise the profile is
     * fetched again with the new token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        switch (model.getType()) {
            case LOGIN:
                if (client != null && getUser_2().getId().equals(client.getId()))
                    finish();
                else
                    clientGetI();
                break;
        }
    }

    /**
     * Every bound click lands here and is told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_notice, R.id.tv_report, R.id.tv_black, R.id.tv_attention, R.id.v_shop, R.id.v_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_notice:
                // Needs a loaded profile; when not logged in the user is sent to
                // LoginOrRegisterActivity instead, otherwise the chat opens with this profile's
                // id, nickname and avatar.
                if (client != null) {
                    if (noLogin()) {
                        ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    } else {
                        Intent intent = new Intent(this, ChatActivity.class);
                        intent.putExtra("userId", id);
                        intent.putExtra("nickname", client.getNickname());
                        intent.putExtra("avatar", client.getAvatar());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tv_attention:
                if (client != null) {
                    if (noLogin()) {
                        ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    } else {
                        // Only an is_focus of exactly "0" sends a follow request; any other value,
                        // including "1" or null, sends an unfollow request.
                        if ("0".equals(client.getIs_focus()))
                            focusAddI();
                        else
                            focusRemoveI();
                    }
                }
                break;
            // Opens the shop page with the profile's shop_id as the "id" extra; setData shows this
            // view only when is_open_shop is "1".
            case R.id.v_shop: {
                Intent intent = new Intent(this, ClientShopActivity.class);
                intent.putExtra("id", client.getShop_id());
                startActivity(intent);
                break;
            }
            // Opens the service page with service_id as the "id" extra; setData shows this view
            // only when is_open_service is "1".
            case R.id.v_service: {
                Intent intent = new Intent(this, ClientServiceActivity.class);
                intent.putExtra("id", client.getService_id());
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Rebuilds the two tabs from the current client, with counts in the titles: a
     * short_video_count of "12" gives "视频(12)". A new adapter is created on each call, and it is
     * attached to vp before tab.setViewPager links the tab strip. Text sizes are given in sp and
     * padding in dp, converted to pixels.
     */
    private void initFragment() {
        titles.clear();
        fragments.clear();

        titles.add("视频(" + client.getShort_video_count() + ")");
        titles.add("悦信(" + client.getTopic_count() + ")");

        fragments.add(ClientVideoFragment.newInstance(id));
        fragments.add(ClientBlogFragment.newInstance(id));

        YjhFragmentVpAdapter adapter = new YjhFragmentVpAdapter(getSupportFragmentManager(), titles, fragments);
        vp.setAdapter(adapter);

        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        tab.setViewPager(vp);
    }

    /**
     * Copies client into the header. Counts go through BaseUtil.trans2w with the "万" suffix. The
     * follow button gets its label and background from is_focus "1" or anything else. An empty
     * age, city or constellation shows "未知", and an age of "23" shows "23岁". The signature uses
     * isTrimEmpty, so a whitespace-only value counts as empty. Shop and service entries appear
     * only for a flag of exactly "1".
     */
    private void setData() {
        ImageWorker.loadPic(this, client.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        tvNickname.setText(client.getNickname());
        tvFocus.setText(BaseUtil.trans2w(client.getFocus_count(), "万"));
        tvTop.setText(BaseUtil.trans2w(client.getTop_count(), "万"));
        tvGift.setText(BaseUtil.trans2w(client.getGift_count(), "万"));
        tvFan.setText(BaseUtil.trans2w(client.getFans_count(), "万"));
        tvNumber.setText("江湖号: " + client.getMm_no());

        if ("1".equals(client.getIs_focus())) {
            tvAttention.setText("取消关注");
            tvAttention.setBackgroundResource(R.drawable.client_center_focus_y);
        } else {
            tvAttention.setText("+关注");
            tvAttention.setBackgroundResource(R.drawable.client_center_focus_n);
        }

        if (StringUtils.isEmpty(client.getAge()))
            tvAge.setText("未知");
        else
            tvAge.setText(client.getAge() + "岁");

        if (StringUtils.isEmpty(client.getCity()))
            tvCity.setText("未知");
        else
            tvCity.setText(client.getCity());

        if (StringUtils.isEmpty(client.getConstellation()))
            tvConstellation.setText("未知");
        else
            tvConstellation.setText(client.getConstellation());

        if (StringUtils.isTrimEmpty(client.getSelf_sign()))
            tvSign.setText("个性签名：无");
        else
            tvSign.setText("个性签名：" + client.getSelf_sign());

        if ("1".equals(client.getIs_open_shop()))
            vShop.setVisibility(View.VISIBLE);
        else
            vShop.setVisibility(View.GONE);

        if ("1".equals(client.getIs_open_service()))
            vService.setVisibility(View.VISIBLE);
        else
            vService.setVisibility(View.GONE);
    }

    /**
     * Shows the progress bar on start and dismisses it in onFinish whatever the outcome. On
     * success it stores the profile, then runs setData and initFragment, both of which read
     * client. A failed request leaves client as it was.
     */
    private void clientGetI() {
        netWorker.clientGet(getToken(), id, new JsonCallback<BaseModel<ClientDto>>() {
            @Override
            public void onStart(Request<BaseModel<ClientDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ClientDto>> response) {
                client = response.body().getInfor();

                setData();
                initFragment();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Only on server success does this set is_focus to "1", switch the button to its unfollow
     * state and raise the fan count by one: "99" becomes "100", shown through trans2w.
     */
    private void focusAddI() {
        netWorker.clientFocusAdd(getToken(), id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                client.setIs_focus("1");
                tvAttention.setText("取消关注");
                tvAttention.setBackgroundResource(R.drawable.client_center_focus_y);

                int i = Integer.parseInt(client.getFans_count()) + 1;
                client.setFans_count(String.valueOf(i));
                tvFan.setText(BaseUtil.trans2w(client.getFans_count(), "万"));
            }
        });
    }

    private void focusRemoveI() {
        // The remove request takes the id wrapped in a one-element array serialized to JSON,
        // unlike the add request, which takes the plain id.
        String[] ss = new String[]{id};
        netWorker.clientFocusRemove(getToken(), JsonConvert.toJson(ss), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                client.setIs_focus("0");
                tvAttention.setText("+关注");
                tvAttention.setBackgroundResource(R.drawable.client_center_focus_n);

                // Lowers the stored fan count by one, so "100" becomes "99", and the label is
                // redrawn from the new string.
                int i = Integer.parseInt(client.getFans_count()) - 1;
                client.setFans_count(String.valueOf(i));
                tvFan.setText(BaseUtil.trans2w(client.getFans_count(), "万"));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_center;
    }
}
