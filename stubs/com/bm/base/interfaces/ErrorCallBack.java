package com.bm.base.interfaces;

/**
 * Stand-in for the company base library's ErrorCallBack: told of a failed request.
 */
public interface ErrorCallBack {
    void onError(int code);
}
