/*
 * Tests the request form in both of its modes. Opened from a vendor profile, it preselects that
 * vendor's professions and sends request_type 2 with the vendor's reference. Opened from Home's
 * request item, it offers an expandable photo/video profession list and sends request_type 1 with
 * an empty vendor reference. The private helpers type the text fields, drive the date and time
 * pickers, pick state and district from spinners and tap rows of the dialogs' lists. Every
 * interaction is followed by a manual measure/layout and a main-looper idle, so list children
 * exist and posted work has run before anything is read.
 */
package com.torrimex.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.torrimex.photography.activities.HomeActivity;
import com.torrimex.photography.activities.ProfileViewActivity;
import com.torrimex.photography.activities.ReqquestActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

/** Jobs 9 and 10: a request to one vendor and a request by category, and the request form's checks. */
public class RequestJobsTest extends AppTestBase {
    /** Past days can't be picked, so every event is next year. */
    private static final int NEXT_YEAR = Calendar.getInstance().get(Calendar.YEAR) + 1;

    @Test
    public void requestToOneVendorSendsTheTickedProfessionsStateAndCity() {
        // Opens the profile at position 0 through HomeJobsTest's helpers.
        ProfileViewActivity profile = HomeJobsTest.profile(HomeJobsTest.home(), 0);
        click(profile, R.id.img_request);
        ReqquestActivity form = start(ReqquestActivity.class, nextStarted(profile));
        // The vendor's professions come prefilled, joined by commas without spaces.
        assertEquals("Wedding Photography,Candid Photography", text(form, R.id.edit_event_cate));

        click(form, R.id.edit_event_cate);
        Dialog ticks = ShadowDialog.getLatestDialog();
        // The dialog's list has child views only after its window is laid out.
        layout(ticks.getWindow().getDecorView());
        AdapterView<?> list = ticks.findViewById(R.id.llChb);
        assertEquals(2, list.getChildCount());
        // Clicking the first checkbox unticks that profession, leaving only the second in the
        // field.
        list.getChildAt(0).findViewById(R.id.chb_profession).performClick();
        ticks.findViewById(R.id.img_close).performClick();
        assertEquals("Candid Photography", text(form, R.id.edit_event_cate));

        fill(form);
        // Months count from 0, so 2 gives "-03-", and hour 9 with minute 5 renders as "09:05:00"
        // after a newline.
        pickDateTime(form, NEXT_YEAR, 2, 5, 9, 5);
        assertEquals(NEXT_YEAR + "-03-05\n09:05:00", text(form, R.id.edit_date));
        // These are spinner positions; the state_id and city_id sent below come from the entries
        // at those positions, not from the positions themselves.
        pickPlace(form, 2, 1);
        click(form, R.id.btn_send);
        // Sending goes over the network, so the test polls the server's request list.
        waitUntil(() -> server.requests.size() == 1);
        Map<String, String> sent = server.requests.get(0);
        // "2" marks a request to this one vendor; the category test expects "1" and an empty
        // vendor_ref_id.
        assertEquals("2", sent.get("request_type"));
        assertEquals("VREF1", sent.get("vendor_ref_id"));
        assertEquals("UREF1001", sent.get("u_ref_id"));
        assertEquals("Candid Photography", sent.get("profession_name"));
        assertEquals("12", sent.get("profession_id"));
        assertEquals(NEXT_YEAR + "-03-05\n09:05:00", sent.get("request_date"));
        assertEquals("2", sent.get("state_id"));
        assertEquals("3", sent.get("city_id"));
        assertEquals("Riya", sent.get("name"));
        // The form closes only after the server answers, and the success toast follows.
        waitUntil(form::isFinishing);
        assertEquals("Request sent successfully", lastToast());
    }

    @Test
    public void requestByCategorySendsTheTickedPhotoAndVideoProfessions() {
        // byCategory returns only once the states have loaded.
        ReqquestActivity form = byCategory();
        click(form, R.id.edit_event_cate);
        Dialog groups = ShadowDialog.getLatestDialog();
        ExpandableListView list = groups.findViewById(R.id.lvExp);
        // Photo's rows are 1-3, so once Photo is open Video's header is row 4.
        tapRow(groups, list, 0);
        // With Photo open, row 4 is Video's header, and tapping it opens Video below.
        tapRow(groups, list, 4);
        // Row 2 is Photo's second child; rows 5 and 6 are Video's first two children.
        tick(groups, list, 2);
        tick(groups, list, 5);
        tick(groups, list, 6);
        // Unticking Wedding Videography takes it out again.
        list.getChildAt(5).findViewById(R.id.chbContent).performClick();
        // Closing the dialog writes the still-ticked names into the field, comma-joined.
        groups.findViewById(R.id.img_close).performClick();
        assertEquals("Candid Photography,Drone Videography", text(form, R.id.edit_event_cate));

        fill(form);
        pickDateTime(form, NEXT_YEAR, 11, 24, 18, 30);
        pickPlace(form, 3, 2);
        click(form, R.id.btn_send);
        waitUntil(() -> server.requests.size() == 1);
        Map<String, String> sent = server.requests.get(0);
        assertEquals("1", sent.get("request_type"));
        assertEquals("", sent.get("vendor_ref_id"));
        // The ids follow the same order as the names.
        assertEquals("12,22", sent.get("profession_id"));
        assertEquals("Candid Photography,Drone Videography", sent.get("profession_name"));
        // Month 11 is December, since months count from 0.
        assertEquals(NEXT_YEAR + "-12-24\n18:30:00", sent.get("request_date"));
        assertEquals("3", sent.get("state_id"));
        assertEquals("6", sent.get("city_id"));
    }

