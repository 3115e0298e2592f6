/*
 * Hosts the circle section. A bar of five tabs switches between the message, contacts, blog,
 * comment and @ fragments in one container, and an options popup offers QR scanning. afterCreated
 * selects the tab given by the index extra, defaulting to 2, the blog tab. clickTab sends
 * signed-out users to login for every tab except 2, restyles the bar and calls changeFragment,
 * which creates each fragment once and afterwards only shows or hides it. A scan result comes back
 * through onActivityResult to qrScanI, which opens either the scanned text as a URI or
 * ScanPayActivity.
 */
package com.brarano.ui.circle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.model.BaseModel;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.ui.consume.SettledDto;
import com.brarano.ui.login.LoginOrRegisterActivity;
import com.brarano.ui.personal.v104.ScanActivity;
import com.brarano.ui.personal.v104.ScanPayActivity;
import com.brarano.ui.search.SearchActivity;
import com.brarano.view.ShortcutPop;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class CircleMainActivity extends YjhActivity {
    @BindView(R.id.v_title)
    LinearLayout vTitle;
    /**
     * Both lists are ordered msg, contacts, blog, comment, at, matching tab indexes 0 to 4 and the
     * entries of checkedRes and uncheckedRes.
     */
    @BindViews({R.id.iv_msg, R.id.iv_contacts, R.id.iv_blog, R.id.iv_comment, R.id.iv_at})
    List<ImageView> ivs;
    @BindViews({R.id.tv_msg, R.id.tv_contacts, R.id.tv_blog, R.id.tv_comment, R.id.tv_at})
    List<TextView> tvs;
    @BindView(R.id.iv_option)
    ImageView ivOption;

    private ShortcutPop shortcutPop;
    private CircleMsgFragment msgFragment;
    private CircleContactsFragment contactsFragment;
    private CircleBlogFragment blogFragment;
    private CircleCommentFragment commentFragment;
    private CircleAtFragment atFragment;

    /**
     * Selected and unselected icons, indexed by tab position.
     */
    private int[] checkedRes = {R.mipmap.circle_msg_y, R.mipmap.circle_contacts_y,
            R.mipmap.circle_blog_y, R.mipmap.circle_comment_y, R.mipmap.circle_at_y};
    private int[] uncheckedRes = {R.mipmap.circle_msg_n, R.mipmap.circle_contacts_n,
            R.mipmap.circle_blog_n, R.mipmap.circle_comment_n, R.mipmap.circle_at_n};

    /**
     * Tab currently shown; -1 means none yet, so the first clickTab call always applies.
     */
    private int position = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_circle_main;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        int index = getIntent().getIntExtra("index", 2);
        tvs.get(4).setText("@我的");
        clickTab(index);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns null for results that did not come from an IntentIntegrator scan, and those are
        // ignored; empty contents, as from a cancelled scan, show a failure toast.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            String qrContent = result.getContents();//扫描获得的二维码内容
            if (StringUtils.isEmpty(qrContent)) {
                ToastUtils.showShort("扫码失败");
                return;
            }
            qrScanI(qrContent);
        }
    }

    @OnClick({R.id.iv_back, R.id.v_msg, R.id.v_contacts, R.id.v_blog, R.id.v_comment, R.id.v_at,
            R.id.iv_search, R.id.iv_option})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            default:
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_msg:
                // Every tab except blog needs login; clickTab repeats this check for calls that do
                // not come from a tap, such as afterCreated.
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }
                clickTab(0);
                break;
            case R.id.v_contacts:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }
                clickTab(1);
                break;
            case R.id.v_blog:
                clickTab(2);
                break;
            case R.id.v_comment:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }
                clickTab(3);
                break;
            case R.id.v_at:
                if (noLogin()) {
                    ActivityUtils.startActivity(LoginOrRegisterActivity.class);
                    return;
                }
                clickTab(4);
                break;
            case R.id.iv_search:
                intent = new Intent(this, SearchActivity.class);
                // The search screen is opened with index 2.
                intent.putExtra("index", 2);
                startActivity(intent);
                break;
            case R.id.iv_option:
                showShortcut();
                break;
        }
    }

    private void clickTab(int index) {
        // Signed-out users can reach only tab 2; any other index opens login and returns without
        // changing the selection.
        if (index != 2 && noLogin()) {
            ActivityUtils.startActivity(LoginOrRegisterActivity.class);
            return;
        }
        // Tapping the current tab again does nothing; otherwise every tab is reset to its
        // unchecked icon and black text, then the chosen one is highlighted.
        if (position != index) {
            position = index;
            for (int i = 0; i < 5; i++) {
                ivs.get(i).setImageResource(uncheckedRes[i]);
                tvs.get(i).setTextColor(ContextCompat.getColor(this, R.color.txt_black));
            }
            ivs.get(index).setImageResource(checkedRes[index]);
            tvs.get(index).setTextColor(ContextCompat.getColor(this, R.color.txt_red));

            changeFragment();
        }
    }

    private void changeFragment() {
        // Each fragment is created and added to R.id.container only on its first visit; showHide
        // then shows it and hides every other fragment in the manager, so tabs visited earlier
        // keep their state.
        switch (position) {
            case 0:
                if (msgFragment == null) {
                    msgFragment = CircleMsgFragment.newInstance();
                    FragmentUtils.add(getSupportFragmentManager(), msgFragment, R.id.container);
                }
                FragmentUtils.showHide(msgFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
                break;
            case 1:
                if (contactsFragment == null) {
                    contactsFragment = CircleContactsFragment.newInstance();
                    FragmentUtils.add(getSupportFragmentManager(), contactsFragment, R.id.container);
                }
                FragmentUtils.showHide(contactsFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
                break;
            case 2:
                if (blogFragment == null) {
                    blogFragment = CircleBlogFragment.newInstance();
                    FragmentUtils.add(getSupportFragmentManager(), blogFragment, R.id.container);
                }
                FragmentUtils.showHide(blogFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
                break;
            case 3:
                if (commentFragment == null) {
                    commentFragment = CircleCommentFragment.newInstance();
                    FragmentUtils.add(getSupportFragmentManager(), commentFragment, R.id.container);
                }
                FragmentUtils.showHide(commentFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
                break;
            case 4:
                if (atFragment == null) {
                    atFragment = CircleAtFragment.newInstance();
                    FragmentUtils.add(getSupportFragmentManager(), atFragment, R.id.container);
                }
                FragmentUtils.showHide(atFragment, FragmentUtils.getFragments(getSupportFragmentManager()));
                break;
        }
    }

    private void showShortcut() {
        // The popup is built once and reused; its scan action starts the zxing capture with
        // ScanActivity, and the result arrives in onActivityResult.
        if (shortcutPop == null) {
            shortcutPop = new ShortcutPop(this);
            shortcutPop.setOnShortcutScanListener(new ShortcutPop.OnShortcutScanListener() {
                @Override
                public void onScan() {
                    new IntentIntegrator(CircleMainActivity.this)
                            .setCaptureActivity(ScanActivity.class)
                            .initiateScan();
                }
            });
        }
        shortcutPop.showPop(ivOption);
    }

    private void qrScanI(final String qrContent) {
        netWorker.qrScan(getToken(),
                qrContent,
                new JsonCallback<BaseModel<SettledDto>>() {
                    @Override
                    public void onStart(Request<BaseModel<SettledDto>, ? extends Request> request) {
                        super.onStart(request);
                        // The progress dialog is shown when the request starts and dismissed in
                        // onFinish.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<SettledDto>> response) {
                        SettledDto dto = response.body().getInfor();
                        // With no SettledDto in the reply, the scanned text is handed to
                        // ACTION_VIEW as a URI; otherwise the dto is passed to ScanPayActivity as
                        // the data extra.
                        if (dto == null) {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(qrContent);
                            intent.setData(content_url);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                ToastUtils.showShort("扫码失败");
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(CircleMainActivity.this, ScanPayActivity.class);
                            intent.putExtra("data", dto);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }
}
