/*
 * Shows the longitude and latitude passed in extras as labelled text and sets the header title. It
 * sends no request and keeps no state.
 */
package com.garteno.youjiajiadriver.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;

/**
 * 收货地址位置：以文字显示 extras "lng"、"lat"（String，可能为 null，此时显示为空）
 */
public class LocationAddressActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_address);
        // Called after setContentView so BaseActivity.setTitle can find head_title.
        setTitle("收货位置");
        String lng = getIntent().getStringExtra("lng");
        String lat = getIntent().getStringExtra("lat");
        ((TextView) findViewById(R.id.txt_location_lng)).setText("经度：" + (lng == null ? "" : lng));
        ((TextView) findViewById(R.id.txt_location_lat)).setText("纬度：" + (lat == null ? "" : lat));
    }
}
