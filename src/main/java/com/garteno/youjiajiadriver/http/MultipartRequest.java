/*
 * Builds the whole multipart entity once, in the constructor. Volley later asks getBodyContentType
 * for the header and getBody for the bytes. The answer is decoded as text and passed to listener.
 */
package com.garteno.youjiajiadriver.http;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

/**
 * multipart/form-data POST: each file as a part named filePartName, each param as a UTF-8 text part;
 * the answer text goes to the listener.
 */
public class MultipartRequest extends Request<String> {
    private final Response.Listener<String> listener;
    private final HttpEntity entity;

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener,
                            String filePartName, List<File> files, Map<String, String> params) {
        super(Method.POST, url, errorListener);
        this.listener = listener;
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        // files and params must not be null; an empty one just adds no parts. All files share one
        // part name, so two files give two parts named filePartName.
        for (File file : files) {
            builder.addBinaryBody(filePartName, file);
        }
        // Text parts declare UTF-8 so non-ASCII values keep their characters.
        ContentType text = ContentType.create("text/plain", "UTF-8");
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addTextBody(param.getKey(), param.getValue(), text);
        }
        // The entity is built once here and serialized again on each getBody call.
        entity = builder.build();
        setShouldCache(false);
        // Sets a 60000 ms timeout with 0 retries, so a slow upload fails after 60 seconds instead
        // of being sent again.
        setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1f));
    }

    @Override
    public String getBodyContentType() {
        // The value includes the multipart boundary. Taking it from the same entity keeps it equal
        // to the boundary written into the body.
        return entity.getContentType().getValue();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // The whole body, file contents included, is written into memory.
            entity.writeTo(out);
        } catch (IOException e) {
            // A file that cannot be read surfaces as an unchecked exception.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            // Uses the charset from the response's Content-Type, or UTF-8 when none is given. An
            // unsupported charset name falls back to the platform default.
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            text = new String(response.data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls this on the main thread, so listener may touch views.
        listener.onResponse(response);
    }
}
