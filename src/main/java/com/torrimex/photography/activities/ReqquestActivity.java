/*
 * Collects an event request from the user and posts it to the server as form fields. onCreate
 * picks one of two modes from the "single" intent extra. In single mode the categories arrive as
 * comma lists in the intent, are shown in a list dialog built from arrSingleRequests, and
 * showSelectedProfessions recomputes the chosen names and ids. Otherwise they come from the photo
 * and video lists of the "data" extra and appear in an expandable list dialog. A states-and-cities
 * list is fetched at start to fill two spinners whose choices set state_id and city_id. The send
 * button checks each form field in a fixed order and only then calls callLeadsService.
 */
package com.torrimex.photography.activities;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.internal.util.Predicate;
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
import com.torrimex.photography.adapters.ExpandablelistAdapter;
import com.torrimex.photography.adapters.ProfessionAdapter;
import com.torrimex.photography.adapters.SingleRequestAdapter;
import com.torrimex.photography.api.CustomStringRequest;
import com.torrimex.photography.database.AppData;
import com.torrimex.photography.models.AllRequestModel;
import com.torrimex.photography.models.CityModel;
import com.torrimex.photography.models.PhotoModel;
import com.torrimex.photography.models.ProfessionModel;
import com.torrimex.photography.models.SIngleRequestModel;
import com.torrimex.photography.models.StateModel;
import com.torrimex.photography.models.User;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReqquestActivity extends AppCompatActivity {
    @BindView(R.id.edit_name)
    CustomEditText editName;
    @BindView(R.id.edit_email)
    CustomEditText editEmail;
    @BindView(R.id.edit_mobile)
    CustomEditText editMobile;
    @BindView(R.id.edit_event_name)
    CustomEditText editEventName;
    @BindView(R.id.edit_event_cate)
    CustomEditText editEventCate;
    @BindView(R.id.edit_date)
    CustomEditText editDate;
    @BindView(R.id.edit_location)
    CustomEditText edit_location;

    @BindView(R.id.edit_event_desc)
    CustomEditText editEventDesc;
    @BindView(R.id.btn_send)
    CustomButton btnSend;

    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.sp_state)
    AppCompatSpinner spState;

    @BindView(R.id.sp_district)
    AppCompatSpinner spDistrict;


    @BindView(R.id.rl_states)
    RelativeLayout rlStates;
    @BindView(R.id.rl_cities)
    RelativeLayout rlCities;
    /**
     * Set in onCreate to the platform's email address pattern; onViewClicked needs the whole
     * trimmed text to match, not just part of it.
     */
    Pattern EMAIL_PATTERN;

    ArrayList<SIngleRequestModel> arrSingleRequests;
    /**
     * Form values as they are sent. In single mode profession_names and profession_ids start as
     * the intent's comma lists and are rewritten by showSelectedProfessions. In the other mode
     * showsendRequests rewrites them, and onViewClicked rereads profession_names from the category
     * field.
     */
    String name, email, mobile, profession_names, profession_ids, event_name, request_date, requirement, location;
    /**
     * An empty string means no choice. The spinner listeners reset them, and onViewClicked refuses
     * to send while either is empty.
     */
    private String state_id = "", city_id = "";
    User user;
    ProfessionAdapter adapter;
    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;
    Dialog singleRequestdialog;
    /**
     * The current time at the moment showDate opens, used as the pickers' starting values.
     */
    int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * The chosen date with the month counted from 1; set back to zero when the time picker is
     * cancelled.
     */
    int y1, m1, d1;
    /**
     * The chosen hour and minute from the 24-hour time picker.
     */
    int h1, mnt1;
    int y2, m2, d2;
    int h2, mnt2;
    Dialog dialog;
    /**
     * Read once in onCreate from the intent. It decides which category dialog opens, where
     * profession_names comes from, and which request_type is sent.
     */
    boolean single;
    private TreeView treeView;
    private TreeNode root;
    private ViewGroup viewGroup;
    /**
     * Parallel lists kept by showsendRequests: the name at index i belongs to the id at index i.
     */
    private ArrayList<String> professions, professionIds;
    ProfessionModel professionModel;
    List<ProfessionModel> listProfessions;
    /**
     * Category names split from the intent's profession_names in single mode; it stays null in the
     * other mode.
     */
    ArrayList<String> professionNames = null;
    AllRequestModel allRequestModel = null;
    List<String> listDataHeader;
    /**
     * Child lists keyed by the group titles in listDataHeader, so a group position reaches its
     * list through its title.
     */
    HashMap<String, List<PhotoModel>> listDataChild;
    ExpandablelistAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * vendor_ref_id comes from the intent in single mode, is empty in the other mode, and is sent
     * as it is.
     */
    String selectedProfessions, vendor_ref_id;
    /**
     * After loadCityState this holds the states in spinner order, with a placeholder without an id
     * at index 0, so a spinner position equals a list index.
     */
    private List<StateModel> mArrayListStateModel;
    private ArrayAdapter stateAdapter;
    /**
     * The city list of the state chosen last, which is the list the district spinner shows, so a
     * district position indexes it directly.
     */
    private List<CityModel> cityLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_reqquest);

        // Binding has to come before any use of the annotated views, such as editEventCate further
        // down.
        ButterKnife.bind(this);
        mArrayListStateModel = new ArrayList<>();
        professionIds = new ArrayList<>();
        professions = new ArrayList<>();
        viewGroup = findViewById(R.id.ll_root);
        // The stored user supplies the u_ref_id that callLeadsService posts.
        user = new AppData(getApplicationContext()).getUser();
        EMAIL_PATTERN = android.util.Patterns.EMAIL_ADDRESS;
        listProfessions = new ArrayList<>();
        root = TreeNode.root();
        single = getIntent().getBooleanExtra("single", false);
        if (single) {
            professionNames = new ArrayList<>();
            arrSingleRequests = new ArrayList<>();
            profession_ids = getIntent().getStringExtra("profession_ids");
            profession_names = getIntent().getStringExtra("profession_names");
            Log.e("profession names", profession_names);
            vendor_ref_id = getIntent().getStringExtra("vendor_ref_id");
            String[] strSplit = profession_names.split(",");
            Log.e("profession names", strSplit.toString());
            for (int i = 0; i < strSplit.length; i++) {
                Log.e("profession names", strSplit[i]);
                professionNames.add(strSplit[i]);
            }


            try {
                professionNames = (ArrayList<String>) Arrays.asList(TextUtils.split(profession_names, ","));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The field shows the full intent list at start, which matches the all-ticked models
            // built below.
            editEventCate.setText(profession_names);

            Log.e("profession names", professionNames.toString());

            professionModel = (ProfessionModel) getIntent().getSerializableExtra("data");
            if (professionNames != null && professionNames.size() > 0) {
                for (int i = 0; i < professionNames.size(); i++) {
                    SIngleRequestModel model = new SIngleRequestModel();
                    // Every category starts ticked, so sending without opening the dialog sends
                    // all of the intent's categories and ids.
                    model.setClicked(true);
                    model.setProfession(professionNames.get(i));
                    // The index is this name's position in the intent's comma list;
                    // showSelectedProfessions uses it to pick the id at the same position.
                    model.setIndex(i);
                    arrSingleRequests.add(model);
                }
            }
        } else {
            // The "data" extra supplies the photo and video lists, and prepareListData turns them
            // into the groups of the category dialog.
            allRequestModel = (AllRequestModel) getIntent().getSerializableExtra("data");
            prepareListData();
            vendor_ref_id = "";
        }

        // The adapter wraps mArrayListStateModel itself, which is still empty here; loadCityState
        // refills that same list and notifies the adapter when the reply arrives.
        stateAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, mArrayListStateModel);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spState.setAdapter(stateAdapter);
        loadCityState();

        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder from loadCityState, which has no id, so the
                // district row is hidden instead of reading its cities, and no state stays chosen.
                // A district chosen before belongs to the old state, so it is dropped either way.
                city_id = "";
                if (position == 0) {
                    state_id = "";
                    rlCities.setVisibility(View.GONE);
                } else {
                    // The position matches the list index because loadCityState inserted its
                    // placeholder at index 0 of the same list the adapter shows.
                    state_id = mArrayListStateModel.get(position).getState_id();
                    cityLists = mArrayListStateModel.get(position).getCities();
                    // Each state gets a new district adapter over its own city list, and index 0
                    // of that list is the district placeholder.
                    setCitySPinner(cityLists);

                    rlCities.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        spDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Please select district" placeholder added to each state's
                // city list, so it has no city_id to store and clears the one chosen before.
                if (position == 0) {
                    city_id = "";
                    Toast.makeText(ReqquestActivity.this, "Please Select any District", Toast.LENGTH_SHORT).show();
                } else {
                    // cityLists is the list that setCitySPinner gave the spinner, so the position
                    // indexes it directly.
                    city_id = cityLists.get(position).getCity_id();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Builds a fresh adapter on the given list instead of reusing one, so the district spinner
     * shows only the chosen state's cities.
     */
    public void setCitySPinner(List<CityModel> cityLists) {
        ArrayAdapter cityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, cityLists);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spDistrict.setAdapter(cityAdapter);
    }


    /**
     * The category field opens the dialog for the current mode, the date field opens the date and
     * then the time picker, and send validates and posts.
     */
    @OnClick({R.id.edit_date, R.id.img_close, R.id.btn_send, R.id.edit_event_cate, R.id.sp_district})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_event_cate:
                if (single) {
                    showSingleRequestProfessions();
                } else {
                    showProfessions();
                }


                break;
            case R.id.edit_date:
                showDate();
                break;
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_send:
                // The trimmed values go into fields because callLeadsService reads them from
                // there, not from the views.
                name = editName.getText().toString().trim();
                email = editEmail.getText().toString().trim();
                mobile = editMobile.getText().toString().trim();
                event_name = editEventName.getText().toString().trim();
                location = edit_location.getText().toString().trim();
                requirement = editEventDesc.getText().toString().trim();
                request_date = editDate.getText().toString().trim();
                // In single mode profession_names keeps the value set from the intent or by
                // showSelectedProfessions instead of the field text.
                if (!single) {
                    profession_names = editEventCate.getText().toString().trim();
                }

                // The checks run in this order and only the first failure is shown, so one tap
                // reports one field. For example, a mobile of 9876 passes the empty check but
                // fails the ten-character check.
                if (name.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Name");
                } else if (email.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Email Id");
                } else if (!EMAIL_PATTERN.matcher(email).matches()) {
                    AppUrls.showToast(getApplicationContext(), "Please enter valid Email Id");
                } else if (mobile.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Mobile Number");
                } else if (mobile.length() != 10) {
                    AppUrls.showToast(getApplicationContext(), "Please enter 10 digit Mobile Number");
                } else if (event_name.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Event Name");
                } else if (profession_names.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please select Event Category");
                } else if (request_date.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Event Date");
                } else if (location.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Event Location");
                } else if (requirement.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Event Description");
                } else if (state_id == null || state_id.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please select state");
                } else if (city_id == null || city_id.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please select city");
                } else {
                    callLeadsService();
                }
                break;
        }

    }

    /**
     * Joins the values of the tree's selected nodes, each followed by a comma, up to five of them.
     * With seven selected it lists five and then "...and 2 more."
     */
    public String getSelectedNodes() {
        StringBuilder builder = new StringBuilder("You have selected: ");
        List<TreeNode> selected = treeView.getSelectedNodes();

        for (int i = 0; i < selected.size(); i++) {
            if (i >= 5) { // Only shows 5 selected item, and then display and so on...
                builder.append("...and " + (selected.size() - 5) + " more.");
                break;
            }

            builder.append(selected.get(i).getValue().toString() + ",");
        }

        return builder.toString();
    }

    /**
     * Adds 20 parents at level 0 under root, each with 10 children at level 1, so root gets 20
     * nodes and 200 grandchildren.
     */
    private void buildTree() {
        for (int i = 0; i < 20; i++) {
            TreeNode parent = new TreeNode(new String("Parent  No." + i));
            parent.setLevel(0);

            for (int j = 0; j < 10; j++) {
                TreeNode child = new TreeNode(new String("Child No." + j));
                child.setLevel(1);
                parent.addChild(child);
            }
            root.addChild(parent);
        }
    }

    /**
     * On API 23 and up, turns the status bar white and ORs in the light-bar flag so its icons turn
     * dark while the view's other flags stay set. Older versions are left unchanged.
     */
    private void setLightStatusBar(@NonNull View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = view.getSystemUiVisibility();
            getWindow().setStatusBarColor(Color.WHITE);
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR     /*If you want black text color for status bar*/;
            view.setSystemUiVisibility(flags);
        }
    }


    /**
     * Builds a new dialog on every call over arrSingleRequests, so the ticks it shows are the
     * clicked flags kept from earlier opens.
     */
    private void showSingleRequestProfessions() {
        singleRequestdialog = new Dialog(this, R.style.DialogTheme);
        // The no-title feature must be requested before setContentView below, because the platform
        // rejects feature requests once content is set.
        singleRequestdialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        singleRequestdialog.getWindow().getAttributes().windowAnimations = R.style.animationDialog;
        singleRequestdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        singleRequestdialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        singleRequestdialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        singleRequestdialog.getWindow().setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater inflater = this.getLayoutInflater();

        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.fragment_manf, null);

        singleRequestdialog.setContentView(dialogView);
        ListView checkBoxCustomListView = singleRequestdialog.findViewById(R.id.llChb);
        ImageView img_close = singleRequestdialog.findViewById(R.id.img_close);
        checkBoxCustomListView.invalidate();
        // The adapter gets the same list object that showSelectedProfessions filters.
        checkBoxCustomListView.setAdapter(new SingleRequestAdapter(this, arrSingleRequests));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                singleRequestdialog.dismiss();
            }
        });
        singleRequestdialog.show();
    }

    /**
     * Opens a date picker that starts at today; once a date is set it opens a time picker, and
     * cancelling that picker clears the whole value.
     */
    private void showDate() {
        // The current moment gives both the pickers' starting values and the earliest day the date
        // picker allows.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // date picker dialog
        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // set day of month , month and year value in the edit text
                        editDate.setText("");
                        // Writes the date as year-month-day with a two-digit month and day.
                        // monthOfYear counts from 0, so 0 becomes 01 and 11 becomes 12, and a day
                        // of 5 becomes 05.
                        editDate.append(year + "-"
                                + (String.format("%1$02d", monthOfYear + 1)) + "-"
                                + (String.format("%1$02d", dayOfMonth)));
                        y1 = year;
                        d1 = dayOfMonth;
                        m1 = monthOfYear + 1;
                        // timePickerDialog is assigned later in showDate, but this callback only
                        // runs after the user picks a date, so it is set by then.
                        timePickerDialog.show();

                    }
                }, mYear, mMonth, mDay);
        // Days before today cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        datePickerDialog.show();

        // Opened by onDateSet in 24-hour mode, starting at the hour and minute read above.
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay,
                                  int minute) {
                // append the chosen time to the date text
                String minute1 = String.format("%1$02d", minute);
                String hour = String.format("%1$02d", hourOfDay);
                // The time goes on a new line under the date with seconds fixed at 00, so 9:05
                // gives 09:05:00. This whole text is what request_date sends.
                editDate.append("\n" + hour + ":" + minute1 + ":00");
                h1 = hourOfDay;
                mnt1 = minute;
            }
        }, mHour, mMinute, true);
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Cancelling the time step clears the date already written, so the field is not
                // left with a date and no time, and the stored parts go back to zero.
                editDate.setText("");
                y1 = 0;
                m1 = 0;
                d1 = 0;
                h1 = 0;
                mnt1 = 0;
                y2 = 0;
                m2 = 0;
                d2 = 0;

            }
        });
    }

    /**
     * The form values must already be in the fields, since they are read from the fields filled by
     * onViewClicked.
     */
    public void callLeadsService() {
        // Returns before the progress dialog is shown, so no dialog is left open when there is no
        // network.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getApplicationContext(), "Please check your network");
            return;
        }
        // The success listener and the error listener both close this dialog.
        CustomDialog.showDialog(this, false);
        CustomStringRequest stringRequest = new CustomStringRequest(Request.Method.POST, "https://api.example/api1/user/request", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CustomDialog.closeDialog();
                Log.v("Resposne data", "Resposne data products " + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a true success flag closes the activity. A false flag leaves the form
                    // open with no message, and a reply that isn't JSON or lacks these keys is
                    // only logged.
                    if (jsonObject.getBoolean("success")) {
                        AppUrls.showToast(getApplicationContext(), jsonObject.getString("msg"));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                // Maps the Volley error class to a message. An error of any other class leaves the
                // text empty, and that empty text is still shown.
                String errMessage = "";
                if (error instanceof NetworkError) {
                    errMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    errMessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    errMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    errMessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    errMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    errMessage = "Connection TimeOut! Please check your internet connection.";
                }
                AppUrls.showToast(getApplicationContext(), errMessage);
            }
        });
        // The server tells the two modes apart by request_type: 1 for the category-list mode and 2
        // for single.
        int type_request = 1;
        if (single) type_request = 2;
        HashMap<String, String> data = new HashMap<>();
        data.put("u_ref_id", user.u_ref_id);
        // Empty in the category-list mode.
        data.put("vendor_ref_id", vendor_ref_id);
        data.put("name", name);
        data.put("email", email);
        data.put("mobile", mobile);
        data.put("event_name", event_name);
        // profession_id and profession_name carry comma-joined lists.
        data.put("profession_id", profession_ids);
        data.put("profession_name", profession_names);
        data.put("request_date", request_date);
        data.put("location", location);
        data.put("requirement", requirement);
        data.put("request_type", "" + type_request);
        data.put("state_id", state_id);
        data.put("city_id", city_id);

        Log.v("Request for Products", "Request for Products " + data.toString());
        // The map becomes the request's parameters before the request is queued.
        stringRequest.setRequestParams(data);

        App.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Builds the category dialog on each call from the Photo and Video groups. When no data extra
     * came, the header list is empty and so is the list.
     */
    private void showProfessions() {
        LayoutInflater inflater = this.getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.expandable_list, null);
        expListView = dialogView.findViewById(R.id.lvExp);
        ImageView img_close = dialogView.findViewById(R.id.img_close);
        listAdapter = new ExpandablelistAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        // Returning false lets the list expand or collapse the group itself.
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return false;
            }
        });

        // Listview Group expanded listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                Toast.makeText(getApplicationContext(),
                        listDataHeader.get(groupPosition) + " Expanded",
                        Toast.LENGTH_SHORT).show();
            }
        });

        // Listview Group collasped listener
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                Toast.makeText(getApplicationContext(),
                        listDataHeader.get(groupPosition) + " Collapsed",
                        Toast.LENGTH_SHORT).show();

            }
        });

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Logs the adapter's checked items and shows the group and profession name;
                // returning false leaves the click unconsumed.
                Log.e("request", listAdapter.getCheckedItems().toString());
                if (groupPosition == 0) {
                    Toast.makeText(
                            getApplicationContext(),
                            listDataHeader.get(groupPosition)
                                    + " : "
                                    + listDataChild.get(
                                    listDataHeader.get(groupPosition)).get(
                                    childPosition).getProfession_name(), Toast.LENGTH_SHORT)
                            .show();
                } else {

                    Toast.makeText(
                            getApplicationContext(),
                            listDataHeader.get(groupPosition)
                                    + " : "
                                    + listDataChild.get(
                                    listDataHeader.get(groupPosition)).get(
                                    childPosition).getProfession_name(), Toast.LENGTH_SHORT)
                            .show();
                }
                return false;
            }
        });

        // The dialog is kept in a field so that selectProfession can dismiss it.
        dialog = new Dialog(this, R.style.DialogTheme);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().windowAnimations = R.style.animationDialog;
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(dialogView);
        dialog.show();
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Log.e("request", listAdapter.getCheckedItems().toString());
    }

    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // Both collections are rebuilt from scratch, so a repeat call doesn't duplicate the
        // groups.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<PhotoModel>>();

        // Adding Data header
        if (allRequestModel != null) {
            // The map key matches the header text, which is how the dialog's listeners find a
            // group's children.
            listDataHeader.add("Photo");
            listDataChild.put("Photo", allRequestModel.getPhotoModelArrayList());
            listDataHeader.add("Video");
            listDataChild.put("Video", allRequestModel.getVideoModelArrayList());
        }
    }

    /**
     * Fetches profession types and keeps only those whose have_sub_type is "0".
     */
    private void loadProfessions() {
        CustomDialog.showDialog(this, false);
        CustomStringRequest stringRequest = new CustomStringRequest(Request.Method.GET, AppUrls.PROFESSION_TYPES, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CustomDialog.closeDialog();
                try {
                    Log.v("OnCityState", "OnCityState " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getBoolean("success")) {
                        // The list is cleared only on a success reply, so a failed reply keeps the
                        // previous list and a reload replaces entries instead of appending them.
                        listProfessions.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("profession_types");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject productObject = jsonArray.getJSONObject(i);
                            ProfessionModel model = new ProfessionModel();
                            model.parrent_id = productObject.getString("parrent_id");
                            model.have_sub_type = productObject.getString("have_sub_type");
                            model.profession_id = productObject.getString("profession_id");
                            model.profession_name = productObject.getString("profession_name");
                            model.isSelected = false;
                            // A string comparison: any value other than exactly "0" drops the
                            // entry.
                            if (model.have_sub_type.equals("0")) {
                                listProfessions.add(model);
                            }

                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                String errMessage = "";
                if (error instanceof NetworkError) {
                    errMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    errMessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    errMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    errMessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    errMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    errMessage = "Connection TimeOut! Please check your internet connection.";
                }
                AppUrls.showToast(getApplicationContext(), errMessage);
            }
        });

        App.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Closes the category dialog if it is open, then takes the ids and names for the given
     * position from adapter.
     */
    public void selectProfession(int position) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        profession_ids = adapter.getSelectedProfessions(position);
        editEventCate.setText(adapter.getSelectedProfessionNames(position));
    }

    /**
     * Returns the profession names of the models the predicate accepts, in the collection's
     * iteration order; an empty collection gives an empty list.
     */
    public static ArrayList<String> filter(Collection<SIngleRequestModel> models, Predicate<SIngleRequestModel> predicate) {
        ArrayList<String> result = new ArrayList<>();
        for (SIngleRequestModel model : models) {
            if (predicate.apply(model)) {
                result.add(model.getProfession());
            }
        }
        return result;
    }

    /**
     * Works like filter, but over PhotoModel entries and their profession names.
     */
    public static ArrayList<String> photoFilter(List<PhotoModel> models, Predicate<PhotoModel> predicate) {
        ArrayList<String> result = new ArrayList<>();
        for (PhotoModel model : models) {
            if (predicate.apply(model)) {
                result.add(model.getProfession_name());
            }
        }
        return result;
    }

    /**
     * Posted to the UI thread because it writes to editEventCate. The names and ids lists change in
     * step, so position i in each refers to the same profession. A tick adds the profession once,
     * an untick takes it out. For example, names [A, B] join to "A,B".
     */
    public void showsendRequests(PhotoModel model) {
        ReqquestActivity.this.runOnUiThread(new Runnable() {
            public void run() {
                // indexOf gives -1 when the id is not listed, so the two branches act only when
                // the list and the tick disagree, and a repeated tick or untick changes nothing.
                // For example, with ids [3, 8], unticking id 8 finds index 1 and removes the name
                // and the id at that index.
                int listed = professionIds.indexOf(model.getProfession_id());
                if (!model.isChecked() && listed >= 0) {
                    professions.remove(listed);
                    professionIds.remove(listed);
                } else if (model.isChecked() && listed < 0) {
                    professions.add(model.getProfession_name());
                    professionIds.add(model.getProfession_id());
                }
                // The field is rewritten from the whole list on each call, so it matches what is
                // stored.
                profession_names = TextUtils.join(",", professions);
                profession_ids = TextUtils.join(",", professionIds);

                editEventCate.setText(profession_names);

            }
        });
    }

    /**
     * Rebuilds the names from every clicked model in list order, not in the order of clicks. For
     * example, unticking B in [A, B, C] gives "A,C". The ids are those of the intent at each
     * clicked model's index, in the same order.
     */
    public void showSelectedProfessions(SIngleRequestModel model, boolean isClicked) {
        // The flag is set before filtering so that this change is counted.
        model.setClicked(isClicked);
        Predicate<SIngleRequestModel> predicate = new Predicate<SIngleRequestModel>() {
            @Override
            public boolean apply(SIngleRequestModel model) {
                return model.isClicked();
            }
        };
        profession_names = TextUtils.join(",", filter(arrSingleRequests, predicate));
        // The ids are split again from the intent on each call, which requires the intent's id and
        // name lists to line up one to one. For example, ids 7,9,12 with B of [A, B, C] unticked
        // give 7,12.
        String[] intentIds = TextUtils.split(getIntent().getStringExtra("profession_ids"), ",");
        ArrayList<String> ids = new ArrayList<>();
        for (SIngleRequestModel request : arrSingleRequests) {
            if (request.isClicked()) {
                ids.add(intentIds[request.getIndex()]);
            }
        }
        profession_ids = TextUtils.join(",", ids);
        editEventCate.setText(profession_names);
    }

    /**
     * Fetches all states together with their cities in one request.
     */
    private void loadCityState() {
        CustomDialog.showDialog(this, false);

        CustomStringRequest request = new CustomStringRequest(Request.Method.GET, "https://api.example/api1/user/states_cities",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CustomDialog.closeDialog();
                        try {

                            Log.v("OnCityState", "OnCityState " + response);
                            JSONObject result = new JSONObject(response);
                            if (result.getBoolean("success")) {
                                // The list is cleared only once a success reply arrives, so a
                                // failed reply keeps the old list.
                                mArrayListStateModel.clear();
                                JSONArray jarray = result.getJSONArray("states_cities");
                                for (int i = 0; i < jarray.length(); i++) {
                                    JSONObject state_object = jarray.getJSONObject(i);
                                    StateModel state_model = new StateModel();
                                    state_model.setState_id(state_object.getString("state_id"));
                                    state_model.setState_name(state_object.getString("state_name"));
                                    state_model.setCities(new ArrayList<CityModel>());
                                    JSONArray city_array = state_object.getJSONArray("cities");
                                    // Each state's city list starts with a placeholder that has no
                                    // city_id, and the district listener treats index 0 as no
                                    // choice. For example, a state with cities C1 and C2 gets
                                    // [placeholder, C1, C2], and picking position 2 stores C2's
                                    // id.
                                    CityModel cityModel = new CityModel();
                                    cityModel.setCity_name("Please select district");
                                    state_model.getCities().add(0, cityModel);
                                    for (int j = 0; j < city_array.length(); j++) {
                                        CityModel model = new CityModel();
                                        JSONObject city_object = city_array.getJSONObject(j);
                                        model.setCity_id(city_object.getString("city_id"));
                                        model.setCity_name(city_object.getString("city_name"));
                                        state_model.getCities().add(model);
                                    }
                                    mArrayListStateModel.add(state_model);
                                }
                                // The state placeholder is added after the loop at index 0, so
                                // spinner position 0 means no state and position n is the nth
                                // state of the reply.
                                StateModel placeholderState = new StateModel();
                                placeholderState.setState_name("Please select state");
                                mArrayListStateModel.add(0, placeholderState);
                                // The spinner adapter wraps this same list, so notifying it is
                                // enough to show the new entries.
                                stateAdapter.notifyDataSetChanged();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                String errMessage = "";
                if (error instanceof NetworkError) {
                    errMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    errMessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    errMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    errMessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    errMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    errMessage = "Connection TimeOut! Please check your internet connection.";
                }
                AppUrls.showToast(ReqquestActivity.this, errMessage);
            }
        });
        App.getInstance().addToRequestQueue(request);
    }

}
