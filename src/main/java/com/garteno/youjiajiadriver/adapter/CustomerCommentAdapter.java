/*
 * Shows one satisfaction row per AllOrderJudgeBean: a circular progress set from the total score,
 * the name, the evaluation count and a two-column grid of per-item percentages. The grid cells are
 * built as TextViews each time a row is bound. Their width comes from itemWidth, which the
 * constructor computes once from the display width.
 */
package com.garteno.youjiajiadriver.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.http.bean.AllOrderJudgeBean;
import com.garteno.youjiajiadriver.util.UiUtils;
import com.garteno.youjiajiadriver.view.CircleProgressView;

import java.util.List;

/**
 * 满意度adapter
 */
public class CustomerCommentAdapter extends CommonAdapter<AllOrderJudgeBean> {

    // 屏幕宽度减去边距
    private int itemWidth;
    /**
     * Needed in convert to create TextViews and to resolve colours and dp sizes.
     */
    private Context context;

    public CustomerCommentAdapter(Context context, List<AllOrderJudgeBean> mDatas) {
        super(context, mDatas, R.layout.item_customer_comment);
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Example: on a 1080px-wide display where UiUtils.dipToPx returns 330 for 110, itemWidth
        // is 750 and each grid cell below gets 375.
        itemWidth = dm.widthPixels - UiUtils.dipToPx(context, 110);
    }

    @Override
    public void convert(ViewHolder helper, AllOrderJudgeBean item) {
        CircleProgressView circleProgressView = (CircleProgressView) helper.getView(R.id.circleProgress);
        TextView txtName = (TextView) helper.getView(R.id.txtName);
        TextView txtNum = (TextView) helper.getView(R.id.txtNum);
        GridLayout gridLayout = (GridLayout) helper.getView(R.id.glayoutGridLayout);

        // The score is truncated by the cast, so 87.9 shows as 87; updata is called only after the
        // new progress has been set.
        circleProgressView.setProgress((int) item.getTotalscore());
        circleProgressView.updata();

        txtNum.setText("评价次数(" + item.getJudgenum() + ")");
        txtName.setText(item.getTransname());

        List<AllOrderJudgeBean.AllOrderJudgeItemBean> summaryjudges = item.getSummaryjudges();
        // A bound row may already hold cells from an earlier item, so they are removed first;
        // otherwise old and new percentages would pile up. A null list leaves the grid empty.
        gridLayout.removeAllViews();
        if (summaryjudges != null) {
            for (int i = 0; i < summaryjudges.size(); i++) {
                AllOrderJudgeBean.AllOrderJudgeItemBean allOrderJudgeItemBean = summaryjudges.get(i);

                TextView tv = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Half of itemWidth, so two cells fit across one grid line.
                params.width = itemWidth / 2;
                // The dimension is truncated as well, e.g. a title with 66.7 shows "…：66%".
                tv.setText(allOrderJudgeItemBean.getJudgetitle() + "：" + (int) allOrderJudgeItemBean.getDimension() + "%");
                // The parity of the cells already added picks the column: 0 or 2 children gives a
                // left-aligned cell, 1 or 3 gives a right-aligned cell with extra right padding.
                if (gridLayout.getChildCount() % 2 == 0) {
                    tv.setGravity(Gravity.LEFT);
                    tv.setPadding(0, UiUtils.dipToPx(context, 10), 0, 0);
                } else {
                    tv.setGravity(Gravity.RIGHT);
                    tv.setPadding(0, UiUtils.dipToPx(context, 10), UiUtils.dipToPx(context, 10), 0);
                }
                tv.setLayoutParams(params);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setTextColor(context.getResources().getColor(R.color.text_black));
                gridLayout.addView(tv);
            }
        }
    }
}
