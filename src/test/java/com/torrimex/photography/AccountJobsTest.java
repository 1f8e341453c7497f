/*
 * Robolectric tests that drive the account screens end to end against the BackendServer from
 * AppTestBase. Each test types into fields, clicks buttons, follows every started Intent into the
 * next activity, and checks both the toast text and the server's users map. Answers from the
 * server are awaited with waitUntil or nextStarted. Purely local form checks are asserted straight
 * after click, because click has already idled the main looper.
 */
package com.torrimex.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torrimex.photography.activities.ChangePasswordActivity;
import com.torrimex.photography.activities.ForgotPasswordActivity;
import com.torrimex.photography.activities.HomeActivity;
import com.torrimex.photography.activities.LoginActivity;
import com.torrimex.photography.activities.OTPActivity;
import com.torrimex.photography.activities.RegistrationActivity;
import com.torrimex.photography.database.AppData;
import com.torrimex.photography.models.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 2-5: register, verify the sign-up code, log in, forgot password; then their form checks and server refusals. */
public class AccountJobsTest extends AppTestBase {
    /**
     * The login tests show that SEED is registered with password demo123. NEW is unregistered
     * until the sign-up test creates it.
     */
    private static final String SEED = "9000000001", NEW = "9111111111";

    @Test
    public void registerResendAndVerifyStoresUserAndOpensHome() {
        // Another user is logged in and never logs out: the verified sign-up and then a new
        // log-in each replace the stored user.
        nextStarted(logIn(SEED, "demo123"));
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        signUp(reg, "Asha", "asha@example.com", NEW, "Pune", "pass123", "pass123");
        Intent toOtp = nextStarted(reg);
        assertEquals(OTPActivity.class.getName(), toOtp.getComponent().getClassName());
        assertEquals(NEW, toOtp.getStringExtra("mobile"));
        // The account exists right after sign-up but stays unverified until the code step; the
        // users map stores these flags as strings.
        assertEquals("false", server.users.get(NEW).get("verified"));

        OTPActivity otp = start(OTPActivity.class, toOtp);
        // A resend goes to the server, so its toast is awaited. otpFor is read only afterwards, so
        // the typed code is whatever the server holds after the resend.
        click(otp, R.id.txt_resend);
        waitUntil(() -> ("OTP sent to " + NEW).equals(lastToast()));
        type(otp, R.id.edit_otp, server.otpFor(NEW));
        click(otp, R.id.btn_next);
        assertEquals(HomeActivity.class.getName(), nextStarted(otp).getComponent().getClassName());
        assertEquals("true", server.users.get(NEW).get("verified"));
        // AppData reads the user stored on the device. It has to carry the typed fields and the
        // u_ref_id the server assigned.
        User user = new AppData(RuntimeEnvironment.getApplication()).getUser();
        assertEquals(NEW, user.u_mobile);
        assertEquals("Asha", user.u_name);
        assertEquals("Pune", user.u_location);
        assertEquals(server.users.get(NEW).get("u_ref_id"), user.u_ref_id);
        nextStarted(logIn(SEED, "demo123"));
        assertEquals(SEED, new AppData(RuntimeEnvironment.getApplication()).getUser().u_mobile);
    }

