/*
 * Shows the splash layout, starts a version check request and, 2000 ms later, routes the user on
 * from a Handler message. The version callback and the delayed routing share mCheckVersion: a
 * result only reaches the next screen if it arrived before the delay ran out. Routing goes to
 * GuideActivity when the "login_first" flag is set, otherwise to MainActivity or LoginActivity
 * depending on the app's login state. The activity is not finished here; it is handed to the app's
 * destroy list instead.
 */
package com.garteno.youjiajiadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.CheckVersion;
import com.garteno.youjiajiadriver.http.postbean.CheckVersionPostBean;
import com.garteno.youjiajiadriver.util.VersionUtils;
import com.bm.base.DataStore;
import com.bm.base.interfaces.ShowData;

/**
 * 功能:启动页面  判断登录状态
 */
public class LauncherActivity extends BaseActivity {

    /**
     * Built in a field initializer with no looper argument, so it runs on the thread that creates
     * the activity. Any message it receives triggers routing, whatever its what value.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            gotoNextActivity();
        }
    };

    private ImageView launcher_imageView;
    private CheckVersion mCheckVersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        init();
        // This delay is the only window for the version response; a reply arriving later is stored
        // but never forwarded.
        mHandler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending what=0 message so routing cannot start after the activity is gone.
        mHandler.removeMessages(0);
    }

    private void init() {
        launcher_imageView = (ImageView) findViewById(R.id.launcher_imageView);
        checkVersion();
    }

    private void checkVersion() {
        HttpService.checkVersion(LauncherActivity.this, new ShowData<CheckVersion>() {
            @Override
            public void showData(CheckVersion checkVersion) {
                // The result is kept only when state is "0" and msg is non-empty; MainActivity
                // later opens msg as a URI.
                if ("0".equals(checkVersion.getState())) {
                    if (!TextUtils.isEmpty(checkVersion.getMsg())) {
                        mCheckVersion = checkVersion;
                    }
                }
            }
        }, new CheckVersionPostBean(VersionUtils.getVersionCode(this)));
    }

    private void gotoNextActivity() {
        boolean isFirst = DataStore.getBoolean("login_first");
        if (isFirst) {
            startActivity(new Intent(this, GuideActivity.class));
            YouJiaJiaDriverApp.addToDestroy(this);
        } else {
            if (YouJiaJiaDriverApp.getInstance().getLoginState()) {
                Intent intent = new Intent(LauncherActivity.this, MainActivity.class);
                if (mCheckVersion != null) {
                    intent.putExtra("check_version", mCheckVersion);
                }
                startActivity(intent);
                YouJiaJiaDriverApp.addToDestroy(this);
            } else {
                Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                if (mCheckVersion != null) {
                    intent.putExtra("check_version", mCheckVersion);
                }
                startActivity(intent);
                YouJiaJiaDriverApp.addToDestroy(this);
            }
        }
    }


    /**
     * Back is consumed by returning true without calling super, so it does nothing on this screen.
     * Every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //启动页屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }


    /**
     * 激光推送统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
