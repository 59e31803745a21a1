package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.io.File;

/**
 * Stand-in for the outside SDK's network base class (not served by any registry): a small working
 * replacement that sends each request through Volley. The server's address is the setting
 * {@value #SERVER_PROPERTY} (a system property, default {@value #DEFAULT_SERVER}).
 */
public abstract class BaseNetController {
    public static final String SERVER_PROPERTY = "wallpaper.server";
    static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";

    private static RequestQueue requestQueue;

    protected final Context context;

    protected BaseNetController(Context context) {
        this.context = context.getApplicationContext();
    }

    protected abstract String getFunName();

    /** The server's address, then the function name, then the path. */
    protected String getUrl(String path) {
        return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER) + getFunName() + path;
    }

    protected RequestBuilder requestBuilder() {
        return new RequestBuilder(context);
    }

    private static synchronized RequestQueue queue(Context context) {
        if (requestQueue == null) {
            // Built by hand: Volley.newRequestQueue also links the Apache HTTP stack, which is not on the platform
            requestQueue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
        return requestQueue;
    }

    public static final class RequestBuilder {
        private final Context context;
        private String url;
        private JSONObject json;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        private int method;

        RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder Url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public RequestBuilder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public RequestBuilder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        /** A Volley request method: 0 is GET. */
        public RequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(context, new JsonObjectRequest(method, url, json, success, fail));
        }
    }

    public static final class NetRequest {
        private final Context context;
        private final JsonObjectRequest request;

        NetRequest(Context context, JsonObjectRequest request) {
            this.context = context;
            this.request = request;
        }

        public void request() {
            queue(context).add(request);
        }
    }
}
