/*
 * Click handler that reads the clicked view's tag as an integer and passes it to the activity's
 * getPhoto.
 */
package com.garteno.youjiajiadriver.listener;

import android.view.View;

import com.garteno.youjiajiadriver.PicturesSelectActivity;

public class FilingAddPictureListener implements View.OnClickListener {

	private PicturesSelectActivity activity;

	public FilingAddPictureListener(PicturesSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag must be set and must hold an integer string, or parsing throws.
		activity.getPhoto(Integer.parseInt(v.getTag().toString()));
	}

}
