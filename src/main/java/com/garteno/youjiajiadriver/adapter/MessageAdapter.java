package com.garteno.youjiajiadriver.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.tempdata.MessageData;

import java.util.List;

/**
 * 消息列表：图标 + 标题。list 与 Activity 共用同一对象。
 */
public class MessageAdapter extends BaseAdapter {

    private List<MessageData> list;
    private Context context;

    public MessageAdapter(List<MessageData> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, R.layout.item_message);
        MessageData data = list.get(position);
        ((ImageView) holder.getView(R.id.igv_message_picture)).setImageResource(data.getMessagePicture());
        ((TextView) holder.getView(R.id.txt_message_title)).setText(data.getMessageTitle());
        return holder.getConvertView();
    }
}
