package com.bm.base.interfaces;

/**
 * Stand-in for the company base library's ShowData: receives a parsed response.
 */
public interface ShowData<T> {
    void showData(T t);
}
