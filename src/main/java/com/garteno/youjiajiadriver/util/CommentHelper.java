/*
 * Builds comment rows into a caller's LinearLayout from server comment data and tracks which
 * option is chosen. The rule-bean overload adds a titled grid of tappable options, one per
 * dimension. Tapping one restyles the grid so only that option looks selected, updates the
 * dimension beans' select flags, marks the group bean and notifies the listener. The data-bean
 * overload adds a read-only grid of title and value pairs. Each addItem replaces the stored
 * context, layout, bean and grid, so one helper tracks one group.
 */
package com.garteno.youjiajiadriver.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.http.bean.GetOrderCommentDataBean;
import com.garteno.youjiajiadriver.http.bean.GetOrderCommentRuleDataBean;
import com.garteno.youjiajiadriver.http.bean.JudgeDimensionsBean;
import com.garteno.youjiajiadriver.http.bean.JugesBean;

import java.util.List;

public class CommentHelper {

    private GetOrderCommentRuleDataBean metOrderCommentRuleDataBean;
    private GetOrderCommentDataBean metOrderCommentDataBean;
    private ItemClickListener mItemClickListener;
    private LinearLayout mLinearLayout;
    private Context context;
    /**
     * Grid of the most recently built group; notifyDataChanged restyles its children.
     */
    private GridLayout glayoutGroup;
    /**
     * Always this helper, set in addItem, so the anonymous click listener can hand it to the
     * ItemClickListener.
     */
    private CommentHelper mCommentHelper;
    //屏幕宽度
    private int mScreenWidth;
    //每个子Button的宽度
    private int mItemWidth;

    public CommentHelper(Context context){
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        // Two items share a row, each with 10dp side margins, so 40dp in total is subtracted. For
        // example, on a 1080 px screen where dipToPx gives 120 px for 40dp: (1080 - 120) / 2 = 480
        // px per item.
        mItemWidth = (mScreenWidth - UiUtils.dipToPx(context,40))/2;
    }

    /**
     * Use this overload for a group the user answers; it sets the rule bean that click handling
     * and every group or selection getter read.
     */
    public void addItem(Context context,GetOrderCommentRuleDataBean bean,LinearLayout linearLayout){
        this.context = context;
        metOrderCommentRuleDataBean = bean;
        mLinearLayout = linearLayout;
        mCommentHelper = this;
        initItem(bean);
    }

    public int getItemWidth() {
        return mItemWidth;
    }

    /**
     * Display-only overload: it does not set the rule bean, so the getters and notifyDataChanged
     * still depend on one set by an earlier rule-bean call.
     */
    public void addItem(Context context,GetOrderCommentDataBean bean,LinearLayout linearLayout){
        this.context = context;
        metOrderCommentDataBean = bean;
        mLinearLayout = linearLayout;
        mCommentHelper = this;
        initItem(bean);
    }

    /**
     * 组
     * @param bean
     */
    private void initItem(final GetOrderCommentRuleDataBean bean) {

        View view = View.inflate(context, R.layout.item_comment, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        glayoutGroup = (GridLayout) view.findViewById(R.id.glayoutGroup);
        txtTitle.setText(bean.getJudgetitle() + "：");
        txtTitle.setTextColor(context.getResources().getColor(R.color.color_text_black));
        txtTitle.setPadding(0,0,0, UiUtils.dipToPx(context,5));
        // One cell is added per dimension in list order. notifyDataChanged depends on this order
        // when it pairs the grid's i-th child with the i-th dimension.
        final List<JudgeDimensionsBean> judgeDimensionsList = bean.getJudgedimensions();
        for (int i = 0; i < judgeDimensionsList.size(); i++) {
            final JudgeDimensionsBean judgeDimensionsBean = judgeDimensionsList.get(i);
            LinearLayout linearLayout = new LinearLayout(context);
            final TextView tv = new TextView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(UiUtils.dipToPx(context, 10), 0, UiUtils.dipToPx(context, 10), UiUtils.dipToPx(context, 10));
            tv.setLayoutParams(lp);
            tv.setPadding(UiUtils.dipToPx(context,5),UiUtils.dipToPx(context,5),0,UiUtils.dipToPx(context,5));
            tv.setText(judgeDimensionsBean.getDimensiontitle());
            // The view id is the dimension id, and notifyDataChanged finds the tapped option by
            // comparing these ids, so dimension ids should differ within a group.
            tv.setId(judgeDimensionsBean.getDimensionid());
            tv.setTextColor(context.getResources().getColor(R.color.head_orange));
            tv.setBackgroundResource(R.drawable.comment_orange_select_text);
            tv.setSingleLine();
            tv.setGravity(Gravity.CENTER);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            linearLayout.addView(tv);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果点击的是组内的子控件 则更新图片背景和字体颜色
                    notifyDataChanged(judgeDimensionsBean);
                    // Marks the group bean as answered, separately from the per-dimension flags
                    // that notifyDataChanged has just set.
                    bean.setSelect(true);
                    if(mItemClickListener != null){
                        mItemClickListener.onItemClickListener(mCommentHelper);
                    }
                }
            });

