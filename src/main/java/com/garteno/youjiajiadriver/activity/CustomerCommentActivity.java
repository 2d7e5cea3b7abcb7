/*
 * Shows a customer's rating screen: a summary block with order and comment counts, an animated
 * total score and per-dimension percentages, plus a paged list of individual comments. onCreate
 * binds views, then init reads the user id and wires up the list and drawer, then refreshData
 * fires the summary request and the first-page request independently. The list request shares
 * pageIndex with the pull handlers: pull-down resets it to 1 and each non-empty response advances
 * it, so pull-up simply requests the current value. Dimensions past the first four are laid out
 * inside a sliding drawer that the look-more label opens.
 */
package com.garteno.youjiajiadriver.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.adapter.CustomerCommentAdapter;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.AllOrderJudgeBean;
import com.garteno.youjiajiadriver.http.bean.AllOrderJudgeDataBean;
import com.garteno.youjiajiadriver.http.bean.AllOrderJudgeSummaryBean;
import com.garteno.youjiajiadriver.http.bean.AllOrderJudgeSummaryDataBean;
import com.garteno.youjiajiadriver.http.postbean.AllOrderJudgePostBean;
import com.garteno.youjiajiadriver.http.postbean.AllOrderJudgeSummaryPostBean;
import com.garteno.youjiajiadriver.util.UiUtils;
import com.garteno.youjiajiadriver.view.CircleProgressView;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** 客户评价列表 */
public class CustomerCommentActivity extends BaseActivity {

	@BindView(R.id.head_image)
	ImageView headImage;
	@BindView(R.id.head_title)
	TextView headTitle;
	@BindView(R.id.circleProgress)
	CircleProgressView circleProgress;
	@BindView(R.id.tv_zonghepingjia)
	TextView tvZonghepingjia;
	@BindView(R.id.linearlayout)
	FrameLayout linearlayout;
	@BindView(R.id.rlayoutAppendItem)
	RelativeLayout rlayoutAppendItem;
	@BindView(R.id.tv_order_count)
	TextView tvOrderCount;
	@BindView(R.id.tv_commented_count)
	TextView tvCommentedCount;
	@BindView(R.id.txtLookMore)
	TextView txtLookMore;//查看更多
	@BindView(R.id.llayoutLookMore)
	LinearLayout llayoutLookMore;
	@BindView(R.id.iv_zonghepingjia)
	LinearLayout ivZonghepingjia;
	@BindView(R.id.activity_custcomment_list)
	PullToRefreshListView activityCustcommentList;
	@BindView(R.id.slidingdrawer)
	SlidingDrawer slidingdrawer;
	@BindView(R.id.llayoutEmptyView)
	LinearLayout llayoutEmptyView;
	@BindView(R.id.llayoutContentView)
	LinearLayout llayoutContentView;
	@BindView(R.id.rlayoutMoreLeft)
	RelativeLayout rlayoutMoreLeft;
	@BindView(R.id.rlayoutMoreRight)
	RelativeLayout rlayoutMoreRight;

	/**
	 * Next page to request, counting from 1. It already points past the last page received,
	 * because each successful non-empty response increments it.
	 */
	private int pageIndex = 1;

	/**
	 * Stays empty when the intent has no extras. It becomes null when extras exist without a
	 * "userid" key. In both cases both requests are skipped.
	 */
	private String userId = "";

	private CustomerCommentAdapter mAdapter;
	/**
	 * This is the same list instance handed to the adapter below; the response callback clears or
	 * extends it and then notifies the adapter.
	 */
	private List<AllOrderJudgeBean> mListViewData;

