/*
 * Handles password reset by phone. The code button first checks the phone number. It then starts a
 * 60-second countdown that locks the button and requests a verification code. The complete button
 * checks, in order, the phone number, a 6-character code and the password rule before sending the
 * reset request. The first failing check is written to the errorMessage view; server errors go to
 * that view or to a toast, and success closes the screen.
 */
package com.garteno.youjiajiadriver.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.GetForgetCodeBean;
import com.garteno.youjiajiadriver.http.bean.UpdatePwdBean;
import com.garteno.youjiajiadriver.http.postbean.GetForgetCodePostBean;
import com.garteno.youjiajiadriver.http.postbean.UpdatePwdPostBean;
import com.garteno.youjiajiadriver.listener.ForgetPassWordTextWatch;
import com.bm.base.interfaces.ShowData;

/**
 * 忘记密码页面
 * 
 */
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

	private EditText phoneEdit;
	private EditText codeEdit;
	private EditText passEdit;
	private Button codeButton;
	private Button completeButton;
	private TextView errorMessage;
	/**
	 * Taken from the first element of the code response's data when the request succeeds.
	 */
	private int messageCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		setTitle(R.string.forget_password);
		findID();
		setListener();
	}

	private void findID() {
		phoneEdit = (EditText) findViewById(R.id.activity_modify_pass_phone_edit);
		codeEdit = (EditText) findViewById(R.id.activity_modify_pass_code_edit);
		passEdit = (EditText) findViewById(R.id.activity_modify_pass_pass_edit);
		codeButton = (Button) findViewById(R.id.activity_modify_pass_code_button);
		completeButton = (Button) findViewById(R.id.activity_modify_pass_button);
		errorMessage = (TextView) findViewById(R.id.activity_forget_password_error_message_textView);
	}

	/**
	 * 设置点击事件
	 */
	private void setListener() {
		codeButton.setOnClickListener(this);
		completeButton.setOnClickListener(this);
		// 加入文本框字符监听
		phoneEdit.addTextChangedListener(new ForgetPassWordTextWatch(this,
				codeButton));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_modify_pass_code_button:
			if (isPhoneNumber(phoneEdit.getText().toString())) {
				// 验证码读秒
				TimeCount time = new TimeCount(60000, 1000);
				// The countdown starts before the server answers, so the button stays locked for
				// the full minute even if the code request fails.
				time.start();
				HttpService
						.getForgetCode(
								ForgetPasswordActivity.this,
								new ShowData<GetForgetCodeBean>() {

									@Override
									public void showData(
											GetForgetCodeBean response) {
										if (response.getState().equals("0")) {
											Toast.makeText(
													ForgetPasswordActivity.this,
													response.getMsg(),
													Toast.LENGTH_SHORT).show();
											// Kept only for a successful response (state "0");
											// other states show the server message and leave the
											// field unchanged.
											messageCode = response
													.getData().get(0);
										} else {
											Toast.makeText(
													ForgetPasswordActivity.this,
													response.getMsg(),
													Toast.LENGTH_SHORT).show();
										}
									}
								},
								new GetForgetCodePostBean(phoneEdit.getText()
										.toString()));
			} else {
				errorMessage.setVisibility(View.VISIBLE);
				errorMessage.setText("错误提示:请输入手机号码");
			}
			break;
		case R.id.activity_modify_pass_button:
			if (isPhoneNumber(phoneEdit.getText().toString())) {
				// Only the length is checked here; whether the code matches is decided by the
				// server in the reset request.
				if (codeEdit.getText().toString().length() == 6) {
					if (isPassWord(passEdit.getText().toString())) {
						HttpService
								.updatePwd(
										ForgetPasswordActivity.this,
										new ShowData<UpdatePwdBean>() {

											@Override
											public void showData(
													UpdatePwdBean response) {
												if (response.getState().equals(
														"0")) {
													Toast.makeText(
															ForgetPasswordActivity.this,
															response.getMsg(),
															Toast.LENGTH_SHORT)
															.show();
													finish();
												} else {
													// The expired-code message is shown as a toast,
													// leaving errorMessage untouched; any other error
													// message goes into the errorMessage view.
													if (response.getMsg()
															.equals("验证码已过期，请重新获取")) {
														Toast.makeText(
																ForgetPasswordActivity.this,
																response.getMsg(),
																Toast.LENGTH_SHORT)
																.show();
													} else {
														errorMessage
																.setVisibility(View.VISIBLE);
														errorMessage
																.setText("错误提示：" + response.getMsg());
													}
												}
											}
										},
										new UpdatePwdPostBean(phoneEdit.getText().toString(),
												passEdit.getText()
														.toString(), codeEdit
														.getText().toString()));
					} else {
						errorMessage.setVisibility(View.VISIBLE);
						errorMessage.setText("错误提示：密码不符合要求");
					}
				} else {
					errorMessage.setVisibility(View.VISIBLE);
					errorMessage.setText("错误提示:请输入正确的验证码");
				}
			} else {
				errorMessage.setVisibility(View.VISIBLE);
				errorMessage.setText("错误提示:请输入手机号码");
			}
			break;
		}

	}

	/**
	 * 验证码读秒
	 */
	class TimeCount extends CountDownTimer {
		/**
		 * Both arguments are in milliseconds; the caller passes 60000 and 1000, which gives a tick
		 * about every second for one minute.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Re-enables the button and restores its send label and orange background once the
			// minute is over.
			codeButton.setText(R.string.send_code);
			codeButton.setClickable(true);
			codeButton.setBackgroundResource(R.drawable.button_orange);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			codeButton.setClickable(false);
			// Integer division drops the remainder, e.g. 59400 ms left shows "剩余59秒".
			codeButton.setText("剩余" + millisUntilFinished / 1000 + "秒");
			codeButton.setBackgroundResource(R.drawable.button_grey);
		}
	}

}
