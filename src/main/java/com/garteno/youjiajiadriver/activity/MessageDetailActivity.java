/*
 * Shows one in-app message. It requests the message by the "messageID" intent extra, defaulting to
 * 1 when absent, together with the app token. On state "0" the first data item's title goes into
 * the title bar and its content into the text view; any other state shows the reply's msg in a
 * Toast.
 */
package com.garteno.youjiajiadriver.activity;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.FindMessageAppBean;
import com.garteno.youjiajiadriver.http.postbean.FindMessageAppPostBean;
import com.bm.base.interfaces.ShowData;

/**
 * 功能:站内消息详情页面
 */
public class MessageDetailActivity extends BaseActivity{
    private TextView textView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        setTitle(R.string.message);
        textView = (TextView)findViewById(R.id.activity_message_detail_text);
        initData();
    }
    private void initData(){
        HttpService.findMessageApp(this, new ShowData<FindMessageAppBean>() {
            @Override
            public void showData(FindMessageAppBean findMessageAppBean) {
                // Success requires at least one data entry, since both the title and the content
                // are read from index 0.
                if (findMessageAppBean.getState().equals("0")) {
                    setTitle(findMessageAppBean.getData().get(0).getTitle());
                    textView.setText(findMessageAppBean.getData().get(0).getContent());
                } else {
                    Toast.makeText(MessageDetailActivity.this, findMessageAppBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new FindMessageAppPostBean(getIntent().getIntExtra("messageID", 1), YouJiaJiaDriverApp.getToken()));
    }

}
