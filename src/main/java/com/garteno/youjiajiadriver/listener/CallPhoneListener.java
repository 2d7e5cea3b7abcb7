/*
 * Click handler that places a phone call to the number held in the service_phone string resource,
 * then closes the dialog it was given.
 */
package com.garteno.youjiajiadriver.listener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.view.AlertDialog;

public class CallPhoneListener implements View.OnClickListener {

	private AlertDialog alertDialog;
	private Context context;

	public CallPhoneListener(Context context, AlertDialog alertDialog) {
		this.context = context;
		this.alertDialog = alertDialog;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("tel:" + context.getResources().getString(R.string.service_phone));
		// ACTION_CALL dials at once instead of opening the dialer, which Android allows only when
		// the app holds the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, uri);
		context.startActivity(intent);
		alertDialog.dialog.dismiss();
	}

}
