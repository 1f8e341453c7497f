/*
 * Builds the whole multipart body in memory in getBody: text parts first, then file parts, each
 * opened by a boundary line, and closes it with the boundary followed by two hyphens. The text
 * parts come from getParams, which Volley's base class returns as null unless it is overridden,
 * leaving only file parts. The raw NetworkResponse is handed unchanged to the listener.
 */
package com.torrimex.photography.api;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * A multipart/form-data request. Each getParams entry is sent as a text part, and each byte array
 * given to addMultipartList as a file part named "images[]" with file name image&lt;i&gt;.&lt;ext&gt;,
 * where the extension is the matching entry of the second list (for example "jpg").
 */
public class MultiPartReq extends Request<NetworkResponse> {

    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * Fixed when the request is created, so the content type header and the body use the same
     * boundary.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();

    private Response.Listener<NetworkResponse> mListener;
    private List<byte[]> fileData;
    /**
     * Matched by index with fileData; it must have at least as many entries, or getBody throws.
     */
    private List<String> fileMIME;

    public MultiPartReq(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    /**
     * data and mime go together: the image at index i has the extension at index i.
     */
    public void addMultipartList(List<byte[]> data, List<String> mime) {
        this.fileData = data;
        this.fileMIME = mime;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // writeBytes keeps only the low byte of each char, so the keys, boundary and
                    // extensions written this way must be ASCII; the value is written as UTF-8
                    // bytes instead.
                    dos.writeBytes(twoHyphens + boundary + lineEnd);
                    dos.writeBytes("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + lineEnd);
                    dos.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
                    dos.writeBytes(lineEnd);
                    dos.write(entry.getValue().getBytes("UTF-8"));
                    dos.writeBytes(lineEnd);
                }
            }
            if (fileData != null) {
                for (int i = 0; i < fileData.size(); i++) {
                    String ext = fileMIME.get(i);
                    dos.writeBytes(twoHyphens + boundary + lineEnd);
                    // For index 0 and extension "jpg" this gives filename "image0.jpg" and, on the
                    // next line, Content-Type image/jpg.
                    dos.writeBytes("Content-Disposition: form-data; name=\"images[]\"; filename=\"image" + i + "." + ext + "\"" + lineEnd);
                    dos.writeBytes("Content-Type: image/" + ext + lineEnd);
                    dos.writeBytes(lineEnd);
                    dos.write(fileData.get(i));
                    dos.writeBytes(lineEnd);
                }
            }
            // The closing delimiter is written even when there are no parts, giving a body of just
            // that line.
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            return bos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only when a write throws; getBody then returns null.
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The whole response, with its status, headers and bytes, is passed on; the cache entry is
        // built from its headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }
}
