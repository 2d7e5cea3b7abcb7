/*
 * Shows a one-page guide. Tapping the enter button records in DataStore that the guide has been
 * seen. It then opens MainActivity if the saved login state is true, or LoginActivity otherwise,
 * and closes itself.
 */
package com.garteno.youjiajiadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.bm.base.DataStore;

/**
 * 首次启动引导页：一页，点"进入"后不再显示，然后同启动页一样去主页或登录页
 */
public class GuideActivity extends BaseActivity {

    private Button btnEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        btnEnter = (Button) findViewById(R.id.btn_guide_enter);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before navigating, so it is saved whichever screen comes
                // next.
                DataStore.setBoolean("login_first", false);
                Intent intent;
                if (YouJiaJiaDriverApp.getInstance().getLoginState()) {
                    intent = new Intent(GuideActivity.this, MainActivity.class);
                } else {
                    intent = new Intent(GuideActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                // Finishing removes the guide from the back stack, so Back on the next screen does
                // not return here.
                finish();
            }
        });
    }
}
