/*
 * Robolectric tests of the screens after login. home() logs in and follows the login's intent into
 * HomeActivity. The other helpers read rows of laid-out RecyclerViews as plain lists of strings.
 * The tests tap bottom items, category chips, vendor cards, gallery photos and icons, follow each
 * started intent with nextStarted and start, and compare what shows with what the BackendServer
 * serves.
 */
package com.torrimex.photography;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import com.torrimex.photography.activities.GalleryViewActivity;
import com.torrimex.photography.activities.HomeActivity;
import com.torrimex.photography.activities.LoginActivity;
import com.torrimex.photography.activities.ProfileViewActivity;
import com.torrimex.photography.activities.ReqquestActivity;
import com.torrimex.photography.fragments.HomeFragment;
import com.torrimex.photography.models.AllRequestModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 6-8: the home screen, browsing vendors by category, and a vendor's profile. */
public class HomeJobsTest extends AppTestBase {

    /** Logs the seed user in and starts the HomeActivity the login starts, with its first vendors shown. */
    static HomeActivity home() {
        // A null intent builds LoginActivity with no extras.
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.edit_username, "9000000001");
        type(login, R.id.edit_password, "demo123");
        click(login, R.id.btn_login);
        HomeActivity home = start(HomeActivity.class, nextStarted(login));
        // The vendor list fills from a server answer, so the helper waits for the first row
        // instead of returning an empty page.
        waitUntil(() -> shown(vendorsPage(home), R.id.recycler_protigraphy, R.id.txt_title).size() > 0);
        return home;
    }

    /** The HomeFragment's view, laid out. */
    static View vendorsPage(HomeActivity home) {
        // Laid out again on every call, because RecyclerView creates its rows only during layout
        // and new data can arrive between calls.
        layout(home);
        for (Fragment f : home.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return f.getView();
        throw new AssertionError("no HomeFragment");
    }

    /** The texts of view textId in each row of the RecyclerView listId under root. */
    static List<String> shown(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Only rows attached as children are read, so items outside the 1920-pixel window are
        // missing.
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        return out;
    }

    /** Taps the vendor card at row and starts the ProfileViewActivity it opens. */
    static ProfileViewActivity profile(HomeActivity home, int row) {
        ((RecyclerView) vendorsPage(home).findViewById(R.id.recycler_protigraphy)).getChildAt(row).performClick();
        Intent intent = nextStarted(home);
        assertEquals(ProfileViewActivity.class.getName(), intent.getComponent().getClassName());
        return start(ProfileViewActivity.class, intent);
    }

    @Test
    public void homeBottomItemsRequestItemAndPhotoVideoToggle() {
        HomeActivity home = home();
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Page 0 is photography and page 1 the shop, as the clicks below show.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Photography", ((TextView) home.findViewById(R.id.txt_title)).getText().toString());

        click(home, R.id.lnr_shop);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Shop By", ((TextView) home.findViewById(R.id.txt_title)).getText().toString());
        // The chosen item's icon and label both report checked, and the other item's are cleared.
        assertTrue(((Checkable) home.findViewById(R.id.img_shop)).isChecked());
        assertTrue(((Checkable) home.findViewById(R.id.txt_shopby)).isChecked());
        assertFalse(((Checkable) home.findViewById(R.id.img_photograph)).isChecked());
        click(home, R.id.txt_photograph);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((Checkable) home.findViewById(R.id.img_photograph)).isChecked());
        assertFalse(((Checkable) home.findViewById(R.id.txt_shopby)).isChecked());

        click(home, R.id.lnr_request);
        Intent request = nextStarted(home);
        assertEquals(ReqquestActivity.class.getName(), request.getComponent().getClassName());
        // From the bottom bar the request screen gets every category, with single false. It also
        // gets the very object held in HomeFragment's static field, not a copy.
        assertFalse(request.getBooleanExtra("single", false));
        AllRequestModel all = (AllRequestModel) request.getSerializableExtra("data");
        assertSame(HomeFragment.allRequestModel, all);
        assertEquals(3, all.getPhotoModelArrayList().size());
        assertEquals("Drone Videography", all.getVideoModelArrayList().get(1).getProfession_name());

        // Photo (checked) -> video: the strip shows the video kinds and the vendors of the first one.
        click(home, R.id.toggle_select);
        assertFalse(home.getTooglePsition());
        waitUntil(() -> shown(vendorsPage(home), R.id.recycler_protigraphy, R.id.txt_title).equals(Arrays.asList("SkyShot Films")));
        assertEquals(Arrays.asList("Wedding Videography", "Drone Videography", "Event Videography"),
                shown(vendorsPage(home), R.id.recycler_top, R.id.radio_select));

        // Home left while its categories are on their way: the answers find the pages' views gone.
        synchronized (server) {
            Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        }
        waitUntil(AppTestBase::answered);
    }

    @Test
    public void vendorsOfTheChosenCategoryRefreshNoDataAndCardOpensProfile() throws Exception {
        HomeActivity home = home();
        View page = vendorsPage(home);
        // The chip strip lists the photo categories, and the first chip starts selected.
        assertEquals(Arrays.asList("Wedding Photography", "Candid Photography", "Fashion Photography"),
                shown(page, R.id.recycler_top, R.id.radio_select));
        RecyclerView strip = page.findViewById(R.id.recycler_top);
        assertTrue(((Checkable) strip.getChildAt(0).findViewById(R.id.radio_select)).isChecked());
        assertEquals(Arrays.asList("Arun Studio"), shown(page, R.id.recycler_protigraphy, R.id.txt_title));
        assertEquals(View.GONE, page.findViewById(R.id.txt_nodata).getVisibility());

        // Taps the chip's txt_click view, not the radio. The vendor list is then awaited, because
        // it reloads with the chosen category's vendors.
        strip.getChildAt(1).findViewById(R.id.txt_click).performClick();
        waitUntil(() -> shown(vendorsPage(home), R.id.recycler_protigraphy, R.id.txt_title)
                .equals(Arrays.asList("Arun Studio", "Moments Media")));
        assertTrue(((Checkable) strip.getChildAt(1).findViewById(R.id.radio_select)).isChecked());
        assertFalse(((Checkable) strip.getChildAt(0).findViewById(R.id.radio_select)).isChecked());
        List<String> places = shown(page, R.id.recycler_protigraphy, R.id.txt_location);
        // Rows keep the same order as the titles, so each location lines up with its vendor.
        assertEquals(Arrays.asList("Bengaluru", "Pune"), places);

        // Row 1 is the second vendor, so its profile must show that vendor's name.
        ProfileViewActivity profile = profile(home, 1);
        assertEquals("Moments Media", ((TextView) profile.findViewById(R.id.txt_name)).getText().toString());

        // Pull to refresh after the stand-in lost its vendors: the list empties and says so.
        server.vendors.clear();
        pull(page.findViewById(R.id.swipelayout));
        // Polls through vendorsPage, which lays the page out again each time. The no-data text
        // appears only after the empty answer is handled.
        waitUntil(() -> vendorsPage(home).findViewById(R.id.txt_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, shown(page, R.id.recycler_protigraphy, R.id.txt_title).size());
    }

    @Test
    public void profileGalleryOpensViewerAtTappedPhotoAndLinksSendViewIntents() {
        // Row 0 is the first vendor of the default category.
        ProfileViewActivity profile = profile(home(), 0);
        // Laid out so that the gallery RecyclerView creates its three rows.
        layout(profile);
        // Location and categories are joined with a comma and no space.
        assertEquals("Bengaluru,Karnataka", ((TextView) profile.findViewById(R.id.txt_location)).getText().toString());
        assertEquals("4.5", ((TextView) profile.findViewById(R.id.txt_rating)).getText().toString());
        assertEquals("Wedding Photography,Candid Photography", ((TextView) profile.findViewById(R.id.txt_subcat)).getText().toString());
        RecyclerView gallery = profile.findViewById(R.id.recycler_gallery);
        assertEquals(3, gallery.getChildCount());
        assertEquals(View.GONE, profile.findViewById(R.id.txt_nodata).getVisibility());

        gallery.getChildAt(1).findViewById(R.id.img_photo).performClick();
        Intent intent = nextStarted(profile);
        // pos carries the tapped row's index, so the viewer opens at that photo.
        assertEquals(1, intent.getIntExtra("pos", -1));
        GalleryViewActivity viewer = start(GalleryViewActivity.class, intent);
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // GalleryViewActivity keeps its photos in a static list, and each name is prefixed with
        // the server's base URL.
        assertEquals(server.baseUrl() + "images/photo2.png", GalleryViewActivity.urls.get(1).photo_name);

        // The img_instgram icon sends an ACTION_VIEW intent carrying the vendor's video link.
        click(profile, R.id.img_instgram);
        Intent youtube = nextStarted(profile);
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("https://www.youtube.com/watch?v=example1", youtube.getDataString());
        // Without the Facebook app a fixed page opens; with it, the vendor's own link.
        click(profile, R.id.img_facebook);
        assertEquals("https://www.facebook.com/example-page", nextStarted(profile).getDataString());
        // Registering a package with this name in Robolectric's package manager is what switches
        // the icon to the vendor's own link.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(profile.getPackageManager()).installPackage(facebook);
        click(profile, R.id.img_facebook);
        Intent page = nextStarted(profile);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/example-arun", page.getDataString());

        // Without a profile there is no vendor to ask, and the video icon opens a fixed video's link.
        ProfileViewActivity none = start(ProfileViewActivity.class, null);
        click(none, R.id.img_request);
        assertNull(shadowOf(none).getNextStartedActivity());
        click(none, R.id.img_instgram);
        assertEquals("https://www.youtube.com/watch?v=5aZI-jukT5E", nextStarted(none).getDataString());
    }

    /**
     * Pulls the list to refresh. A finger's pull ends in a release animation that never finishes under
     * Robolectric (nothing is drawn), so the refresh listener that animation's end calls is called here.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener; if the field is renamed, this throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
