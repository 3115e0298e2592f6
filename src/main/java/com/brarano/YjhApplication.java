/*
 * The application. It sets up the utilities and OkGo at create and holds what the screens share
 * while the app runs: the login (LoginInfo with the token), the logged-in User, the SysInfo
 * settings and the video play credential. The login that LoginOrRegisterActivity saves as JSON
 * under "login_info" is read back here at create, so a restart stays logged in; logging out
 * saves an empty value, which reads back as no login.
 */
package com.brarano;

import android.app.Application;

import com.aliyun.player.source.StsInfo;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.brarano.model.LoginInfo;
import com.brarano.model.PlaySts;
import com.brarano.model.SysInfo;
import com.brarano.model.User;
import com.brarano.net.JsonConvert;
import com.brarano.util.EventModel;
import com.brarano.util.EventType;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class YjhApplication extends Application {

    private static YjhApplication instance;

    private LoginInfo loginInfo;
    private User user;
    private SysInfo sysInfo;
    private PlaySts playSts;
    private StsInfo stsInfo;

    public static YjhApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        OkGo.getInstance().init(this);
        String saved = SPUtils.getInstance().getString("login_info");
        if (!StringUtils.isEmpty(saved)) {
            loginInfo = JsonConvert.fromJson(saved, LoginInfo.class);
        }
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public User getUser_2() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public SysInfo getSysInfo() {
        return sysInfo;
    }

    public void setSysInfo(SysInfo sysInfo) {
        this.sysInfo = sysInfo;
    }

    /**
     * Keeps the play credential and the player's form of it.
     */
    public void setPlaySts(PlaySts playSts) {
        this.playSts = playSts;
        stsInfo = new StsInfo();
        stsInfo.setAccessKeyId(playSts.getAccess_key_id());
        stsInfo.setAccessKeySecret(playSts.getAccess_key_secret());
        stsInfo.setSecurityToken(playSts.getSecurity_token());
    }

    /**
     * The credential the player plays with. Once its expiration (UTC, as
     * yyyy-MM-dd'T'HH:mm:ss'Z') has passed, STS_OVERTIME is posted, on which MainActivity fetches a
     * new one; the old one is still returned for this play.
     */
    public StsInfo getStsInfo() {
        if (playSts != null && isExpired(playSts.getExpiration())) {
            EventBus.getDefault().post(new EventModel(EventType.STS_OVERTIME));
        }
        return stsInfo;
    }

    private static boolean isExpired(String expiration) {
        if (StringUtils.isEmpty(expiration)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(expiration).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
