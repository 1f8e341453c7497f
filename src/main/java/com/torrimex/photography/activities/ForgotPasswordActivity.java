/*
 * Starts password recovery from a mobile number. The number typed in LoginActivity is prefilled,
 * onViewClicked checks its length, and callService posts it to AppUrls.FORGET_PASSWORD behind the
 * shared progress dialog. On success the same number is passed on to OTPActivity and this screen
 * closes. On failure the user sees either the server's message or a toast built from the Volley
 * error type.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server to send a reset code to the mobile number, then moves to OTPActivity in
 * forgot-password mode ("forgotpage" = 1).
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    @BindView(R.id.edit_mobile)
    CustomEditText editMobile;
    @BindView(R.id.btn_submit)
    CustomButton btnSubmit;
    /**
     * Holds the trimmed number from the last submit; the success listener reads it again to pass
     * it on to OTPActivity.
     */
    String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        // LoginActivity passes the number typed there, or null.
        editMobile.setText(getIntent().getStringExtra("mobile"));
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        mobile = editMobile.getText().toString().trim();
        // Only the length is checked, with no character check here. An empty entry gets one
        // message, 1 to 9 characters get another, and 10 or more characters are sent.
        if (mobile.length() == 0) {
            AppUrls.showToast(getApplicationContext(), "Please enter mobile number");
        } else if (mobile.length() < 10) {
            AppUrls.showToast(getApplicationContext(), "Please enter valid mobile number");
        } else {
            callService();
        }
    }

    @Override
    public void onBackPressed() {
        // LoginActivity finished itself when it opened this screen, so going back reopens it.
        super.onBackPressed();
        // super.onBackPressed finishes this screen first, and the new LoginActivity then takes its
        // place.
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
    }

    private void callService() {
        // While offline, nothing is sent and no dialog is shown.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getApplicationContext(), "Please check your network");
            return;
        }
        // The dialog is not cancelable, so the spinner stays until a listener closes it.
        CustomDialog.showDialog(this, false);
        CustomStringRequest request = new CustomStringRequest(Request.Method.POST, AppUrls.FORGET_PASSWORD, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CustomDialog.closeDialog();
                Log.v("ForgotPassword", "ForgotPassword " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean success key throws JSONException, which is caught
                    // below without showing any toast.
                    if (jsonObject.getBoolean("success")) {
                        Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
                        intent.putExtra("mobile", mobile);
                        // OTPActivity reads this with getIntExtra.
                        intent.putExtra("forgotpage", 1);
                        startActivity(intent);
                        // Finishing keeps this screen from being left beneath OTPActivity.
                        finish();
                    }
                    // Shown whether or not success was true, so a refused number leaves the user
                    // on this screen with the server's reason.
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
                // The first matching type wins; an error of any other type produces an empty
                // message.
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
        HashMap<String, String> param = new HashMap<String, String>();
        // The only parameter is the trimmed number exactly as entered.
        param.put("mobile", mobile);
        request.setRequestParams(param);
        App.getInstance().addToRequestQueue(request);
    }
}
