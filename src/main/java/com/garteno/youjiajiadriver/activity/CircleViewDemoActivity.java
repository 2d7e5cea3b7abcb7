/*
 * Demo screen where two clickable labels give one CircleProgressView the same styling and then set
 * its progress: one sets it to 50 directly and then calls updata, the other goes through the
 * animated setter with 90.
 */
package com.garteno.youjiajiadriver.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.util.UiUtils;
import com.garteno.youjiajiadriver.view.CircleProgressView;

public class CircleViewDemoActivity extends BaseActivity {

	@BindView(R.id.txtNoAnimation)
	TextView txtNoAnimation;
	@BindView(R.id.txtHaveAnimation)
	TextView txtHaveAnimation;
	@BindView(R.id.circleProgress)
	CircleProgressView circleProgress;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_circleprogres);
		ButterKnife.bind(this);

	}

	/**
	 * The binding routes both ids here and the switch tells them apart by view id. Each branch
	 * reapplies the full style first, so whichever label is tapped, the colors, text size and
	 * stroke width end up the same.
	 */
	@OnClick({ R.id.txtNoAnimation, R.id.txtHaveAnimation })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txtNoAnimation:
			circleProgress.setTextColor(Color.BLACK);
			// Sizes are given in dp and converted to pixels for the screen density by
			// UiUtils.dipToPx, so 20 dp is 40 px at density 2.
			circleProgress.setTextSize(UiUtils.dipToPx(this, 20));
			circleProgress.setStartColor(getResources().getColor(R.color.startRed));
			circleProgress.setEndColor(getResources().getColor(R.color.endRed));
			circleProgress.setStrokenWidth(UiUtils.dipToPx(this, 10));
			circleProgress.setProgress(50);
			circleProgress.updata();
			break;

		case R.id.txtHaveAnimation:
			circleProgress.setTextColor(Color.BLACK);
			circleProgress.setTextSize(UiUtils.dipToPx(this, 20));
			circleProgress.setStartColor(getResources().getColor(R.color.startRed));
			circleProgress.setEndColor(getResources().getColor(R.color.endRed));
			circleProgress.setStrokenWidth(UiUtils.dipToPx(this, 10));
			// No updata call follows here, unlike the branch above; the animated setter is used on
			// its own.
			circleProgress.setAnimotionProgress(90);
			break;
		}
	}
}
