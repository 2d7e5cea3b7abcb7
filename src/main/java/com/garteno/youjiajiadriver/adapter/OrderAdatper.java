/*
 * List adapter for delivery orders that renders each GetSendOrderPageDataBean into an
 * item_list_home row. Rows are recycled through a ViewHolder stored in the view's tag. Common
 * fields are filled the same way in both modes. Labels, visibility and button text then depend on
 * mCurrentType, the bean's roletype, and its state, judgestatus, expired or isuploadvoucher
 * values. Three clickable views in each row report that row's bean to an optional
 * onButtonClickListener, which decides what the click means.
 */
package com.garteno.youjiajiadriver.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.http.bean.GetSendOrderPageDataBean;
import com.garteno.youjiajiadriver.util.ImageLoader;
import com.garteno.youjiajiadriver.util.UiUtils;

import java.util.List;

/**
 * 订单列表适配器
 */
public class OrderAdatper extends BaseAdapter {

    /**
     * Holds whatever list setData received, without copying it; it may be null, in which case the
     * adapter reports no rows.
     */
    private List<GetSendOrderPageDataBean> mList;
    /**
     * Values other than 1 and 2 fill only the fields common to both modes.
     */
    private int mCurrentType;
    private Activity mActivity;
    private int mScreenWidth;
    /**
     * Optional; while it is null, clicks on the row buttons do nothing.
     */
    private onButtonClickListener buttonClickListener;

    public OrderAdatper(Activity activity, int currentType) {
        this.mActivity = activity;
        // 1为未完成列表，2为完成列表
        this.mCurrentType = currentType;
        mScreenWidth = mActivity.getWindow().getWindowManager().getDefaultDisplay().getWidth() - UiUtils.dipToPx(mActivity, 60);
    }