            glayoutGroup.addView(linearLayout);
            glayoutGroup.setSelected(true);
        }
        // The inflated row joins the caller's layout only after every cell is in its grid.
        mLinearLayout.addView(view);
    }

    /**
     * 组
     * @param bean
     */
    private void initItem(GetOrderCommentDataBean bean) {
        View view = View.inflate(context, R.layout.item_comment, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        // This overload hides the row title, because each cell carries its own judge title
        // instead.
        txtTitle.setVisibility(View.GONE);
        glayoutGroup = (GridLayout) view.findViewById(R.id.glayoutGroup);
        List<JugesBean> jugesDimensionsList = bean.getJudges();
        for (int i = 0; i < jugesDimensionsList.size(); i++) {
            JugesBean jugesBean = jugesDimensionsList.get(i);
            LinearLayout linearLayout = new LinearLayout(context);
            TextView tvTitle = new TextView(context);
            TextView tv = new TextView(context);
            // Each cell is vertical: the judge title sits above the orange dimension label.
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(mItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(UiUtils.dipToPx(context,10),UiUtils.dipToPx(context,10),UiUtils.dipToPx(context,10),UiUtils.dipToPx(context,10));
            tv.setLayoutParams(lp);
            tv.setPadding(UiUtils.dipToPx(context,5),UiUtils.dipToPx(context,5),0,UiUtils.dipToPx(context,5));
            tv.setText(jugesBean.getDimensiontitle());
            tv.setTextSize(12.0f);
            tv.setTextColor(context.getResources().getColor(R.color.head_orange));
            tv.setBackgroundResource(R.drawable.comment_orange_select_text);
            tv.setSingleLine();
            tv.setGravity(Gravity.CENTER);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tvTitle.setPadding(UiUtils.dipToPx(context,5),UiUtils.dipToPx(context,5),0,0);
            tvTitle.setText(jugesBean.getJudgetitle() + "：");
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_black));
            linearLayout.addView(tvTitle);
            linearLayout.addView(tv);

            glayoutGroup.addView(linearLayout);
        }
        mLinearLayout.addView(view);

    }
    /**
     * 设置背景颜色和字体颜色的切换
     * @param judgeDimensionsBean
     */
    private void notifyDataChanged(JudgeDimensionsBean judgeDimensionsBean) {
        // Runs on each tap. The option whose id matches gets white text on the orange button
        // background and its bean is selected; every other option reverts to orange text and is
        // deselected. At most one dimension per group therefore stays selected.
        int childCount = glayoutGroup.getChildCount();
        List<JudgeDimensionsBean> judgeDimensionsList = metOrderCommentRuleDataBean.getJudgedimensions();
        for (int i = 0; i < childCount; i++) {
            LinearLayout view = (LinearLayout) glayoutGroup.getChildAt(i);
            TextView dimensionText = (TextView) view.getChildAt(0);
            // Works only while the grid has no more children than the dimension list, which holds
            // when the rule-bean initItem adds one cell per entry.
            JudgeDimensionsBean viewBean = judgeDimensionsList.get(i);
            int id = dimensionText.getId();
            if(id == judgeDimensionsBean.getDimensionid()){
                dimensionText.setTextColor(context.getResources().getColor(R.color.color_white));
                // 设置选择子布局背景
                dimensionText.setBackgroundResource(R.drawable.button_background_orange);
                viewBean.setSelect(true);
            }else{
                dimensionText.setTextColor(context.getResources().getColor(R.color.head_orange));
                dimensionText.setBackgroundResource(R.drawable.comment_orange_select_text);
                viewBean.setSelect(false);
            }
        }
    }


    public int getGroupId(){
        return metOrderCommentRuleDataBean.getJudgeid();
    }

    public double getGroupWeight(){
        return metOrderCommentRuleDataBean.getWeight();
    }

    public String getGroupTitle(){
        return metOrderCommentRuleDataBean.getJudgetitle() + "：";
    }

    /**
     * Each of these three scans returns the value of the first selected dimension. With none
     * selected they return null, -1 and 0.0 respectively.
     */
    public String getChildSelectedTitle(){
        List<JudgeDimensionsBean> judgeDimensionsBeans = metOrderCommentRuleDataBean.getJudgedimensions();
        for(int i = 0;i<judgeDimensionsBeans.size();i++){
            JudgeDimensionsBean bean = judgeDimensionsBeans.get(i);
            if(bean.isSelect()){
                return bean.getDimensiontitle();
            }
        }
        return null;
    }

    public int getChildSelectedId() {
        List<JudgeDimensionsBean> judgeDimensionsBeans = metOrderCommentRuleDataBean.getJudgedimensions();
        for(int i = 0;i<judgeDimensionsBeans.size();i++){
            JudgeDimensionsBean bean = judgeDimensionsBeans.get(i);
            if(bean.isSelect()){
                return bean.getDimensionid();
            }
        }
        return -1;
    }

    public double getChildSeclectedScore() {
        List<JudgeDimensionsBean> judgeDimensionsBeans = metOrderCommentRuleDataBean.getJudgedimensions();
        for(int i = 0;i<judgeDimensionsBeans.size();i++){
            JudgeDimensionsBean bean = judgeDimensionsBeans.get(i);
            if(bean.isSelect()){
                return bean.getDimension();
            }
        }
        return 0.0D;
    }

    /**
     * Called after each option tap with the helper whose group changed, so the caller can read
     * that group's selection.
     */
    public interface ItemClickListener{
        public void onItemClickListener(CommentHelper helper);
    }

    public ItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
