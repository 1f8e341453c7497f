/*
 * Keeps app-wide state for the activities. App.getInstance() exposes the single Application
 * object, which owns a lazily built Volley queue that every screen posts its requests to. It also
 * owns the cart list, which product screens fill through addCartItem and which CartActivity edits
 * in place. The instance exists only after onCreate has run, and the cart is lost when the process
 * ends.
 */
package com.torrimex.photography;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.torrimex.photography.models.CartModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The application object: one Volley queue for every request and the cart, which lives in memory
 * only. If the system property photography.base_url is set (for example "http://127.0.0.1:8080/"),
 * everything before "api1/user/" in each request URL is replaced by it; unset, URLs stay as written.
 */
public class App extends Application {

    private static App instance;
    private RequestQueue requestQueue;
    private List<CartModel> cartList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any activity starts, so screens can call getInstance() without holding a
        // Context.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network at all, and the null check
        // turns that case into false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The queue is built on the first request.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The property is read only once, when the queue is first built; setting it later has
            // no effect on the existing queue.
            final String baseUrl = System.getProperty("photography.base_url");
            if (baseUrl != null) {
                requestQueue = Volley.newRequestQueue(this, new HurlStack(new HurlStack.UrlRewriter() {
                    @Override
                    public String rewriteUrl(String originalUrl) {
                        // "https://api.example/api1/user/login" becomes "<base>api1/user/login".
                        int index = originalUrl.indexOf("api1/user/");
                        // indexOf finds the first occurrence of the marker, and a URL that lacks
                        // it is sent unchanged.
                        return index >= 0 ? baseUrl + originalUrl.substring(index) : originalUrl;
                    }
                }));
            } else {
                requestQueue = Volley.newRequestQueue(this);
            }
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    /**
     * The live cart list, not a copy.
     */
    public List<CartModel> getCartList() {
        return cartList;
    }

    /**
     * An item whose prod_id is already in the cart replaces that line; otherwise it is appended.
     */
    public void addCartItem(CartModel cartModel) {
        for (int i = 0; i < cartList.size(); i++) {
            // Matching is by prod_id only, so the replacement carries the new item's quantity and
            // price rather than adding to the old line.
            if (cartList.get(i).prod_id.equals(cartModel.prod_id)) {
                cartList.set(i, cartModel);
                return;
            }
        }
        cartList.add(cartModel);
    }
}
