package com.garteno.youjiajiadriver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontally scrolling strip of the done-order form (OrderDetailCompleteActivity). That
 * screen only looks it up and fills nothing into it, so it is a plain horizontal scroll container.
 */
public class HorizontalListView extends HorizontalScrollView {

    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
