/*
 * Shows the order currently being delivered inside a pull-to-refresh scroll view, swapping a child
 * page under R.id.content by the role the server reports. Each refresh calls getSendingOrder and
 * turns the response into Handler message 1, 2 or 3. For these the handler reuses one driver,
 * supercargo or blank fragment and switches to it through changeFragment. Message 4 starts the
 * pull-down refresh once the scroll view allows it and is sent whenever the view is created or
 * refresh() is called.
 */
package com.garteno.youjiajiadriver.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.garteno.youjiajiadriver.R;
import com.garteno.youjiajiadriver.YouJiaJiaDriverApp;
import com.garteno.youjiajiadriver.activity.MainActivity;
import com.garteno.youjiajiadriver.http.HttpService;
import com.garteno.youjiajiadriver.http.bean.GetOneOrderSendBean;
import com.garteno.youjiajiadriver.http.postbean.GetOneOrderSendDataBean;
import com.garteno.youjiajiadriver.http.postbean.SendingOrderPostBean;
import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 当前的配送界面
 */
public class EmptyFragment extends BaseFragment {


    private MainActivity mActivity;
    private PullToRefreshScrollView mScrollView;

    private View mView;
    /**
     * One instance of each kind of page is created lazily and kept, so switching back and forth
     * reuses them.
     */
    private GoingFragmentDriver mGoingFragmentDriver;
    private GoingFragmentSupercargo mGoingFragmentSupercargo;
    private WhiteFragment mWhiteFragment;
    /**
     * The child page shown now, null until the first response. changeFragment hides it on the next
     * switch.
     */
    private Fragment mCurrentFragment;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        System.out.println("我绑定了");
        mActivity = (MainActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the view inflated on the first call and detaches it from any previous container,
        // since a View may have only one parent.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fg_delivery, null);
            mScrollView = (PullToRefreshScrollView) mView.findViewById(R.id.scv_refresh);
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeView(mView);
            }
        }

        // Sent on every view creation, including a reused view, so the current delivery is
        // reloaded each time the page is built.
        handler.sendEmptyMessage(4);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only pull-down is enabled, and each pull calls initData.
        mScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData();
            }
        });

        // Pages restored with this fragment are not the ones the handler tracks, so they are
        // removed; the refresh started in onCreateView shows the current page again.
        if (savedInstanceState != null && getChildFragmentManager().getFragments() != null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment != null) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    public void initData() {
        HttpService.getSendingOrder(mActivity, new ShowData<GetOneOrderSendBean>() {
            @Override
            public void showData(GetOneOrderSendBean getOneOrderSendBean) {
                mScrollView.onRefreshComplete();
                // When isSuccess is false nothing else happens, so the page shown before stays.
                if (getOneOrderSendBean.isSuccess()) {
                    GetOneOrderSendDataBean obj = getOneOrderSendBean.getObj();
                    if (obj != null) {
                        // Roletype 1 maps to message 1 (driver page) and 2 to message 2
                        // (supercargo page). Any other value, or a missing obj, sends 3 for the
                        // blank page.
                        switch (obj.getRoletype()) {
                            case 1:
                                Message message = new Message();
                                message.what = 1;
                                message.obj = obj;
                                handler.sendMessage(message);
                                break;
                            case 2:
                                Message supercargoMessage = new Message();
                                supercargoMessage.what = 2;
                                supercargoMessage.obj = obj;
                                handler.sendMessage(supercargoMessage);
                                break;
                            default:
                                handler.sendEmptyMessage(3);
                                break;
                        }
                    } else {
                        handler.sendEmptyMessage(3);
                    }

                }
            }


        }, new SendingOrderPostBean(YouJiaJiaDriverApp.getToken()), new ErrorCallBack() {
            @Override
            public void onError(int code) {
                // Errors only end the refresh animation; the shown page stays.
                mScrollView.onRefreshComplete();
            }
        });
    }

    // 1显示司机页面，2显示押运页面，3显示空白页面，4自动刷新
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages 3 and 4 carry no obj, so obj is null for them and only cases 1 and 2 use
            // it.
            GetOneOrderSendDataBean obj = (GetOneOrderSendDataBean) msg.obj;
            switch (msg.what) {
                case 1: //1表示接单人为司机
                    // A new driver page gets its data through the arguments set in changeFragment.
                    // An existing one is also updated directly through resetInitData.
                    if (mGoingFragmentDriver == null) {
                        mGoingFragmentDriver = new GoingFragmentDriver();

                    } else {
                        mGoingFragmentDriver.resetInitData(obj);
                    }

                    changeFragment(mCurrentFragment, mGoingFragmentDriver, obj);
                    mCurrentFragment = mGoingFragmentDriver;

                    break;


                case 2: //显示押运页面
                    // The supercargo page is reused like the driver page, so refreshes do not
                    // pile up hidden instances.
                    if (mGoingFragmentSupercargo == null) {
                        mGoingFragmentSupercargo = new GoingFragmentSupercargo();
                    } else {
                        mGoingFragmentSupercargo.resetInitData(obj);
                    }
                    changeFragment(mCurrentFragment, mGoingFragmentSupercargo, obj);
                    mCurrentFragment = mGoingFragmentSupercargo;
                    break;
                case 3: //展示一个空白页面
                    if (mWhiteFragment == null) {
                        mWhiteFragment = new WhiteFragment();

                    }
                    // The blank page gets no data, so changeFragment leaves its arguments
                    // untouched.
                    changeFragment(mCurrentFragment, mWhiteFragment, null);
                    mCurrentFragment = mWhiteFragment;
                    break;
                case 4:
                    // Retries every 100 ms until the scroll view can start a refresh.
                    // setRefreshing then fires the refresh listener, which calls initData.
                    if (mScrollView.canAutoFresh()) {
                        mScrollView.setRefreshing();
                    } else {
                        handler.sendEmptyMessageDelayed(4, 100);
                    }
                    break;
            }
        }
    };

    /**
     * Lets other code reload the current delivery through the same message 4 path.
     */
    public void refresh() {
        handler.sendEmptyMessage(4);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


    }

    /**
     * The parameter mCurrentFragment shadows the field of the same name. The caller passes the
     * field and updates it after this returns.
     */
    public void changeFragment(Fragment mCurrentFragment, Fragment newFragment, GetOneOrderSendDataBean bean) {

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle args = newFragment.getArguments();
        // An existing arguments Bundle is updated in place, because Fragment.setArguments may not
        // be called once the fragment is active. A fragment without arguments gets a fresh Bundle,
        // and a null bean leaves the arguments as they are.
        if (args == null) {
            if (bean != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", bean);
                newFragment.setArguments(bundle);

            }

        } else {
            if (bean != null) {
                args.putParcelable("data", bean);
            }

        }

        // First use adds the page to R.id.content. Later uses only show it again if it is hidden,
        // so each page is added once.
        if (!newFragment.isAdded()) {
            transaction.add(R.id.content, newFragment);

        } else {
            if (!newFragment.isVisible()) {
                transaction.show(newFragment);
            }
        }

        if (mCurrentFragment != null) {
            // Hiding is skipped when the old page is the new one, as on a repeated driver refresh.
            // Otherwise the page just shown would be hidden again.
            if (!mCurrentFragment.equals(newFragment)) {
                transaction.hide(mCurrentFragment);
            }
        }

        // commitAllowingStateLoss lets the switch commit even after the Activity has saved its
        // state, where commit() would throw. The cost is that the change may be lost on restore.
        transaction.commitAllowingStateLoss();

    }

}
