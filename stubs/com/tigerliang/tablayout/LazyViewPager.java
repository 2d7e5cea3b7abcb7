package com.tigerliang.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Stand-in for the tablayout library's LazyViewPager: a support ViewPager usable in XML.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
