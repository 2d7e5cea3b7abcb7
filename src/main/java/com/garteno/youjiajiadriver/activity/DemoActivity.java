/*
 * Requests the order comment rules when created, using itself as the response callback. For a
 * successful response, each rule group gets its own CommentHelper. The helper adds that group's
 * views into demolinearlayout and reports clicks back here, where the group's id and weight and
 * the selected child's id and score are printed.
 */
package com.garteno.youjiajiadriver.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.GetOrderCommentRuleBean;
import com.garteno.youjiajiadriver.http.bean.GetOrderCommentRuleDataBean;
import com.garteno.youjiajiadriver.http.postbean.GetOrderCommentRulePostBean;
import com.garteno.youjiajiadriver.util.CommentHelper;
import com.bm.base.interfaces.ShowData;

import java.util.ArrayList;
import java.util.List;

public class DemoActivity extends BaseActivity implements ShowData<GetOrderCommentRuleBean>, CommentHelper.ItemClickListener {

	@BindView(R.id.demolinearlayout)
	LinearLayout demolinearlayout;

	/**
	 * Holds one helper per rule group, in response order, so that every group stays reachable
	 * after the response.
	 */
	private List<CommentHelper> mGroupList;
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_demo);
		ButterKnife.bind(this);
		mGroupList = new ArrayList<>();
		HttpService.getOrderCommentRule(this, this,
				new GetOrderCommentRulePostBean(YouJiaJiaDriverApp.getToken()), true);
	}

	@Override
	public void showData(GetOrderCommentRuleBean getOrderCommentRuleBean) {
		if (getOrderCommentRuleBean.isSuccess()) {
			List<GetOrderCommentRuleDataBean> dataList = getOrderCommentRuleBean.getData();
			// Each iteration appends another group's views to the same container, so the groups
			// appear on screen in dataList order.
			for (int i = 0; i < dataList.size(); i++) {
				GetOrderCommentRuleDataBean getOrderCommentRuleDataBean = dataList.get(i);
				CommentHelper helper = new CommentHelper(this);
				helper.addItem(DemoActivity.this, getOrderCommentRuleDataBean, demolinearlayout);
				helper.setmItemClickListener(this);
				mGroupList.add(helper);
			}
		}
	}

	@Override
	public void onItemClickListener(CommentHelper mCommentHelper) {
		System.out.println("Group iD = " + mCommentHelper.getGroupId());
		System.out.println("Group weight = " + mCommentHelper.getGroupWeight());

		System.out.println("child iD = " + mCommentHelper.getChildSelectedId());
		System.out.println("child score = " + mCommentHelper.getChildSeclectedScore());
		for (CommentHelper helper : mGroupList) {
		}
	}
}
