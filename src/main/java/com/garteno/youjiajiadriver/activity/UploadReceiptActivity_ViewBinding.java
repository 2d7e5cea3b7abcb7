/*
 * Binds the views of an UploadReceiptActivity layout into the activity's fields and routes clicks
 * on the upload-photo area and the commit button to the activity's onClick. The constructor looks
 * up every view once and attaches two listeners. unbind() later nulls those fields and detaches
 * the listeners. The constructor must run before unbind, and unbind may run only once, because a
 * second call finds target already null and throws IllegalStateException.
 */
package com.garteno.youjiajiadriver.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garteno.youjiajiadriver.R;

public class UploadReceiptActivity_ViewBinding<T extends UploadReceiptActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; it is set to null at the end of unbind, and
   * that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The upload-photo layout, kept only so unbind can remove the click listener attached to it.
   */
  private View view2131493150;

  /**
   * The commit button, kept only so unbind can remove its click listener.
   */
  private View view2131493151;

  /**
   * Each required lookup fails with an exception naming the field if the view is absent or has
   * another type, so a layout change that drops or retypes one of these ids breaks the activity at
   * bind time rather than later.
   */
  public UploadReceiptActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.igvGoodsPicture = Utils.findRequiredViewAsType(source, R.id.igvGoodsPicture, "field 'igvGoodsPicture'", ImageView.class);
    target.txtOrderName = Utils.findRequiredViewAsType(source, R.id.txtOrderName, "field 'txtOrderName'", TextView.class);
    target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txtOrderNum, "field 'txtOrderNum'", TextView.class);
    target.txtUploadMethod = Utils.findRequiredViewAsType(source, R.id.txtUploadMethod, "field 'txtUploadMethod'", TextView.class);
    target.txtSendTime = Utils.findRequiredViewAsType(source, R.id.txtSendTime, "field 'txtSendTime'", TextView.class);
    target.llayoutOrderMsg = Utils.findRequiredViewAsType(source, R.id.llayoutOrderMsg, "field 'llayoutOrderMsg'", LinearLayout.class);
    target.txtRecievePerson = Utils.findRequiredViewAsType(source, R.id.txtRecievePerson, "field 'txtRecievePerson'", TextView.class);
    target.txtRecievePhone = Utils.findRequiredViewAsType(source, R.id.txtRecievePhone, "field 'txtRecievePhone'", TextView.class);
    target.txtOrderAddr = Utils.findRequiredViewAsType(source, R.id.txtOrderAddr, "field 'txtOrderAddr'", TextView.class);
    target.llayoutOrderAddr = Utils.findRequiredViewAsType(source, R.id.llayoutOrderAddr, "field 'llayoutOrderAddr'", LinearLayout.class);
    target.txtNowAddr = Utils.findRequiredViewAsType(source, R.id.txtNowAddr, "field 'txtNowAddr'", TextView.class);
    target.llayoutNowAddr = Utils.findRequiredViewAsType(source, R.id.llayoutNowAddr, "field 'llayoutNowAddr'", LinearLayout.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txtRemark, "field 'txtRemark'", TextView.class);
    target.edtOilNumber = Utils.findRequiredViewAsType(source, R.id.edtOilNumber, "field 'edtOilNumber'", EditText.class);
    // Fetched as a plain View first because the same object serves two purposes: it is cast into
    // the field and it receives the click listener.
    View view = Utils.findRequiredView(source, R.id.llayoutUploadPhoto, "field 'llayoutUploadPhoto' and method 'onClick'");
    target.llayoutUploadPhoto = Utils.castView(view, R.id.llayoutUploadPhoto, "field 'llayoutUploadPhoto'", LinearLayout.class);
    view2131493150 = view;
    // A debouncing listener collapses rapid repeated taps into a single doClick, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same target.onClick, which has to tell them apart by the
        // view passed in.
        target.onClick(p0);
      }
    });
    target.glayoutImage = Utils.findRequiredViewAsType(source, R.id.glayoutImage, "field 'glayoutImage'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    view2131493151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txtOrderId, "field 'txtOrderId'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headTitle = null;
    target.igvGoodsPicture = null;
    target.txtOrderName = null;
    target.txtOrderNum = null;
    target.txtUploadMethod = null;
    target.txtSendTime = null;
    target.llayoutOrderMsg = null;
    target.txtRecievePerson = null;
    target.txtRecievePhone = null;
    target.txtOrderAddr = null;
    target.llayoutOrderAddr = null;
    target.txtNowAddr = null;
    target.llayoutNowAddr = null;
    target.txtRemark = null;
    target.edtOilNumber = null;
    target.llayoutUploadPhoto = null;
    target.glayoutImage = null;
    target.btnCommit = null;
    target.headImage = null;
    target.txtOrderId = null;

    // Clearing the listeners drops the anonymous objects that capture target, so the views no
    // longer keep a reference to the activity.
    view2131493150.setOnClickListener(null);
    view2131493150 = null;
    view2131493151.setOnClickListener(null);
    view2131493151 = null;

    this.target = null;
  }
}
