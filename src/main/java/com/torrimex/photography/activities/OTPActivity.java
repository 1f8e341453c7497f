/*
 * Drives the one-time-code step for a phone number passed in the launching intent, in one of two
 * modes chosen by the optional "forgotpage" extra. The next button reads the typed code and posts
 * it with the number either to the forgot-password check, which opens ChangePasswordActivity, or
 * to the sign-up check, which stores the returned user locally and opens HomeActivity. The resend
 * link posts only the number. Each call first checks the network, shows a blocking dialog, queues
 * a POST through the App request queue, and closes the dialog at the start of whichever listener
 * answers. Errors are reported as toasts.
 */
package com.torrimex.photography.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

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
import com.torrimex.photography.database.AppData;
import com.torrimex.photography.models.User;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomEditText;
import com.torrimex.photography.views.CustomTextview;
import com.torrimex.photography.views.CustomTextviewBold;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OTPActivity extends AppCompatActivity {
    /**
     * mobile is read once in onCreate and sent in every request. otp is set by the next button
     * just before a request is queued, and the success listener of verifyOtp reads the field again
     * when the response arrives.
     */
    String mobile, otp;
    /**
     * Stays 0 when the intent has no "forgotpage" extra, and only the value 1 selects the
     * forgot-password check.
     */
    private int forgetPassword;
    @BindView(R.id.txt_notamember)
    CustomTextview txtNotamember;
    @BindView(R.id.edit_otp)
    CustomEditText editOtp;
    @BindView(R.id.txt_resend)
    CustomTextviewBold txtResend;
    @BindView(R.id.btn_next)
    CustomButton btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);
        // getStringExtra gives null when the extra is missing, and that value is put into the
        // request parameters unchanged.
        mobile = getIntent().getStringExtra("mobile");

        if (getIntent().hasExtra("forgotpage")) {
            // The -1 default applies only when the key exists but holds no int, because hasExtra
            // has already confirmed that the key is present.
            forgetPassword = getIntent().getIntExtra("forgotpage", -1);
        }
    }

    @OnClick({R.id.txt_resend, R.id.btn_next})
    public void onViewClicked(View view) {
        // Both bound views share this handler. Resend ignores the text field, and next validates
        // it before any request is made.
        switch (view.getId()) {
            case R.id.txt_resend:
                callResendOTP();

                break;
            case R.id.btn_next:
                // Trimming makes whitespace-only input count as empty. For example, "  " becomes
                // "", its length is 0, and the toast is shown with no request sent.
                otp = editOtp.getText().toString().trim();
                if (otp.length() < 1) {
                    AppUrls.showToast(getApplicationContext(), "Please enter OTP");
                } else {
                    // For example, an intent with forgotpage=1 calls verifyOtp. With no extra,
                    // forgetPassword is 0 and callService runs instead.
                    if (forgetPassword == 1) {
                        verifyOtp();
                    } else {
                        callService();
                    }
                }

                break;
        }
    }



    /**
     * Asks the server whether the code matches the number for a password reset. On success it
     * hands both values to ChangePasswordActivity.
     */
    private void verifyOtp() {
        // The network check comes before the dialog is shown, so returning early never leaves a
        // dialog open.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getApplicationContext(), "Please check your network");
            return;
        }
        CustomDialog.showDialog(this, false);
        CustomStringRequest verifyRequest = new CustomStringRequest(Request.Method.POST, "https://app-server.example/api1/user/forget_password_otp_verify", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog is closed before parsing, so it is dismissed even when the JSON below
                // throws.
                CustomDialog.closeDialog();
                Log.v("VerifyOTP","VerifyOTP "+response);
                JSONObject jsonObject = null;
                try {
                    // A body that is not JSON, or that has no "success" key, throws JSONException.
                    // The handler only prints it, so the user sees no message and stays on this
                    // screen.
                    jsonObject = new JSONObject(response);
                    boolean isSuccess = jsonObject.getBoolean("success");
                    if (isSuccess) {
                        // This activity is not finished, so it stays on the back stack behind the
                        // password screen.
                        Intent intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("otp",otp);
                        startActivity(intent);
                    } else {
                        jsonObject.getInt("code");
                        // The failure toast shows the server's "msg" text. If "code" or "msg" is
                        // missing, the exception skips the toast.
                        AppUrls.showToast(getApplicationContext(), jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                // The same error-to-text mapping appears in all three request methods. Any other
                // VolleyError subtype leaves the message empty before it is shown.
                String errorMessage = "";
                if (error instanceof NetworkError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    errorMessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    errorMessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    errorMessage = "Connection TimeOut! Please check your internet connection.";
                }
                AppUrls.showToast(getApplicationContext(), errorMessage);
            }
        });
        // The parameters are attached after the listeners are built but before queuing. Both
        // listeners run later, after this method has returned.
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("mobile", mobile);
        requestParams.put("otp", otp);
        verifyRequest.setRequestParams(requestParams);
        App.getInstance().addToRequestQueue(verifyRequest);
    }

    /**
     * Runs the sign-up code check. On success it replaces the locally stored user with the one in
     * "user_info" and opens HomeActivity.
     */
    private void callService() {
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getApplicationContext(), "Please check your network");
            return;
        }
        CustomDialog.showDialog(this, false);
        CustomStringRequest signUpRequest = new CustomStringRequest(Request.Method.POST, "https://app-server.example/api1/user/verify_otp", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CustomDialog.closeDialog();
                Log.v("VerifyOTP","VerifyOTP "+response);


                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            boolean isSuccess = jsonObject.getBoolean("success");
                            if (isSuccess) {
                                // user_info and each of its six string fields are required. A
                                // missing one throws, so nothing is stored and no screen is
                                // opened.
                                JSONObject user_Info = jsonObject.getJSONObject("user_info");
                                AppData appData = new AppData(getApplicationContext());

                                User user = new User();
                                user.u_id = user_Info.getString("u_id");
                                user.u_ref_id = user_Info.getString("u_ref_id");
                                user.u_mobile = user_Info.getString("u_mobile");
                                user.u_email = user_Info.getString("u_email");
                                user.u_name = user_Info.getString("u_name");
                                user.u_location = user_Info.getString("u_location");


                                // u_image is the only optional field. When it is absent, an empty
                                // string is stored in its place.
                                if (user_Info.has("u_image")) {
                                    user.u_image = user_Info.getString("u_image");
                                } else {
                                    user.u_image = "";
                                }
                                // The user replaces any stored one before HomeActivity is started.
                                appData.deleteData();
                                appData.insertUser(user);

                                // HomeActivity is started without finishing this activity or
                                // clearing the back stack.
                                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                startActivity(intent);
                            } else {
                                int code = jsonObject.getInt("code");
                                // Code 134 only adds a log line. The server's msg toast below
                                // follows for every failure code.
                                if (code == 134) {
                                    Log.e("Data", "faied");
                                }
                                AppUrls.showToast(getApplicationContext(), jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                String errorMessage = "";
                if (error instanceof NetworkError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    errorMessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    errorMessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    errorMessage = "Connection TimeOut! Please check your internet connection.";
                }
                AppUrls.showToast(getApplicationContext(), errorMessage);
            }
        });
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("mobile", mobile);
        requestParams.put("otp", otp);
        signUpRequest.setRequestParams(requestParams);
        App.getInstance().addToRequestQueue(signUpRequest);
    }

    /**
     * Asks the server to send a new code to the number. Whatever the outcome, it shows the
     * server's "msg" and never navigates.
     */
    private void callResendOTP() {
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getApplicationContext(), "Please check your network");
            return;
        }
        CustomDialog.showDialog(this, false);
        CustomStringRequest resendRequest = new CustomStringRequest(Request.Method.POST, "https://app-server.example/api1/user/resend_otp", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CustomDialog.closeDialog();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response);
                    // The message is shown without checking "success". A response without "msg"
                    // throws and shows nothing.
                    AppUrls.showToast(getApplicationContext(), jsonObject.getString("msg"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomDialog.closeDialog();
                String errorMessage = "";
                if (error instanceof NetworkError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    errorMessage = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    errorMessage = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    errorMessage = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    errorMessage = "Connection TimeOut! Please check your internet connection.";
                }
                AppUrls.showToast(getApplicationContext(), errorMessage);
            }
        });
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("mobile", mobile);
        resendRequest.setRequestParams(requestParams);
        App.getInstance().addToRequestQueue(resendRequest);
    }
}
