/*
 * Lets the driver send feedback text. The title bar's right-hand text is turned into a commit
 * control. Tapping it either sends the text with the app token through HttpService.insertFeedBack
 * or, when isEditTextEmpty reports the input empty, shows a prompt instead. A response whose state
 * is "0" shows its message and closes the screen; any other state shows the message and keeps the
 * screen open.
 */
package com.garteno.youjiajiadriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.InsertFeedBackBean;
import com.garteno.youjiajiadriver.http.postbean.InsertFeedBackPostBean;
import com.bm.base.interfaces.ShowData;

public class SuggestingActivity extends BaseActivity {
    private TextView submitText;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggesting);
        setTitle(R.string.suggesting);
        findID();
        // The shared header's right text view is reused as this screen's submit button.
        submitText.setText(getResources().getString(R.string.commit));
        submitText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!isEditTextEmpty(editText.getText().toString())) {

                    // 提交
                    HttpService.insertFeedBack(SuggestingActivity.this, new ShowData<InsertFeedBackBean>() {
                        @Override
                        public void showData(InsertFeedBackBean insertFeedBackBean) {
                            // State "0" is treated as success, which shows the server message and
                            // finishes the activity. Other states only show the message, so the
                            // typed text remains for another attempt.
                            if (insertFeedBackBean.getState().equals("0")) {
                                Toast.makeText(SuggestingActivity.this,insertFeedBackBean.getMsg(),Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                Toast.makeText(SuggestingActivity.this,insertFeedBackBean.getMsg(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    } ,new InsertFeedBackPostBean(editText.getText().toString(), YouJiaJiaDriverApp.getToken()));
                } else {
                    Toast.makeText(SuggestingActivity.this, "请输入您宝贵的意见", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Must run before onCreate touches submitText. findViewById returns null if the layout lacks
     * either id.
     */
    private void findID() {
        submitText = (TextView) findViewById(R.id.head_right_text);
        editText = (EditText) findViewById(R.id.activity_suggesting_edit);
    }
}
