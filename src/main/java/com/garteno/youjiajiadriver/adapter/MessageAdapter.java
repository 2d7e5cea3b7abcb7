/*
 * Fills each item_message row with the message's picture resource and title, found through the
 * ViewHolder cache. The constructor takes the list before the context, the reverse of
 * CommonAdapter's order.
 */
package com.garteno.youjiajiadriver.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.tempdata.MessageData;

import java.util.List;

/**
 * 消息列表：图标 + 标题。list 与 Activity 共用同一对象。
 */
public class MessageAdapter extends CommonAdapter<MessageData> {

    public MessageAdapter(List<MessageData> list, Context context) {
        super(context, list, R.layout.item_message);
    }

    @Override
    public void convert(ViewHolder helper, MessageData data) {
        ((ImageView) helper.getView(R.id.igv_message_picture)).setImageResource(data.getMessagePicture());
        ((TextView) helper.getView(R.id.txt_message_title)).setText(data.getMessageTitle());
    }
}