    /**
     * Replaces the list reference only; this method does not refresh the list view itself.
     */
    public void setData(List<GetSendOrderPageDataBean> list) {
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0, so the list shows no rows instead of failing on
        // mList.size().
        return (mList != null && mList.size() > 0) ? mList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // No null check here, so this is valid only for positions below getCount().
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable when setData swaps in a reordered
        // list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder;
        // A recycled row still carries the previous item's text and visibility, which is why the
        // branches below set visibility explicitly wherever a view can change.
        if (view != null) {
            mViewHolder = (ViewHolder) view.getTag();
        } else {
            view = View.inflate(mActivity, R.layout.item_list_home, null);
            mViewHolder = new ViewHolder();
            mViewHolder.llayout_item = (LinearLayout) view.findViewById(R.id.llayout_item);
            mViewHolder.llayoutOrderNum = (LinearLayout) view.findViewById(R.id.llayoutOrderNum);
            mViewHolder.txtSuperCargoComment = (TextView) view.findViewById(R.id.txtSuperCargoComment);
            mViewHolder.bt_order_commit = (TextView) view.findViewById(R.id.bt_order_commit);
            mViewHolder.txtEvaluate = (TextView) view.findViewById(R.id.txtEvaluate);
            mViewHolder.tv_order_number = (TextView) view.findViewById(R.id.tv_order_number);
            mViewHolder.tv_order_name = (TextView) view.findViewById(R.id.tv_order_name);
            mViewHolder.tv_order_num = (TextView) view.findViewById(R.id.tv_order_num);
            mViewHolder.tv_order_uploadmethod = (TextView) view.findViewById(R.id.tv_order_uploadmethod);
            mViewHolder.tv_order_time = (TextView) view.findViewById(R.id.tv_order_time);
            mViewHolder.tv_receiver_person = (TextView) view.findViewById(R.id.tv_receiver_person);
            mViewHolder.tv_receiver_phone = (TextView) view.findViewById(R.id.tv_receiver_phone);
            mViewHolder.tv_receiver_address = (TextView) view.findViewById(R.id.tv_receiver_address);
            mViewHolder.llayoutRealityAddr = (LinearLayout) view.findViewById(R.id.llayoutRealityAddr);
            mViewHolder.txtRealityAddr = (TextView) view.findViewById(R.id.txtRealityAddr);
            mViewHolder.ll_receiving = (LinearLayout) view.findViewById(R.id.ll_receiving);
            mViewHolder.llayoutButton = (LinearLayout) view.findViewById(R.id.llayoutButton);
            mViewHolder.igv_goods_picture = (ImageView) view.findViewById(R.id.igv_goods_picture);
            view.setTag(mViewHolder);
        }
        // Final so the click listeners created below can capture this row's bean.
        final GetSendOrderPageDataBean homeOderItemBean = mList.get(i);

        // A null field is shown as an empty value after the label instead of the text "null".
        mViewHolder.tv_order_name.setText("商品名称：" + (homeOderItemBean.getGoodsname() == null ? "" : homeOderItemBean.getGoodsname()));

        mViewHolder.tv_receiver_person.setText("收货人：" + (homeOderItemBean.getName() == null ? "" : homeOderItemBean
                .getName()));

        mViewHolder.tv_receiver_phone.setText("联系电话：" + (homeOderItemBean.getPhone() == null ? "" : homeOderItemBean
                .getPhone()));

        mViewHolder.tv_receiver_address.setText(homeOderItemBean.getAddr() == null ? "" : homeOderItemBean.getAddr());

        ImageLoader.getInstance().imageLoader(homeOderItemBean.getPicurl(), mViewHolder.igv_goods_picture);

        // Unloading way 1 is shown as oil-gun unloading and 2 as hose unloading. Any other value
        // makes the label INVISIBLE, which keeps its space in the layout, unlike GONE.
        switch (homeOderItemBean.getUnloadingway()) {
            default:
                mViewHolder.tv_order_uploadmethod.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mViewHolder.tv_order_uploadmethod.setVisibility(View.VISIBLE);
                mViewHolder.tv_order_uploadmethod.setText("卸油方式：油枪卸油");
                break;
            case 2:
                mViewHolder.tv_order_uploadmethod.setVisibility(View.VISIBLE);
                mViewHolder.tv_order_uploadmethod.setText("卸油方式：油管卸油");
                break;
        }

        // 订单未完成时列表
        if (mCurrentType == 1) {

            // The quantity and the unit are joined by a space; with a null unit this gives e.g.
            // "订货数量：500 ".
            mViewHolder.tv_order_num.setText("订货数量：" + homeOderItemBean.getAddpetro() + " " + (homeOderItemBean.getUnitname() == null ? "" : homeOderItemBean
                    .getUnitname()));

            mViewHolder.tv_order_time.setText("送达时间：" + (homeOderItemBean.getArrivetime() == null ? ""
                    : homeOderItemBean.getArrivetime()));
            // 隐藏订单号
            mViewHolder.llayoutOrderNum.setVisibility(View.GONE);

            if (homeOderItemBean != null) {

                mViewHolder.txtEvaluate.setText("查看评价");
                //设置底部按钮的状态
                if ("1".equals(homeOderItemBean.getRoletype() + "")) {
                    mViewHolder.llayout_item.setBackgroundResource(R.color.bg_item_order);
                    // getState must not be null, because a switch on a null String throws
                    // NullPointerException.
                    switch (homeOderItemBean.getState()) {
                        // 未接单
                        case "0":
                            mViewHolder.bt_order_commit.setVisibility(View.VISIBLE);
                            mViewHolder.bt_order_commit.setTextColor(mActivity.getResources().getColor(R.color
                                    .color_white));
                            mViewHolder.bt_order_commit.setText("接单");
                            mViewHolder.bt_order_commit.setBackgroundResource(R.drawable.button_orange);
                            break;
                        // 已接单
                        case "3":
                            mViewHolder.bt_order_commit.setVisibility(View.VISIBLE);
                            mViewHolder.bt_order_commit.setTextColor(mActivity.getResources().getColor(R.color
                                    .color_text_grey));
                            mViewHolder.bt_order_commit.setText("已接单");
                            mViewHolder.bt_order_commit.setBackgroundResource(R.drawable.bg_button_storken);
                            break;
                        // Any state other than "0" or "3" hides the action button for role 1.
                        default:
                            mViewHolder.bt_order_commit.setVisibility(View.GONE);
                            break;

                    }
                } else if ("2".equals(homeOderItemBean.getRoletype() + "")) {
                    // Role 2 uses its own background. In state "3" it shows an orange "开始配送"
                    // (start delivery) button where role 1 shows a grey "已接单" (accepted).
                    mViewHolder.llayout_item.setBackgroundResource(R.color.bg_item_delivery);
                    switch (homeOderItemBean.getState()) {
                        // 未接单
                        case "0":
                            mViewHolder.bt_order_commit.setVisibility(View.VISIBLE);
                            mViewHolder.bt_order_commit.setTextColor(mActivity.getResources().getColor(R.color
                                    .color_white));
                            mViewHolder.bt_order_commit.setText("接单");
                            mViewHolder.bt_order_commit.setBackgroundResource(R.drawable.button_orange);
                            break;
                        //已接单
                        case "3":
                            mViewHolder.bt_order_commit.setVisibility(View.VISIBLE);
                            mViewHolder.llayout_item.setBackgroundResource(R.color.bg_item_delivery);
                            mViewHolder.bt_order_commit.setTextColor(mActivity.getResources().getColor(R.color
                                    .color_white));
                            mViewHolder.bt_order_commit.setText("开始配送");
                            mViewHolder.bt_order_commit.setBackgroundResource(R.drawable.button_orange);
                            break;
                        // States 1, 2 and 9 are listed but end in the same place as default: the
                        // button is hidden.
                        case "1":
                        case "2":
                        case "9":
                        default:
                            // 其他状态不显示按钮
                            mViewHolder.bt_order_commit.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        } else if (mCurrentType == 2) {
            // Completed orders show the order number and the actual delivery address, and the
            // finish time replaces the arrival time.
            mViewHolder.llayoutOrderNum.setVisibility(View.VISIBLE);
            mViewHolder.llayoutRealityAddr.setVisibility(View.VISIBLE);
            mViewHolder.tv_order_number.setText("订单号：" + homeOderItemBean.getOrderid());
            mViewHolder.tv_order_num.setText("实送油量：" + homeOderItemBean.getAddpetro() + " " + (homeOderItemBean.getUnitname() == null ? "" : homeOderItemBean
                    .getUnitname()));
            mViewHolder.tv_order_time.setText("送达时间：" + (homeOderItemBean.getFinishtime() == null ? ""
                    : homeOderItemBean.getFinishtime()));
            mViewHolder.txtRealityAddr.setText(homeOderItemBean.getActualaddress() == null ? ""
                    : homeOderItemBean.getActualaddress());

            // Default label; for role 2 it is replaced below when judgestatus is 1 or 2.
            mViewHolder.bt_order_commit.setText("评价");
            // "2" shows the receiving block, while "1" and any other value hide it. A null expired
            // value leaves the visibility the recycled row already had.
            if (homeOderItemBean.getExpired() != null) {
                if ("1".equals(homeOderItemBean.getExpired())) {
                    mViewHolder.ll_receiving.setVisibility(View.GONE);
                } else if ("2".equals(homeOderItemBean.getExpired())) {
                    mViewHolder.ll_receiving.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.ll_receiving.setVisibility(View.GONE);
                }
            }

            // 订单完成时按角色类型区分
            if ("1".equals(homeOderItemBean.getRoletype() + "")) {
                // Role 1 gets a single comment label instead of the button row. Judgestatus 1
                // shows "查看评价" (view evaluation) in the default colour, and 2 shows a grey "未评价"
                // (not evaluated).
                mViewHolder.llayoutButton.setVisibility(View.GONE);
                mViewHolder.txtSuperCargoComment.setVisibility(View.VISIBLE);
                if (homeOderItemBean.getJudgestatus() == 1) {
                    mViewHolder.txtSuperCargoComment.setText("查看评价");
                    mViewHolder.txtSuperCargoComment.setBackgroundResource(R.drawable
                            .btn_stroke);
                    mViewHolder.txtSuperCargoComment.setTextColor(mActivity.getResources().getColor(R.color
                            .default_color));
                } else if (homeOderItemBean.getJudgestatus() == 2) {
                    mViewHolder.txtSuperCargoComment.setText("未评价");
                    mViewHolder.txtSuperCargoComment.setBackgroundResource(R.drawable
                            .btn_stroke_gray);
                    mViewHolder.txtSuperCargoComment.setTextColor(mActivity.getResources()
                            .getColor(R.color.gray_item));
                }
            } else if ("2".equals(homeOderItemBean.getRoletype() + "")) {
                // Role 2 keeps the button row. The right button switches between viewing and
                // giving an evaluation by judgestatus. The left one switches between viewing
                // ("查看凭证") and uploading ("上传凭证") a voucher by isuploadvoucher.
                mViewHolder.llayoutButton.setVisibility(View.VISIBLE);
                mViewHolder.txtSuperCargoComment.setVisibility(View.GONE);
                if (homeOderItemBean.getJudgestatus() == 1) {
                    mViewHolder.bt_order_commit.setText("查看评价");
                } else if (homeOderItemBean.getJudgestatus() == 2) {
                    mViewHolder.bt_order_commit.setText("评价");
                }
                if ("1".equals(homeOderItemBean.getIsuploadvoucher())) {
                    mViewHolder.txtEvaluate.setText("查看凭证");
                } else if ("2".equals(homeOderItemBean.getIsuploadvoucher())) {
                    mViewHolder.txtEvaluate.setText("上传凭证");
                }

            }
        }
        // --------------------------------点击事件-----------------------------------------
        mViewHolder.txtSuperCargoComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.lookCommentClickListener(homeOderItemBean);
                }
            }
        });

