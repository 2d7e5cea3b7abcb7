package com.garteno.youjiajiadriver.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garteno.youjiajiadriver.R;

/**
 * Binds DemoActivity.demolinearlayout to the LinearLayout with that id in source, throwing if the
 * id is missing or the view has another type. unbind clears the field and target, so a second call
 * throws IllegalStateException.
 */
public class DemoActivity_ViewBinding<T extends DemoActivity> implements Unbinder {
  protected T target;

  public DemoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.demolinearlayout = Utils.findRequiredViewAsType(source, R.id.demolinearlayout, "field 'demolinearlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.demolinearlayout = null;

    this.target = null;
  }
}
