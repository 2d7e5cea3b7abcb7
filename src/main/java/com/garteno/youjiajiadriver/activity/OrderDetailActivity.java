/*
 * Loads one delivery order by id and fills a read-only detail screen with it. onCreate binds the
 * views and reads the order id and type extras in initView. initData then sends a single request,
 * and its callback writes every field on the screen. The type extra decides both what the request
 * asks for and which quantity, time and address fields appear. Money fields are shown with two
 * decimals.
 */
package com.garteno.youjiajiadriver.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.GetOneOrderSendBean;
import com.garteno.youjiajiadriver.http.postbean.GetOneOrderSendDataBean;
import com.garteno.youjiajiadriver.http.postbean.GetOneOrderSendPostBean;
import com.garteno.youjiajiadriver.util.ImageLoader;
import com.bm.base.interfaces.ShowData;

import java.text.DecimalFormat;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    private TextView txtGoodsName, txtGoodUnitPrice, txtTotalMoney, txtFavorableMoney, txtFreightMoney, txtReceivePerson, txtReceivePhone, txtRecieveAddr;
    private TextView txtRemark, txtOrderNumber, txtOrderEndTime, txtRecieveMoney, txtGoTime, txtAlreadyGiveMoney;
    private TextView txtOderUnitNum, txtOilCar, txtOilPepot, txtCarUnit, txtCarDelivery, txtDeliveryPhone, txtRealityOilNum;
    private ImageView igvGoodsLogo, igvGoodsPic;
    private String mOrderId;

    private LinearLayout llayoutNowAddr;
    private TextView txtNowAddr;

    private String mType;

    /**
     * Formats amounts with exactly two decimals, so a value parsed from "12.5" shows as 12.50 and
     * one from "3" as 3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle("订单详情");

        // initView must run first: it sets mOrderId and mType, which initData reads to build the
        // request and to pick the display branch.
        initView();

        initData();

    }


    /**
     * Reads the extras first. Without a type, mType stays null and initData sends no request.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOrderId = bundle.getString("orderId");
            mType = bundle.getString("type");
        }

        igvGoodsPic = (ImageView) findViewById(R.id.igv_goods_picture);
        igvGoodsLogo = (ImageView) findViewById(R.id.igv_logo);
        txtGoodsName = (TextView) findViewById(R.id.tv_order_name);
        txtOderUnitNum = (TextView) findViewById(R.id.tv_order_num);
        txtOrderNumber = (TextView) findViewById(R.id.tv_order_uploadmethod);
        txtOrderEndTime = (TextView) findViewById(R.id.tv_order_time);
        txtReceivePerson = (TextView) findViewById(R.id.txt_orderditail_receive_psersion);
        txtReceivePhone = (TextView) findViewById(R.id.txt_orderditail_receive_phone);
        txtGoTime = (TextView) findViewById(R.id.txt_orderditail_go_time);
        txtRecieveAddr = (TextView) findViewById(R.id.txt_orderditail_receive_address);
        llayoutNowAddr = (LinearLayout) findViewById(R.id.llayoutNowAddr);
        txtNowAddr = (TextView) findViewById(R.id.txtNowAddr);
        txtRemark = (TextView) findViewById(R.id.txt_orderditail_remark);
        txtGoodUnitPrice = (TextView) findViewById(R.id.txtGoodUnitPrice);
        txtRealityOilNum = (TextView) findViewById(R.id.txtRealityOilNum);
        txtTotalMoney = (TextView) findViewById(R.id.txt_orderditail_total_money);
        txtFavorableMoney = (TextView) findViewById(R.id.txt_orderditail_favorable);
        txtFreightMoney = (TextView) findViewById(R.id.txt_orderditail_freight);
        txtAlreadyGiveMoney = (TextView) findViewById(R.id.txt_orderditail_already_money);
        txtRecieveMoney = (TextView) findViewById(R.id.txt_orderditail_receive_money);
        txtOilPepot = (TextView) findViewById(R.id.txt_orderditail_oil_depot);
        txtOilCar = (TextView) findViewById(R.id.txt_orderditail_oli_car);
        txtCarUnit = (TextView) findViewById(R.id.txt_orderditail_car_unit);
        txtCarDelivery = (TextView) findViewById(R.id.txt_orderditail_car_delivery);
        txtDeliveryPhone = (TextView) findViewById(R.id.txt_orderditail_delivery_phone);
    }


    private void initData() {
        if (mType == null) {
            return;
        }
        // The post bean carries the app token, the order id and the type parsed as an int. The
        // type must therefore be a numeric string, and the same string later selects the switch
        // branch.
        HttpService.getOneOrderSend(OrderDetailActivity.this, new ShowData<GetOneOrderSendBean>() {

            @Override
            public void showData(GetOneOrderSendBean getOneOrderSendBean) {
                // When the response does not report success, no view is changed here and the
                // screen keeps its layout defaults.
                if (getOneOrderSendBean.isSuccess()) {
                    // Only the first entry of the returned data list is displayed, so the list
                    // must hold at least one entry at this point.
                    GetOneOrderSendDataBean dataBean = getOneOrderSendBean.getData().get(0);
                    ImageLoader.getInstance().imageLoader(dataBean.getPicurl(), igvGoodsPic);
                    ImageLoader.getInstance().imageLoader(dataBean.getLogourl(), igvGoodsLogo);
                    // Each nullable text falls back to an empty string, so a missing value shows
                    // as a bare label rather than the word null that string concatenation would
                    // produce.
                    txtGoodsName.setText(dataBean.getGoodsname() == null ? "" : dataBean.getGoodsname());
                    txtOrderNumber.setText("订单号：" + (dataBean.getOrderid() == null ? "" : dataBean.getOrderid()));
                    txtOrderEndTime.setText("下单时间：" + (dataBean.getCreatetime() == null ? "" : dataBean.getCreatetime()));
                    txtReceivePerson.setText("收货人：" + (dataBean.getName() == null ? "" : dataBean.getName()));
                    txtReceivePhone.setText("联系电话：" + (dataBean.getPhone() == null ? "" : dataBean.getPhone()));
                    // Type 1 shows the ordered quantity and the requested arrival time, and hides
                    // the current-address row. Type 2 shows the quantity actually delivered in
                    // both quantity views, the finish time and the actual delivery address. Any
                    // other type leaves these views as the layout defines them.
                    switch (mType) {
                        case "1":
                            // The quantity is concatenated as returned, with a space and the unit
                            // name after it, for example 8 and 吨 give 订货数量：8 吨.
                            txtOderUnitNum.setText("订货数量：" + dataBean.getAddpetro() + " " + (dataBean.getUnitname() == null ? "" : dataBean.getUnitname()));
                            txtGoTime.setText("送货时间：" + (dataBean.getArrivetime() == null ? "" : dataBean.getArrivetime()));
                            llayoutNowAddr.setVisibility(View.GONE);
                            break;
                        case "2":
                            // The separate delivered-amount row is made visible only for type 2,
                            // so type 1 never changes its visibility.
                            txtRealityOilNum.setVisibility(View.VISIBLE);
                            txtRealityOilNum.setText("实送油量：" + dataBean.getAddpetro() + " " + (dataBean.getUnitname() == null ? "" : dataBean.getUnitname()));
                            txtOderUnitNum.setText("实送油量：" + dataBean.getAddpetro() + " " + (dataBean.getUnitname() == null ? "" : dataBean.getUnitname()));
                            txtGoTime.setText("送货时间：" + (dataBean.getFinishtime() == null ? "" : dataBean.getFinishtime()));
                            llayoutNowAddr.setVisibility(View.VISIBLE);
                            txtNowAddr.setText(dataBean.getActualaddress() == null ? "" : dataBean.getActualaddress());
                            break;
                        default:
                            break;
                    }

                    txtRecieveAddr.setText(dataBean.getAddr() == null ? "" : dataBean.getAddr());
                    txtRemark.setText(dataBean.getUserremark() == null ? "" : dataBean.getUserremark());

                    // Order type 5 has no price to show, so both price lines carry a fixed text
                    // instead of an amount.
                    if (dataBean.getOrdertype() == 5) {
                        txtGoodUnitPrice.setText("商品单价：提取存油");
                        txtTotalMoney.setText("商品总额：提取存油");
                    } else {
                        // A null price is treated as 0.00. A non-numeric string would make
                        // parseDouble throw inside the callback.
                        txtGoodUnitPrice.setText("商品单价：￥" + df.format(Double.parseDouble(dataBean.getGoodsunitprice() == null ? "0.00" : dataBean.getGoodsunitprice())));
                        txtTotalMoney.setText("商品总额：￥" + df.format(Double.parseDouble(dataBean.getGoodsPrice() == null ? "0.00" : dataBean.getGoodsPrice())));
                    }

                    // The discount is printed with a leading minus sign, so an amount of "5"
                    // becomes -￥5.00.
                    txtFavorableMoney.setText("优　　惠：-￥" + df.format(Double.parseDouble(dataBean.getAmount() == null ? "0.00" : dataBean.getAmount())));
                    txtFreightMoney.setText("运　　费：￥" + df.format(Double.parseDouble(dataBean.getFreightprice() == null ? "0.00" : dataBean.getFreightprice())));
                    // The paid amount is turned into a string by appending "" and then parsed
                    // back, so the formatting matches the other money lines.
                    txtAlreadyGiveMoney.setText("已收金额：￥" + df.format(Double.parseDouble(dataBean.getPayprice() + "")));
                    txtRecieveMoney.setText("应收金额：￥" + df.format(Double.parseDouble(dataBean.getTotalprice() == null ? "0.00" : dataBean.getTotalprice())));
                    txtOilPepot.setText(dataBean.getPetrodepotname() == null ? "" : dataBean.getPetrodepotname());
                    txtOilCar.setText("配送油车：" + (dataBean.getCarnum() == null ? "" : dataBean.getCarnum()));
                    // Tonnage is appended as returned, followed by the ton unit.
                    txtCarUnit.setText("油车吨位：" + dataBean.getTonnage() + "吨");
                    txtCarDelivery.setText("油车押运：" + (dataBean.getTransname() == null ? "" : dataBean.getTransname()));
                    // Built as a separate string so that its length can bound the colour span
                    // below.
                    String msg = "联系电话：" + (dataBean.getTransphone() == null ? "" : dataBean.getTransphone());
                    SpannableString sbString = new SpannableString(msg);
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                    // The label 联系电话： is five characters long, so the span from index 5 to the end
                    // colours only the phone number red. With a null number the text is just the
                    // label and the span is empty.
                    sbString.setSpan(redSpan, 5, msg.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    txtDeliveryPhone.setText(sbString);
                }
            }
        }, new GetOneOrderSendPostBean(YouJiaJiaDriverApp.getToken(), mOrderId, Integer.parseInt(mType)));
    }
}