    @Test
    public void formChecksShowTheFirstFailureInOrder() {
        ReqquestActivity form = byCategory();
        // expect presses send and compares the newest toast, so each step proves that check runs
        // before every later one.
        expect(form, "Please enter Name");
        type(form, R.id.edit_name, "Riya");
        expect(form, "Please enter Email Id");
        // An address with no dot after the at sign counts as invalid.
        type(form, R.id.edit_email, "riya@example");
        expect(form, "Please enter valid Email Id");
        type(form, R.id.edit_email, "riya@example.com");
        expect(form, "Please enter Mobile Number");
        // Five digits fail the length check; the next value has ten.
        type(form, R.id.edit_mobile, "98450");
        expect(form, "Please enter 10 digit Mobile Number");
        type(form, R.id.edit_mobile, "9845012345");
        expect(form, "Please enter Event Name");
        type(form, R.id.edit_event_name, "Wedding");
        expect(form, "Please select Event Category");
        click(form, R.id.edit_event_cate);
        Dialog groups = ShadowDialog.getLatestDialog();
        // Opens the first group and ticks its first child, so a category is set.
        tapRow(groups, groups.findViewById(R.id.lvExp), 0);
        tick(groups, groups.findViewById(R.id.lvExp), 1);
        expect(form, "Please enter Event Date");
        // A date whose time is cancelled is cleared again, so the date is still missing.
        click(form, R.id.edit_date);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date's OK post the time picker.
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the time picker, then idling, lets the form clear the date it had set.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        expect(form, "Please enter Event Date");
        // Month 0 is January.
        pickDateTime(form, NEXT_YEAR, 0, 10, 10, 0);
        expect(form, "Please enter Event Location");
        type(form, R.id.edit_location, "Palace Grounds");
        expect(form, "Please enter Event Description");
        type(form, R.id.edit_event_desc, "Full day");
        expect(form, "Please select state");
        // cityPos 0 makes pickPlace stop after the state, leaving the city unset.
        pickPlace(form, 1, 0);
        expect(form, "Please select city");
        // Another state drops the district chosen for the first.
        pickPlace(form, 1, 1);
        // Choosing the second state without a city brings the city error back, even though a city
        // had been set for the first.
        pickPlace(form, 2, 0);
        expect(form, "Please select city");
        // None of the failed presses sent anything.
        assertEquals(0, server.requests.size());
    }

    /** Home's request item opens the form for all vendors. */
    private static ReqquestActivity byCategory() {
        // Taps Home's request item and starts the form from the intent it fired.
        HomeActivity home = HomeJobsTest.home();
        click(home, R.id.lnr_request);
        ReqquestActivity form = start(ReqquestActivity.class, nextStarted(home));
        // The state spinner holds more than one item only once the states have arrived from the
        // server.
        waitUntil(() -> ((AppCompatSpinner) form.findViewById(R.id.sp_state)).getCount() > 1);
        return form;
    }

    /**
     * Types the six free-text fields; category, date, state and city are picked separately.
     */
    private static void fill(ReqquestActivity form) {
        type(form, R.id.edit_name, "Riya");
        type(form, R.id.edit_email, "riya@example.com");
        type(form, R.id.edit_mobile, "9845012345");
        type(form, R.id.edit_event_name, "Wedding");
        type(form, R.id.edit_location, "Palace Grounds");
        type(form, R.id.edit_event_desc, "Full day, two cameras");
    }

    /** Taps the date field and picks the day (month from 0), then the time, with the pickers' OK buttons. */
    private static void pickDateTime(ReqquestActivity form, int year, int month, int day, int hour, int minute) {
        // The time picker appears only after the date's OK has run on the main looper, hence the
        // idle before reading the latest dialog.
        click(form, R.id.edit_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The final idle lets the form write the chosen date and time into the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the state at statePos of the state spinner, then (if cityPos > 0) the city at cityPos of its district spinner. */
    private static void pickPlace(ReqquestActivity form, int statePos, int cityPos) {
        // Waits for the states in case the form has just opened.
        waitUntil(() -> ((AppCompatSpinner) form.findViewById(R.id.sp_state)).getCount() > 1);
        ((AppCompatSpinner) form.findViewById(R.id.sp_state)).setSelection(statePos);
        // Layout and idle let the spinner's selection listener run, which must show the city row.
        layout(form);
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_cities).getVisibility());
        if (cityPos == 0) return;
        ((AppCompatSpinner) form.findViewById(R.id.sp_district)).setSelection(cityPos);
        layout(form);
    }

    /** Taps the (visible) row at position of the dialog's expandable list. */
    private static void tapRow(Dialog dialog, ExpandableListView list, int position) {
        // Lays out before the tap so the row exists as a child, and after it so expanded children
        // become child views for later positions.
        layout(dialog.getWindow().getDecorView());
        // Passes the row's view, position and id, as the list itself would on a touch.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        layout(dialog.getWindow().getDecorView());
    }

    private static void tick(Dialog dialog, ExpandableListView list, int position) {
        layout(dialog.getWindow().getDecorView());
        // Positions count visible rows, so the group must already be open.
        CheckBox box = list.getChildAt(position).findViewById(R.id.chbContent);
        box.performClick();
        // Fails if the box was already ticked, since the click would untick it.
        assertTrue(box.isChecked());
    }

    /**
     * Every failed check shows a toast, and the newest one must match.
     */
    private static void expect(ReqquestActivity form, String toast) {
        click(form, R.id.btn_send);
        assertEquals(toast, lastToast());
    }

    /**
     * Reads a field's current text as a plain string.
     */
    private static String text(ReqquestActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * Measures exactly 1080 wide and at most 1920 tall, lays the view out at that size, then idles
     * the main looper so posted work runs; RecyclerView and ListView rows exist only after this.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
