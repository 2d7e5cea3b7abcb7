/*
 * Runs the screen where a driver rates an order against a list of scoring groups fetched from the
 * server. onCreate animates the ring to 100, then initView requests the rules with this activity
 * as the callback. showData builds one choice row per group in mLlRoot and one "title：" /
 * percentage cell per group in a grid. Each choice reaches onItemClickListener, which updates the
 * group's cell, its weighted score and its map entry, and redraws the ring with the new total. The
 * submit button shows a confirm dialog, and updateComment posts the map's entries, the total and
 * the remark text.
 */
package com.garteno.youjiajiadriver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.GetOrderCommentRuleBean;
import com.garteno.youjiajiadriver.http.bean.GetOrderCommentRuleDataBean;
import com.garteno.youjiajiadriver.http.bean.JudgeContent;
import com.garteno.youjiajiadriver.http.bean.SetOrderCommentRuleBean;
import com.garteno.youjiajiadriver.http.postbean.GetOrderCommentRulePostBean;
import com.garteno.youjiajiadriver.http.postbean.SetOrderCommentRulePostBean;
import com.garteno.youjiajiadriver.util.CommentHelper;
import com.garteno.youjiajiadriver.util.UiUtils;
import com.garteno.youjiajiadriver.view.AlertDialog;
import com.garteno.youjiajiadriver.view.CircleProgressView;
import com.garteno.youjiajiadriver.view.MyToast;
import com.garteno.youjiajiadriver.view.ReboundScrollView;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the rule-response callback, the submit-button listener and the listener for every
 * CommentHelper group it creates.
 */
