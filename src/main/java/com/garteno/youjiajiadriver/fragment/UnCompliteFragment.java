/*
 * Lists a driver's open delivery orders five at a time in a pull-to-refresh list and lets the
 * driver act on each row. initData posts the current page number to the server and appends each
 * non-empty page, and mCurrentPages tracks the next page to request. A Handler drives two loops:
 * message 1 starts a pull-down refresh once the list allows it, and message 0 reloads page 1 every
 * two minutes while the user is logged in. setUserVisibleHint starts these loops when the page
 * becomes visible and stops the timer when it is hidden, and onDestroy clears them. Row buttons,
 * chosen by role type and state, either accept an order, open its details or start its delivery
 * through HttpService.updateState.
 */
package com.garteno.youjiajiadriver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.activity.CustomerCommentActivity;
import com.garteno.youjiajiadriver.activity.MainActivity;
import com.garteno.youjiajiadriver.activity.OrderDetailActivity;
import com.garteno.youjiajiadriver.adapter.OrderAdatper;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.GetSendOrderPageBean;
import com.garteno.youjiajiadriver.http.bean.GetSendOrderPageDataBean;
import com.garteno.youjiajiadriver.http.bean.UpdateStateBean;
import com.garteno.youjiajiadriver.http.postbean.GetSendOrderPagePostBean;
import com.garteno.youjiajiadriver.http.postbean.UpdateStatePostBean;
import com.garteno.youjiajiadriver.view.AlertDialog;
import com.bm.base.ToastTools;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class UnCompliteFragment extends BaseFragment implements OrderAdatper.onButtonClickListener, AdapterView.OnItemClickListener {
    private View mView;
    private PullToRefreshListView mListView;
    private OrderAdatper mAdapter;
    private List<GetSendOrderPageDataBean> mList;
    private MainActivity mActivity;
    /**
     * One-based number of the next page to fetch; it is reset to 1 before a full reload and
     * advanced only after a page returns rows.
     */
    private int mCurrentPages = 1;
    /**
     * Created on the thread that builds the fragment, so its messages run on the UI thread, where
     * the list and adapter may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://定时刷新
                    //判断用户是否登录，如果登录才往下走
                    if (YouJiaJiaDriverApp.getInstance().getLoginState()) {
                        // Resetting to page 1 makes the response handler clear the list, so the
                        // timer replaces the rows rather than appending to them.
                        mCurrentPages = 1;
                        initData(false, true);
                    }
                    // 1000 * 60 * 2 = 120000 ms, or two minutes. The loop reschedules even when
                    // logged out, so it keeps checking until the page is hidden or destroyed.
                    sendEmptyMessageDelayed(0, 1000 * 60 * 2);
                    break;
                case 1:
                    // Message 1 polls every 30 ms until the list can refresh, then sets refreshing
                    // from the start, which runs the pull-down callback registered in
                    // onActivityCreated.
                    if (mListView.canAutoFresh()) {
                        mListView.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        mListView.setRefreshing();
                    } else {
                        handler.sendEmptyMessageDelayed(1, 30l);
                    }
                    break;
            }
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (MainActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.listview_order, null);
            mListView = (PullToRefreshListView) mView.findViewById(R.id.activity_main_listView);
            mList = new ArrayList<>();
            mAdapter = new OrderAdatper(mActivity, 1);
            mListView.setAdapter(mAdapter);
            mListView.setEmptyView(View.inflate(mActivity, R.layout.empty_uncomlite, null));
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，
            // 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        initHeadFoot(mListView);
        mListView.getRefreshableView().setHeaderDividersEnabled(true);
        mListView.getRefreshableView().setFooterDividersEnabled(true);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //刷新
                mCurrentPages = 1;
                initData(false, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载
                initData(false, false);
            }
        });
        mListView.setOnItemClickListener(this);
        mAdapter.setButtonClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Becoming visible triggers an immediate pull-down refresh and arms the first
            // two-minute tick of the timer loop.
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessageDelayed(0, 1000 * 60 * 2);
        } else {
            // Only the timer is cancelled on hiding; a pending message 1 is left in the queue.
            handler.removeMessages(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so neither loop touches the list after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public void initData(boolean isRefresh, boolean isShowDialog) {
        if (isRefresh) {
            mCurrentPages = 1;
        }
        System.out.println("mCurrentPage= " + mCurrentPages);
        // The request carries the token, the fixed value "1", the page number and a page size of
        // 5, and the final flag chooses whether a progress dialog shows.
        HttpService.getSendOrderPage(mActivity, new ShowData<GetSendOrderPageBean>() {
            @Override
            public void showData(GetSendOrderPageBean getSendOrderPageBean) {
                // The page number is read when the response arrives, so a page-1 response replaces
                // the rows; e.g. a pull-down sets page 1, clears the list, then moves to page 2 if
                // five rows came back.
                if (mCurrentPages == 1) {
                    mList.clear();
                }
                // The refresh indicator is stopped on both the success and the error path, so the
                // list never stays stuck refreshing.
                mListView.onRefreshComplete();
                if (getSendOrderPageBean.isSuccess()) {
                    List<GetSendOrderPageDataBean> data = getSendOrderPageBean.getData();
                    if (data != null) {
                        // An empty page leaves the page number alone, so pulling up at the end
                        // asks for the same page again instead of skipping ahead.
                        if (data.size() > 0) {
                            mCurrentPages++;
                            mList.addAll(data);
                        }

                    }
                    mAdapter.setData(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mActivity, getSendOrderPageBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new GetSendOrderPagePostBean(YouJiaJiaDriverApp.getToken(), "1", mCurrentPages, 5), isShowDialog, new ErrorCallBack() {
            @Override
            public void onError(int code) {
                mListView.onRefreshComplete();
            }
        });
    }

    public void upOrderState(int orderId, String state) {
        HttpService.updateState(mActivity, new ShowData<UpdateStateBean>() {
            @Override
            public void showData(UpdateStateBean updateStateBean) {
                ToastTools.show(mActivity, updateStateBean.getMsg());
                if (updateStateBean.isSuccess()) {
                    //请求刷新数据
                    handler.sendEmptyMessage(0);
                    // The going-order page in MainActivity is told to reload too, since a started
                    // delivery belongs there.
                    mActivity.refreshGoingOrder();
                }
            }
        }, new UpdateStatePostBean(YouJiaJiaDriverApp.getToken(), orderId, state));
    }

    /**
     * 处理按钮事件
     *
     * @param homeOderItemBean
     */
    @Override
    public void buttonClickListener(final GetSendOrderPageDataBean homeOderItemBean) {
        int action = -1;
        // Role type is compared as text, so the check works whether getRoletype returns a number
        // or a String.
        if ("1".equals(homeOderItemBean.getRoletype() + "")) {
            // State must be non-null, since a switch on a null String throws NullPointerException;
            // states other than "0" and "3" leave action at -1 and the click does nothing.
            switch (homeOderItemBean.getState()) {
                case "0":
                    action = 0;
                    break;
                case "3":
                    action = 1;
                    break;

            }
            // For role 1, a new order ("0") asks to accept it and an order in progress ("3") opens
            // its details.
            switch (action) {
                case 0://未接单,点击按钮执行确认接单操作
                    final AlertDialog alertDialog = new AlertDialog(getActivity());
                    alertDialog.builder().setMsg("确认接单?")
                            .setCancelable(true)
                            .setPositiveButton("确定", new MakeToOrderListener(homeOderItemBean, alertDialog))
                            .setNegativeButton("取消", null).show();
                    break;
                case 1://执行中,跳转到订单详情
                    // The detail screen gets the send-car id as text plus type "1", the same
                    // extras the row click uses.
                    Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                    intent.putExtra("orderId", homeOderItemBean.getOrdersendcarid() + "");
                    intent.putExtra("type", "1");
                    mActivity.startActivity(intent);
                    break;
            }
        } else if ("2".equals(homeOderItemBean.getRoletype() + "")) {//弹出对话框
            // Role 2 accepts new orders the same way, but for state "3" it asks to start delivery
            // instead of opening the details.
            switch (homeOderItemBean.getState()) {
                case "0":
                    action = 0;
                    break;
                case "3":
                    action = 1;
                    break;
            }
            switch (action) {
                case 0://未接单,点击按钮执行确认接单操作
                    final AlertDialog alertDialog = new AlertDialog(getActivity());
                    alertDialog.builder().setMsg("确认接单?")
                            .setCancelable(true)
                            .setPositiveButton("确定", new MakeToOrderListener(homeOderItemBean, alertDialog))
                            .setNegativeButton("取消", null).show();
                    break;
                case 1:
                    //执行中,弹出 确定开始配送对话框
                    final AlertDialog startDeliveryDialog = new AlertDialog(getActivity());
                    // Confirming dismisses the dialog and posts state "1" for this send-car id;
                    // the refresh then follows in upOrderState.
                    startDeliveryDialog.builder().setMsg("确认开始配送?")
                            .setCancelable(true)
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startDeliveryDialog.dismiss();
                                    upOrderState(homeOderItemBean.getOrdersendcarid(), "1");//修改状态接口，item的订单状态设置为1
                                }
                            })
                            .setNegativeButton("取消", null).show();
                    break;
            }
        }
    }

    /**
     * 联系客服
     *
     * @param homeOderItemBean
     */
    @Override
    public void leftBtnClickListener(GetSendOrderPageDataBean homeOderItemBean) {
        // A null row is ignored; otherwise the customer's page opens with the row's userid as
        // text.
        if (homeOderItemBean != null) {
            //跳转到评价页面，并把该订货人的id传递过去
            Intent intent = new Intent(mActivity, CustomerCommentActivity.class);
            intent.putExtra("userid", homeOderItemBean.getUserid() + "");
            startActivity(intent);
        }
    }

    /**
     * 查看评论数量，跳转到查看评论界面,该页面没有评论，不实现
     *
     * @param homeOderItemBean
     */

    @Override
    public void lookCommentClickListener(GetSendOrderPageDataBean homeOderItemBean) {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //条目点击事件，跳转到详情
        GetSendOrderPageDataBean item = (GetSendOrderPageDataBean) adapterView.getItemAtPosition(position);
        // The row comes from the adapter view, not mList, so header rows added by the
        // pull-to-refresh list do not shift the position.
        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
        intent.putExtra("orderId", item.getOrdersendcarid() + "");
        intent.putExtra("type", "1");
        mActivity.startActivity(intent);
    }

    /**
     * Holds the row and its dialog so the OK button can post state "3" for that order and close
     * the dialog afterwards.
     */
    class MakeToOrderListener implements View.OnClickListener {
        private GetSendOrderPageDataBean homeOderItemBean;
        private AlertDialog alertDialog;

        public MakeToOrderListener(GetSendOrderPageDataBean homeOderItemBean, AlertDialog alertDialog) {
            this.homeOderItemBean = homeOderItemBean;
            this.alertDialog = alertDialog;
        }

        @Override
        public void onClick(View v) {
            //接单:把订单状态修改为3
            HttpService.updateState(mActivity, new ShowData<UpdateStateBean>() {
                @Override
                public void showData(UpdateStateBean updateStateBean) {
                    ToastTools.show(mActivity, updateStateBean.getMsg());
                    if (updateStateBean.isSuccess()) {
                        // On success the row's state is changed in place and the list is redrawn,
                        // so its button switches to the state-"3" action without a reload.
                        homeOderItemBean.setState("3");
                        mAdapter.notifyDataSetChanged();
                    }
                    // The dialog is dismissed once a response arrives, whether the update
                    // succeeded or not.
                    alertDialog.dismiss();
                }
            }, new UpdateStatePostBean(YouJiaJiaDriverApp.getToken(), homeOderItemBean.getOrdersendcarid(), "3"));
        }
    }

}
