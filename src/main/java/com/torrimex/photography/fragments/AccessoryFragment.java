/*
 * Shows a horizontal strip of categories above tabbed product pages. Once the host activity
 * exists, it fetches photo and video categories over Volley into listCate. It then fills the strip
 * with only the entries whose type matches the HomeActivity toggle: 1 when the toggle is true, 2
 * when it is false. Picking a category asks the visible tab's fragment to load products for that
 * type and cat_id. isShowing stops a second fetch while one is pending, and a null tablayout means
 * the views were unbound before an answer arrived.
 */
package com.torrimex.photography.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.torrimex.photography.activities.HomeActivity;
import com.torrimex.photography.adapters.CategoryAdapter;
import com.torrimex.photography.adapters.ProductPagerAdapter;
import com.torrimex.photography.api.CustomStringRequest;
import com.torrimex.photography.models.CategoryModel;
import com.torrimex.photography.views.CustomViewpager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccessoryFragment extends Fragment implements CategoryAdapter.OnCatClick {

    Unbinder unbinder;
    @BindView(R.id.recycler_top)
    RecyclerView recyclerTop;
    CategoryAdapter catAdapter;

    /**
     * Every loaded category of both types, kept so that a toggle or tab change can refilter
     * without fetching again.
     */
    List<CategoryModel> listCate;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    CustomViewpager viewpager;
    ProductPagerAdapter adapter;

    public AccessoryFragment() {
        // Required empty public constructor
    }

    public static AccessoryFragment newInstance() {
        AccessoryFragment fragment = new AccessoryFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child fragment manager is used because the product pages are fragments nested inside
        // this one.
        adapter = new ProductPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(adapter);
        // A limit of 1 keeps the page on each side of the current one alive.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setCurrentItem(0);
        tablayout.setupWithViewPager(viewpager);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast needs the host to be HomeActivity, otherwise it throws
                // ClassCastException.
                boolean toggleState = ((HomeActivity) getActivity()).getTooglePsition();
                // Example: with the toggle true, only categories with type 1 are shown.
                addcategoriesToSpinner(toggleState ? 1 : 2);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        catAdapter = new CategoryAdapter();
        recyclerTop.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recyclerTop.setAdapter(catAdapter);
        catAdapter.setLisener(this);
        // A new empty list here means the size check in callService lets this fetch through.
        listCate = new ArrayList<>();
        catAdapter.addListData(listCate);
        callService();

    }

    /**
     * Filters the cached categories when any are loaded. Otherwise it fetches them, and a
     * successful fetch shows the type the activity's toggle is on.
     */
    public void updateData(boolean photoPosition) {
        if (listCate != null && listCate.size() > 0) {
            addcategoriesToSpinner(photoPosition ? 1 : 2);
        } else
            callService();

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
        unbinder.unbind();
    }


    /**
     * Set to true just before the request is queued and reset by both listeners, so it marks a
     * fetch that is still pending.
     */
    boolean isShowing;

    /**
     * Fetches at most once per filled list: a non-empty listCate, or a fetch still on its way
     * (isShowing), returns early, so repeated calls never duplicate entries. With no network, the
     * list stays empty and the next call tries again.
     */
    private void callService() {
        if (listCate.size() > 0 || isShowing)
            return;
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getActivity(), "Please check your network");
            return;
        }


        // A GET with an empty parameter map, built below.
        String url = "http://api.example/api1/user/get_product_categories";

        CustomStringRequest stringRequest =
                new CustomStringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is closed before the view check, so it is dismissed even when
                        // the answer is dropped.
                        CustomDialog.closeDialog();
                        isShowing = false;
                        // The views are unbound once the user has left, so the answer is dropped
                        // and the next view fetches again.
                        if (tablayout == null)
                            return;
                        Log.v("Resposne data", "Resposne data cate " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // When success is false nothing is added, so the list stays empty and
                            // a later callService fetches again.
                            if (jsonObject.getBoolean("success")) {
                                JSONArray categoryArray = jsonObject.getJSONArray("photo_categories");
                                // Each entry must carry cat_id, cat_type and cat_name. A missing
                                // key throws JSONException, which is only logged.
                                for (int i = 0; i < categoryArray.length(); ++i) {
                                    CategoryModel model = new CategoryModel();
                                    model.cat_id = categoryArray.getJSONObject(i).getString("cat_id");
                                    model.type = categoryArray.getJSONObject(i).getInt("cat_type");
                                    model.cat_name = categoryArray.getJSONObject(i).getString("cat_name");
                                    listCate.add(model);
                                }

                                // Video entries are appended after the photo ones. Each entry's
                                // type comes from its cat_type field, not from the array that held
                                // it.
                                categoryArray = jsonObject.getJSONArray("video_categories");
                                for (int i = 0; i < categoryArray.length(); ++i) {
                                    CategoryModel model = new CategoryModel();
                                    model.cat_id = categoryArray.getJSONObject(i).getString("cat_id");
                                    model.type = categoryArray.getJSONObject(i).getInt("cat_type");
                                    model.cat_name = categoryArray.getJSONObject(i).getString("cat_name");
                                    listCate.add(model);
                                }

                                // After a load, the type the activity's toggle is on is shown.
                                addcategoriesToSpinner(((HomeActivity) getActivity()).getTooglePsition() ? 1 : 2);


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        CustomDialog.closeDialog();
                        isShowing = false;
                        if (tablayout == null)
                            return;
                        // Stays empty when the error is none of the listed kinds, and the toast is
                        // then shown with empty text.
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

                        AppUrls.showToast(getActivity(), errorMsg);
                    }
                });
        Map<String, String> params = new HashMap<String, String>();
        stringRequest.setRequestParams(params);
        // Set before queuing so that a call made before any answer arrives returns at the guard.
        isShowing = true;
        App.getInstance().addToRequestQueue(stringRequest);


    }


    /**
     * Rebuilds the strip from listCate and then calls the adapter's onClick for position 0.
     * Example: for the list [A type 1, B type 2, C type 1] and type 1, the strip shows A then C.
     */
    private void addcategoriesToSpinner(int type) {
        catAdapter.clear();

        for (int i = 0; i < listCate.size(); i++) {
            // Every entry is cleared, including those not shown, so no selection from the other
            // type carries over.
            listCate.get(i).isSelected=false;
            if (listCate.get(i).type == type) {
                catAdapter.addCategory(listCate.get(i));
            }
        }
        catAdapter.onClick(0);

    }

    /**
     * Passes the type as the string "1" or "2", taken from the toggle. Example: with the toggle
     * false and cat_id "7", the call is loadProducts("2", "7").
     */
    @Override
    public void onClick(int position) {
        CategoryModel model = catAdapter.getItem(position);
        Fragment fragment = adapter.getItem(tablayout.getSelectedTabPosition());
        // Nothing is loaded while the selected tab's page is not visible, or when it is neither
        // NewProductFragment nor OldProductFragment.
        if (fragment != null && fragment.isVisible()) {
            if (fragment instanceof NewProductFragment) {
                ((NewProductFragment) fragment).loadProducts(
                        (((HomeActivity) getActivity()).getTooglePsition() ? 1 : 2) + ""
                        , model.cat_id);
            } else if (fragment instanceof OldProductFragment) {
                ((OldProductFragment) fragment).loadProducts(
                        (((HomeActivity) getActivity()).getTooglePsition() ? 1 : 2) + ""
                        , model.cat_id);
            }
        }

    }
}
