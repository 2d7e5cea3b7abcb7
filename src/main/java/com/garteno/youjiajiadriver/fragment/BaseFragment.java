/*
 * Shared base for list fragments, with a helper that sets the Chinese pull-to-refresh labels on a
 * PullToRefreshListView.
 */
package com.garteno.youjiajiadriver.fragment;

import android.support.v4.app.Fragment;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class BaseFragment extends Fragment {
    public void initHeadFoot(PullToRefreshListView mListView) {
        // The flags (true, false) select only the header proxy and (false, true) only the footer,
        // so pull-down and pull-up show different texts.
        ILoadingLayout loadingLayoutProxy = mListView.getLoadingLayoutProxy(true, false);
        loadingLayoutProxy.setPullLabel("下拉刷新...");
        loadingLayoutProxy.setRefreshingLabel("正在载入...");
        loadingLayoutProxy.setReleaseLabel("放开刷新...");
        ILoadingLayout footerLayoutProxy = mListView.getLoadingLayoutProxy(false, true);
        footerLayoutProxy.setPullLabel("上拉加载更多...");
        footerLayoutProxy.setRefreshingLabel("正在载入...");
        footerLayoutProxy.setReleaseLabel("放开加载更多...");
    }

}
