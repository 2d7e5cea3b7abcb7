/*
 * Lets a logged-in driver change their password, then sends them back to the login screen. The
 * button handler checks the input locally in a fixed order and shows one toast for the first check
 * that fails. Only when every check passes does it call updatePassword with the token and both
 * passwords. On success it opens LoginActivity, finishes itself and asks the application to
 * destroy the MyActivity instance recorded in MyActivity's static field.
 */
package com.garteno.youjiajiadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.UpdatePasswordBean;
import com.garteno.youjiajiadriver.http.postbean.UpdatePassWordPostBean;
import com.bm.base.interfaces.ShowData;

public class ModifyPasswordActivity extends BaseActivity {
	private EditText oldPassword;
	private EditText newPassword;
	private Button button;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		setTitle(R.string.modify_password);
		findID();
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The checks run in order: old password empty, old password format, new password
				// empty, new password format, then new equal to old. Only the first failing check
				// is reported.
				if(isEditTextEmpty(oldPassword.getText().toString())){
					Toast.makeText(ModifyPasswordActivity.this, "输入原始密码", Toast.LENGTH_SHORT).show();
				}else{
					// The old password is checked with the same isPassWord rule as the new one, so
					// an old password that fails the rule is rejected here and never reaches the
					// server.
					if(!isPassWord(oldPassword.getText().toString())){
						Toast.makeText(ModifyPasswordActivity.this, "密码不符合要求", Toast.LENGTH_SHORT).show();
					}else if(isEditTextEmpty(newPassword.getText().toString())){
						Toast.makeText(ModifyPasswordActivity.this, "输入新的密码", Toast.LENGTH_SHORT).show();
					}else if(!isPassWord(newPassword.getText().toString())){
						Toast.makeText(ModifyPasswordActivity.this, "密码不符合要求", Toast.LENGTH_SHORT).show();
					}else if(newPassword.getText().toString().equals(oldPassword.getText().toString())){
						Toast.makeText(ModifyPasswordActivity.this, "与原密码相同，不能进行修改", Toast.LENGTH_SHORT).show();
					}else{
						HttpService.updatePassword(ModifyPasswordActivity.this, new ShowData<UpdatePasswordBean>() {
							
							@Override
							public void showData(UpdatePasswordBean t) {
								// State "0" is treated as success; the server message is shown in
								// both branches.
								if(t.getState().equals("0")){
									Toast.makeText(ModifyPasswordActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
									Intent intent=new Intent();
									intent.setClass(ModifyPasswordActivity.this, LoginActivity.class);
									ModifyPasswordActivity.this.startActivity(intent);
									// This screen finishes itself so that Back from the login
									// screen does not return to it.
									ModifyPasswordActivity.this.finish();
									// getMyActivity returns null once that MyActivity has been
									// destroyed, so this call may receive null.
									YouJiaJiaDriverApp.getInstance().destoryActivity(MyActivity.getMyActivity());
								}else{
									Toast.makeText(ModifyPasswordActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
								}
							}
						}, new UpdatePassWordPostBean(YouJiaJiaDriverApp.getToken(), oldPassword.getText().toString(), newPassword.getText().toString()));
					}
				}
			}
		});
	}
	/**
	 * Must run before the click listener is set in onCreate, because the listener uses all three
	 * views.
	 */
	private void findID(){
		oldPassword=(EditText) findViewById(R.id.activity_modify_pass_old_pass);
		newPassword=(EditText) findViewById(R.id.activity_modify_pass_new_pass);
		button=(Button) findViewById(R.id.activity_modify_pass_button);
	}
	
	
}
