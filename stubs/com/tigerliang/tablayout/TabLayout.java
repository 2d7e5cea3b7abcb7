/*
 * Builds the tabs from the adapter's titles in setupWithViewPager, with clicks setting the pager's
 * page, and a page listener plus an initial selectTab keep mSelected and text colours in step with
 * the pager. dispatchDraw then paints a 3dp bar under the selected child's left-to-right span, and
 * setTabMode reapplies widths to existing tabs.
 */
package com.tigerliang.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the tablayout library's TabLayout: a row of text tabs, one per page title of a
 * LazyViewPager's adapter. A tap selects the page; the selected tab (orange text, underline)
 * follows the page. Tab mode 1 gives equal-width tabs, any other mode tabs as wide as their text.
 */
public class TabLayout extends LinearLayout {

    private static final int COLOR_SELECTED = Color.rgb(0xff, 0x7e, 0x02);
    private static final int COLOR_NORMAL = Color.rgb(0x66, 0x66, 0x66);

    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private int mTabMode = 1;
    private int mSelected = -1;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mIndicatorPaint.setColor(COLOR_SELECTED);
        mIndicatorHeight = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public void setupWithViewPager(final LazyViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            addView(tab, tabLayoutParams());
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabMode(int mode) {
        mTabMode = mode;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    private LayoutParams tabLayoutParams() {
        if (mTabMode == 1) {
            return new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void selectTab(int position) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mSelected >= 0 && mSelected < getChildCount()) {
            View tab = getChildAt(mSelected);
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(),
                    mIndicatorPaint);
        }
    }
}
