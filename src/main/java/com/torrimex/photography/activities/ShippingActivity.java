/*
 * Runs a three-step checkout screen: a shipping-details form, a payment step and an order
 * confirmation, each held in its own layout section. The three radio buttons mark the current
 * step, and the back button reads them to decide whether to step back or close. onCreate sums the
 * app-wide cart into the shown total. The checkout click validates the form and keeps the trimmed
 * values in fields. The pay click then sends those values and the cart as a single JSON string in
 * a POST request. A successful response stores the order id, moves to step three and sets the
 * result code that is returned when the screen closes.
 */
package com.torrimex.photography.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.torrimex.photography.models.CartModel;
import com.torrimex.photography.models.User;
import com.torrimex.photography.views.CustomEditText;
import com.torrimex.photography.views.CustomTextview;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShippingActivity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.radio_one)
    RadioButton radioOne;
    @BindView(R.id.radio_two)
    RadioButton radioTwo;
    @BindView(R.id.radio_three)
    RadioButton radioThree;
    @BindView(R.id.edit_name)
    CustomEditText editName;
    @BindView(R.id.edit_mobile)
    CustomEditText editMobile;
    @BindView(R.id.edit_email)
    CustomEditText editEmail;
    @BindView(R.id.edit_address)
    CustomEditText editAddress;
    @BindView(R.id.edit_city)
    CustomEditText editCity;
    @BindView(R.id.edit_state)
    CustomEditText editState;
    @BindView(R.id.edit_zipcode)
    CustomEditText editZipcode;
    @BindView(R.id.txt_tot_amount)
    TextView txtTotAmount;
    @BindView(R.id.lnr_checkout)
    LinearLayout lnrCheckout;
    @BindView(R.id.rel_check)
    RelativeLayout relCheck;
    @BindView(R.id.lnr_first)
    LinearLayout lnrFirst;
    @BindView(R.id.txt_tot_amount_pay)
    TextView txtTotAmountPay;
    @BindView(R.id.lnr_pay)
    LinearLayout lnrPay;
    @BindView(R.id.lnr_two)
    LinearLayout lnrTwo;
    @BindView(R.id.txt_orderid)
    CustomTextview txtOrderid;
    @BindView(R.id.txt_yourordersucce)
    CustomTextview txtYourordersucce;
    @BindView(R.id.lnr_third)
    LinearLayout lnrThird;

    /**
     * The user loaded from AppData in onCreate; placeOrder reads its u_ref_id as the buyer
     * reference.
     */
    User user;
    /**
     * Filled only by a successful checkout click, and later read by placeOrder to build the
     * request.
     */
    String  buyer_name,buyer_address,buyer_city,buyer_state,buyer_email,buyer_mobile,buyer_zip;
    /**
     * Sent as the payment type. Nothing in this class changes it from 1.
     */
    int payment_type=1;
    /**
     * Delivery charge and gst stay at 0, so total_price equals sub_total unless those fields are
     * changed.
     */
    float total_price=1.0f,delivery_charge=0.0f,gst=0.0f,sub_total=0.0f;

  /**
   * Passed to setResult when the screen closes. It stays 0 unless an order succeeds, which sets it
   * to 200.
   */
  int result;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shipping);
    ButterKnife.bind(this);
      AppData appData=new AppData(getApplicationContext());
      user=appData.getUser();

      // sub_total adds each cart line's total field. For example, lines with totals 100 and 50
      // give 150, and total_price becomes 150 + 0 + 0 = 150.0.
      List<CartModel> cartModels=App.getInstance().getCartList();
      sub_total=0;
      for(int i=0;i<cartModels.size();i++){
          CartModel cartModel=cartModels.get(i);
          sub_total=sub_total+cartModel.total;
      }
      total_price=0;
      total_price=total_price+delivery_charge+gst+sub_total;

      // The currency string comes first, followed by the float's default text, so 150 shows as
      // that string followed by 150.0. Both steps show the same amount.
      txtTotAmount.setText(String.format("%s%s",getString(R.string.rs),total_price));
      txtTotAmountPay.setText(String.format("%s%s",getString(R.string.rs),total_price));

  }

  @OnClick({R.id.img_back, R.id.lnr_checkout, R.id.lnr_pay})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        // From step three (order placed) or step one (form), back closes the screen and returns
        // the result. From step two it only shows the form again and marks step one.
        if(radioThree.isChecked()){
          setResult(result);
          finish();
        }else if(radioTwo.isChecked()){
          lnrFirst.setVisibility(View.VISIBLE);
          lnrTwo.setVisibility(View.GONE);
          radioOne.setChecked(true);
        }else if(radioOne.isChecked()){
            setResult(result);
          finish();
        }
        break;
      case R.id.lnr_checkout:
          // Values are trimmed before checking, so a field holding only spaces counts as empty.
          buyer_name=editName.getText().toString().trim();
          buyer_mobile=editMobile.getText().toString().trim();
          buyer_email=editEmail.getText().toString().trim();
          buyer_address=editAddress.getText().toString().trim();
          buyer_city=editCity.getText().toString().trim();
          buyer_state=editState.getText().toString().trim();
          buyer_zip=editZipcode.getText().toString().trim();

          // Fields are checked in order and only the first failing one is reported. Email is
          // checked for presence only.
          if(buyer_name.length()<=0){
            AppUrls.showToast(getApplicationContext(),"Please enter name");
          }else if(buyer_mobile.length()<=0){
            AppUrls.showToast(getApplicationContext(),"Please enter mobile number");

          }else if(buyer_email.length()<=0){
            AppUrls.showToast(getApplicationContext(),"Please enter email address");

          }else if(buyer_address.length()<=0){
            AppUrls.showToast(getApplicationContext(),"Please enter address");

          }else if(buyer_city.length()<=0){
            AppUrls.showToast(getApplicationContext(),"Please enter city name");

          }else if(buyer_state.length()<=0){
            AppUrls.showToast(getApplicationContext(),"Please enter state name");
          }else if(buyer_zip.length()<=5){
              AppUrls.showToast(getApplicationContext(),"Please enter zipcode ");

          }else{
              // Passing every check hides the form and shows the payment section. This is how step
              // two is reached.
              lnrFirst.setVisibility(View.GONE);
              lnrTwo.setVisibility(View.VISIBLE);
              radioTwo.setChecked(true);
          }

        break;
      case R.id.lnr_pay:
          // Reads the buyer fields set by a successful checkout click, so it depends on that step
          // having run first.
          placeOrder();
        break;
    }
  }
  public void placeOrder() {
    // Returns before any dialog is shown or any request is built when the app reports no network.
    if (!App.getInstance().isNetworkAvailable()) {
      AppUrls.showToast(getApplicationContext(),"Please check your network");
      return;
    }

    // The dialog opened here is closed by both the success and the error listener.
    CustomDialog.showDialog(this, false);
    CustomStringRequest placeOrderRequest = new
        CustomStringRequest(
        Request.Method.POST,
        "https://shop.example/api1/user/place_order", new Response.Listener<String>() {
      @Override
      public void onResponse(String response) {
        CustomDialog.closeDialog();
        Log.v("Resposne data", "Resposne data products " + response);
        try {
          JSONObject jsonObject = new JSONObject(response);
          // A response without a success key, or one that is not JSON, throws JSONException. That
          // exception is only printed, so the screen stays on the payment step.
          if (jsonObject.getBoolean("success")) {

            String order_id=jsonObject.getString("order_id");
            txtOrderid.setText(order_id);
            AppUrls.showToast(getApplicationContext(),jsonObject.getString("msg"));
            // 200 is what a later back press passes to setResult, either from step three or from
            // step one.
            result=200;
            lnrTwo.setVisibility(View.GONE);

            lnrThird.setVisibility(View.VISIBLE);
            radioThree.setChecked(true);

          }else {
            AppUrls.showToast(getApplicationContext(),jsonObject.getString("msg"));

          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        CustomDialog.closeDialog();
        // Each Volley error type is matched to a toast message. An error of any other type leaves
        // the message empty.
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


        AppUrls.showToast(getApplicationContext(), message);


      }
    }
    );

    // The whole order is sent as one form parameter holding a JSON string, not as a JSON request
    // body.
    JSONObject orderJson = new JSONObject();

    Map<String, String> parms = new HashMap<String, String>();

    try {
        orderJson.put("buyer_ref_id",user.u_ref_id);
      orderJson.put("buyer_name",buyer_name );
      orderJson.put("buyer_mobile",buyer_mobile);
      orderJson.put("buyer_email",buyer_email);
      orderJson.put("buyer_address",buyer_address);
      orderJson.put("buyer_city",buyer_city);
      orderJson.put("buyer_state",buyer_state);
      orderJson.put("buyer_zip",buyer_zip);
      orderJson.put("gst",""+gst);
      orderJson.put("delivery_charge",""+delivery_charge);
        // Numbers such as gst and payment_type are sent as strings by concatenating them with an
        // empty string.
        orderJson.put("payment_type",""+payment_type);
        orderJson.put("buyer_type","1");


        JSONArray productJson=new JSONArray();
      List<CartModel> cartModels=App.getInstance().getCartList();
        // sub_total is rebuilt from the current cart, not taken from onCreate, so it matches the
        // products array sent with it. A cart line that fails to serialize is skipped in both the
        // array and the sum.
        sub_total=0;
      for(int i=0;i<cartModels.size();i++){
        CartModel cartModel=cartModels.get(i);
          try {
           JSONObject subJson=new JSONObject();
           subJson.put("product_id",cartModel.prod_id);
           subJson.put("product_name",cartModel.prod_name);
           subJson.put("product_price",cartModel.amount);
           subJson.put("order_quantity",cartModel.quantity);
           productJson.put(subJson);
           sub_total=sub_total+cartModel.total;
          }catch (JSONException e){
            e.printStackTrace();
          }

      }
        // total_price is computed the same way as in onCreate: delivery charge plus gst plus
        // sub_total.
        total_price=0;
        total_price=total_price+delivery_charge+gst+sub_total;
        orderJson.put("sub_total",""+sub_total);
        orderJson.put("total_price",""+total_price);
        orderJson.put("products",productJson);
      // Added only if everything above succeeds. If a JSONException occurs earlier, the map stays
      // empty and the request is still queued.
      parms.put("place_order_data",orderJson.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    Log.v("Request for Products", "Request for Products " + parms.toString());
    // The parameters are attached before the request is queued.
    placeOrderRequest.setRequestParams(parms);
    App.getInstance().addToRequestQueue(placeOrderRequest);

  }



}
