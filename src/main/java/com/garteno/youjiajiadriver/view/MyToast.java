/*
 * Builds and immediately shows short Android toasts at a caller-chosen gravity with zero offset.
 * The message is either plain text or text with an image resource placed before it on a toast_bg
 * background, stacked or side by side. Each constructor shows its toast as it runs, so creating an
 * instance is the whole call.
 */
package com.garteno.youjiajiadriver.view;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.util.UiUtils;

/**
 * 笨拙得自定义吐司
 */

public class MyToast {

    private Toast toast;

    // 自定义设置弹出框得位置
    public MyToast(Activity context, String str, int gravity) {
        toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
    public MyToast(Activity context, String str, int id, int gravity) {
        toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        toast.setGravity(gravity, 0, 0);
        // The view of a toast from Toast.makeText is cast to LinearLayout so the image can be
        // inserted into it.
        LinearLayout toastView = (LinearLayout) toast.getView();
        ImageView toastImage = new ImageView(context);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Leaves 60 dp on the left and right of the image and 20 dp above and below it.
        layoutParams.setMargins(UiUtils.dipToPx(context,60),UiUtils.dipToPx(context,20),UiUtils.dipToPx(context,60),UiUtils.dipToPx(context,20));
        layoutParams.gravity= Gravity.CENTER;
        toastImage.setLayoutParams(layoutParams);
        toastImage.setImageResource(id);

        toastView.setBackgroundResource(R.drawable.toast_bg);



        // Index 0 places the image before the message text.
        toastView.addView(toastImage, 0);
        toast.show();
    }


    public MyToast(Activity context, String str, int id, int  gravity, boolean horizontal) {
        if (!horizontal){
            // Delegates to the image constructor, which shows its own toast; this instance's toast
            // field stays null.
            new MyToast(context,str, id,gravity);
        }else {
            toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            toast.setGravity(gravity, 0, 0);
            LinearLayout toastView = (LinearLayout) toast.getView();
            // Horizontal orientation puts the image to the left of the text.
            toastView.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout lay=new LinearLayout(context);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(UiUtils.dipToPx(context,60),UiUtils.dipToPx(context,20),UiUtils.dipToPx(context,60),UiUtils.dipToPx(context,20));
            ImageView toastImage = new ImageView(context);
            toastImage.setLayoutParams(layoutParams);
            toastImage.setImageResource(id);

            toastView.setBackgroundResource(R.drawable.toast_bg);



            toastView.addView(toastImage, 0);
            lay.addView(toastView);
            // The toast's own layout is wrapped in a new LinearLayout, which becomes the toast's
            // view.
            toast.setView(lay);
            toast.show();

        }

    }
}
