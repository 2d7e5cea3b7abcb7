package com.garteno.youjiajiadriver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content follows the finger at half speed when pulled past the top or the
 * bottom, and springs back on release. The work is done in onTouchEvent, so a child that asks its
 * parents not to intercept (requestDisallowInterceptTouchEvent) keeps its drags.
 */
public class ReboundScrollView extends ScrollView {

    private View mContent;
    private float mLastY;
    private boolean mTracking;
    /** How far the content is pulled out of place, in px (positive = pulled down). */
    private float mOffset;

    public ReboundScrollView(Context context) {
        super(context);
    }

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mContent == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mTracking = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                if (!mTracking) {
                    // The gesture began on a child and was taken over here.
                    mLastY = y;
                    mTracking = true;
                    break;
                }
                float dy = y - mLastY;
                mLastY = y;
                boolean atTop = getScrollY() <= 0;
                boolean atBottom = getScrollY() >= mContent.getHeight() - getHeight();
                if (mOffset != 0 || (atTop && dy > 0) || (atBottom && dy < 0)) {
                    float next = mOffset + dy / 2;
                    // Moving back through the rest position ends the stretch.
                    if ((mOffset > 0 && next < 0) || (mOffset < 0 && next > 0)) {
                        next = 0;
                    }
                    mOffset = next;
                    mContent.setTranslationY(mOffset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                if (mOffset != 0) {
                    mOffset = 0;
                    mContent.animate().translationY(0).setDuration(300).start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
