package com.garteno.youjiajiadriver.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.view.CircleProgressView;

/**
 * Binds CircleViewDemoActivity's fields to views in source. Two TextViews pass debounced clicks to
 * target.onClick, and circleProgress is bound as a field only. unbind nulls those fields, detaches
 * both click listeners and drops target, so a second unbind throws IllegalStateException.
 */
public class CircleViewDemoActivity_ViewBinding<T extends CircleViewDemoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the txtNoAnimation view.
   */
  private View view2131492990;

  private View view2131492991;

  public CircleViewDemoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and the description text goes
    // into that exception's message.
    view = Utils.findRequiredView(source, R.id.txtNoAnimation, "field 'txtNoAnimation' and method 'onClick'");
    target.txtNoAnimation = Utils.castView(view, R.id.txtNoAnimation, "field 'txtNoAnimation'", TextView.class);
    view2131492990 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtHaveAnimation, "field 'txtHaveAnimation' and method 'onClick'");
    target.txtHaveAnimation = Utils.castView(view, R.id.txtHaveAnimation, "field 'txtHaveAnimation'", TextView.class);
    view2131492991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is set on circleProgress, so unbind only has to clear its field.
    target.circleProgress = Utils.findRequiredViewAsType(source, R.id.circleProgress, "field 'circleProgress'", CircleProgressView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtNoAnimation = null;
    target.txtHaveAnimation = null;
    target.circleProgress = null;

    view2131492990.setOnClickListener(null);
    view2131492990 = null;
    view2131492991.setOnClickListener(null);
    view2131492991 = null;

    this.target = null;
  }
}
