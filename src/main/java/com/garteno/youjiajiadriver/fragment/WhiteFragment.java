/*
 * Inflates fg_white into the container without attaching it and leaves attaching to the fragment
 * manager. It keeps no state.
 */
package com.garteno.youjiajiadriver.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garteno.youjiajiadriver.R;

/**
 * 没有配送中订单时的空白页面（不读参数）
 */
public class WhiteFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_white, container, false);
    }
}
