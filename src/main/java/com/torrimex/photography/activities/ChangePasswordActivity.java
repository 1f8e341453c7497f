/*
 * Sets a new password at the end of the forgot-password flow. onViewClicked checks the two entries
 * locally and only then calls callService, which posts the mobile number, the OTP and the password
 * to AppUrls.RESET_PASSWORD behind the shared progress dialog. The success listener moves on to
 * LoginActivity, while the error listener turns the Volley error type into a toast. The mobile and
 * otp fields come from the launching intent and are sent exactly as read.
 */
package com.torrimex.photography.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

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
import com.torrimex.photography.views.CustomEditText;

import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last forgot-password step: sets a new password for "mobile" using the verified "otp", both from
 * OTPActivity, then goes to LoginActivity.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    @BindView(R.id.edit_password)
    CustomEditText editPassword;
    @BindView(R.id.edit_con_password)
    CustomEditText editConPassword;
    @BindView(R.id.btn_submit)
    CustomButton btnSubmit;
    /**
     * password and confpassword hold the trimmed entries from the latest submit; callService reads
     * password from this field, so it must run after onViewClicked has set it.
     */
    String mobile, otp, password, confpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        mobile = getIntent().getStringExtra("mobile");
        otp = getIntent().getStringExtra("otp");
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Trimming means leading or trailing spaces are never part of the password that is sent.
        password = editPassword.getText().toString().trim();
        confpassword = editConPassword.getText().toString().trim();
        // The pattern is checked before the match, so a password that fails the pattern is
        // reported even when the two fields also differ.
        if (!Pattern.compile(AppUrls.PASSWORD_PATTERN).matcher(password).matches()) {
            AppUrls.showToast(getApplicationContext(), "Password should contains alpha numerics and minimum 6 characters");
        } else if (!password.equals(confpassword)) {
            AppUrls.showToast(getApplicationContext(), "Confirm Password should match with Password");
        } else {
            callService();
        }
    }

    private void callService() {
        // Returns before the dialog is shown, so no spinner is left open while offline.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getApplicationContext(), "Please check your network");
            return;
        }
        // The dialog is not cancelable, so the spinner stays until one of the two listeners closes
        // it.
        CustomDialog.showDialog(this, false);
        CustomStringRequest request = new CustomStringRequest(Request.Method.POST, AppUrls.RESET_PASSWORD, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CustomDialog.closeDialog();
                Log.v("ResetPassword", "ResetPassword " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getBoolean and getString throw JSONException when a key is absent or has the
                    // wrong type; the catch then prints the trace, no toast is shown and the
                    // screen stays open.
                    if (jsonObject.getBoolean("success")) {
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        // Drops the OTP screen still on the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                    // Runs on success and on failure alike, so the server's msg is shown either
                    // way; on success it appears after the navigation has started.
                    AppUrls.showToast(getApplicationContext(), jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                String errorMsg = "";
                // The checks run in order and stop at the first match; an error of none of these
                // types leaves errorMsg empty.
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
        // The parameters handed to CustomStringRequest are the two values carried over from
        // OTPActivity plus the new trimmed password.
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("mobile", mobile);
        param.put("otp", otp);
        param.put("password", password);
        request.setRequestParams(param);
        App.getInstance().addToRequestQueue(request);
    }
}
