package com.garteno.youjiajiadriver.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.youjiajiadriver.R;

/**
 * Binds PhotoViewActivity's headImage, headTitle, igvDelete and vgViewPager from source. headImage
 * and igvDelete also pass debounced clicks to target.onClick. unbind clears the four fields,
 * detaches both listeners and drops target, and any later unbind throws IllegalStateException.
 */
public class PhotoViewActivity_ViewBinding<T extends PhotoViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the head_image view.
   */
  private View view2131493238;

  private View view2131493100;

  public PhotoViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if head_image is missing from source; the text names the field and the method in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onClick'");
    target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", ImageView.class);
    view2131493238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.igvDelete, "field 'igvDelete' and method 'onClick'");
    target.igvDelete = Utils.castView(view, R.id.igvDelete, "field 'igvDelete'", ImageView.class);
    view2131493100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A required view of type ViewPager; a view of another type under this id makes the cast fail
    // with an exception.
    target.vgViewPager = Utils.findRequiredViewAsType(source, R.id.vgViewPager, "field 'vgViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headImage = null;
    target.headTitle = null;
    target.igvDelete = null;
    target.vgViewPager = null;

    // Listeners are detached before the references are dropped, so these views stop calling into
    // target.
    view2131493238.setOnClickListener(null);
    view2131493238 = null;
    view2131493100.setOnClickListener(null);
    view2131493100 = null;

    this.target = null;
  }
}