	//初始化方法
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_comment);
		setTitle("评价");
		ButterKnife.bind(this);
		init();
		refreshData();

	}

	private void init() {
		// 获取ID
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			userId = extras.getString("userid");
		}
		mListViewData = new ArrayList<>();
		mAdapter = new CustomerCommentAdapter(CustomerCommentActivity.this, mListViewData);
		activityCustcommentList.setAdapter(mAdapter);
		// BOTH enables both gestures: pull-down reloads from page 1 and pull-up loads the next
		// page.
		activityCustcommentList.setMode(PullToRefreshBase.Mode.BOTH);
		activityCustcommentList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Reset before the request so that the response callback sees page 1 and clears
				// the old rows.
				pageIndex = 1;
				getListViewData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				getListViewData();// 加载更多，pageIndex未变化,获取的是当前页面的下一页数据
			}
		});

		// 设置抽屉关闭时监听
		slidingdrawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			@Override
			public void onDrawerClosed() {
				// Hides the drawer whenever it closes; the look-more click makes it visible again
				// before animating it open.
				slidingdrawer.setVisibility(View.GONE);
			}
		});
	}

	private void refreshData() {
		getTotalScroeData();
		getListViewData();
	}

	/**
	 * Only the first summary element is used. A null or empty result shows the empty view, while a
	 * non-success flag only shows a toast with the server message.
	 */
	private void getTotalScroeData() {
		if (!TextUtils.isEmpty(userId)) {
			HttpService.getAllOrder_JudgeSummery(this, new ShowData<AllOrderJudgeSummaryDataBean>() {
				@Override
				public void showData(AllOrderJudgeSummaryDataBean allOrderJudgeSummaryDataBean) {
					if (allOrderJudgeSummaryDataBean.isSuccess()) {
						List<AllOrderJudgeSummaryBean> dataBeanList = allOrderJudgeSummaryDataBean.getData();
						if (dataBeanList != null && dataBeanList.size() > 0) {
							AllOrderJudgeSummaryBean dataBean = dataBeanList.get(0);
							if (dataBean != null) {
								tvOrderCount.setText("下单次数(" + dataBean.getOrdernum() + ")");
								tvCommentedCount.setText("评价次数(" + dataBean.getJudgenum() + ")");
								// Only one of the two containers is made visible, chosen by
								// whether any comments exist; for example, judgenum 0 shows the
								// empty view.
								if (dataBean.getJudgenum() > 0) {
									llayoutContentView.setVisibility(View.VISIBLE);
								} else {
									llayoutEmptyView.setVisibility(View.VISIBLE);
								}
								// The total score is truncated to an int before the ring animates
								// to it, so 87.9 becomes 87.
								circleProgress.setAnimotionProgress((int) dataBean.getTotalscore());
								List<AllOrderJudgeSummaryBean.AllOrderJudgeSummaryItemsBean> summaryjudges = dataBean.getSummaryjudges();
								if (summaryjudges != null) {
									addItem(summaryjudges);
								}
							} else {
								llayoutEmptyView.setVisibility(View.VISIBLE);
							}
						} else {
							llayoutEmptyView.setVisibility(View.VISIBLE);
						}

					} else {
						ToastTools.show(CustomerCommentActivity.this,
								"" + allOrderJudgeSummaryDataBean.getMsg());
					}
				}
			}, new AllOrderJudgeSummaryPostBean(YouJiaJiaDriverApp.getToken(),
					userId));
		}
	}

	private void getListViewData() {
		if (!TextUtils.isEmpty(userId)) {
			HttpService.getAllOrderJudege(this, new ShowData<AllOrderJudgeDataBean>() {
						@Override
						public void showData(AllOrderJudgeDataBean allOrderJudgeDataBean) {
							// Called first so that the pull indicator stops on every response,
							// success or not; the error callback below does the same.
							activityCustcommentList.onRefreshComplete();
							// A page-1 response replaces the existing rows instead of appending to
							// them.
							if (pageIndex == 1) {
								mListViewData.clear();
								mAdapter.notifyDataSetChanged();
							}
							if (allOrderJudgeDataBean.isSuccess()) {
								List<AllOrderJudgeBean> data =
										allOrderJudgeDataBean.getData();
								if (data != null && data.size() > 0) {
									// Advanced only for a non-empty page, so an empty page leaves
									// it unchanged and the next pull-up asks for the same page
									// again. The page size is the 4 passed in the post bean.
									pageIndex++;
									mListViewData.addAll(data);
									mAdapter.notifyDataSetChanged();
								}
							}
						}
					}, new AllOrderJudgePostBean(YouJiaJiaDriverApp.getToken(),
							Integer.parseInt(userId), pageIndex, 4),
					new ErrorCallBack() {
						@Override
						public void onError(int code) {
							activityCustcommentList.onRefreshComplete();
						}
					});
		}
	}

	/**
	 * Places the first four dimensions into rlayoutAppendItem in white. When there are more than
	 * four, it also fills the drawer: the first four go in the left column and the rest in the
	 * right, in the default color. With six items, the left column gets indices 0–3, the right
	 * gets 4 and 5, and the main block gets 0–3 again.
	 */
	private void addItem(List<AllOrderJudgeSummaryBean.AllOrderJudgeSummaryItemsBean> summaryjudges) {
		// With four or fewer items, the look-more controls keep whatever visibility the layout
		// gives them.
		if (summaryjudges.size() > 4) {//判断是否显示查看更多按钮
			llayoutLookMore.setVisibility(View.VISIBLE);
			txtLookMore.setVisibility(View.VISIBLE);
			for (int i = 0; i < summaryjudges.size(); i++) {
				if (i < 4) {
					AllOrderJudgeSummaryBean.AllOrderJudgeSummaryItemsBean
							allOrderJudgeSummaryItemsBean = summaryjudges.get(i);
					relativeAddItem(allOrderJudgeSummaryItemsBean, i, rlayoutMoreLeft,
							getResources().getColor(R.color.default_color));
				} else {
					AllOrderJudgeSummaryBean.AllOrderJudgeSummaryItemsBean
							allOrderJudgeSummaryItemsBean = summaryjudges.get(i);
					relativeAddItem(allOrderJudgeSummaryItemsBean, i, rlayoutMoreRight,
							getResources().getColor(R.color.default_color));
				}
			}
		}

		// 在相对布局中添加前四项的TextView
		for (int i = 0; i < summaryjudges.size(); i++) {
			if (i < 4) {
				AllOrderJudgeSummaryBean.AllOrderJudgeSummaryItemsBean allOrderJudgeSummaryItemsBean = summaryjudges.get(i);
				relativeAddItem(allOrderJudgeSummaryItemsBean, i, rlayoutAppendItem,
						getResources().getColor(R.color.color_white));
			}
		}
	}

	/**
	 * Builds one label "title：N%" for item i, where N is the dimension truncated to an int, and
	 * positions it in the given RelativeLayout by index. Indices 0 and 4 start a column at the
	 * top; every other item sits under its predecessor.
	 */
	public void relativeAddItem(AllOrderJudgeSummaryBean.AllOrderJudgeSummaryItemsBean
			allOrderJudgeSummaryItemsBean, int i, RelativeLayout container, int textColor) {
		TextView view = new TextView(CustomerCommentActivity.this);
		// The id i+1 lets the next item, whose index is one higher, refer to this one through
		// BELOW and ALIGN_START using its own index. RelativeLayout resolves those ids among
		// siblings of the same parent, so the repeated ids in the other containers do not clash.
		view.setId(i + 1);// 设置组件未用到的ID
		view.setText(allOrderJudgeSummaryItemsBean.getJudgetitle() + "：" +
				(int) allOrderJudgeSummaryItemsBean.getDimension() + "%");
		view.setTextColor(textColor);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

		if (i == 0) {// 第一个TextView
			RelativeLayout.LayoutParams parmas = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			parmas.addRule(RelativeLayout.CENTER_HORIZONTAL);
			// 距离上面组件间距一部分
			parmas.topMargin = UiUtils.dipToPx(CustomerCommentActivity.this, 8);
			view.setLayoutParams(parmas);
			container.addView(view);
		} else {// 其余的TextView，第五个作为右侧布局的第一项
			RelativeLayout.LayoutParams parmas = new RelativeLayout.LayoutParams
					(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Index 4 is the first item of the right drawer column, so it gets no anchor and sits
			// at the top, like index 0.
			if (i == 4) {
				parmas.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else {
				parmas.addRule(RelativeLayout.CENTER_HORIZONTAL);
				// For example, i = 2 has id 3 and is placed below the view with id 2, which is
				// item 1.
				parmas.addRule(RelativeLayout.BELOW, i);// 放在上面textview的下面
				parmas.addRule(RelativeLayout.ALIGN_START, i);// 起始边对齐
			}
			parmas.topMargin = UiUtils.dipToPx(CustomerCommentActivity.this, 8);
			view.setLayoutParams(parmas);
			container.addView(view);
		}
	}

	/**
	 * The drawer is made visible before animating because its close listener sets it to GONE.
	 */
	@OnClick(R.id.txtLookMore)
	public void onClick() {
		slidingdrawer.setVisibility(View.VISIBLE);
		slidingdrawer.animateOpen();
	}
}
