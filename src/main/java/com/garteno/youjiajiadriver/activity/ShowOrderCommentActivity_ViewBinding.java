/*
 * Performs the ButterKnife view binding for ShowOrderCommentActivity. The constructor looks up
 * each of the nine bound views by id in source and assigns it to the matching field on target.
 * unbind clears every one of those fields and the stored target, so a second call fails.
 */
package com.garteno.youjiajiadriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.view.CircleProgressView;
import com.garteno.youjiajiadriver.view.ReboundScrollView;

public class ShowOrderCommentActivity_ViewBinding<T extends ShowOrderCommentActivity> implements Unbinder {
  protected T target;

  public ShowOrderCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view cannot be cast to
    // the given class. The quoted field name is used in that error message.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'mCircleProgress'", CircleProgressView.class);
    target.mTvZonghepingjia = Utils.findRequiredViewAsType(source, R.id.tv_zonghepingjia, "field 'mTvZonghepingjia'", TextView.class);
    target.mLinearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'mLinearlayout'", FrameLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mFragmentMainPersonParent = Utils.findRequiredViewAsType(source, R.id.fragment_main_person_parent, "field 'mFragmentMainPersonParent'", ReboundScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so any later call stops here with an
    // exception instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadImage = null;
    target.mHeadTitle = null;
    target.mCircleProgress = null;
    target.mTvZonghepingjia = null;
    target.mLinearlayout = null;
    target.mLlRoot = null;
    target.mTvRemark = null;
    target.mBtnSubmit = null;
    target.mFragmentMainPersonParent = null;

    this.target = null;
  }
}
