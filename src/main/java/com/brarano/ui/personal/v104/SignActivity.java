/*
 * Shows the user's sign-in status and point records, and runs a gated sign-in. afterCreated starts
 * two separate requests: one fills signInfo and redraws the header through setUi, and the other
 * refills the shared records list behind the ListView. A tap on the sign button goes through
 * checkSign, which needs a loaded signInfo, a vip level of at least 2 and a set agreement flag.
 * The agreement dialog first edits the profile and then signs. A successful sign-in reloads the
 * info, the records and the cached user, so the next check sees fresh values.
 */
package com.brarano.ui.personal.v104;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarano.R;
import com.brarano.YjhApplication;
import com.brarano.model.BaseModel;
import com.brarano.model.ListModel;
import com.brarano.model.User;
import com.brarano.net.JsonCallback;
import com.brarano.ui.YjhActivity;
import com.brarano.util.ImageWorker;
import com.brarano.view.SimpleDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;

public class SignActivity extends YjhActivity {
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.lv)
    ListView lv;

    /**
     * Stays null until the first info response arrives, and checkSign ignores taps until then.
     */
    private SignInfo signInfo;

    /**
     * The adapter is given this same list instance, so listI refills it in place and the adapter
     * only needs to be notified.
     */
    private ArrayList<PointRecord> records = new ArrayList<>();
    private PointRecordAdapter adapter;

    /**
     * Both dialogs are built on first use and reused after that, so each listener is attached only
     * once.
     */
    private SimpleDialog upgradeDialog;
    private SimpleDialog agreeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        statusBarTextWhite = true;
        // The two requests are independent and may answer in either order, because setUi and
        // freshAdapter each touch only their own views.
        signInfoI();
        listI();
    }

    @OnClick({R.id.iv_back, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign:
                checkSign();
                break;

        }
    }

    /**
     * Reads signInfo without a null check and is called only from the info success callback, just
     * after signInfo is assigned. The button is treated as unsigned only for an exact "0". Any
     * other is_sign value, for example "1", shows the signed label on the sign_btn_n background.
     */
    private void setUi() {
        ImageWorker.loadCirclePic(this, signInfo.getAvatar(), R.mipmap.default_avatar, ivAvatar);
        tvNickname.setText(signInfo.getNickname());
        tvTime.setText(signInfo.getDate_week());
        tvPoint.setText(signInfo.getCredit_num());
        // The count is concatenated as text, so a sign_count of "7" puts 7 between the two parts
        // of the label.
        tvDays.setText("已连续签到" + signInfo.getSign_count() + "天");
        if ("0".equals(signInfo.getIs_sign())) {
            tvSign.setText("点击签到");
            tvSign.setBackgroundResource(R.drawable.bg_white_40);
            tvSign.setTextColor(ContextCompat.getColor(this, R.color.txt_red));
        } else {
            tvSign.setText("已签到");
            tvSign.setBackgroundResource(R.drawable.sign_btn_n);
            tvSign.setTextColor(ContextCompat.getColor(this, R.color.white));
        }
    }

    /**
     * The gates run in a fixed order: loaded info, not yet signed, vip level, agreement, and each
     * one stops at its first failure. Only an exact "1" counts as already signed here, while setUi
     * shows the signed style for any value other than "0".
     */
    private void checkSign() {
        if (signInfo == null)
            return;
        if ("1".equals(signInfo.getIs_sign()))
            return;
        User user = getUser_2();
        // vip_level must be numeric text, because parseInt throws on anything else. For example,
        // "1" opens the upgrade dialog and "2" passes this gate.
        int vip = Integer.parseInt(user.getVip_level());
        if (vip < 2) {
            showUpgradeDialog();
            return;
        }
        // Only an exact "0" asks for agreement, and any other value goes straight to signing.
        if ("0".equals(user.getIs_agree_sign())) {
            showAgreeDialog();
            return;
        }
        signI();
    }

    private void showUpgradeDialog() {
        if (upgradeDialog == null) {
            upgradeDialog = new SimpleDialog(this);
            upgradeDialog.setContent("您还不是一星用户，无法使用积分功能\n是否去升级？");
            upgradeDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    ActivityUtils.startActivity(VipActivity.class);
                }
            });
        }
        upgradeDialog.show();
    }

    private void showAgreeDialog() {
        if (agreeDialog == null) {
            agreeDialog = new SimpleDialog(this);
            agreeDialog.setContent("您还未开启签到服务功能，是否允许开启？");
            agreeDialog.setOnButtonOptionListener(new SimpleDialog.OnButtonOptionListener() {
                @Override
                public void onNext() {
                    // Agreeing does not sign at once. agreeSignI first saves the profile and then
                    // calls signI from its success callback.
                    agreeSignI();
                }
            });
        }
        agreeDialog.show();
    }


    /**
     * The first call creates the adapter over records. Later calls reuse it, which is enough
     * because the list object never changes.
     */
    private void freshAdapter() {
        if (adapter == null) {
            adapter = new PointRecordAdapter(this, records);
            lv.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();
    }

    // <editor-fold defaultstate="collapsed" desc="--> 网络请求">
    //查看积分签到信息
    private void signInfoI() {
        // onStart opens the progress bar only if it is closed, so when this call follows signI it
        // reuses the bar left open there. onFinish then closes it.
        netWorker.signInfoGet(getToken(), new JsonCallback<BaseModel<SignInfo>>() {
            @Override
            public void onStart(Request<BaseModel<SignInfo>, ? extends Request> request) {
                super.onStart(request);
                if (!progressBar.isShowing())
                    progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<SignInfo>> response) {
                signInfo = response.body().getInfor();
                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    //积分记录列表
    private void listI() {
        // No progress bar is shown here. The clear before addAll replaces the whole list, so the
        // reload after a sign-in does not duplicate rows.
        netWorker.pointRecordList(getToken(), new JsonCallback<BaseModel<ListModel<PointRecord>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<PointRecord>>> response) {
                records.clear();
                records.addAll(response.body().getInfor().getListItems());
                freshAdapter();
            }
        });
    }

    //用户签到
    private void signI() {
        netWorker.sign(getToken(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                if (!progressBar.isShowing())
                    progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The progress bar is left open here on purpose. The signInfoI call below finds it
                // showing and closes it in its own onFinish. The three reloads run in parallel.
                ToastUtils.showShort("签到成功");
                signInfoI();
                listI();
                // Stores the refreshed user on YjhApplication, so that a later checkSign can see
                // an updated agreement flag.
                userInfoI();
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                // The bar is closed only on error, because no follow-up request will close it.
                progressBar.dismiss();
            }
        });
    }

    //更新用户信息
    private void userInfoI() {
        netWorker.myInfoGet(getToken(), new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                User user = response.body().getInfor();
                YjhApplication.getInstance().setUser(user);
            }
        });
    }

    //设置允许签到
    private void agreeSignI() {
        // Sends every profile field back unchanged from the current user. The only new value is
        // the literal "1" passed after city.
        User user = getUser_2();
        netWorker.myInfoEdit(getToken(), user.getAvatar(), user.getSelf_sign(),
                user.getNickname(), user.getSex(), user.getBirthday(), user.getConstellation(), user.getCity(),
                "1", new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        // Opens the bar without checking; it stays open on success so that signI
                        // can reuse it.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtils.showShort("已开启");
                        // Goes on to sign without running checkSign again. The cached user is
                        // refreshed later by userInfoI after the sign succeeds.
                        signI();
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        super.onError(response);
                        progressBar.dismiss();
                    }
                });
    }
    // </editor-fold>
}
