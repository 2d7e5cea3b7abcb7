/*
 * Shows the detail screen of a finished order. onCreate inflates the layout, findID binds each
 * text, image and list view to its id, and a tap on the address row opens LocationAddressActivity.
 * The stored longitude and latitude go with it as extras.
 */
package com.garteno.youjiajiadriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.youjiajiadriver.BaseActivity;
import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.tempdata.PictureData;
import com.garteno.youjiajiadriver.view.HorizontalListView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 已完成订单详情
 */
public class OrderDetailCompleteActivity extends BaseActivity {
    private TextView orderNumberText, oilNumberText, oilAmountText, oilPriceText;   //订单号  购买数量 配送数量  配送单价
    private ImageView oilImage;
    private TextView peopleNameText, peoplePhoneText, peopleAddressText;       //收货人姓名 手机号 地址
    private TextView orderPayWayText, orderInvoiceFirmText, orderInvoiceTypeText, driverMemo;        //付款方式 发票抬头 发票种类
    private TextView goodsTotalText, orderShippingFeeText, orderShippingAmountText, realPayMoneyText, notPayMoneyText;// 商品总额 运费 优惠金额   实际付款金额 还需支付金额
    private TextView orderTimeText, orderCompleteTimeText;                             //下单时间 订单完成时间
    private TextView filingText, markInformationText;                             //备注信息
    /**
     * Bound to the error_persion_tv view together with the other fields in findID.
     */
    private TextView mErrorPersionTV;

    private View addressView;
    /**
     * Longitude and latitude are kept as strings and forwarded unchanged as the lng and lat extras
     * when the address row is tapped.
     */
    private String lng, lat;

    /**
     * The three payment fields are typed as TextView even though their names start with et, and
     * they are bound to the pospay, moneypay and chequepay ids.
     */
    private TextView etPostpay;
    private TextView etMoneypay;
    private TextView etChequepay;

    private HorizontalListView horizontalListView;
    /**
     * PictureData entries intended for the horizontal picture list.
     */
    private List<PictureData> list;

    /**
     * Pads to at least four integer digits with grouping, so 1234.5 formats as 1,234.50 and 5 as
     * 0,005.00.
     */
    private DecimalFormat df = new DecimalFormat("0,000.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complete);
        setTitle(R.string.order_detail);

        // findID has to run before the listener is attached, because addressView stays null until
        // it is bound there.
        findID();

        addressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the map screen without waiting for a result. The lng and lat values are
                // read at tap time, not when the listener is created.
                Intent intent = new Intent();
                intent.setClass(OrderDetailCompleteActivity.this, LocationAddressActivity.class);
                intent.putExtra("lng", lng);
                intent.putExtra("lat", lat);
                startActivity(intent);
            }
        });
    }

    /**
     * Casts each found view to its field type. An id absent from activity_order_complete leaves
     * its field null.
     */
    private void findID() {
        orderNumberText = (TextView) findViewById(R.id.order_number_text);
        oilNumberText = (TextView) findViewById(R.id.oil_number_text);
        oilAmountText = (TextView) findViewById(R.id.oil_amount_text);
        oilPriceText = (TextView) findViewById(R.id.oil_price_text);
        oilImage = (ImageView) findViewById(R.id.oil_image);
        peopleNameText = (TextView) findViewById(R.id.order_people_name);
        peoplePhoneText = (TextView) findViewById(R.id.order_people_phone);
        peopleAddressText = (TextView) findViewById(R.id.order_people_address);
        orderPayWayText = (TextView) findViewById(R.id.order_pay_way_text);
        orderInvoiceFirmText = (TextView) findViewById(R.id.order_invoice_firm);
        orderInvoiceTypeText = (TextView) findViewById(R.id.order_invoice_type);
        mErrorPersionTV = (TextView) findViewById(R.id.error_persion_tv);
        goodsTotalText = (TextView) findViewById(R.id.order_goods_total);
        orderShippingFeeText = (TextView) findViewById(R.id.order_goods_shipping_fee);
        orderShippingAmountText = (TextView) findViewById(R.id.order_goods_shipping_amount);
        realPayMoneyText = (TextView) findViewById(R.id.order_real_pay_money);

        notPayMoneyText = (TextView) findViewById(R.id.order_not_pay_money);
        // Kept as a plain View because only its click is used.
        addressView = findViewById(R.id.layout_address);
        realPayMoneyText = (TextView) findViewById(R.id.order_real_pay_money);
        orderTimeText = (TextView) findViewById(R.id.order_pay_time);
        filingText = (TextView) findViewById(R.id.activity_order_filing_text);
        horizontalListView = (HorizontalListView) findViewById(R.id.activity_order_complete_listView);
        orderCompleteTimeText = (TextView) findViewById(R.id.order_complete_time);
        markInformationText = (TextView) findViewById(R.id.mark_information);
        driverMemo = (TextView) findViewById(R.id.etdrivermemo);
        etPostpay = (TextView) findViewById(R.id.pospay);
        etMoneypay = (TextView) findViewById(R.id.moneypay);
        etChequepay = (TextView) findViewById(R.id.chequepay);
    }

}
