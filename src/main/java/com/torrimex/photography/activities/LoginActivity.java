/*
 * Signs a user in with a mobile number and password, then sends them on according to the server's
 * reply. Taps reach onViewClicked through view binding. The login button validates the two fields,
 * and callService posts them as request parameters, with a blocking dialog shown until a reply or
 * an error arrives. On success the user record from the reply is stored locally and the home
 * screen opens. Other taps open registration or password recovery, and every route away from this
 * screen finishes the activity.
 */
package com.torrimex.photography.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import com.torrimex.photography.database.AppData;
import com.torrimex.photography.models.User;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomTextview;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.btn_login)
    CustomButton btnLogin;
    @BindView(R.id.txt_notamember)
    CustomTextview txtNotamember;
    @BindView(R.id.txt_forgotpassword)
    CustomTextview txt_forgotpassword;
    @BindView(R.id.lnr_signup)
    LinearLayout lnrSignup;
    /**
     * Set only by a login tap, and read later by the response listener and the forgot-password
     * route. They therefore hold the last values read from the fields, and mobile is null if login
     * was never tapped.
     */
    String password, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks the ids up in the window's views and
        // throws if a required one is missing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_login, R.id.txt_notamember, R.id.txt_forgotpassword, R.id.lnr_signup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both inputs are trimmed, so whitespace-only entry counts as empty. The checks
                // run in order and only the first failure is shown: "12345" gives the valid-number
                // message, and "9876543210" with an empty password gives the password message.
                // Only length is checked, so eleven characters, or letters, pass on to the server.
                password = editPassword.getText().toString().trim();
                mobile = editUsername.getText().toString().trim();
                if (mobile.length() == 0) {
                    AppUrls.showToast(getApplicationContext(), "Please enter mobile number");
                } else if (mobile.length() < 10) {
                    AppUrls.showToast(getApplicationContext(), "Please enter valid mobile number");
                } else if (password.length() < 1) {
                    AppUrls.showToast(getApplicationContext(), "Please enter password");
                } else {
                    callService();
                }
                break;
            case R.id.txt_notamember:
            // Both signup views share the same route.
            case R.id.lnr_signup:
                startActivity(new Intent(getApplicationContext(), RegistrationActivity.class));
                finish();
                break;
            case R.id.txt_forgotpassword:
                Intent intent = new Intent(getApplicationContext(), ForgotPasswordActivity.class);
                // Passes whatever mobile the last login tap read, which may differ from the
                // field's current text or be null.
                intent.putExtra("mobile", mobile);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void callService() {
        // Checked before the dialog is shown, so an offline tap never leaves the dialog open.
        if (!App.getInstance().isNetworkAvailable()) {
            AppUrls.showToast(getApplicationContext(), "Please check your network");
        } else {
            // Closed at the start of both the success and the error listener, so every reply path
            // dismisses it before doing anything else.
            CustomDialog.showDialog(this, false);
            CustomStringRequest request = new CustomStringRequest(Request.Method.POST, AppUrls.LOGIN, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    CustomDialog.closeDialog();
                    Log.v("LoginActivity", "LoginActivity " + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // getBoolean, getJSONObject and each getString throw JSONException when a
                        // key is missing or has the wrong type, which ends in the parsing-error
                        // toast. Only u_image is optional, and it becomes an empty string when
                        // absent.
                        if (object.getBoolean("success")) {
                            JSONObject jsonObject = object.getJSONObject("user_info");

                            AppData data = new AppData(getApplicationContext());
                            User user = new User();
                            user.u_id = jsonObject.getString("u_id");
                            user.u_ref_id = jsonObject.getString("u_ref_id");
                            user.u_mobile = jsonObject.getString("u_mobile");
                            user.u_email = jsonObject.getString("u_email");
                            user.u_name = jsonObject.getString("u_name");
                            user.u_location = jsonObject.getString("u_location");
                            if (jsonObject.has("u_image")) {
                                user.u_image = jsonObject.getString("u_image");
                            } else {
                                user.u_image = "";
                            }

                            data.deleteData();
                            data.insertUser(user);
                            startActivity(new Intent(getApplicationContext(), HomeActivity.class));
                            finish();
                        } else {
                            // Code 134: account not yet verified, continue with OTP
                            if (object.getInt("code") == 134) {
                                Intent intent = new Intent(getApplicationContext(), OTPActivity.class);
                                intent.putExtra("mobile", mobile);
                                startActivity(intent);
                                finish();
                            }
                            // Shown for every failed reply, including code 134 after the OTP
                            // screen has been started. A missing code or msg key throws into the
                            // parsing-error toast instead.
                            AppUrls.showToast(getApplicationContext(), object.getString("msg"));

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        AppUrls.showToast(getApplicationContext(), "Parsing error! Please try again after some time!!");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    CustomDialog.closeDialog();
                    // The type checks run in order and the first match wins. Because the message
                    // starts empty, an error of none of the listed types shows an empty toast.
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
            // Attached before the request is added to the queue, since the queue may send it as
            // soon as it is added.
            HashMap<String, String> param = new HashMap<String, String>();
            param.put("mobile", mobile);
            param.put("password", password);
            request.setRequestParams(param);
            App.getInstance().addToRequestQueue(request);
        }


    }
}
