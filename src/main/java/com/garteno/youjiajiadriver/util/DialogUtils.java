/*
 * A dialog that inflates a given layout, makes a given button inside it dismiss the dialog, and
 * shows itself as soon as it is constructed. A static method of the same name instead builds and
 * shows a two-button picture-selection dialog from label strings and their click listeners.
 */
package com.garteno.youjiajiadriver.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.dialog.SelectPictureDialog;

public class DialogUtils extends Dialog {
	public DialogUtils(Activity context, int resources, int defaultButtonID) {
		// Uses the app's dialog_theme; the second constructor takes its theme from the caller
		// instead.
		super(context, R.style.dialog_theme);

		View mView = LayoutInflater.from(getContext()).inflate(resources, null);
		super.setContentView(mView);

		// defaultButtonID must name a view in the inflated layout, or findViewById returns null
		// and this line throws.
		mView.findViewById(defaultButtonID).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogUtils.this.dismiss();
			}
		});

		show();
	}

    public   DialogUtils(Activity context,int resources,int defaultButtonID,int theme){
        super(context,theme);

        View mView = LayoutInflater.from(getContext()).inflate(resources, null);
        super.setContentView(mView);

        mView.findViewById(defaultButtonID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.this.dismiss();
            }
        });

        show();
    }

	/**
	 * Despite its name this is a static method, not a constructor: it returns nothing and shows a
	 * separate dialog.
	 */
	public static void DialogUtils(Context context, String resStringIDTop, DialogInterface.OnClickListener btnClickListenTop, String resStringIDBottom, DialogInterface.OnClickListener
			btnClickListenBottom) {

		SelectPictureDialog.Builder builder = new SelectPictureDialog.Builder(context);
		builder.setBtnTop(resStringIDTop, btnClickListenTop);
		builder.setBtnBottom(resStringIDBottom, btnClickListenBottom);
		builder.create().show();

	}

}
