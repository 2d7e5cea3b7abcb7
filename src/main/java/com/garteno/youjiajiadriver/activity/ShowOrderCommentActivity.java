/*
 * Shows the rating and remark stored for one order. onCreate binds the views, then requests the
 * comment for the "orderId" extra together with the app token, and wires the button and the
 * remark's touch handling. showData keeps the response, appends one CommentHelper row per data
 * item into mLlRoot, then shows the first item's remark and score ring. The submit button opens
 * CustomerCommentActivity for the first item's userid, but only once a response has been stored.
 */
package com.garteno.youjiajiadriver.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.GetOrderCommentBean;
import com.garteno.youjiajiadriver.http.bean.GetOrderCommentDataBean;
import com.garteno.youjiajiadriver.http.postbean.GetOrderCommentPostBean;
import com.garteno.youjiajiadriver.util.CommentHelper;
import com.garteno.youjiajiadriver.util.UiUtils;
import com.garteno.youjiajiadriver.view.CircleProgressView;
import com.garteno.youjiajiadriver.view.ReboundScrollView;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ShowData;

import java.util.List;

public class ShowOrderCommentActivity extends BaseActivity implements ShowData<GetOrderCommentBean>, View.OnClickListener {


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
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.fragment_main_person_parent)
    ReboundScrollView mFragmentMainPersonParent;
    /**
     * Holds the last non-null response passed to showData, even when it reports failure. It stays
     * null until then, which onClick checks for.
     */
    private GetOrderCommentBean mGetOrderCommentBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_order_comment);
        this.setTitle("评价");
        // Binding must follow setContentView so the ids resolve, and must precede init because
        // initView uses the bound fields.
        ButterKnife.bind(this);
        init();
    }
    private void initView() {
        mBtnSubmit.setOnClickListener(this);
        mTvRemark.setMovementMethod(ScrollingMovementMethod.getInstance());
        // On press, this asks the grandparent view not to intercept touches, so drags scroll the
        // remark text rather than the outer scroll view; the request is released on ACTION_UP.
        // Returning false leaves the TextView's own handling intact.
        mTvRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mTvRemark.getParent().getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        mTvRemark.getParent().getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                return false;
            }
        });
    }
    private void init() {
        getData();
        initView();

    }


    private void showView() {

        // Only the first item feeds the remark and the ring. showData calls this only after
        // confirming the list is non-empty. The cast truncates the score, so 4.8 becomes 4.
        double totalscore = mGetOrderCommentBean.getData().get(0).getTotalscore();
        String remark = mGetOrderCommentBean.getData().get(0).getRemark();
        mTvRemark.setText(remark);
        showProcess((int) totalscore, true);
    }


    private void getData() {
        // If the extra is absent, the request is sent with order id 0.
        int orderId = getIntent().getIntExtra("orderId", 0);
        HttpService.getCurrentOrderComment(this, this, new GetOrderCommentPostBean(YouJiaJiaDriverApp.getToken(), orderId), true);
    }


    /**
     * Both branches apply the same styling. With animation set, setAnimotionProgress animates to
     * the value; otherwise setProgress plus updata redraws at once. This activity only passes
     * true.
     */
    private void showProcess(int process, boolean animation) {
        if (animation) {
            mCircleProgress.setTextColor(Color.BLACK);
            mCircleProgress.setTextSize(UiUtils.dipToPx(this, 20));
            mCircleProgress.setStartColor(getResources().getColor(R.color.startRed));
            mCircleProgress.setEndColor(getResources().getColor(R.color.endRed));
            mCircleProgress.setStrokenWidth(UiUtils.dipToPx(this, 17));
            mCircleProgress.setAnimotionProgress(process);
        } else {
            mCircleProgress.setTextColor(Color.BLACK);
            mCircleProgress.setTextSize(UiUtils.dipToPx(this, 20));
            mCircleProgress.setStartColor(getResources().getColor(R.color.startRed));
            mCircleProgress.setEndColor(getResources().getColor(R.color.endRed));
            mCircleProgress.setStrokenWidth(UiUtils.dipToPx(this, 17));
            mCircleProgress.setProgress(process);
            mCircleProgress.updata();
        }
    }

    @Override
    public void showData(GetOrderCommentBean getOrderCommentBean) {
        if (getOrderCommentBean == null) {
            ToastTools.show(this, "未获取到数据！");
        } else {
            // The response is stored before isSuccess is checked, so a failed response still
            // counts as present in onClick.
            mGetOrderCommentBean = getOrderCommentBean;
            if (getOrderCommentBean.isSuccess()) {
                if (getOrderCommentBean.getData() != null) {
                    if (getOrderCommentBean.getData().size() > 0) {
                        List<GetOrderCommentDataBean> dataList = getOrderCommentBean.getData();
                        for (int i = 0; i < dataList.size(); i++) {
                            GetOrderCommentDataBean getOrderCommentDataBean = dataList.get(i);
                            // A new helper is created for each item, and each addItem call appends
                            // a view to mLlRoot.
                            CommentHelper helper = new CommentHelper(this);
                            helper.addItem(this, getOrderCommentDataBean, mLlRoot);
                        }
                        // When the list is null or empty, nothing is displayed and no message is
                        // shown.
                        showView();
                    }
                }
            } else {
                ToastTools.show(this, getOrderCommentBean.getMsg());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // The comment data may not have arrived yet
                if (mGetOrderCommentBean == null) {
                    break;
                }
                List<GetOrderCommentDataBean> data = mGetOrderCommentBean.getData();
                if (data != null && !data.isEmpty()) {
                    GetOrderCommentDataBean getOrderCommentDataBean = data.get(0);
                    if (getOrderCommentDataBean != null) {
                        int userid = getOrderCommentDataBean.getUserid();
                        Intent intent = new Intent(this, CustomerCommentActivity.class);
                        // The numeric id is passed as a String extra by concatenation, so 42
                        // becomes "42".
                        intent.putExtra("userid", "" + userid);
                        startActivity(intent);
                    }
                }
                break;
        }
    }
}
