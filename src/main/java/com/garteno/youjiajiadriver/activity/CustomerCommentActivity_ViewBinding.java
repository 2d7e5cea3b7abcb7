/*
 * Connects CustomerCommentActivity to its inflated layout. The constructor looks up every
 * annotated view by id in the source view, casts it to the field's type and stores it on the
 * target. It also attaches a debounced click listener to the look-more label that calls
 * target.onClick(). unbind reverses this by nulling each field and detaching the listener, and it
 * may run only once per instance.
 */
package com.garteno.youjiajiadriver.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.view.CircleProgressView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class CustomerCommentActivity_ViewBinding<T extends CustomerCommentActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept only so that unbind can remove the click listener set on this view.
	 */
	private View txtLookMoreView;

	public CustomerCommentActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
		target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
		target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'",
			CircleProgressView.class);
		target.tvZonghepingjia = Utils.findRequiredViewAsType(source, R.id.tv_zonghepingjia, "field 'tvZonghepingjia'",
			TextView.class);
		target.linearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'linearlayout'",
			FrameLayout.class);
		target.rlayoutAppendItem = Utils.findRequiredViewAsType(source, R.id.rlayoutAppendItem,
			"field 'rlayoutAppendItem'", RelativeLayout.class);
		target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'",
			TextView.class);
		target.tvCommentedCount = Utils.findRequiredViewAsType(source, R.id.tv_commented_count, "field 'tvCommentedCount'",
			TextView.class);
		View view;
		// Unlike the other fields, this one is found and cast in two steps because the same view
		// also needs the click listener. The description names both the field and the method, so a
		// missing view reports both uses.
		view = Utils.findRequiredView(source, R.id.txtLookMore, "field 'txtLookMore' and method 'onClick'");
		target.txtLookMore = Utils.castView(view, R.id.txtLookMore, "field 'txtLookMore'", TextView.class);
		txtLookMoreView = view;
		// DebouncingOnClickListener filters out repeated clicks that arrive in quick succession,
		// so a double tap runs onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Calls the activity's no-argument onClick, which shows the drawer and animates it
				// open.
				target.onClick();
			}
		});
		target.llayoutLookMore = Utils.findRequiredViewAsType(source, R.id.llayoutLookMore, "field 'llayoutLookMore'",
			LinearLayout.class);
		target.ivZonghepingjia = Utils.findRequiredViewAsType(source, R.id.iv_zonghepingjia, "field 'ivZonghepingjia'",
			LinearLayout.class);
		target.activityCustcommentList = Utils.findRequiredViewAsType(source, R.id.activity_custcomment_list,
			"field 'activityCustcommentList'", PullToRefreshListView.class);
		target.slidingdrawer = Utils.findRequiredViewAsType(source, R.id.slidingdrawer, "field 'slidingdrawer'",
			SlidingDrawer.class);
		target.llayoutEmptyView = Utils.findRequiredViewAsType(source, R.id.llayoutEmptyView, "field 'llayoutEmptyView'",
			LinearLayout.class);
		target.llayoutContentView = Utils.findRequiredViewAsType(source, R.id.llayoutContentView, "field 'llayoutContentView'",
			LinearLayout.class);
		target.rlayoutMoreLeft = Utils.findRequiredViewAsType(source, R.id.rlayoutMoreLeft, "field 'rlayoutMoreLeft'",
			RelativeLayout.class);
		target.rlayoutMoreRight = Utils.findRequiredViewAsType(source, R.id.rlayoutMoreRight, "field 'rlayoutMoreRight'",
			RelativeLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A second unbind finds target null and throws, so callers must unbind exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing the fields stops the activity from keeping the views alive after unbinding; any
		// later use of them sees null.
		target.headImage = null;
		target.headTitle = null;
		target.circleProgress = null;
		target.tvZonghepingjia = null;
		target.linearlayout = null;
		target.rlayoutAppendItem = null;
		target.tvOrderCount = null;
		target.tvCommentedCount = null;
		target.txtLookMore = null;
		target.llayoutLookMore = null;
		target.ivZonghepingjia = null;
		target.activityCustcommentList = null;
		target.slidingdrawer = null;
		target.llayoutEmptyView = null;
		target.llayoutContentView = null;
		target.rlayoutMoreLeft = null;
		target.rlayoutMoreRight = null;

		// Detaching the listener removes the view's path back to target through the anonymous
		// listener.
		txtLookMoreView.setOnClickListener(null);
		txtLookMoreView = null;

		this.target = null;
	}
}
