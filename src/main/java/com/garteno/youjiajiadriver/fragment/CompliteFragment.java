/*
 * Shows completed orders as a paged pull-to-refresh list and routes taps on items and their
 * buttons to detail, comment and receipt screens. Pulling down reloads from page 1 and pulling up
 * fetches the next page, with each response merged into mList and handed to the adapter. Handler
 * message 1 starts a header refresh once the list can auto refresh. It is sent when the fragment
 * becomes visible and when a comment or receipt screen returns RESULT_OK.
 */
package com.garteno.youjiajiadriver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.activity.MainActivity;
import com.garteno.youjiajiadriver.activity.OrderCommentActivity;
import com.garteno.youjiajiadriver.activity.OrderDetailActivity;
import com.garteno.youjiajiadriver.activity.ShowOrderCommentActivity;
import com.garteno.youjiajiadriver.activity.UploadReceiptActivity;
import com.garteno.youjiajiadriver.adapter.OrderAdatper;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.GetSendOrderPageBean;
import com.garteno.youjiajiadriver.http.bean.GetSendOrderPageDataBean;
import com.garteno.youjiajiadriver.http.postbean.GetSendOrderPagePostBean;
import com.garteno.youjiajiadriver.view.MyToast;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成的订单
 */

public class CompliteFragment extends BaseFragment implements AdapterView.OnItemClickListener, OrderAdatper.onButtonClickListener {
    private List<GetSendOrderPageDataBean> mList;
    private OrderAdatper mAdapter;
    private PullToRefreshListView mListView;
    private View mView;
    private MainActivity mActivity;
    /**
     * Next page to request, starting at 1. It advances only when a page comes back non-empty:
     * after page 1 returns 5 rows it is 2, so a pull-up asks for page 2. An empty page leaves it
     * unchanged, and the next pull-up asks for the same page again.
     */
    private int mCurrentPages = 1;
    private final int GOTO_COMMENT = 100;
    private final int GOTO_UPLOADRECEIPT = 200;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (MainActivity) activity;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view recreation so the list, adapter and loaded rows
        // survive. A kept view must first leave its old parent, because Android will not add a
        // view that already has one.
        if (mView == null) {
            mView = inflater.inflate(R.layout.listview_order, null);
            mListView = (PullToRefreshListView) (mView.findViewById(R.id.activity_main_listView));
            mList = new ArrayList<>();
            mAdapter = new OrderAdatper(mActivity, 2);
            mListView.setAdapter(mAdapter);
            View empty = View.inflate(mActivity, R.layout.empty_comlite,null);
            mListView.setEmptyView(empty);
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }

