/*
 * Stacks a header label, the inner view in a frame and a footer label vertically. It starts a drag
 * on vertical travel past the touch slop at an end the mode allows, switches the label between
 * pull and release texts at PULL_THRESHOLD_DP, and calls the refresh listener on a release past
 * it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshBase (the project used a modified copy with
 * canAutoFresh() and setCurrentMode()). A vertical layout of a header label, the refreshable view (in a
 * frame) and a footer label. A drag down at the top (or up at the bottom), where the mode allows,
 * of at least PULL_THRESHOLD_DP refreshes when released.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The public library's Mode also has DISABLED and MANUAL_REFRESH_ONLY, which this stub lacks.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Finger travel (dp) that makes a pull refresh on release. */
    public static final int PULL_THRESHOLD_DP = 64;

    private final T mRefreshableView;
    private final FrameLayout mRefreshableViewWrapper;
    private final Labels mHeader;
    private final Labels mFooter;
    private final int mTouchSlop;
    private final float mThreshold;

    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private boolean mBeingDragged;
    private Mode mDragDirection;
    private float mInitialX;
    private float mInitialY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density;

        mHeader = new Labels(context, "下拉刷新", "放开刷新", "正在刷新...");
        mFooter = new Labels(context, "上拉加载", "放开加载", "正在加载...");
        mRefreshableView = createRefreshableView(context);
        mRefreshableViewWrapper = new FrameLayout(context);
        mRefreshableViewWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        addViewInternal(mHeader.view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        addViewInternal(mRefreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addViewInternal(mFooter.view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Makes the inner view (ListView, ScrollView). */
    protected abstract T createRefreshableView(Context context);

    /** True when the inner view can't scroll further towards its start. */
    protected abstract boolean isReadyForPullStart();

    /** True when the inner view can't scroll further towards its end. */
    protected abstract boolean isReadyForPullEnd();

    /** Children given from XML go into the inner view when it is a plain ViewGroup (ScrollView). */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        T view = getRefreshableView();
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ((ViewGroup) view).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    private void addViewInternal(View child, ViewGroup.LayoutParams params) {
        super.addView(child, -1, params);
    }

    protected FrameLayout getRefreshableViewWrapper() {
        return mRefreshableViewWrapper;
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
        mCurrentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
    }

    /** Which end the next setRefreshing() refreshes (PULL_FROM_START or PULL_FROM_END). */
    public final void setCurrentMode(Mode mode) {
        mCurrentMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /** Ready for a refresh started by code: laid out and not refreshing. */
    public final boolean canAutoFresh() {
        return ViewCompat.isLaidOut(this) && !mRefreshing;
    }

    /** Shows the refreshing label at the current mode's end and calls the listener. */
    public final void setRefreshing() {
        // The public library scrolls the header or footer into view when refreshing; this stub
        // only makes a label visible, without scrolling.
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        mHeader.hide();
        mFooter.hide();
        labelsOf(mCurrentMode).showRefreshing();
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mCurrentMode == Mode.PULL_FROM_END) {
                mOnRefreshListener2.onPullUpToRefresh(this);
            } else {
                mOnRefreshListener2.onPullDownToRefresh(this);
            }
        }
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.hide();
        mFooter.hide();
    }

    /** The labels of the start end, the end end, or both. */
    public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (includeStart) mHeader.pull = pullLabel;
                if (includeEnd) mFooter.pull = pullLabel;
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (includeStart) mHeader.refreshing = refreshingLabel;
                if (includeEnd) mFooter.refreshing = refreshingLabel;
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (includeStart) mHeader.release = releaseLabel;
                if (includeEnd) mFooter.release = releaseLabel;
            }
        };
    }

    private Labels labelsOf(Mode mode) {
        return mode == Mode.PULL_FROM_END ? mFooter : mHeader;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mBeingDragged = false;
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                checkStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch (e.g. an empty view): keep it if a pull can start.
                mBeingDragged = false;
                mInitialX = ev.getX();
                mInitialY = ev.getY();
                return (mMode.permitsStart() && isReadyForPullStart())
                        || (mMode.permitsEnd() && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    checkStartDrag(ev);
                }
                if (mBeingDragged) {
                    Labels labels = labelsOf(mDragDirection);
                    if (pulledDistance(ev) >= mThreshold) {
                        labels.show(labels.release);
                    } else {
                        labels.show(labels.pull);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulledDistance(ev) >= mThreshold) {
                        mCurrentMode = mDragDirection;
                        setRefreshing();
                    } else {
                        labelsOf(mDragDirection).hide();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void checkStartDrag(MotionEvent ev) {
        float dy = ev.getY() - mInitialY;
        float dx = ev.getX() - mInitialX;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return;
        }
        if (dy > 0 && mMode.permitsStart() && isReadyForPullStart()) {
            mDragDirection = Mode.PULL_FROM_START;
            mBeingDragged = true;
        } else if (dy < 0 && mMode.permitsEnd() && isReadyForPullEnd()) {
            mDragDirection = Mode.PULL_FROM_END;
            mBeingDragged = true;
        }
    }

    private float pulledDistance(MotionEvent ev) {
        float dy = ev.getY() - mInitialY;
        return mDragDirection == Mode.PULL_FROM_END ? -dy : dy;
    }

    /** A header or footer: one label and the three texts it shows. */
    private static class Labels {
        final TextView view;
        CharSequence pull;
        CharSequence release;
        CharSequence refreshing;

        Labels(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            this.pull = pull;
            this.release = release;
            this.refreshing = refreshing;
            int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
            view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, padding, padding, padding);
            view.setTextColor(Color.DKGRAY);
            view.setVisibility(GONE);
        }

        void show(CharSequence text) {
            view.setText(text);
            view.setVisibility(VISIBLE);
        }

        void showRefreshing() {
            show(refreshing);
        }

        void hide() {
            view.setVisibility(GONE);
        }
    }
}
