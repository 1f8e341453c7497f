/*
 * Adds a setter for the map that getParams returns; all other behaviour is StringRequest's.
 */
package com.torrimex.photography.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/**
 * A StringRequest whose form parameters are set by the caller before it is queued. Volley sends
 * them as the body of POST requests only; with no parameters set, no body is sent.
 */
public class CustomStringRequest extends StringRequest {

    /**
     * Null until setRequestParams is called; the map is held as passed, so changes made to it
     * before the body is built are sent.
     */
    private Map<String, String> params;

    public CustomStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    public void setRequestParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Returns the stored map directly, or null if none was set.
        return params;
    }
}
