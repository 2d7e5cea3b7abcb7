/*
 * Builds a bottom-anchored dialog with two caller-labelled buttons and a back button from the
 * dialog_select_pictures layout. The Builder collects each button's text and DialogInterface
 * listener, and create() inflates the layout, wires the clicks and returns the dialog without
 * showing it. The top button reports which 0 to its listener and the bottom button which 1. The
 * back button and a tap on the layout background dismiss the dialog.
 */
package com.garteno.youjiajiadriver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.garteno.youjiajiadriver.R;

/**
 * Description : 自定义上传图片弹出的框
 */
public class SelectPictureDialog extends Dialog {


    public SelectPictureDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor pins the window to the bottom centre; the one-argument form keeps the
     * default placement. create() uses this one with R.style.Dialog.
     */
    public SelectPictureDialog(Context context, int theme) {
        super(context, theme);
        getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Description : 用于创建SelectPictureDialog的Builder
     *
     */
    public static class Builder {
        private Context context;
        private String btnTextTop;
        private String btnTextBottom;
        private DialogInterface.OnClickListener btnClickListenerTop;
        private DialogInterface.OnClickListener btnClickListenerBottom;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Resolves the string resource at once through the Builder's context. A later call to
         * either overload replaces both the text and the listener.
         */
        public Builder setBtnTop(int resId, DialogInterface.OnClickListener listener) {
            this.btnTextTop = context.getString(resId);
            this.btnClickListenerTop = listener;
            return this;
        }

        public Builder setBtnTop(String btnText, DialogInterface.OnClickListener listener) {
            this.btnTextTop = btnText;
            this.btnClickListenerTop = listener;
            return this;
        }

        public Builder setBtnBottom(int resId, DialogInterface.OnClickListener listener) {
            this.btnTextBottom = context.getString(resId);
            this.btnClickListenerBottom = listener;
            return this;
        }

        public Builder setBtnBottom(String btnText, DialogInterface.OnClickListener listener) {
            this.btnTextBottom = btnText;
            this.btnClickListenerBottom = listener;
            return this;
        }

        /**
         * The setters must run before this, since their text and listeners are read here. Each
         * call builds a new dialog and view tree and returns it unshown.
         */
        public SelectPictureDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SelectPictureDialog dialog = new SelectPictureDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_select_pictures, null);
            dialog.addContentView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            layout.findViewById(R.id.dialog_select_pictures_back_button)
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            final Button btnTop = (Button) layout.findViewById(R.id.dialog_select_pictures_photograph_button);
            btnTop.setText(btnTextTop);
            btnTop.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Passes the dialog and which 0, so a listener shared by both buttons can tell
                    // them apart. The dialog stays open unless the listener dismisses it.
                    Builder.this.btnClickListenerTop.onClick(dialog, 0);
                }
            });

            final Button btnBottom = (Button) layout.findViewById(R.id.dialog_select_pictures_from_album_selection_button);
            btnBottom.setText(btnTextBottom);
            btnBottom.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Reports which 1 for the bottom button, against 0 for the top one.
                    Builder.this.btnClickListenerBottom.onClick(dialog, 1);
                }
            });

            // A click on the layout root, outside both buttons, closes the dialog just as the back
            // button does.
            layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
