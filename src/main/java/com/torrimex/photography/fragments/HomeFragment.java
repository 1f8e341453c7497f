/*
 * Shows a list of vendors fetched from the server, filtered by a horizontal strip of categories.
 * After the views are bound, callCategories loads the photo and video category groups into the
 * static allRequestModel and shows the group that matches the host activity's toggle. A category
 * click (onClick) stores that category's id in sub_profession_id and calls callService, which
 * posts it with the user's reference id and the toggle value, then rebuilds listData from the
 * reply. Pull-to-refresh and updateData also lead to callService. Each network callback first
 * checks swipelayout, which is cleared in onDestroyView, and the vendor callbacks end by updating
 * the no-data text through checknodata.
 */
package com.torrimex.photography.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.torrimex.photography.adapters.CategoryListAdapter;
import com.torrimex.photography.adapters.PhotographAdapter;
import com.torrimex.photography.api.CustomStringRequest;
import com.torrimex.photography.database.AppData;
import com.torrimex.photography.models.AllRequestModel;
import com.torrimex.photography.models.PhotoModel;
import com.torrimex.photography.models.PhotographyModel;
import com.torrimex.photography.models.User;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the category adapter's click listener, so a chosen category feeds straight into the
 * vendor request.
 */
public class HomeFragment extends Fragment implements CategoryListAdapter.OnCatClick {

    @BindView(R.id.recycler_protigraphy)
    RecyclerView recyclerProtigraphy;
    /**
     * Set in onCreateView and used in onDestroyView; unbinding sets the bound view fields back to
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.txt_nodata)
    CustomTextview txt_nodata;
    String profession_id = "";
    /**
     * Sent as sub_profession_id in every vendor request and replaced by onClick; until the first
     * category click, a pull-to-refresh posts its initial value.
     */
    String sub_profession_id = "";
    @BindView(R.id.recycler_top)
    RecyclerView recyclerTop;
    private CategoryListAdapter catAdapter;
    private PhotographAdapter adapter;
    boolean isShowing;

    /**
     * Loaded from AppData in onActivityCreated; callService reads its u_ref_id, so it must be
     * loaded before any vendor request.
     */
    User user;
    /**
     * A single list object for the fragment's lifetime: callbacks clear and refill it in place,
     * and checknodata passes this same reference to the vendor adapter each time.
     */
    private List<PhotographyModel> listData;
    /**
     * Categories currently shown in the top strip, copied from allRequestModel; updateData uses
     * whether it is empty to choose between reusing them and calling callService directly.
     */
    private List<PhotoModel> listCate;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;