        // The same button can read 接单, 开始配送, 评价 or 查看评价, so the receiver must branch on the bean's
        // roletype and state to know which action was meant.
        mViewHolder.bt_order_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buttonClickListener != null) {
                    buttonClickListener.buttonClickListener(homeOderItemBean);
                }
            }
        });

        // This left button reads either "查看评价" or a voucher label, depending on the mode and role
        // set above.
        mViewHolder.txtEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonClickListener != null) {
                    buttonClickListener.leftBtnClickListener(homeOderItemBean);
                }
            }
        });

        return view;
    }

    /**
     * Caches the findViewById lookups for one inflated row; it is stored in the row's tag and read
     * back when the view is recycled.
     */
    class ViewHolder {

        private ImageView igv_goods_picture;
        private TextView tv_order_number;
        private TextView tv_order_name;
        private TextView tv_order_num;
        private TextView tv_order_time;
        private TextView tv_receiver_person;
        private TextView tv_receiver_phone;
        private TextView tv_receiver_address;
        private TextView tv_order_uploadmethod;
        private TextView txtRealityAddr;
        private TextView txtSuperCargoComment;
        private TextView bt_order_commit;
        private TextView txtEvaluate;
        private LinearLayout llayout_item;
        private LinearLayout ll_receiving;
        private LinearLayout llayoutRealityAddr;
        private LinearLayout llayoutButton;
        private LinearLayout llayoutOrderNum;
    }

    /**
     * The three methods match the three clickable views: the main action button, the role-1
     * comment label and the left button; each receives the bean of the clicked row.
     */
    public interface onButtonClickListener {

        void buttonClickListener(GetSendOrderPageDataBean homeOderItemBean);

        void lookCommentClickListener(GetSendOrderPageDataBean homeOderItemBean);

        void leftBtnClickListener(GetSendOrderPageDataBean homeOderItemBean);
    }

    /**
     * The listener is read when a click happens rather than at bind time, so setting it after rows
     * are shown still takes effect for those rows.
     */
    public void setButtonClickListener(onButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
}
