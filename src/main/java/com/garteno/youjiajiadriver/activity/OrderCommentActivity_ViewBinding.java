/*
 * Binds the ten annotated fields of OrderCommentActivity to their views and clears them again. The
 * constructor looks up each id in the source view and casts it to the field's type, failing with
 * an error that names the field if the view is missing. unbind nulls every field, then drops the
 * target, so a second call throws.
 */
package com.garteno.youjiajiadriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.view.CircleProgressView;
import com.garteno.youjiajiadriver.view.ReboundScrollView;

public class OrderCommentActivity_ViewBinding<T extends OrderCommentActivity> implements Unbinder {
  protected T target;

  public OrderCommentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup must succeed before the next field is set, so a single missing view aborts the
    // whole binding.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mCircleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'mCircleProgress'", CircleProgressView.class);
    target.mTvZonghepingjia = Utils.findRequiredViewAsType(source, R.id.tv_zonghepingjia, "field 'mTvZonghepingjia'", TextView.class);
    target.mLinearlayout = Utils.findRequiredViewAsType(source, R.id.linearlayout, "field 'mLinearlayout'", FrameLayout.class);
    target.mLlProcessshow = Utils.findRequiredViewAsType(source, R.id.ll_processshow, "field 'mLlProcessshow'", LinearLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    target.mFragmentMainPersonParent = Utils.findRequiredViewAsType(source, R.id.fragment_main_person_parent, "field 'mFragmentMainPersonParent'", ReboundScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and calling it again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadImage = null;
    target.mHeadTitle = null;
    target.mCircleProgress = null;
    target.mTvZonghepingjia = null;
    target.mLinearlayout = null;
    target.mLlProcessshow = null;
    target.mLlRoot = null;
    target.mEtRemark = null;
    target.mBtnSubmit = null;
    target.mFragmentMainPersonParent = null;

    // Dropping the reference means this object no longer keeps the activity reachable.
    this.target = null;
  }
}
