/*
 * Shows a picture grid whose items come from a list shared with the screen. Every item but the
 * last is a chosen picture with a delete link. The last item is the add button, tagged with how
 * many more pictures fit. Changes made to the list appear the next time the grid redraws.
 */
package com.garteno.youjiajiadriver.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.youjiajiadriver.PicturesSelectActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.listener.DeleteSelectedPictureListener;
import com.garteno.youjiajiadriver.listener.FilingAddPictureListener;

import java.util.List;

/**
 * 报备图片：list 的最后一项是"添加"按钮，其余为已选图片（带删除）。
 * list 与 Activity 共用同一对象。
 */
public class AddPictureAdapter extends BaseAdapter {

    /** 图片最多 3 张，加上添加按钮共 4 项 */
    private static final int MAX_ITEMS = 4;

    /**
     * Used as the context for inflation and handed to FilingAddPictureListener.
     */
    private PicturesSelectActivity activity;
    private List<Drawable> list;

    public AddPictureAdapter(PicturesSelectActivity activity, List<Drawable> list) {
        this.activity = activity;
        this.list = list;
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
        // 用 Activity 作 context 填充：删除监听从 v.getContext() 取 FilingActivity
        View view = convertView;
        if (view == null) {
            // Recycled rows are fully rebound below, because a row can switch between the add slot
            // and a picture slot.
            view = View.inflate(activity, R.layout.item_add_picture, null);
        }
        ImageView image = (ImageView) view.findViewById(R.id.igv_add_picture);
        TextView delete = (TextView) view.findViewById(R.id.txt_add_picture_delete);
        image.setImageDrawable(list.get(position));
        // The last position is taken to be the add button, so the list must hold at least that one
        // item.
        if (position == list.size() - 1) {
            // 添加按钮：tag 为还能添加的张数
            int free = MAX_ITEMS - list.size();
            image.setTag(free);
            image.setOnClickListener(new FilingAddPictureListener(activity));
            delete.setVisibility(View.GONE);
            delete.setOnClickListener(null);
            view.setVisibility(free > 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            // Clears the add-button tag, listener and clickability that a recycled view may still
            // carry.
            image.setTag(null);
            image.setOnClickListener(null);
            image.setClickable(false);
            delete.setVisibility(View.VISIBLE);
            // The listener captures this position and the shared list at bind time.
            delete.setOnClickListener(new DeleteSelectedPictureListener(position, list));
            view.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
