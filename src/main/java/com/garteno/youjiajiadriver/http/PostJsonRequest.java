/*
 * Each request sends the holder's object as UTF-8 JSON without caching. A response that parses
 * into T is delivered after the dialog closes. A failed request or a failed parse closes the
 * dialog and reports a status code to the error callback, if there is one.
 */
package com.garteno.youjiajiadriver.http;

import android.app.Dialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * POSTs the holder's post bean as JSON of its fields to HttpService.IP + method and hands the parsed answer,
 * whatever its state, to the holder's ShowData; a failed request goes to its ErrorCallBack.
 */
public class PostJsonRequest<T> extends Request<T> {
    /**
     * Shared by all requests. The true flag makes fastjson read the post bean's fields directly,
     * so fields without getters are still sent.
     */
    private static final SerializeConfig FIELDS = new SerializeConfig(true);

    private final PostJsonHolder<T> holder;
    private final Class<T> clazz;

    public PostJsonRequest(final PostJsonHolder<T> holder, Class<T> clazz) {
        // The error listener is created before the holder field is assigned, so it uses the final
        // holder parameter.
        super(Method.POST, HttpService.IP + holder.getMethod(), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dismiss(holder.getDialog());
                if (holder.getErrorCallBack() != null) {
                    // Reports -1 when no HTTP response came back, such as a timeout or a failed
                    // connection; otherwise it reports the status, such as 500.
                    holder.getErrorCallBack().onError(error.networkResponse != null ? error.networkResponse.statusCode : -1);
                }
            }
        });
        this.holder = holder;
        this.clazz = clazz;
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        try {
            return JSON.toJSONString(holder.getObject(), FIELDS).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the response's charset, or UTF-8 when none is given.
            String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T bean = JSON.parseObject(text, clazz);
            if (bean == null) {
                // A body that parses to null, such as "null", is reported with the response, so
                // the error callback gets its status, for example 200.
                return Response.error(new ParseError(response));
            }
            return Response.success(bean, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // A parse exception carries no response, so the error callback gets -1.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T bean) {
        // The dialog closes before ShowData runs, on the main thread, whatever the answer's state
        // is.
        dismiss(holder.getDialog());
        holder.getShowData().showData(bean);
    }

    private static void dismiss(Dialog dialog) {
        // Only a showing dialog is dismissed; a null dialog or one already closed is skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