public class OrderCommentActivity extends BaseActivity implements ShowData<GetOrderCommentRuleBean>,View.OnClickListener,CommentHelper.ItemClickListener {
    @BindView(R.id.head_image)
    ImageView mHeadImage;
    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.circleProgress)
    CircleProgressView mCircleProgress;
    @BindView(R.id.tv_zonghepingjia)
    TextView mTvZonghepingjia;
    @BindView(R.id.linearlayout)
    FrameLayout mLinearlayout;
    @BindView(R.id.ll_processshow)
    LinearLayout mLlProcessshow;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.fragment_main_person_parent)
    ReboundScrollView mFragmentMainPersonParent;
    private int mGreenWidth;
    /**
     * Kept so that checkSelect can read the per-group selection flags; it stays null until the
     * rule response arrives.
     */
    private GetOrderCommentRuleBean mGetOrderCommentRuleBean;

    //选中项维度，选中项权重分数，评价内容map，评价内容列表
    int[] selectDimen;
    double[] weightScore;
    /**
     * Keyed by group id, so choosing again in the same group replaces the earlier entry instead of
     * adding a second one.
     */
    private Map<String, JudgeContent> mMap;
    /**
     * Rebuilt from mMap just before each submit.
     */
    private List<JudgeContent> mJudgeContentList;
    /**
     * Overwritten on every showTotalScore call, so it only ever holds the latest total.
     */
    double result = 0;
    SetOrderCommentRulePostBean mSetOrderCommentRulePostBean;
    /**
     * Each grid row pairs a group title with its percentage text, in the same order as the rule
     * data, so row index i also indexes weightScore.
     */
    private GridLayout glayoutGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comment);
        ButterKnife.bind(this);
        setTitle("评价");
        initView();
        // The ring starts at a full 100 because every group begins at full marks until the user
        // picks otherwise.
        showProcess(100,true);
    }
    /**
     * 初始化控件
     */
    private void initView() {
        mEtRemark.clearFocus();
        mEtRemark.setSelected(false);
        mJudgeContentList = new ArrayList<>();
        mBtnSubmit.setOnClickListener(this);
        // On press, this stops the EditText's grandparent from intercepting touches so the text
        // can scroll inside the outer scroll view, and release allows interception again.
        mEtRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        System.out.println("ACTION_DOWN");
                        mEtRemark.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        System.out.println("ACTION_UP");
                        mEtRemark.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event to the EditText's own handling for focus and
                // cursor placement.
                return false;
            }
        });
        // The response is delivered to showData on this activity.
        HttpService.getOrderCommentRule(this, this,
                new GetOrderCommentRulePostBean(YouJiaJiaDriverApp.getToken()), true);
    }

    /**
     * 加载进度
     * @param process
     * @param animation
     */
    private void showProcess(int process,boolean animation) {
            // Both branches apply the same ring styling; the flag only chooses the animated setter
            // or an immediate set followed by a redraw.
            if (animation)
            {
                mCircleProgress.setTextColor(Color.BLACK);
                mCircleProgress.setTextSize(UiUtils.dipToPx(this, 20));
                mCircleProgress.setStartColor(getResources().getColor(R.color.startRed));
                mCircleProgress.setEndColor(getResources().getColor(R.color.endRed));
                mCircleProgress.setStrokenWidth(UiUtils.dipToPx(this, 17));
                mCircleProgress.setAnimotionProgress(process);
            }
            else
            {
                mCircleProgress.setTextColor(Color.BLACK);
                mCircleProgress.setTextSize(UiUtils.dipToPx(this, 20));
                mCircleProgress.setStartColor(getResources().getColor(R.color.startRed));
                mCircleProgress.setEndColor(getResources().getColor(R.color.endRed));
                mCircleProgress.setStrokenWidth(UiUtils.dipToPx(this, 17));
                mCircleProgress.setProgress(process);
                mCircleProgress.updata();
        }
    }
    /**
     * "获取评分规则"接口 返回后回调该方法
     * @param getOrderCommentRuleBean
     */
    @Override
    public void showData(GetOrderCommentRuleBean getOrderCommentRuleBean) {
        // Stored before the success check, so a failed response is also kept and makes checkSelect
        // return false.
        mGetOrderCommentRuleBean=getOrderCommentRuleBean;
        if(getOrderCommentRuleBean.isSuccess()){
            List<GetOrderCommentRuleDataBean> dataList = getOrderCommentRuleBean.getData();

            // The arrays must be sized before the loop below writes into them by index.
            initParam(getOrderCommentRuleBean);
            //添加子评论组
            for(int i=0;i<dataList.size();i++){
                // Each group defaults to its full weight, so before any choice the total equals
                // the sum of all weights.
                GetOrderCommentRuleDataBean getOrderCommentRuleDataBean = dataList.get(i);
                CommentHelper mCommentHelper = new CommentHelper(this);
                mCommentHelper.addItem(this,getOrderCommentRuleDataBean,mLlRoot);
                mCommentHelper.setmItemClickListener(this);
                //默认选中项
                selectDimen[i]=100;
                //默认权重分数
                weightScore[i] = getOrderCommentRuleDataBean.getWeight();
            }
            // Built after the loop so the grid rows follow the same order as the rule data.
            initPercent(getOrderCommentRuleBean);
        }
    }

    /**
     * 初始化数据
     * @param getOrderCommentRuleBean
     */
    private void initParam(GetOrderCommentRuleBean getOrderCommentRuleBean) {
        // Both arrays get one slot per rule group; any earlier values are discarded.
        selectDimen = new int[getOrderCommentRuleBean.getData().size()];
        weightScore = new double[getOrderCommentRuleBean.getData().size()];
        mMap = new HashMap<>();
    }

    /**
     * 为所有评论选项添加默认百分百的得分显示
     * @param getOrderCommentRuleBean 服务器返回的评论选项内容
     */
    private void initPercent(GetOrderCommentRuleBean getOrderCommentRuleBean) {
        // Each cell uses the width that CommentHelper reports for an item, and every percentage
        // starts at "100%".
        View view = View.inflate(this, R.layout.item_comment_showpercent, null);
        glayoutGroup = (GridLayout) view.findViewById(R.id.glayoutGroup);
        int i =0;
        List<GetOrderCommentRuleDataBean> dataList = getOrderCommentRuleBean.getData();
        for (GetOrderCommentRuleDataBean getOrderCommentRuleDataBean: dataList) {
            final LinearLayout layout = new LinearLayout(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new CommentHelper(this).getItemWidth(),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
            layout.setLayoutParams(params);
            TextView tvJudgeTitle = new TextView(this);
            tvJudgeTitle.setPadding(0,UiUtils.dipToPx(this,5),0,0);
            tvJudgeTitle.setText(getOrderCommentRuleDataBean.getJudgetitle() + "：");
            tvJudgeTitle.setTextSize(13);
            TextView tvJudgeDim = new TextView(this);
            // Ids start at 1 because 0 is not a usable view id.
            tvJudgeDim.setId(i+1);
            tvJudgeDim.setPadding(UiUtils.dipToPx(this,5),UiUtils.dipToPx(this,5),0,0);
            tvJudgeDim.setText("100%");
            tvJudgeDim.setTextSize(13);
            layout.addView(tvJudgeTitle);
            layout.addView(tvJudgeDim);
            glayoutGroup.addView(layout);
            i++;
        }
        mLlProcessshow.addView(view);
    }

    /**
     * 更新评论
     */
    private void updateComment() {
        // If an extra is missing, the ids fall back to 0 and the name to null.
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        int userId = intent.getIntExtra("userId", 0);
        int orderId = intent.getIntExtra("orderId", 0);

        // Cleared first so that repeated submits do not send the same entries twice.
        mJudgeContentList.clear();
        // A HashMap iterates in no fixed order, so the entries may be sent in any order.
        for(Map.Entry<String, JudgeContent> entry : mMap.entrySet()){
            mJudgeContentList.add(entry.getValue());
        }
        // The total is recomputed from weightScore at submit time rather than read from the ring.
        mSetOrderCommentRulePostBean = new SetOrderCommentRulePostBean(YouJiaJiaDriverApp.getToken(),orderId,userId,
                showTotalScore(),mEtRemark.getText().toString(),name,mJudgeContentList);
        HttpService.setOrderCommentRule(this, new ShowData<SetOrderCommentRuleBean>() {
            @Override
            public void showData(SetOrderCommentRuleBean setOrderCommentRuleBean) {
                // Only a successful response closes the screen with RESULT_OK; on failure the
                // server's message is shown and the user can try again.
                if (setOrderCommentRuleBean.isSuccess()){
                    ToastTools.show(OrderCommentActivity.this,"提交成功");
                    setResult(RESULT_OK);
                    finish();
                }else{
                    ToastTools.show(OrderCommentActivity.this,setOrderCommentRuleBean.getMsg());
                }
            }
        },mSetOrderCommentRulePostBean,true);
    }

    /**
     * 评论项被选择
     * @param mCommentHelper
     */
    @Override
    public void onItemClickListener(CommentHelper mCommentHelper) {
        System.out.println("Group iD = "+mCommentHelper.getGroupId());
        System.out.println("Group weight = "+mCommentHelper.getGroupWeight());
        System.out.println("child iD = "+mCommentHelper.getChildSelectedId());
        System.out.println("child score = "+mCommentHelper.getChildSeclectedScore());
        // Scans every grid cell for the text that matches the clicked group's title and treats the
        // next cell in that row as its percentage.
        int childCount = glayoutGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
        ViewGroup rowLayout = (ViewGroup) glayoutGroup.getChildAt(i);
        int rowChildCount = rowLayout.getChildCount();
            for (int j = 0; j < rowChildCount; j++) {
                TextView childText = (TextView) rowLayout.getChildAt(j);
                if (childText.getText().toString().equals(mCommentHelper.getGroupTitle())) {
                    TextView percentText = (TextView) rowLayout.getChildAt(j+1);
                    // The spaces pad the text to four characters, so a score of 80 becomes " 80%"
                    // while 100 stays "100%".
                    String percentStr = getSpaceLength((int) mCommentHelper.getChildSeclectedScore() + "%");
                    percentText.setText(percentStr+(int) mCommentHelper.getChildSeclectedScore() + "%");
                    int judgeId = mCommentHelper.getGroupId();
                    int dimensionId = mCommentHelper.getChildSelectedId();
                    JudgeContent judgeContent = new JudgeContent(judgeId+"",dimensionId+"");
                    // Group and choice ids are sent as strings.
                    mMap.put(judgeId+"",judgeContent);
                    // For example, a weight of 30 and a chosen score of 80 gives 30 * 80 / 100.0 =
                    // 24.0 for this row.
                    weightScore[i] = mCommentHelper.getGroupWeight() * mCommentHelper.getChildSeclectedScore() / 100.0;
                    // The cast truncates, so a total of 87.6 is drawn as 87, without animation.
                    showProcess((int) showTotalScore(),false);

                }
            }
        }
    }

    @NonNull
    private String getSpaceLength(String str) {
        // For "5%" the length is 2, so two spaces are returned; any string of four or more
        // characters gets an empty string.
        int length = str.length();
        StringBuffer result = new StringBuffer("");
        String spaces="";
        if (4-length>0) {
            for (int i = 0; i < 4-length; i++) {
                result.append(" ");
            }
            spaces=result.toString();
        }
        return spaces;

    }

    /**
     * 累加各项权重得分得到总分
     * @return  最新更新的总分
     */
    private double showTotalScore() {
        // The sum is reset first because the field keeps the previous total.
        result=0;
        for (int i = 0; i < weightScore.length; i++) {
            result += weightScore[i];
        }
        return result;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The dialog warns that a rating cannot be changed after it is submitted, and
                // Cancel simply closes it.
                final AlertDialog alertDialog = new AlertDialog(this);
                alertDialog.builder().setTitle("评价确认")
                        .setMsg("您的评价在提交后将无法修改，是否提交您的评价。")
                        .setCancelable(true)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog closes in either branch; the post is sent only when
                                // every group has a selection.
                                boolean allSelected = checkSelect();
                                if(allSelected){
                                    updateComment();
                                    alertDialog.dismiss();
                                }else{
                                    //提示选择评论
                                    new MyToast(OrderCommentActivity.this, "请您认真选择评价内容！", R.drawable.smile, Gravity.CENTER, true);
                                    alertDialog.dismiss();
                                }
                            }

                            // Reads the bean stored in showData; before the rule response arrives,
                            // or when it failed, nothing counts as selected.
                            private boolean checkSelect() {
                                if (mGetOrderCommentRuleBean == null || !mGetOrderCommentRuleBean.isSuccess()) {
                                    return false;
                                }
                                // Relies on each rule item's isSelect flag, which this class never
                                // sets itself.
                                for(GetOrderCommentRuleDataBean getOrderCommentRuleDataBean:mGetOrderCommentRuleBean.getData()){
                                    if (!getOrderCommentRuleDataBean.isSelect()){
                                        return false;
                                    }
                                }
                                return true;
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            default:
                break;
        }
    }
}
