/*
 * Shows products of product_type 2 in a two-column grid, using the same layout, adapter and
 * endpoint as NewProductFragment. onActivityCreated sets up the adapter over shopModelList and
 * loads the user, and only then may loadProducts be called. loadProducts stores the category pair
 * and posts the request; its callbacks refill or empty the list, then checkDataAvailability sets
 * the no-data text. Unlike NewProductFragment, it keeps the sell button visible, listens to no
 * cart broadcast, and only updates the cart count text on resume.
 */
package com.torrimex.photography.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.torrimex.photography.activities.CartActivity;
import com.torrimex.photography.activities.SellProducts;
import com.torrimex.photography.adapters.ShopProdcutAdapter;
import com.torrimex.photography.api.CustomStringRequest;
import com.torrimex.photography.database.AppData;
import com.torrimex.photography.models.ImageModel;
import com.torrimex.photography.models.ShopModel;
import com.torrimex.photography.models.User;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OldProductFragment extends Fragment {
    /**
     * Released in onDestroyView. Unbinding nulls the bound views, which the request callbacks
     * check through txtNodata.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_protigraphy)
    RecyclerView recyclerProtigraphy;
    @BindView(R.id.floating_cart)
    FloatingActionButton floatingCart;
    @BindView(R.id.floating_addProduct)
    FloatingActionButton floatingAddProduct;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txt_nodata)
    CustomTextview txtNodata;
    @BindView(R.id.fab_cart_count)
    TextView floatingCartCount;
    ShopProdcutAdapter adapter;
    /**
     * Refilled in place by each successful response and passed to the adapter each time.
     */
    List<ShopModel> shopModelList;
    User user;

    public OldProductFragment() {
        // Required empty public constructor
    }

    public static OldProductFragment newInstance() {
        OldProductFragment fragment = new OldProductFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the fragment_new_product layout, so it has the same view ids as the other grid.
        View view = inflater.inflate(R.layout.fragment_new_product, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerProtigraphy.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        adapter = new ShopProdcutAdapter(getActivity(), newInstance());
        shopModelList = new ArrayList<>();
        user = new AppData(getActivity()).getUser();
        // The list starts empty, so checkDataAvailability below shows the no-data text until the
        // first load.
        adapter.addData(shopModelList);
        recyclerProtigraphy.setAdapter(adapter);
        checkDataAvailability();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Reuses the last filter. The fields, declared further down, are empty strings
                // until loadProducts has been called.
                loadProducts(prod_main_category, prod_category_id);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws, so this relies on one onDestroyView for each onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.floating_cart, R.id.floating_addProduct})
    public void onViewClicked(View view) {
        // Both floating buttons are routed here by id, and the sell button stays visible in this
        // grid.
        switch (view.getId()) {
            case R.id.floating_cart:
                startActivity(new Intent(getActivity(), CartActivity.class));
                break;
            case R.id.floating_addProduct:
                startActivity(new Intent(getActivity(), SellProducts.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the count text even for an empty cart, as "0", and makes the cart button visible.
        // The badge's own visibility is left as the layout sets it.
        if (App.getInstance().getCartList() != null) {
            floatingCart.setVisibility(View.VISIBLE);
            floatingCartCount.setText(String.valueOf(App.getInstance().getCartList().size()));
        }
    }

    /**
     * The filter from the last loadProducts call, which the swipe listener reuses.
     */
    String prod_main_category = "";
    String prod_category_id = "";

    /**
     * Needs onActivityCreated to have run. The pair is saved before the network check, so an
     * offline attempt still sets what a later swipe retries.
     */
    public void loadProducts(String prod_main_category, String prod_category_id) {
        // The swipe spinner stops at once, before the answer arrives.
        swipeLayout.setRefreshing(false);
        this.prod_main_category = prod_main_category;
        this.prod_category_id = prod_category_id;
        // When offline, nothing is queued and the current items stay.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getActivity(), "Please check your network");
            return;
        }
        CustomStringRequest stringRequest = new CustomStringRequest(Request.Method.POST, "http://shop-api.example/api1/user/get_products", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before the view check, so the dialog closes even when the answer is
                // dropped.
                CustomDialog.closeDialog();
                // The views are unbound once the user has left, so the answer is dropped.
                if (txtNodata == null)
                    return;
                Log.v("Resposne data", "Resposne data products " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A success of false skips the clear, so the products shown before remain.
                    if (jsonObject.getBoolean("success")) {
                        // Cleared just before refilling, so each load replaces the list instead of
                        // appending to it.
                        shopModelList.clear();
                        JSONArray arrayProducts = jsonObject.getJSONArray("products");
                        for (int i = 0; i < arrayProducts.length(); i++) {
                            ShopModel shopModel = new ShopModel();
                            JSONObject object = arrayProducts.getJSONObject(i);
                            // A missing key or wrong type throws JSONException. The catch then
                            // empties the list and says so, like a failed request.
                            shopModel.prod_category_id = object.getString("prod_category_id");
                            // The price arrives as a double and is narrowed to float.
                            shopModel.prod_cost = (float) object.getDouble("prod_cost");
                            shopModel.prod_id = object.getString("prod_id");
                            shopModel.prod_name = object.getString("prod_name");
                            shopModel.prod_quantity = object.getInt("prod_quantity");
                            shopModel.u_mobile = object.getString("u_mobile");
                            shopModel.listImages = new ArrayList<>();
                            // Every image entry needs prod_image and prod_thumbnail; an empty
                            // array gives a product with no images.
                            JSONArray arrayImages = object.getJSONArray("images");
                            for (int j = 0; j < arrayImages.length(); j++) {
                                ImageModel model = new ImageModel();
                                model.prod_image1 = arrayImages.getJSONObject(j).getString("prod_image");
                                model.prod_thumbnail1 = arrayImages.getJSONObject(j).getString("prod_thumbnail");
                                shopModel.listImages.add(model);
                            }
                            shopModelList.add(shopModel);
                        }
                    }
                    // Reached on both success paths, after which the adapter count decides the
                    // no-data text.
                    adapter.addData(shopModelList);
                    checkDataAvailability();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Entries parsed before the bad one are discarded too.
                    shopModelList.clear();
                    checkDataAvailability();
                    AppUrls.showToast(getActivity(), "Parsing error! Please try again after some time!!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                if (txtNodata == null)
                    return;
                // The refresh indicator was already stopped in loadProducts. Clearing here
                // makes the no-data text show after any failure.
                shopModelList.clear();
                checkDataAvailability();
                // The message stays empty when the error matches no branch, and that empty text is
                // still passed to showToast.
                String message = "";
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                AppUrls.showToast(getActivity(), message);
            }
        });
        HashMap<String, String> params = new HashMap<String, String>();
        // u_ref_id comes from the user loaded in onActivityCreated.
        params.put("u_ref_id", user.u_ref_id);
        params.put("prod_main_category", this.prod_main_category);
        params.put("prod_category_id", this.prod_category_id);
        // product_type 2 is what separates this grid's request from NewProductFragment's, which
        // sends 1.
        params.put("product_type", "2");
        Log.v("Request for Products", "Request for Products " + params.toString());
        stringRequest.setRequestParams(params);
        App.getInstance().addToRequestQueue(stringRequest);
    }

    private void checkDataAvailability() {
        // The choice depends on the adapter's count, not on shopModelList.
        if (adapter.getItemCount() > 0) {
            txtNodata.setVisibility(View.GONE);
        } else {
            txtNodata.setVisibility(View.VISIBLE);
        }
        // The grid is refreshed whatever the count is.
        adapter.notifyDataSetChanged();
    }
}