        return mView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible queues a refresh. Becoming hidden drops any queued or repeating message
        // 1, so no refresh starts off screen.
        if (isVisibleToUser) {

            handler.sendEmptyMessage(1);
        }else {
            handler.removeMessages(1);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // BOTH enables the pull-down header and the pull-up footer that the listener below
        // handles.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        initHeadFoot(mListView);
        mListView.setOnItemClickListener(this);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes the response callback clear mList before adding rows,
                // so a pull-down replaces the list instead of appending to it.
                mCurrentPages = 1;
                initData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                initData(false);
            }
        });
        mAdapter.setButtonClickListener(this);
    }

    private void initData(boolean isShowDigalog) {
        // Requests page mCurrentPages, 5 rows at a time, with status "2". The false flag from both
        // refresh paths is forwarded as the show-dialog argument.
        HttpService.getSendOrderPage(mActivity, new ShowData<GetSendOrderPageBean>() {

            @Override
            public void showData(GetSendOrderPageBean getSendOrderPageBean) {
                // mCurrentPages is read when the response arrives, not when the request was sent.
                // The list is cleared only for what is then page 1, so a pull-down replaces rows
                // while a pull-up appends them.
                if (mCurrentPages == 1) {
                    mList.clear();
                }
                mListView.onRefreshComplete();
                // State "0" counts as success. Any other state shows the server's msg and leaves
                // the list as it was.
                if (getSendOrderPageBean.getState().equals("0")) {
                    List<GetSendOrderPageDataBean> dataBean = getSendOrderPageBean.getData();
                    if (dataBean != null && dataBean.size() > 0) {
                        mCurrentPages++;
                        mList.addAll(dataBean);
                    }
                    mAdapter.setData(mList);
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(mActivity, getSendOrderPageBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new GetSendOrderPagePostBean(YouJiaJiaDriverApp.getToken(), "2", mCurrentPages, 5), isShowDigalog, new ErrorCallBack() {
            @Override
            public void onError(int code) {
                // On error only the refresh animation stops; paging and rows are unchanged.
                mListView.onRefreshComplete();

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GetSendOrderPageDataBean item = (GetSendOrderPageDataBean) parent.getItemAtPosition(position);
        if (item != null) {
            // Only items whose expired value is "2" open the detail screen, with the extras turned
            // into strings by the "" prefix. Every other item gets a toast instead.
            if ("2".equals(item.getExpired())) {
                Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                intent.putExtra("orderId", "" + item.getOrdersendcarid());
                intent.putExtra("name", "" + item.getName());
                intent.putExtra("type", "2");
                mActivity.startActivity(intent);
            } else {
                new MyToast(mActivity, "没有权限查看订单详情！", R.drawable.sad, Gravity.CENTER);
            }
        }
    }

    /**
     * @param item item:相关订单的信息
     *             <p>
     *             点击当前子条目的按钮，进入评价界面
     */
    @Override
    public void buttonClickListener(GetSendOrderPageDataBean item) {
        // Status 1 opens the read-only comment view. Status 2 opens the comment form for a result,
        // so a RESULT_OK reply reloads the list, and any other status does nothing.
        if (item != null) {
            // judgestatus 1；表示已经评价  ；judgestatus 2：表示还没有评价
            if (item.getJudgestatus() == 1) {
                Intent intent = new Intent(mActivity, ShowOrderCommentActivity.class);
                intent.putExtra("orderId", item.getOrdersendcarid());
                startActivity(intent);
            } else if (item.getJudgestatus() == 2) {
                Intent intent = new Intent(mActivity, OrderCommentActivity.class);
                intent.putExtra("orderId", item.getOrdersendcarid());
                intent.putExtra("name", "" + item.getName());
                intent.putExtra("userId", item.getUserid());
                startActivityForResult(intent, GOTO_COMMENT);
            }

        }
    }


    /**
     * isuploadvoucher: 1:已经上传，
     * 2：没有上传
     *
     * @param item
     */
    @Override
    public void leftBtnClickListener(GetSendOrderPageDataBean item) {
        if (item != null) {
            // The receipt screen gets the whole order as "data". A result is awaited only when the
            // voucher is not yet uploaded ("2"), so only that path reloads the list afterwards.
            // Any value other than "1" or "2" opens nothing.
            Intent intent = new Intent(mActivity, UploadReceiptActivity.class);
            intent.putExtra("data", item);
            if ("1".equals(item.getIsuploadvoucher())) {
                startActivity(intent);
            } else if ("2".equals(item.getIsuploadvoucher())) {
                startActivityForResult(intent, GOTO_UPLOADRECEIPT);
            }

        }

    }

    @Override
    public void lookCommentClickListener(GetSendOrderPageDataBean item) {
        if (item != null) {
            // Only orders already commented on (status 1) open the comment view; this path never
            // opens the comment form.
            if (item.getJudgestatus() == 1) {
                Intent intent = new Intent(mActivity, ShowOrderCommentActivity.class);
                intent.putExtra("orderId", item.getOrdersendcarid());
                startActivity(intent);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results go through the handler rather than refreshing directly, so the reload waits
        // until the list can auto refresh.
        if (requestCode == GOTO_COMMENT && resultCode == Activity.RESULT_OK) {
            handler.sendEmptyMessage(1);
        }

        if (requestCode == GOTO_UPLOADRECEIPT && resultCode == Activity.RESULT_OK) {
            handler.sendEmptyMessage(1);
        }
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Polls every 30 ms until the list reports it can auto refresh. It then starts
                    // a pull-from-start refresh, which runs the pull-down listener and reloads
                    // from page 1.
                    if (mListView.canAutoFresh()) {
                        mListView.setCurrentMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        mListView.setRefreshing();
                    } else {
                        handler.sendEmptyMessageDelayed(1, 30);
                    }
                    break;
            }
        }
    };

}
