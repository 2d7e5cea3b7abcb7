/*
 * Carries what one JSON request needs: the path appended to the base address, the body object, an
 * optional dialog closed when the request ends, the ShowData that receives the parsed answer, and
 * an optional ErrorCallBack. Setters return this so calls can be chained. PostJsonRequest reads it
 * only through the getters and calls ShowData without a null check, so ShowData must be set.
 */
package com.garteno.youjiajiadriver.http;

import android.app.Activity;
import android.app.Dialog;

import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;

/**
 * What one JSON request needs: path, post bean, dialog to close, where the answer goes.
 */
public class PostJsonHolder<T> {
    /**
     * Appended to HttpService.IP to form the request address.
     */
    private String method;
    private Activity activity;
    private Dialog dialog;
    private ShowData<T> showData;
    /**
     * Serialized as the JSON body. It is untyped, because T is the answer type, not the type of
     * this object.
     */
    private Object object;
    private ErrorCallBack errorCallBack;

    public PostJsonHolder<T> setMethod(String method) {
        this.method = method;
        return this;
    }

    public PostJsonHolder<T> setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PostJsonHolder<T> setDialog(Dialog dialog) {
        this.dialog = dialog;
        return this;
    }

    public PostJsonHolder<T> setShowData(ShowData<T> showData) {
        this.showData = showData;
        return this;
    }

    public PostJsonHolder<T> setObject(Object object) {
        this.object = object;
        return this;
    }

    public PostJsonHolder<T> setErrorCallBack(ErrorCallBack errorCallBack) {
        this.errorCallBack = errorCallBack;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public Activity getActivity() {
        return activity;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ShowData<T> getShowData() {
        return showData;
    }

    public Object getObject() {
        return object;
    }

    public ErrorCallBack getErrorCallBack() {
        return errorCallBack;
    }
}
