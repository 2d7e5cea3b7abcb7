/*
 * Wraps a ScrollView; pulls start at scroll zero, and end at the child's bottom or with no child.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshScrollView: a ScrollView inside
 * PullToRefreshBase; the child given in XML goes into the ScrollView (see PullToRefreshBase.addView).
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context) {
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        View child = scrollView.getChildAt(0);
        if (child == null) {
            return true;
        }
        return scrollView.getScrollY() >= child.getHeight() - scrollView.getHeight();
    }
}
