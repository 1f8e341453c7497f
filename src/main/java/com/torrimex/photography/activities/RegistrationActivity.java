/*
 * Collects sign-up details, checks them on the device, and posts them to the registration
 * endpoint. A click on btn_signup copies the trimmed inputs into fields and runs the checks in
 * order; it calls callService only when every check passes. callService shows a progress dialog
 * and sends a Volley POST through the App request queue. A successful reply opens OTPActivity with
 * the mobile number and closes this screen, and a reply message or network error is shown as a
 * toast. The back paths return to LoginActivity.
 */
package com.torrimex.photography.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.torrimex.photography.api.CustomStringRequest;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomTextview;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity {


    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_signup)
    CustomButton btnSignup;
    @BindView(R.id.txt_already)
    CustomTextview txtAlready;
    @BindView(R.id.lnr_signup)
    LinearLayout lnrSignup;
    @BindView(R.id.edit_con_password)
    EditText editConPassword;
    @BindView(R.id.edit_location)
    EditText edit_location;

    /**
     * Set in onCreate to Android's built-in email address pattern.
     */
    Pattern EMAIL_PATTERN;

    /**
     * Kept as fields because callService builds the request from them and the success listener
     * reads mobile once the reply arrives.
     */
    String name, email, mobile, password, location, confpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);

        EMAIL_PATTERN = Patterns.EMAIL_ADDRESS;
    }


    @OnClick({R.id.btn_signup, R.id.txt_already, R.id.lnr_signup, R.id.edit_location}
    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signup:
                name = editName.getText().toString().trim();
                email = editEmail.getText().toString().trim();
                mobile = editMobile.getText().toString().trim();
                location = edit_location.getText().toString().trim();
                password = editPassword.getText().toString().trim();
                confpassword = editConPassword.getText().toString().trim();


                // The first failing check shows its message and stops the chain. For example, a
                // name and a valid email with mobile "98765" pass the first three checks and stop
                // at the length check, since 5 is below 10.
                if (name.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Name");
                } else if (email.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Email Id");
                } else if (!EMAIL_PATTERN.matcher(email).matches()) {
                    AppUrls.showToast(getApplicationContext(), "Please enter valid Email Id");
                } else if (mobile.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Mobile Number");
                } else if (mobile.length() < 10) {
                    AppUrls.showToast(getApplicationContext(), "Please enter valid mobile number");
                }  else if (location.length() <= 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter Location");
                } else if (!Pattern.compile(AppUrls.PASSWORD_PATTERN).matcher(password).matches()) {
                    AppUrls.showToast(getApplicationContext(), "Password should contains alpha numerics and minimum 6 characters");
                } else if (!password.equals(confpassword)) {
                    AppUrls.showToast(getApplicationContext(), "Confirm Password should match with Password");
                } else {
                    callService();
                }
                break;
            // The "already" text and its surrounding layout both lead back to login.
            case R.id.lnr_signup:
            case R.id.txt_already:
                onBackPressed();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity and LoginActivity is then started, so the system back key
        // also lands on login.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),LoginActivity.class));

    }

    private void callService() {
        // Connectivity is checked before the dialog opens, so no dialog is left showing when the
        // device is offline.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getApplicationContext(), "Please check your network");
            return;
        }

        // Closed again in both the success listener and the error listener.
        CustomDialog.showDialog(this, false);
        Log.e("registration arl", "https://app-host.example/api1/user/registration");
        CustomStringRequest request = new CustomStringRequest(Request.Method.POST, "https://app-host.example/api1/user/registration",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CustomDialog.closeDialog();

                        try {
                            Log.e("registration success", response.toString());
                            JSONObject obj = new JSONObject(response);

                            // A reply without a boolean success throws JSONException, which is
                            // only printed, so no toast appears; when success is true, the OTP
                            // screen starts before msg is read.
                            if (obj.getBoolean("success")) {
                                Intent intent = new Intent(getApplicationContext(),OTPActivity.class);
                                intent.putExtra("mobile",mobile);
                                startActivity(intent);
                                finish();
                            }
                            // Shown whether success was true or false.
                            AppUrls.showToast(getApplicationContext(), obj.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }



                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("registration error", error.toString());
                CustomDialog.closeDialog();
                String msg = "";
                // The first matching type wins. Volley's NoConnectionError extends NetworkError,
                // so it takes this branch and gets the same message either way. An error of none
                // of these types leaves msg empty.
                if (error instanceof NetworkError) {
                    msg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    msg = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    msg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    msg = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    msg = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    msg = "Connection TimeOut! Please check your internet connection.";
                }

                AppUrls.showToast(getApplicationContext(), msg);

            }

        });

        // The confirm password is only checked on the device and is not sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("mobile", mobile);
        params.put("location", location);
        params.put("password", password);

        // Only the parameter names are logged, never the password
        Log.e("registration", params.keySet().toString());
        // The params are attached before the request is queued.
        request.setRequestParams(params);
        App.getInstance().addToRequestQueue(request);
    }

}
