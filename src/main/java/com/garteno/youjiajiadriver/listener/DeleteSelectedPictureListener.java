/*
 * Click handler that removes the picture at a fixed index from a shared drawable list, then
 * refreshes the adapter of the FilingActivity that hosts the clicked view.
 */
package com.garteno.youjiajiadriver.listener;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.garteno.youjiajiadriver.activity.FilingActivity;

import java.util.List;

public class DeleteSelectedPictureListener implements View.OnClickListener {

	private List<Drawable> list;
	private int position;

	public DeleteSelectedPictureListener(int position, List<Drawable> list) {
		this.position = position;
		this.list = list;
	}

	@Override
	public void onClick(View v) {
		// The size check only skips an empty list; position must still be below the current size,
		// or remove throws.
		if (list.size() > 0) {
			list.remove(position);
			((FilingActivity) v.getContext()).adapter.notifyDataSetChanged();
		}
	}

}
