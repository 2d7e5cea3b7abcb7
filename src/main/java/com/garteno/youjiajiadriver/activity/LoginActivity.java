/*
 * A phone and password login form, prefilled from credentials saved in the app object. Clicking
 * login runs four checks in order, and the first failure stops the flow. Otherwise it saves or
 * clears the credentials according to the checkbox and posts the login request. On state "0" the
 * reply's token, the login state and the push alias are stored in the app, then MainActivity opens
 * with any "check_version" extra received from the launcher. The forget-password text opens
 * ForgetPasswordActivity.
 */
package com.garteno.youjiajiadriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.CheckVersion;
import com.garteno.youjiajiadriver.http.bean.LoginBean;
import com.garteno.youjiajiadriver.http.postbean.LoginPostBean;
import com.bm.base.interfaces.ShowData;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private EditText phoneNumberEditText;
    private EditText passwordEditText;
    private CheckBox rememberCheckBox;
    private ImageView faceLogoImageView;
    private TextView errorTextView;
    private TextView forgetPasswordTextView;
    private Button loginButton;

    private SharedPreferences rememberShare;
    private CheckVersion mCheckVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YouJiaJiaDriverApp.getInstance().addToDestroy(this);
        setContentView(R.layout.activity_login);
        setTitle(getString(R.string.login));
        findID();
        String userName = YouJiaJiaDriverApp.getInstance().getUserName();
        String userPassword = YouJiaJiaDriverApp.getInstance().getUserPassword();
        // The field is filled only when a non-empty name was saved; an empty string (stored when
        // "remember" was off) leaves it blank.
        if (!TextUtils.isEmpty(userName)) {
            phoneNumberEditText.setText(userName);
        }
        // The checkbox is ticked only when a password was saved. So the next login keeps
        // remembering unless the user unticks it.
        if (!TextUtils.isEmpty(userPassword)) {
            passwordEditText.setText(userPassword);
            rememberCheckBox.setChecked(true);
        }
        // Extras are present when the launcher passed a version result. Without them mCheckVersion
        // stays null and nothing is forwarded.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            mCheckVersion = bundle.getParcelable("check_version");
        }
    }

    private void findID() {
        rememberShare = this.getSharedPreferences("login",
                Activity.MODE_PRIVATE);
        phoneNumberEditText = (EditText) findViewById(R.id.activity_login_input_phoneNum_EditText);
        passwordEditText = (EditText) findViewById(R.id.activity_login_input_password_EditText);
        rememberCheckBox = (CheckBox) findViewById(R.id.activity_login_remember_password_checkBox);
        faceLogoImageView = (ImageView) findViewById(R.id.activity_logo_imageView);
        errorTextView = (TextView) findViewById(R.id.activity_login_error_message_textView);
        forgetPasswordTextView = (TextView) findViewById(R.id.activity_login_forget_password_textView);
        loginButton = (Button) findViewById(R.id.activity_login_login_button);

        forgetPasswordTextView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_login_login_button:
                // Checks run in this order: phone empty, phone format, password empty, password
                // format. Phone errors go into errorTextView and password errors into a Toast.
                // errorTextView is never hidden again on this path.
                if (isEditTextEmpty(phoneNumberEditText.getText().toString())) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText("错误提示：请输入手机号码");
                } else if (!isPhoneNumber(phoneNumberEditText.getText().toString())) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText("错误提示：手机号不正确");
                } else if (TextUtils.isEmpty(passwordEditText.getText().toString())) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (!isPassWord(passwordEditText.getText().toString())) {
                    Toast.makeText(this, "密码不符合要求", Toast.LENGTH_SHORT).show();
                } else {
                    //本地记录用户名密码
                    if (rememberCheckBox.isChecked()) {
                        YouJiaJiaDriverApp.getInstance().saveUserName(phoneNumberEditText.getText().toString());
                        YouJiaJiaDriverApp.getInstance().saveUserPassword(passwordEditText.getText().toString());
                    } else {
                        // Unticking overwrites both saved values with empty strings, which the
                        // prefill logic in onCreate treats as nothing saved.
                        YouJiaJiaDriverApp.getInstance().saveUserName("");
                        YouJiaJiaDriverApp.getInstance().saveUserPassword("");
                    }
                    HttpService.login(this, new ShowData<LoginBean>() {
                        @Override
                        public void showData(LoginBean loginBean) {
                            // Success is the string "0". The token comes from the first element of
                            // the data list, so a successful reply needs at least one data entry.
                            if (loginBean.getState().equals("0")) {
                                Toast.makeText(LoginActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                                //将token传给application
                                YouJiaJiaDriverApp.getInstance().setToken(loginBean.getData().get(0).getToken());
                                //将登录状态传给application
                                YouJiaJiaDriverApp.getInstance().setLoginState(true);
                                //设置JPUSH别名
                                YouJiaJiaDriverApp.getInstance().setAlias(phoneNumberEditText.getText().toString(), LoginActivity.this);
                                //跳转到首页
                                Intent mainIntent = new Intent();

                                if (mCheckVersion != null) {
                                    mainIntent.putExtra("check_version", mCheckVersion);
                                }
                                mainIntent.setClass(LoginActivity.this, MainActivity.class);
                                startActivity(mainIntent);
                                // Finishing removes the login screen, so going back from
                                // MainActivity does not return here.
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, loginBean.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new LoginPostBean(phoneNumberEditText.getText().toString(), passwordEditText.getText().toString(), "1"));
                }
                break;
            case R.id.activity_login_forget_password_textView:
                Intent intent = new Intent();
                intent.setClass(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            default:
                break;

        }

    }

    //重写返回键，不能退回登录界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both branches return false and super is never called, so no key, back included, reaches
        // the default handling from this method.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return false;
        }
        return false;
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
