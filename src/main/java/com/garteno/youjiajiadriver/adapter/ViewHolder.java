/*
 * Caches the child views of one list row. A new holder inflates the layout and stores itself as
 * the root view's tag. A recycled row therefore hands back the same holder, together with the
 * lookups it has already cached.
 */
package com.garteno.youjiajiadriver.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 列表行的 ViewHolder：持有行根视图，按 id 缓存子视图
 */
public class ViewHolder {

    private final SparseArray<View> mViews;
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mViews = new SparseArray<View>();
        // Inflating against parent without attaching it applies the parent's layout params, while
        // the list view adds the row itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * convertView 为空时新建，否则取回它上面的 ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // The tag must be a ViewHolder; any other tag throws ClassCastException.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // A miss runs findViewById once and caches the result. If the id is not in the row, null
        // is stored and reads as a miss, so that lookup repeats on every call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }
}
