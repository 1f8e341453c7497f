/*
 * Fetches the stored user's orders from the ORDER_HISTORY endpoint and shows them in a list, with
 * a no-data label when there are none. onCreate binds the views, reads the user and wires the
 * adapter before callService runs, because both the response handler and checknodata use them. The
 * Volley callback parses the JSON into HistoryModel objects, each holding its ProductModel lines.
 * It then refills the shared listData and calls checknodata, which hands the list to the adapter
 * and sets the label. A progress dialog stays open from the request until either callback runs.
 */
package com.torrimex.photography.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.torrimex.photography.App;
import com.torrimex.photography.AppUrls;
import com.torrimex.photography.CustomDialog;
import com.torrimex.photography.R;
import com.torrimex.photography.adapters.HistoryAdapter;
import com.torrimex.photography.api.CustomStringRequest;
import com.torrimex.photography.database.AppData;
import com.torrimex.photography.models.HistoryModel;
import com.torrimex.photography.models.ProductModel;
import com.torrimex.photography.models.User;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the stored user's past orders.
 */
public class OrderHistoryActivity extends AppCompatActivity {

    /**
     * Both views are set by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.recycler_history)
    RecyclerView recyclerHistory;
    @BindView(R.id.txt_nodata)
    CustomTextview txtNodata;

    HistoryAdapter adapter;
    /**
     * The one list given to the adapter on every refresh; the response handler clears and refills
     * it in place.
     */
    List<HistoryModel> listData = new ArrayList<>();
    /**
     * Read once in onCreate; its u_ref_id is the only parameter sent with the request.
     */
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Must come before any use of recyclerHistory or txtNodata below.
        ButterKnife.bind(this);
        user = new AppData(getApplicationContext()).getUser();
        adapter = new HistoryAdapter(this);
        recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerHistory.setAdapter(adapter);
        // Runs while the list is still empty, so the no-data label shows until a response arrives.
        checknodata();
        callService();
    }

    private void callService() {
        // With no network, no request is queued and the list stays empty with the label shown.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getApplicationContext(), "Please check your network");
            return;
        }
        // Both callbacks close this dialog first, so every path that queues the request also
        // closes it.
        CustomDialog.showDialog(this, false);
        CustomStringRequest request = new CustomStringRequest(Request.Method.POST, AppUrls.ORDER_HISTORY, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CustomDialog.closeDialog();
                Log.v("OrderHistory", "OrderHistory " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Cleared before success is checked, so a false success gives an empty list
                    // and the no-data label.
                    listData.clear();
                    if (jsonObject.getBoolean("success")) {
                        JSONArray array = jsonObject.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject order = array.getJSONObject(i);
                            HistoryModel model = new HistoryModel();
                            // getString also accepts numeric JSON values and returns their text,
                            // so ids and amounts stay strings whatever type the server sends; a
                            // missing key throws JSONException and stops the whole parse.
                            model.order_id = order.getString("order_id");
                            model.order_date = order.getString("order_date");
                            model.order_status = order.getString("order_status");
                            model.sub_total = order.getString("sub_total");
                            model.gst = order.getString("gst");
                            model.delivery_charge = order.getString("delivery_charge");
                            model.total_price = order.getString("total_price");
                            // getInt also accepts a numeric string; for example "2" gives 2.
                            model.payment_type = order.getInt("payment_type");
                            model.listProducts = new ArrayList<>();
                            JSONArray products = order.getJSONArray("products");
                            for (int j = 0; j < products.length(); j++) {
                                JSONObject product = products.getJSONObject(j);
                                ProductModel productModel = new ProductModel();
                                productModel.product_id = product.getString("product_id");
                                productModel.product_name = product.getString("product_name");
                                productModel.product_quantity = product.getString("product_quantity");
                                productModel.product_price = product.getString("product_price");
                                model.listProducts.add(productModel);
                            }
                            listData.add(model);
                        }
                    }
                    // Reached only if the whole response parsed; a JSONException skips it, so the
                    // label is not updated.
                    checknodata();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                // An error of a type not listed below leaves this empty, and an empty toast is
                // shown.
                String errorMsg = "";
                if (error instanceof NetworkError) {
                    errorMsg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    errorMsg = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    errorMsg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    errorMsg = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    errorMsg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    errorMsg = "Connection TimeOut! Please check your internet connection.";
                }
                AppUrls.showToast(getApplicationContext(), errorMsg);
            }
        });
        // Attached before queuing, since Volley calls getParams when it builds the request body.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("u_ref_id", user.u_ref_id);
        request.setRequestParams(param);
        App.getInstance().addToRequestQueue(request);
    }

    /**
     * Gives the adapter the current listData and bases the label on the adapter's count, not on
     * the list's size.
     */
    private void checknodata() {
        adapter.addData(listData);
        if (adapter.getItemCount() > 0) {
            txtNodata.setVisibility(View.GONE);
        } else {
            txtNodata.setVisibility(View.VISIBLE);
        }
    }
}
