/*
 * Click handler that accepts an order. It closes the dialog, then sends a state update with the
 * app token and the stored order id. On the server's reply it either shows a success toast and
 * finishes the activity, or shows the server's message.
 */
package com.garteno.youjiajiadriver.listener;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.UpdateStateBean;
import com.garteno.youjiajiadriver.http.postbean.UpdateStatePostBean;
import com.garteno.youjiajiadriver.view.AlertDialog;
import com.bm.base.interfaces.ShowData;

public class ComfirmTakeOrderListener implements View.OnClickListener {

	private int id;
	private Context context;
	private AlertDialog alertDialog;

	public ComfirmTakeOrderListener(Context context, AlertDialog alertDialog,
			int id) {
		this.context = context;
		this.alertDialog = alertDialog;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		// The dialog closes before the request is sent, so it is gone whatever the reply turns out
		// to be.
		alertDialog.dialog.dismiss();
		// 确认接单
		HttpService.updateState((Activity) context,
				new ShowData<UpdateStateBean>() {

					@Override
					public void showData(UpdateStateBean updateStateBean) {
						// Only a state of "0" counts as success; any other value shows getMsg()
						// instead. The context must be an Activity, since it is cast both for the
						// request and for finish().
						if (updateStateBean.getState().equals("0")) {
							Toast.makeText(context, "接单成功", Toast.LENGTH_SHORT)
									.show();
							((Activity) context).finish();
						} else {
							Toast.makeText(context, updateStateBean.getMsg(),
									Toast.LENGTH_SHORT).show();
						}

					}
				}, new UpdateStatePostBean(YouJiaJiaDriverApp.getToken(), id,
						""));

	}

}
