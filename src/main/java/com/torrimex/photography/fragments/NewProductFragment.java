/*
 * Shows products from the shop's get_products endpoint in a two-column grid, with a cart button
 * whose badge follows the app-wide cart list. onCreateView binds the views, then onActivityCreated
 * builds the adapter around shopModelList and loads the user. Only after that may loadProducts
 * run, since it uses swipeLayout, user and shopModelList. loadProducts stores the filter and
 * queues a POST; its callbacks refill or empty shopModelList, then checkDataAvailability sets the
 * no-data text from the adapter's count. The CART_COUNT receiver is registered in onResume and
 * unregistered in onPause, so those two calls must stay paired.
 */
package com.torrimex.photography.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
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
import android.widget.Toast;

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

/**
 * Product grid that requests product_type "1". The list reloads only when loadProducts runs,
 * either from the caller or from a swipe refresh that repeats the last category pair.
 */
public class NewProductFragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. Unbinding nulls every
     * bound view below, which the request callbacks detect through txtNodata.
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
     * Filled in place by the response listener, and the same list object is passed to the adapter
     * on every addData call.
     */
    List<ShopModel> shopModelList;
    /**
     * Read from AppData once the activity exists; loadProducts sends its u_ref_id with every
     * request.
     */
    User user;
    /**
     * Last filter sent to the server. Both are empty until loadProducts is first called, so a
     * swipe before that posts empty strings.
     */
    String prod_main_category = "";
    String prod_category_id = "";

    public NewProductFragment() {
        // Required empty public constructor
    }

    public static NewProductFragment newInstance() {
        NewProductFragment fragment = new NewProductFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_product, container, false);
        // The bound view fields are non-null only between this call and onDestroyView.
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
        // The adapter starts from the empty list, so checkDataAvailability below shows the no-data
        // text until a load fills it.
        adapter.addData(shopModelList);
        recyclerProtigraphy.setAdapter(adapter);
        // The sell button starts hidden in this grid, although onViewClicked still has a branch
        // for it.
        floatingAddProduct.setVisibility(View.GONE);
        checkDataAvailability();

        // A refresh reuses the filter pair stored by the most recent loadProducts call.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadProducts(prod_main_category, prod_category_id);
            }
        });

        // This only shows the badge; its text is set by onResume and by the receiver. An empty
        // cart leaves the layout's visibility as it is.
        if (App.getInstance().getCartList().size() > 0) {
            floatingCartCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the "CART_COUNT" broadcast, registered from onResume to onPause, while the fragment
     * is attached with views bound. An empty cart leaves the badge unchanged.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (App.getInstance().getCartList().size() > 0) {
                // On every broadcast while the cart is non-empty, a toast shows the bare count,
                // e.g. "3" for three items.
                Toast.makeText(getActivity(), "" + App.getInstance().getCartList().size(), Toast.LENGTH_SHORT).show();
                floatingCartCount.setVisibility(View.VISIBLE);
                // The count is concatenated into a String because setText(int) would treat a
                // number as a resource id.
                floatingCartCount.setText("" + App.getInstance().getCartList().size());
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("CART_COUNT");
        // This registration must be undone in onPause, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        getActivity().registerReceiver(receiver, intentFilter);
        // Unlike the receiver, this shows the badge even for an empty cart, as "0"; a cart of 2
        // items shows "2".
        if (App.getInstance().getCartList() != null) {
            String count = String.valueOf(App.getInstance().getCartList().size());
            floatingCartCount.setVisibility(View.VISIBLE);
            floatingCartCount.setText(count);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (App.getInstance().getCartList().size() > 0) {
                // The visibility hint can arrive before onCreateView or after onDestroyView, when
                // the bound view is null. This path only shows the badge and never hides it.
                if (floatingCartCount != null) {
                    floatingCartCount.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Renders one line of text into a bitmap just large enough to hold it, drawn from the left
     * edge at the font's baseline.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        // The width is truncated to int. An empty string measures 0, and createBitmap rejects a
        // zero width with IllegalArgumentException.
        int width = (int) paint.measureText(text);
        // The height spans the ascent above the baseline plus the descent below it; e.g. an ascent
        // of -30 and a descent of 8 give baseline 30 and height 38.
        int height = (int) (baseline + paint.descent());
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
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
        // After this the bound fields are null, so a late network answer sees txtNodata == null
        // and returns early. Calling unbind twice throws.
        unbinder.unbind();
    }

    @OnClick({R.id.floating_cart, R.id.floating_addProduct})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.floating_cart:
                startActivity(new Intent(getActivity(), CartActivity.class));
                break;
            case R.id.floating_addProduct:
                startActivity(new Intent(getActivity(), SellProducts.class));

                break;
        }
    }

    NewProductFragment fragment = null;

    /**
     * Must run after onActivityCreated. The filter pair is saved before the network check, so a
     * swipe after an offline attempt retries the same categories.
     */
    public void loadProducts(String prod_main_category, String prod_category_id) {
        this.prod_main_category = prod_main_category;
        this.prod_category_id = prod_category_id;
        // The swipe spinner stops at once, not when the answer arrives.
        swipeLayout.setRefreshing(false);
        // When offline, nothing is queued and the list keeps its current items.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getActivity(), "Please check your network");
            return;
        }
        CustomStringRequest stringRequest = new CustomStringRequest(Request.Method.POST, "http://shop-api.example/api1/user/get_products", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is closed before the view check, so it is dismissed even when the
                // answer is dropped.
                CustomDialog.closeDialog();
                // The views are unbound once the user has left, so the answer is dropped.
                if (txtNodata == null)
                    return;
                Log.v("Resposne data", "Resposne data products New " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // When success is false the list is not cleared and the grid keeps its
                    // previous items; e.g. four shown products stay four.
                    if (jsonObject.getBoolean("success")) {
                        // The list is cleared only once success is known, so repeated loads
                        // replace the items instead of appending to them.
                        shopModelList.clear();
                        JSONArray arrayProducts = jsonObject.getJSONArray("products");
                        for (int i = 0; i < arrayProducts.length(); i++) {
                            ShopModel shopModel = new ShopModel();
                            JSONObject object = arrayProducts.getJSONObject(i);
                            // A missing key or wrong type throws JSONException. The catch then
                            // empties the list and says so, like a failed request.
                            shopModel.prod_category_id = object.getString("prod_category_id");
                            // The double price is narrowed to float, so 1299.99 is stored as the
                            // nearest float value.
                            shopModel.prod_cost = (float) object.getDouble("prod_cost");
                            shopModel.prod_id = object.getString("prod_id");
                            shopModel.prod_name = object.getString("prod_name");
                            shopModel.prod_quantity = object.getInt("prod_quantity");
                            shopModel.u_mobile = object.getString("u_mobile");
                            shopModel.listImages = new ArrayList<>();
                            // Every image entry needs both prod_image and prod_thumbnail; an empty
                            // images array gives an empty listImages.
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
                    // Reached on both the success and the success-false path, after which the
                    // no-data text follows the adapter's count.
                    adapter.addData(shopModelList);
                    checkDataAvailability();

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Products parsed before the failing entry are dropped as well, so no partial
                    // list is shown.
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
                swipeLayout.setRefreshing(false);
                shopModelList.clear();
                checkDataAvailability();
                // The message stays empty for a VolleyError that matches none of the branches, and
                // that empty text is still passed to showToast.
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
        // The category values are the ones just saved in the fields, not the method parameters
        // read directly.
        params.put("u_ref_id", user.u_ref_id);
        params.put("prod_main_category", this.prod_main_category);
        params.put("prod_category_id", this.prod_category_id);
        // This grid always asks for product_type 1.
        params.put("product_type", "1");
        Log.v("Request for Products", "Request for Products " + params.toString());
        stringRequest.setRequestParams(params);
        App.getInstance().addToRequestQueue(stringRequest);
    }

    private void checkDataAvailability() {
        // The choice depends on the adapter's count rather than shopModelList, so it reflects
        // whatever addData kept.
        if (adapter.getItemCount() > 0) {
            txtNodata.setVisibility(View.GONE);
        } else {
            txtNodata.setVisibility(View.VISIBLE);
        }

        // Runs even when nothing changed, so the grid is redrawn after every load or failure.
        adapter.notifyDataSetChanged();
    }
}