    /**
     * Static, so it is shared by every HomeFragment and outlives the view; it stays null until a
     * category response succeeds, which is why addcategoriesToSpinner checks for null.
     */
    public static AllRequestModel allRequestModel;

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home, container, false);
        // The @BindView fields are filled here; they cannot be used before this call, and they are
        // null again after onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This setup runs after onCreateView because it uses the bound recycler views and swipe
        // layout.
        adapter = new PhotographAdapter(getActivity());
        recyclerProtigraphy.setAdapter(adapter);
        recyclerProtigraphy.setLayoutManager(new LinearLayoutManager(getActivity()));
        user = new AppData(getActivity()).getUser();
        catAdapter = new CategoryListAdapter();
        // The categories scroll sideways in a single row above the vertical vendor list.
        recyclerTop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerTop.setAdapter(catAdapter);
        listData = new ArrayList<>();
        listCate = new ArrayList<>();
        // The listener is registered before callCategories queues its request, so the adapter
        // already has it when categories arrive.
        catAdapter.setLisener(this);
        adapter.addData(listData);
        callCategories();
        // The category request is only queued at this point, so this runs with the still empty
        // listData and shows the no-data text until vendors load.
        checknodata();

        // Pull-to-refresh reloads vendors only; the categories and the current sub_profession_id
        // are kept.
        swipelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callService();
            }
        });
    }

    private void callService() {
        // With no network nothing is sent, and the refresh indicator is switched off because a
        // pull-to-refresh will have turned it on.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getActivity(), "Please check your network");
            swipelayout.setRefreshing(false);
            return;
        }
        // The progress dialog is shown only while the fragment is attached to an activity.
        if (getActivity() != null)
            CustomDialog.showDialog(getActivity(), false);
        CustomStringRequest request = new CustomStringRequest(Request.Method.POST, AppUrls.GET_VENDERS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CustomDialog.closeDialog();
                        // The views are unbound once the user has left, so the answer is dropped.
                        if (swipelayout == null)
                            return;
                        swipelayout.setRefreshing(false);
                        Log.v("Resposne data", "Resposne data " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString and getJSONArray throw on a missing key, which jumps to
                            // the catch. That empties the list and says so, like a failed request.
                            if (jsonObject.getBoolean("success")) {
                                // The list is cleared only after the reply reports success, and is
                                // then rebuilt entirely from other_vendors.
                                listData.clear();
                                JSONArray array = jsonObject.getJSONArray("other_vendors");
                                // Each vendor becomes one model; for example, two vendors with
                                // three photos each give two entries in listData, each with a
                                // photosList of three photo names.
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject1 = array.getJSONObject(i);
                                    PhotographyModel model = new PhotographyModel();
                                    model.city_name = jsonObject1.getString("city_name");
                                    model.profession_ids = jsonObject1.getString("profession_ids");
                                    model.profession_names = jsonObject1.getString("profession_names");
                                    model.state_name = jsonObject1.getString("state_name");
                                    model.u_about = jsonObject1.getString("u_about");
                                    model.u_facebook_link = jsonObject1.getString("u_facebook_link");
                                    model.u_image = jsonObject1.getString("u_image");
                                    model.u_mobile = jsonObject1.getString("u_mobile");
                                    model.u_name = jsonObject1.getString("u_name");
                                    model.u_ratings = jsonObject1.getString("u_ratings");
                                    model.u_ref_id = jsonObject1.getString("u_ref_id");
                                    model.u_youtube_link = jsonObject1.getString("u_youtube_link");
                                    model.vendor_id = jsonObject1.getString("vendor_id");
                                    JSONArray jsonArray = jsonObject1.getJSONArray("photos");
                                    // Only each photo's photo_name string is kept, in the order
                                    // the server sent them.
                                    model.photosList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        model.photosList.add(jsonArray.getJSONObject(j).getString("photo_name"));
                                    }
                                    listData.add(model);
                                }
                            } else {
                                // A reply with success false empties the list, so checknodata
                                // shows the no-data text.
                                listData.clear();
                            }
                            checknodata();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed reply is handled like an empty result: the list is
                            // emptied, the no-data text appears, and a toast explains the error.
                            listData.clear();
                            checknodata();
                            AppUrls.showToast(getActivity(), "Parsing error! Please try again after some time!!");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                if (swipelayout == null)
                    return;
                swipelayout.setRefreshing(false);
                String errorString = "";
                // A failed vendor request also empties the list, so the no-data text appears
                // beside the error toast.
                listData.clear();
                checknodata();
                // The error types are tested in this order, and the first one that matches chooses
                // the toast text.
                if (error instanceof NetworkError) {
                    errorString = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    errorString = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    errorString = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    errorString = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    errorString = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    errorString = "Connection TimeOut! Please check your internet connection.";
                }
                AppUrls.showToast(getActivity(), errorString);
            }
        });
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("u_ref_id", user.u_ref_id);
        // The value sent comes from the host activity's toggle, not from the profession_id field:
        // toggle on sends "1", off sends "2". The cast requires the host to be a HomeActivity.
        stringHashMap.put("profession_id", (((HomeActivity) getActivity()).getTooglePsition() ? 1 : 2) + "");
        stringHashMap.put("sub_profession_id", sub_profession_id);
        Log.v("Resposne data", "Request data " + stringHashMap.toString());
        // The parameters are attached before the request is queued.
        request.setRequestParams(stringHashMap);
        App.getInstance().addToRequestQueue(request);
    }

    private void callCategories() {
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getActivity(), "Please check your network");
            return;
        }
        // Shows the refresh indicator during the first load; both callbacks turn it off.
        swipelayout.setRefreshing(true);
        CustomDialog.showDialog(getActivity(), false);
        CustomStringRequest request = new CustomStringRequest(Request.Method.GET, "http://api.example/api1/user/profession_types_modified",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CustomDialog.closeDialog();
                        // The views are unbound once the user has left, so the answer is dropped.
                        if (swipelayout == null)
                            return;
                        swipelayout.setRefreshing(false);
                        Log.v("Resposne data", "Resposne data " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // When success is false nothing changes here, so allRequestModel and
                            // the strip keep their earlier contents.
                            if (jsonObject.getBoolean("success")) {
                                // A fresh model replaces the shared static one each time a
                                // category reply succeeds.
                                allRequestModel = new AllRequestModel();
                                ArrayList<PhotoModel> photoModelArrayList = new ArrayList<>();
                                ArrayList<PhotoModel> videoModelArrayList = new ArrayList<>();
                                final JSONArray professionArray = jsonObject.getJSONArray("photo");
                                for (int i = 0; i < professionArray.length(); i++) {
                                    final JSONObject oneProfession = professionArray.getJSONObject(i);
                                    final String id = oneProfession.optString("profession_id");
                                    final String name = oneProfession.optString("profession_name");
                                    // Entries whose id is "-1" are dropped; ids "-1", "4" and "7"
                                    // give two categories, 4 and 7.
                                    if (!id.equals("-1")) {
                                        final PhotoModel photoModel = new PhotoModel();
                                        photoModel.setProfession_id(id);
                                        photoModel.setProfession_name(name);
                                        // Every category that is kept starts out checked.
                                        photoModel.setChecked(true);
                                        photoModelArrayList.add(photoModel);
                                    }
                                }
                                final JSONArray serviceArray = jsonObject.getJSONArray("video");
                                for (int i = 0; i < serviceArray.length(); i++) {
                                    final JSONObject oneservice = serviceArray.getJSONObject(i);
                                    final String serviceid = oneservice.optString("profession_id");
                                    final String servicename = oneservice.optString("profession_name");
                                    if (!serviceid.equals("-1")) {
                                        final PhotoModel photoModelforservice = new PhotoModel();
                                        photoModelforservice.setProfession_id(serviceid);
                                        photoModelforservice.setProfession_name(servicename);
                                        photoModelforservice.setChecked(true);
                                        videoModelArrayList.add(photoModelforservice);
                                    }
                                }

                                allRequestModel.setPhotoModelArrayList(photoModelArrayList);
                                allRequestModel.setVideoModelArrayList(videoModelArrayList);
                                Log.e("request", allRequestModel.toString());
                                // The group shown follows the activity's toggle, using the same 1
                                // or 2 mapping as the vendor request.
                                addcategoriesToSpinner(((HomeActivity) getActivity()).getTooglePsition() ? 1 : 2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            AppUrls.showToast(getActivity(), "Parsing error! Please try again after some time!!");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                if (swipelayout == null)
                    return;
                String errorString = "";
                // Unlike a vendor failure, a category failure leaves listCate and the strip
                // unchanged.
                swipelayout.setRefreshing(false);
                if (error instanceof NetworkError) {
                    errorString = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    errorString = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    errorString = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    errorString = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    errorString = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    errorString = "Connection TimeOut! Please check your internet connection.";
                }
                AppUrls.showToast(getActivity(), errorString);
            }
        });
        // The category request is a GET and carries an empty parameter map.
        request.setRequestParams(new HashMap<String, String>());
        App.getInstance().addToRequestQueue(request);
    }

    // value 1 shows the photo categories, anything else the video categories
    private void addcategoriesToSpinner(int value) {
        // Does nothing until a category reply has succeeded at least once.
        if (allRequestModel != null) {
            listCate.clear();
            if (value == 1) {
                listCate.addAll(allRequestModel.getPhotoModelArrayList());
            } else
                listCate.addAll(allRequestModel.getVideoModelArrayList());
            // The adapter receives the same listCate object, which is refilled in place on each
            // call.
            catAdapter.addListData(listCate);
            // Passes position 0, the first category of the chosen group, to the adapter's own
            // onClick.
            catAdapter.onClick(0);
        }
    }

    /**
     * Called with the photographer flag, which is mapped to group 1 (photo) or 2 (video).
     */
    public void updateData(boolean photographer) {
        // With categories loaded, photographer false refills the strip with video categories, and
        // onClick(0) then requests vendors for the first video category.
        if (listCate != null && listCate.size() > 0) {
            addcategoriesToSpinner(photographer ? 1 : 2);
            onClick(0);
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
        // Nulls the bound views; the swipelayout checks in the network callbacks rely on this to
        // drop late replies.
        unbinder.unbind();
    }

    @Override
    public void onClick(int pos) {
        // pos must be a valid index in the adapter; the category's id becomes the filter for the
        // vendor request that follows.
        sub_profession_id = catAdapter.getItem(pos).getProfession_id();
        callService();
    }

    private void checknodata() {
        // The vendor adapter receives listData again, so its item count reflects the latest
        // contents.
        adapter.addData(listData);
        // The no-data text is visible exactly when the adapter reports zero items.
        if (adapter.getItemCount() > 0) {
            txt_nodata.setVisibility(View.GONE);
        } else {
            txt_nodata.setVisibility(View.VISIBLE);
        }
    }

}
