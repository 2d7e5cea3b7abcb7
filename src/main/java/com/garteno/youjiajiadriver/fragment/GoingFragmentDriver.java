/*
 * Shows the details of one delivery order inside MainActivity, using the order-detail layout with
 * its head view hidden. The order arrives as the "data" parcelable in the fragment arguments and
 * is read in onAttach. onCreateView builds and caches the view tree once, then fills it from that
 * bean. resetInitData swaps in a new bean and redraws the cached views. The comment button reads
 * mDataBean only at click time, so it always follows the bean most recently shown.
 */
package com.garteno.youjiajiadriver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.activity.CustomerCommentActivity;
import com.garteno.youjiajiadriver.activity.MainActivity;
import com.garteno.youjiajiadriver.http.postbean.GetOneOrderSendDataBean;
import com.garteno.youjiajiadriver.util.ImageLoader;

import java.text.DecimalFormat;

public class GoingFragmentDriver extends BaseFragment {

    /**
     * Formats every amount with exactly two decimals, e.g. 12.5 becomes "12.50" and 3.456 becomes
     * "3.46".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private View mContentView;
    private ImageView igvGoodsPic;
    private ImageView igvGoodsLogo;
    private TextView txtGoodsName;
    private TextView txtOderUnitNum;
    private TextView txtOrderNumber;
    private TextView txtOrderEndTime;
    private TextView txtReceivePerson;
    private TextView txtReceivePhone;
    private TextView txtGoTime;
    private TextView txtRecieveAddr;
    private TextView txtRemark;
    private TextView txtTotalMoney;
    private TextView txtFavorableMoney;
    private TextView txtFreightMoney;
    private TextView txtAlreadyGiveMoney;
    private TextView txtRecieveMoney;
    private TextView txtOilPepot;
    private TextView txtOilCar;
    private TextView txtCarUnit;
    private TextView txtCarDelivery;
    private TextView txtDeliveryPhone;

    private GetOneOrderSendDataBean mDataBean;
    private String mOrderId;
    private String mType;
    private MainActivity mActivity;
    private LinearLayout llayoutOrder;
    private TextView tv_order_number;
    private TextView txtGoodUnitPrice;
    private TextView txtSuperCargoComment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (MainActivity) activity;
        // The fragment must be created with an arguments Bundle or this line throws
        // NullPointerException; if the Bundle has no "data" entry the bean stays null and
        // onCreateView skips filling the views.
        mDataBean = getArguments().getParcelable("data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are looked up only on the first call; later calls reuse the cached tree, so every
        // view field stays valid across view recreation.
        if (mContentView == null) {

            mContentView = View.inflate(getActivity(), R.layout.activity_order_detail, null);
            // The layout is shared, and the view with id head is hidden so only the order body
            // shows in this fragment.
            mContentView.findViewById(R.id.head).setVisibility(View.GONE);
            llayoutOrder = (LinearLayout) mContentView.findViewById(R.id.llayoutOrder);

            tv_order_number = (TextView) mContentView.findViewById(R.id.tv_order_number);
            txtSuperCargoComment = (TextView) mContentView.findViewById(R.id.txtSuperCargoComment);
            igvGoodsPic = (ImageView) mContentView.findViewById(R.id.igv_goods_picture);
            igvGoodsLogo = (ImageView) mContentView.findViewById(R.id.igv_logo);
            txtGoodsName = (TextView) mContentView.findViewById(R.id.tv_order_name);
            txtOderUnitNum = (TextView) mContentView.findViewById(R.id.tv_order_num);
            txtOrderNumber = (TextView) mContentView.findViewById(R.id.tv_order_uploadmethod);
            txtOrderEndTime = (TextView) mContentView.findViewById(R.id.tv_order_time);

            txtReceivePerson = (TextView) mContentView.findViewById(R.id.txt_orderditail_receive_psersion);
            txtReceivePhone = (TextView) mContentView.findViewById(R.id.txt_orderditail_receive_phone);
            txtGoTime = (TextView) mContentView.findViewById(R.id.txt_orderditail_go_time);
            txtRecieveAddr = (TextView) mContentView.findViewById(R.id.txt_orderditail_receive_address);
            txtRemark = (TextView) mContentView.findViewById(R.id.txt_orderditail_remark);

            txtGoodUnitPrice = (TextView) mContentView.findViewById(R.id.txtGoodUnitPrice);
            txtTotalMoney = (TextView) mContentView.findViewById(R.id.txt_orderditail_total_money);
            txtFavorableMoney = (TextView) mContentView.findViewById(R.id.txt_orderditail_favorable);
            txtFreightMoney = (TextView) mContentView.findViewById(R.id.txt_orderditail_freight);
            txtAlreadyGiveMoney = (TextView) mContentView.findViewById(R.id.txt_orderditail_already_money);
            txtRecieveMoney = (TextView) mContentView.findViewById(R.id.txt_orderditail_receive_money);

            txtOilPepot = (TextView) mContentView.findViewById(R.id.txt_orderditail_oil_depot);
            txtOilCar = (TextView) mContentView.findViewById(R.id.txt_orderditail_oli_car);
            txtCarUnit = (TextView) mContentView.findViewById(R.id.txt_orderditail_car_unit);
            txtCarDelivery = (TextView) mContentView.findViewById(R.id.txt_orderditail_car_delivery);
            txtDeliveryPhone = (TextView) mContentView.findViewById(R.id.txt_orderditail_delivery_phone);


        } else {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            // A cached view still attached to its old container must be detached first, or adding
            // it to the new container fails.
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }
        // With no bean, the layout is returned unfilled, and llayoutOrder keeps whatever
        // visibility the XML gives it, since only initData makes it visible.
        if (mDataBean != null) {
            initData(mDataBean);
        }
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The comment button opens the customer's page using the userid of mDataBean, the bean
        // shown now.
        txtSuperCargoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, CustomerCommentActivity.class);
                intent.putExtra("userid", mDataBean.getUserid() + "");
                startActivity(intent);
            }
        });
    }

    /**
     * 显示订单详情
     *
     * @param dataBean
     */
    private void initData(GetOneOrderSendDataBean dataBean) {
        // Null text fields are shown as empty strings and null amounts as "0.00", so a partly
        // filled bean still renders without a null showing on screen.
        ImageLoader.getInstance().imageLoader(dataBean.getPicurl(), igvGoodsPic);
        ImageLoader.getInstance().imageLoader(dataBean.getLogourl(), igvGoodsLogo);
        llayoutOrder.setVisibility(View.VISIBLE);
        // The order id is written to two views, this header line and txtOrderNumber below, with
        // the same prefix.
        tv_order_number.setText("订单号：" + (dataBean.getOrderid() == null ? "" : dataBean.getOrderid()));
        txtGoodsName.setText(dataBean.getGoodsname() == null ? "" : dataBean.getGoodsname());
        txtOderUnitNum.setText("订货数量：" + dataBean.getAddpetro() + " "
                + (dataBean.getUnitname() == null ? "" : dataBean.getUnitname()));//数量
        txtOrderNumber.setText("订单号：" + (dataBean.getOrderid() == null ? "" : dataBean.getOrderid()));
        txtOrderEndTime.setText("下单时间：" + (dataBean.getCreatetime() == null ? "" : dataBean.getCreatetime()));

        txtReceivePerson.setText("收货人：" + (dataBean.getName() == null ? "" : dataBean.getName()));
        txtReceivePhone.setText("联系电话：" + (dataBean.getPhone() == null ? "" : dataBean.getPhone()));
        txtGoTime.setText("送货时间：" + (dataBean.getArrivetime() == null ? "" : dataBean.getArrivetime()));
        txtRecieveAddr.setText(dataBean.getAddr() == null ? "" : dataBean.getAddr());
        txtRemark.setText(dataBean.getUserremark() == null ? "" : dataBean.getUserremark());
        // Order type 5 shows a fixed label instead of a unit price and total, and those two price
        // strings are not parsed at all in that case.
        if (dataBean.getOrdertype() == 5) {
            txtGoodUnitPrice.setText("商品单价：提取存油");
            txtTotalMoney.setText("商品总额：提取存油");
        } else {
            // Each price string must hold a number, because Double.parseDouble throws
            // NumberFormatException on any other text; a price of "8" shows as "￥8.00".
            txtGoodUnitPrice.setText("商品单价：￥" + df.format(Double.parseDouble(dataBean.getGoodsunitprice() == null ? "0.00" : dataBean.getGoodsunitprice())));//商品的价格，而不是该订单的价格
            txtTotalMoney.setText("商品总额：￥" + df.format(Double.parseDouble(dataBean.getGoodsPrice() == null ? "0.00" : dataBean.getGoodsPrice())));
        }
        txtFavorableMoney.setText("优　　惠：-￥" + df.format(Double.parseDouble(dataBean.getAmount() == null ? "0.00" : dataBean.getAmount())));
        txtFreightMoney.setText("运　　费：￥" + df.format(Double.parseDouble(dataBean.getFreightprice() == null ? "0.00" : dataBean.getFreightprice())));
        // The paid amount is turned into text and parsed again, so whatever getPayprice returns
        // must print as a number.
        txtAlreadyGiveMoney.setText("已收金额：￥" + df.format(Double.parseDouble(dataBean.getPayprice() + "")));
        txtRecieveMoney.setText("应收金额：￥" + df.format(Double.parseDouble(dataBean.getTotalprice() == null ? "0.00" : dataBean.getTotalprice())));

        txtOilPepot.setText(dataBean.getPetrodepotname() == null ? "" : dataBean.getPetrodepotname());
        txtOilCar.setText("配送油车：" + (dataBean.getCarnum() == null ? "" : dataBean.getCarnum()));
        // Tonnage is printed as it stands, with no two-decimal formatting.
        txtCarUnit.setText("油车吨位：" + dataBean.getTonnage() + "吨");
        txtCarDelivery.setText("油车押运：" + (dataBean.getTransname() == null ? "" : dataBean.getTransname()));
        String phoneText = "联系电话：" + (dataBean.getTransphone() == null ? "" : dataBean.getTransphone());
        SpannableString sbString = new SpannableString(phoneText);
        // The span starts at 5, the length of the five-character prefix "联系电话：", so only the phone
        // number turns red; with no phone the span runs from 5 to 5 and colours nothing.
        sbString.setSpan(new ForegroundColorSpan(Color.RED), 5, phoneText.length(), Spannable.SPAN_MARK_MARK);
        txtDeliveryPhone.setText(sbString);
    }


    /**
     * Redraws with a new bean and keeps it in mDataBean, so the comment button opens the new
     * order's customer. The views must already exist, so call this only after onCreateView.
     */
    public void resetInitData(GetOneOrderSendDataBean dataBean) {
        // The field is set before the redraw, so the comment button reads the new bean when it is
        // next clicked.
        mDataBean = dataBean;
        initData(dataBean);
    }

}
