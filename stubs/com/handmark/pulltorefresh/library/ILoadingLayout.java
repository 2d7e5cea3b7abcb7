package com.handmark.pulltorefresh.library;

/**
 * Stand-in for the pull-to-refresh library's ILoadingLayout: the labels of a refresh header or footer.
 */
public interface ILoadingLayout {

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
