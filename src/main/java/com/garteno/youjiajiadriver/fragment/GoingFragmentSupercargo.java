/*
 * Extends the driver's in-progress order page for the escort. onCreateView takes the view built by
 * GoingFragmentDriver and places it inside an outer layout that adds a remark field and a finish
 * button. The outer view is kept across calls. The button posts the order's ordersendcarid from
 * the "data" argument together with the remark, and on success MainActivity switches to its
 * empty-order state.
 */
package com.garteno.youjiajiadriver.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.activity.MainActivity;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.UpdataFinishBean;
import com.garteno.youjiajiadriver.http.postbean.GetOneOrderSendDataBean;
import com.garteno.youjiajiadriver.http.postbean.UpdataFinishPostBean;
import com.bm.base.interfaces.ShowData;

/**
 * 押运员配送中页面：司机页面的订单详情，下面加备注和"确认送达"。
 * 订单同样来自参数 "data"。
 */
public class GoingFragmentSupercargo extends GoingFragmentDriver {

    /**
     * Built on the first onCreateView and reused after that, so the typed remark survives view
     * recreation.
     */
    private View mView;
    private LinearLayout llayoutOrderContainer;
    private EditText edtRemark;
    private Button btnFinish;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 父类返回其缓存的订单视图（已从旧父容器移除）
        View orderView = super.onCreateView(inflater, container, savedInstanceState);
        if (mView == null) {
            // Inflated without a parent; the fragment manager attaches the returned view.
            mView = inflater.inflate(R.layout.fg_supercargo, null);
            llayoutOrderContainer = (LinearLayout) mView.findViewById(R.id.llayoutSupercargoOrder);
            edtRemark = (EditText) mView.findViewById(R.id.edt_supercargo_remark);
            btnFinish = (Button) mView.findViewById(R.id.btn_supercargo_finish);
            btnFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updataFinish();
                }
            });
        } else {
            // A view can have only one parent, so the reused view is detached from its previous
            // container before it is returned.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        // The order view is added only while it has no parent, so a reused container never gets it
        // twice.
        if (orderView.getParent() == null) {
            llayoutOrderContainer.addView(orderView);
        }
        return mView;
    }

    /**
     * 确认送达
     */
    private void updataFinish() {
        // The arguments must hold a Parcelable under "data"; without it dataBean is null and the
        // post bean call throws.
        GetOneOrderSendDataBean dataBean = getArguments().getParcelable("data");
        HttpService.updataFinish(getActivity(), new ShowData<UpdataFinishBean>() {
            @Override
            public void showData(UpdataFinishBean updataFinishBean) {
                // The server's message is shown whether the state is success or not.
                Toast.makeText(getActivity(), updataFinishBean.getMsg(), Toast.LENGTH_SHORT).show();
                // The cast requires the fragment to be hosted by MainActivity.
                if (updataFinishBean.isSuccess()) {
                    ((MainActivity) getActivity()).initEmptyFragmentData();
                }
            }
        }, new UpdataFinishPostBean(YouJiaJiaDriverApp.getToken(), dataBean.getOrdersendcarid(),
                edtRemark.getText().toString()));
    }
}