    @Test
    public void loginStoresUserAndOpensHome() {
        LoginActivity login = logIn(SEED, "demo123");
        assertEquals(HomeActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(SEED, new AppData(RuntimeEnvironment.getApplication()).getUser().u_mobile);
    }

    @Test
    public void loginOfUnverifiedUserOpensOtpScreen() {
        // Safe to change: AppTestBase starts a new server for every test, so this change does not
        // leak into other tests.
        server.users.get(SEED).put("verified", "false");
        LoginActivity login = logIn(SEED, "demo123");
        Intent next = nextStarted(login);
        assertEquals(OTPActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SEED, next.getStringExtra("mobile"));
        assertEquals("Account not verified. OTP sent to " + SEED, lastToast());
        // On this path no user is stored on the device.
        assertNull(new AppData(RuntimeEnvironment.getApplication()).getUser());
    }

    @Test
    public void forgotPasswordThenLoginWithTheNewOne() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.txt_forgotpassword);
        // nextStarted returns the intent that the login screen fired, and start builds that
        // activity from it. Every screen is followed this way.
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, nextStarted(login));
        type(forgot, R.id.edit_mobile, SEED);
        click(forgot, R.id.btn_submit);
        Intent toOtp = nextStarted(forgot);
        assertEquals(SEED, toOtp.getStringExtra("mobile"));
        // With forgotpage set to 1, a correct code leads to ChangePasswordActivity instead of
        // home, as the assertions below show.
        assertEquals(1, toOtp.getIntExtra("forgotpage", 0));

        OTPActivity otp = start(OTPActivity.class, toOtp);
        String code = server.otpFor(SEED);
        type(otp, R.id.edit_otp, code);
        click(otp, R.id.btn_next);
        Intent toChange = nextStarted(otp);
        assertEquals(ChangePasswordActivity.class.getName(), toChange.getComponent().getClassName());
        assertEquals(SEED, toChange.getStringExtra("mobile"));
        // The verified code travels on to ChangePasswordActivity.
        // otpAndChangePasswordChecksThenWrongCode shows that a wrong code is refused at that step.
        assertEquals(code, toChange.getStringExtra("otp"));

        ChangePasswordActivity change = start(ChangePasswordActivity.class, toChange);
        type(change, R.id.edit_password, "fresh456");
        type(change, R.id.edit_con_password, "fresh456");
        click(change, R.id.btn_submit);
        // Logging in with the new password shows that the server stored it.
        LoginActivity again = start(LoginActivity.class, nextStarted(change));
        type(again, R.id.edit_username, SEED);
        type(again, R.id.edit_password, "fresh456");
        click(again, R.id.btn_login);
        assertEquals(HomeActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void registrationChecksInOrderThenTakenMobile() {
        RegistrationActivity reg = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        // Both a letters-only password here and a five-digit one in a later test produce this
        // message.
        String valid = "Password should contains alpha numerics and minimum 6 characters";
        // Each call fills all six fields and clicks. Every step adds one more valid field and
        // expects the next message, which pins the order of the checks.
        toast(reg, "", "", "", "", "", "", "Please enter Name");
        toast(reg, "Asha", "", "", "", "", "", "Please enter Email Id");
        toast(reg, "Asha", "asha@", "", "", "", "", "Please enter valid Email Id");
        toast(reg, "Asha", "asha@example.com", "", "", "", "", "Please enter Mobile Number");
        // Nine digits fail the mobile check, while the ten digits of NEW pass it.
        toast(reg, "Asha", "asha@example.com", "911111111", "", "", "", "Please enter valid mobile number");
        toast(reg, "Asha", "asha@example.com", NEW, "", "", "", "Please enter Location");
        toast(reg, "Asha", "asha@example.com", NEW, "Pune", "password", "password", valid);
        toast(reg, "Asha", "asha@example.com", NEW, "Pune", "pass123", "pass124", "Confirm Password should match with Password");
        // None of the rejected forms reached the server.
        assertNull(server.users.get(NEW));

        // A fully valid form with an already registered mobile passes every local check. The
        // server then refuses it, so the toast must be awaited and no screen opens.
        signUp(reg, "Asha", "asha@example.com", SEED, "Pune", "pass123", "pass123");
        waitUntil(() -> "Mobile number already registered".equals(lastToast()));
        assertNull(shadowOf(reg).getNextStartedActivity());
    }

    @Test
    public void loginAndForgotChecksThenServerRefusals() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds mobile, password and expected toast. Each row fills one more field, and a
        // nine-digit mobile fails the length check.
        String[][] steps = {{"", "", "Please enter mobile number"}, {"900000000", "", "Please enter valid mobile number"},
                {SEED, "", "Please enter password"}};
        for (String[] s : steps) {
            type(login, R.id.edit_username, s[0]);
            type(login, R.id.edit_password, s[1]);
            click(login, R.id.btn_login);
            assertEquals(s[2], lastToast());
        }
        // The username still holds SEED from the last row. A wrong password gets past the local
        // checks and is refused by the server.
        type(login, R.id.edit_password, "wrong1");
        click(login, R.id.btn_login);
        waitUntil(() -> "Invalid password".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());

        click(login, R.id.txt_forgotpassword);
        ForgotPasswordActivity forgot = start(ForgotPasswordActivity.class, nextStarted(login));
        // The forgot screen is prefilled with the mobile typed on the login screen.
        assertEquals(SEED, ((EditText) forgot.findViewById(R.id.edit_mobile)).getText().toString());
        for (String[] s : new String[][]{{"", "Please enter mobile number"}, {"900000000", "Please enter valid mobile number"}}) {
            type(forgot, R.id.edit_mobile, s[0]);
            click(forgot, R.id.btn_submit);
            assertEquals(s[1], lastToast());
        }
        // A well-formed number that is not registered is refused only by the server.
        type(forgot, R.id.edit_mobile, NEW);
        click(forgot, R.id.btn_submit);
        waitUntil(() -> "Mobile number not registered".equals(lastToast()));
        assertNull(shadowOf(forgot).getNextStartedActivity());
    }

    @Test
    public void otpAndChangePasswordChecksThenWrongCode() {
        // The account is made unverified so that the check after the loop can show a wrong code
        // did not verify it.
        server.users.get(SEED).put("verified", "false");
        // Page 0 is the sign-up verification path and page 1 the forgot-password path. Both must
        // reject an empty code and a wrong one, and start nothing.
        for (int page = 0; page <= 1; page++) {
            Intent intent = new Intent().putExtra("mobile", SEED);
            if (page == 1) intent.putExtra("forgotpage", 1);
            OTPActivity otp = start(OTPActivity.class, intent);
            click(otp, R.id.btn_next);
            assertEquals("Please enter OTP", lastToast());
            type(otp, R.id.edit_otp, "x");
            click(otp, R.id.btn_next);
            waitUntil(() -> "Invalid OTP".equals(lastToast()));
            assertNull(shadowOf(otp).getNextStartedActivity());
        }
        assertEquals("false", server.users.get(SEED).get("verified"));

        ChangePasswordActivity change = start(ChangePasswordActivity.class,
                new Intent().putExtra("mobile", SEED).putExtra("otp", "x"));
        String[][] steps = {{"12345", "12345", "Password should contains alpha numerics and minimum 6 characters"},
                {"fresh456", "fresh457", "Confirm Password should match with Password"}, {"fresh456", "fresh456", "Invalid OTP"}};
        for (String[] s : steps) {
            type(change, R.id.edit_password, s[0]);
            type(change, R.id.edit_con_password, s[1]);
            click(change, R.id.btn_submit);
            // Every step is awaited because the last one waits on the server. The local ones
            // already show their toast after the click, so waitUntil returns at once.
            waitUntil(() -> s[2].equals(lastToast()));
        }
        // The refused change left the original password in place.
        assertEquals("demo123", server.users.get(SEED).get("password"));
    }

    /**
     * Fills all six sign-up fields and clicks without waiting; callers wait for any server answer
     * themselves.
     */
    private static void signUp(Activity reg, String name, String email, String mobile, String location, String pw, String conf) {
        type(reg, R.id.edit_name, name);
        type(reg, R.id.edit_email, email);
        type(reg, R.id.edit_mobile, mobile);
        type(reg, R.id.edit_location, location);
        type(reg, R.id.edit_password, pw);
        type(reg, R.id.edit_con_password, conf);
        click(reg, R.id.btn_signup);
    }

    /**
     * Use only for checks that fail before any request is sent, because the toast is asserted
     * right after the click.
     */
    private static void toast(Activity reg, String name, String email, String mobile, String location, String pw, String conf, String msg) {
        signUp(reg, name, email, mobile, location, pw, conf);
        assertEquals(msg, lastToast());
    }

    /**
     * Builds a fresh LoginActivity on each call and submits the form. Callers use nextStarted to
     * wait for the server's answer.
     */
    private static LoginActivity logIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edit_username, mobile);
        type(login, R.id.edit_password, password);
        click(login, R.id.btn_login);
        return login;
    }
}
