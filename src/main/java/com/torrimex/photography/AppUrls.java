/*
 * Holds backend endpoint URLs along with user-facing messages, request codes and a password
 * pattern that requires at least one digit and one letter-or-space within 6 to 20 characters. Most
 * endpoints append a path to one shared service prefix. Two static helpers sit beside them and
 * share no state: showToast shows a short, centered toast built from a custom layout, and
 * calculateDistance returns the great-circle distance between two coordinates in miles, rounded to
 * at most three decimals.
 */
package com.torrimex.photography;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class AppUrls {

    public static final String BASE_URL = "https://backend.example/";
    /**
     * Every endpoint built with this prefix follows it, so changing the host or API path here
     * moves all of them together.
     */
    public static final String SERVICE_URL = BASE_URL + "api1/user/";
    // Profession
    public static final String GET_ALL_PROFESSIONS =SERVICE_URL+"profession_types_modified";
    public static final String SUB_PROFESSIONS =SERVICE_URL+"sub_profession_types";

    // for otp verifying
    public static final String OTP = SERVICE_URL;
    public static String NETWORK_MESSAGE = "Please check your network!";
    // regular expression for password format
    public static String PASSWORD_PATTERN = "(?=.*[0-9])(?=.*[a-z A-Z]).{6,20}";
    public static String SOCKET_SERVER_CONNECT_ERROR = "Unable to connect server!";

    public static final String REGISTER = SERVICE_URL + "registration";
    public static final String LOGIN = SERVICE_URL + "login";
    public static final String FCM_TOKEN = SERVICE_URL + "update_fcm";
    public static final String VERIFY_OTP = SERVICE_URL + "verify_otp";
    public static final String VERIFY_OTP_FORGOT = SERVICE_URL + "forget_password_otp_verify";
    public static final String FORGET_PASSWORD = SERVICE_URL + "forget_password";
    public static final String CHANGE_PASSWORD = SERVICE_URL + "change_password";
    public static final String RESET_PASSWORD = SERVICE_URL + "reset_password";
    public static final String RESEND_OTP = SERVICE_URL + "resend_otp";
    public static final String UPDATE_PROFILE = SERVICE_URL + "update_profile";
    public static final String UPLOAD_IMAGE = SERVICE_URL + "update_profile_image";
    public static final String GET_PRODUCTS = SERVICE_URL + "get_products";
    public static final String REQUEST_SEND = SERVICE_URL + "request";
    public static final String ORDER_HISTORY = SERVICE_URL +"order_history";
    public static  final String SELL_PRODUCT=SERVICE_URL + "add_product";
    public static final String UPLOAD_MULTI_IMAGE=SERVICE_URL;
    public static final String GET_CATEGORIES=SERVICE_URL + "get_product_categories";
    public static final String PLACE_ORDER = SERVICE_URL + "place_order";
    public static final String CANCELLATION_REASONS = SERVICE_URL + "get_cancellation_reasons";
    public static final String HELP=SERVICE_URL + "help";
    public static final String TERMS_CONDITIONS=SERVICE_URL + "terms_conditions";
    public static final String PRIVACY_POLOCY=SERVICE_URL + "privacy_policy";
    /**
     * Resolves to exactly the same URL as UPDATE_PROFILE.
     */
    public static final String UPDATE_BASIC_PROFILE = SERVICE_URL + "update_profile";
    public static String PROFESSION_TYPES = SERVICE_URL + "profession_types";
    public static String GET_VENDERS = SERVICE_URL + "other_vendors";
    /**
     * The two %s slots are filled in order, origin first and destination second, for example
     * through String.format.
     */
    public static String LOCATION_DIRECTION="https://maps.googleapis.com/maps/api/directions/json?origin=%s&destination=%s&key=YOUR_MAPS_API_KEY";
    public static final String CITIES = SERVICE_URL + "get_cities";
    public static final String CITYSTATE = SERVICE_URL + "states_cities";

    public static int ACTIVITY_REQUEST_SELECTVEHICLE = 201;
    public static int PLACE_ORDER_REQUEST = 200;
    /**
     * Inflates the custom toast layout and writes msg into its custom_toast text view before
     * showing it. If the layout lacked that id, findViewById would return null and setText would
     * fail.
     */
    public static void showToast(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because the toast, not a view group, owns and displays this
        // view.
        View view = inflater.inflate(R.layout.layout_customtoast, null);
        TextView txt = view.findViewById(R.id.custom_toast);
        txt.setText(msg);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * Haversine formula on degree inputs: half the squared chord length between the points gives
     * a, c turns that into the central angle in radians, and multiplying by 6371 gives kilometres.
     * Example: (0, 0) to (0, 1) gives about 111.195 km, which is 69.4968 miles after dividing by
     * 1.6, and is returned as 69.497.
     */
    public static double calculateDistance(double sourceLatitude, double sourceLongitude, double destinationLatitude, double destinationLongitude) {
        Double latDiff = Math.toRadians((destinationLatitude - sourceLatitude));
        Double longDiff = Math.toRadians((destinationLongitude - sourceLongitude));
        Double a = Math.sin(latDiff / 2) * Math.sin(latDiff / 2) + Math.cos(Math.toRadians(sourceLatitude)) * Math.cos(Math.toRadians(destinationLatitude)) * Math.sin(longDiff / 2) * Math.sin(longDiff / 2);
        Double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        int R = 6371; // Radius of earth in KM
        Double distance = c * R;
        // km to miles, taking a mile as 1.6 km
        distance = distance / 1.6;
        // fixed symbols so the formatted text can always be parsed back
        DecimalFormat decim = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        // Keeps at most three decimals and drops trailing zeros, so 12.34567 becomes "12.346" and
        // 2.5 stays "2.5". Parsing the text back returns the rounded value as a double.
        return Double.parseDouble(decim.format(distance));
    }
}
