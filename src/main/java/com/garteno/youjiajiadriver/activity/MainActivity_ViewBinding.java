/*
 * Binds MainActivity's header title, tab layout, header image and pager by id, and wires the
 * header image's clicks to target.onClick() through a debouncing listener. unbind nulls the four
 * fields and the click listener and drops the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.garteno.youjiajiadriver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.youjiajiadriver.R;
import com.tigerliang.tablayout.LazyViewPager;
import com.tigerliang.tablayout.TabLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131493244;

  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.tblayoutScrollTab = Utils.findRequiredViewAsType(source, R.id.tblayoutScrollTab, "field 'tblayoutScrollTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.head_right_image, "field 'headRightImage' and method 'onClick'");
    target.headRightImage = Utils.castView(view, R.id.head_right_image, "field 'headRightImage'", ImageView.class);
    view2131493244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.vpFragmentContent = Utils.findRequiredViewAsType(source, R.id.vpFragmentContent, "field 'vpFragmentContent'", LazyViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitle = null;
    target.tblayoutScrollTab = null;
    target.headRightImage = null;
    target.vpFragmentContent = null;

    view2131493244.setOnClickListener(null);
    view2131493244 = null;

    this.target = null;
  }
}
