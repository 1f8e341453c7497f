/*
 * Shop flows against the in-process BackendServer: logging in and browsing products by category
 * and by photo/video type, and calling an old product's seller once the call permission is
 * granted. Other tests cover adding to the cart within stock, editing cart lines, listing a
 * product for sale with two gallery images (including a retry after the server is stopped and
 * restarted), the sell form's checks and logging out. The static helpers are shared with
 * OrderJobsTest. They store the seed user in AppData, switch Home to its shop page, find the
 * AccessoryFragment and its New/Old pager pages, read list texts after a manual layout and open a
 * product by tapping its card. Because titles and texts lay out before reading, child views always
 * reflect the latest adapter data.
 */
package com.torrimex.photography;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.torrimex.photography.activities.CartActivity;
import com.torrimex.photography.activities.HomeActivity;
import com.torrimex.photography.activities.LoginActivity;
import com.torrimex.photography.activities.ProductViewActivity;
import com.torrimex.photography.activities.SellProducts;
import com.torrimex.photography.database.AppData;
import com.torrimex.photography.fragments.AccessoryFragment;
import com.torrimex.photography.models.ProfessionModel;
import com.torrimex.photography.models.User;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ShopJobsTest extends AppTestBase {

    @Test
    public void productsByCategoryAndTypeThenOldProductCallsSeller() {
        // Logs in through the form, unlike the other tests, which store the seed user directly.
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.edit_username, "9000000001");
        type(login, R.id.edit_password, "demo123");
        click(login, R.id.btn_login);
        HomeActivity home = shop(start(HomeActivity.class, nextStarted(login)));
        // The photo categories show in the strip, and the first category's New page holds one
        // product.
        assertEquals(Arrays.asList("Cameras", "Lenses", "Tripods"), texts(row(home, R.id.recycler_top), R.id.radio_select));
        assertEquals(Arrays.asList("Canon EOS 200D"), titles(home, 0));

        // The second category has no new products, so the grid empties and the no-data view shows.
        pickCategory(home, "Lenses");
        waitUntil(() -> titles(home, 0).isEmpty());
        assertEquals(View.VISIBLE, page(home, 0).findViewById(R.id.txt_nodata).getVisibility());

        // The toggle swaps the strip to the video categories.
        click(home, R.id.toggle_select);
        assertEquals(Arrays.asList("Camcorders", "Gimbals", "Microphones"), texts(row(home, R.id.recycler_top), R.id.radio_select));
        // Tab 1 is the Old products page, which loads on its own and is polled.
        selectTab(home, 1);
        waitUntil(() -> titles(home, 1).equals(Arrays.asList("Sony Handycam HDR-CX405")));

        // An old product opens with fragment extra 2 and hides the buy-new controls.
        ProductViewActivity product = openProduct(home, 1, "Sony Handycam HDR-CX405", 2);
        assertEquals(View.GONE, product.findViewById(R.id.ll_buy_new_products).getVisibility());
        // Without CALL_PHONE, the tap first asks for it; Robolectric records the request as a
        // started activity with the permission-request action.
        click(product, R.id.iv_old_product_call);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(product).getNextStartedActivity().getAction());
        assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE),
                Arrays.asList(shadowOf(product).getLastRequestedPermission().requestedPermissions));
        // The permission is granted, and its result is then passed back by hand; only then does
        // the screen start ACTION_CALL with the seller's number from the seed data.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        product.onRequestPermissionsResult(shadowOf(product).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(product).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9100000004", call.getDataString());

        // Home destroyed under a product screen while products and vendors are on their way: the
        // answers, and the cart count the product screen sends, find its pages' views gone.
        ActivityController<HomeActivity> left = Robolectric.buildActivity(HomeActivity.class).setup();
        // A second Home, built and set up by its own controller, is switched to the shop and a
        // product is opened from it.
        HomeActivity gone = shop(left.get());
        ProductViewActivity next = openProduct(gone, 0, "Canon EOS 200D", 1);
        // The tab and type switches fire their loads, and Home is destroyed, all while this thread
        // holds the server object's monitor.
        synchronized (server) {
            selectTab(gone, 1);
            click(gone, R.id.toggle_select);
            left.pause().stop().destroy();
        }
        // Then waits until the pending answers have arrived at the destroyed screen.
        waitUntil(AppTestBase::answered);
        // Adding to the cart from the product screen still works after its Home is gone.
        click(next, R.id.txt_add_cart);
        assertEquals(1, App.getInstance().getCartList().size());
    }

    @Test
    public void addToCartWithStepperCappedByStockShowsBadge() {
        // Without a product the stepper, buy and cart controls do nothing.
        ProductViewActivity.shaopModel = null;
        // Fragment extra 1 with shaopModel null gives a product screen with no product.
        ProductViewActivity none = start(ProductViewActivity.class, new Intent().putExtra("fragment", 1));
        click(none, R.id.txt_minus);
        click(none, R.id.tv_buy_now);
        click(none, R.id.txt_add_cart);
        assertTrue(App.getInstance().getCartList().isEmpty());

        HomeActivity home = shop(homeOfStoredUser(server));
        ProductViewActivity product = openProduct(home, 0, "Canon EOS 200D", 1);
        // The image list has children only after layout; the product has two images.
        layout(product);
        assertEquals(2, ((RecyclerView) product.findViewById(R.id.recycler_images)).getChildCount());
        // The quantity goes 1, 2, 3, 4, 5; stock is 5, so the fifth press is refused with the
        // toast and the quantity stays at 5.
        for (int i = 0; i < 5; i++) click(product, R.id.txt_plus);
        assertEquals("5", text(product, R.id.txt_qntity));
        assertEquals("Only 5 items available", ShadowToast.getTextOfLatestToast());
        click(product, R.id.txt_minus);
        // One minus leaves 4, and 4 × 45000 = 180000.0.
        assertEquals("₹ 180000.0", text(product, R.id.txt_amount));
        click(product, R.id.txt_add_cart);
        assertTrue(product.isFinishing());
        assertEquals(4, App.getInstance().getCartList().get(0).quantity);
        // The badge counts cart lines, not units, so quantity 4 still shows "1".
        assertEquals("1", ((TextView) page(home, 0).findViewById(R.id.fab_cart_count)).getText().toString());
    }

    @Test
    public void cartStepsQuantitiesWithinStockAndSumsLines() {
        HomeActivity home = shop(homeOfStoredUser(server));
        // The first product goes in at quantity 1 and that product screen finishes.
        click(openProduct(home, 0, "Canon EOS 200D", 1), R.id.txt_add_cart);
        click(home, R.id.toggle_select);
        // The first video category has no new products, so the page empties before the gimbal
        // category is picked.
        waitUntil(() -> titles(home, 0).isEmpty());
        pickCategory(home, "Gimbals");
        waitUntil(() -> titles(home, 0).equals(Arrays.asList("DJI Ronin-S Gimbal")));
        ProductViewActivity product = openProduct(home, 0, "DJI Ronin-S Gimbal", 1);
        click(product, R.id.tv_buy_now);
        CartActivity cart = start(CartActivity.class, nextStarted(product));
        layout(cart);
        RecyclerView lines = cart.findViewById(R.id.recycler_cart);
        assertEquals(Arrays.asList("Canon EOS 200D", "DJI Ronin-S Gimbal"), texts(lines, R.id.txt_title));
        // The two lines at quantity 1 sum to 77000.0, so the second is priced 32000.
        assertEquals("Total: ₹ 77000.0", text(cart, R.id.txt_total_price));
        // The second line goes 1, 2, 3; its stock is 3, so the third press is refused with the
        // toast.
        for (int i = 0; i < 3; i++) {
            lines.getChildAt(1).findViewById(R.id.txt_plus).performClick();
            layout(cart);
        }
        assertEquals("Only 3 items available", ShadowToast.getTextOfLatestToast());
        // Minus on a line at quantity 1 leaves it at 1.
        lines.getChildAt(0).findViewById(R.id.txt_minus).performClick();
        layout(cart);
        assertEquals(Arrays.asList("1", "3"), texts(lines, R.id.txt_qntity));
        // The line amounts are 1 × 45000 and 3 × 32000 = 96000, and the quantities add to 4.
        assertEquals(Arrays.asList(" 45000.0", " 96000.0"), texts(lines, R.id.txt_amount));
        assertEquals("Qty: 4", text(cart, R.id.txt_total_qty));
        assertEquals("Total: ₹ 141000.0", text(cart, R.id.txt_total_price));
    }

    @Test
    public void soldProductWithTwoImagesIsListed() throws Exception {
        HomeActivity home = shop(homeOfStoredUser(server));
        selectTab(home, 1);
        // The add-product button sits on the Old page, so that tab is selected first.
        page(home, 1).findViewById(R.id.floating_addProduct).performClick();
        SellProducts sell = start(SellProducts.class, nextStarted(home));
        Spinner spinner = sell.findViewById(R.id.spinner_cat);
        // The category spinner is filled from the server, so the test polls until four entries
        // arrive.
        waitUntil(() -> spinner.getCount() == 4);
        click(sell, R.id.toggle_select);
        assertEquals("Gimbals", ((ProfessionModel) spinner.getAdapter().getItem(2)).profession_name);
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        type(sell, R.id.edit_desc, "Zhiyun Crane 2");
        type(sell, R.id.edit_price, "15000");

        // Picking photos first asks for READ_EXTERNAL_STORAGE; once it is granted, the screen
        // starts ACTION_PICK for a result.
        click(sell, R.id.lnr_pick_photo);
        ShadowActivity.PermissionsRequest asked = shadowOf(sell).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        sell.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent pick = shadowOf(sell).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Each image gets a media row and registered bytes, so the screen can read it through its
        // content URI.
        Uri first = galleryImage(sell, "front.png", new byte[]{1, 2, 3}), second = galleryImage(sell, "side.png", new byte[]{4, 5});
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("images", first));
        picked.getClipData().addItem(new ClipData.Item(second));
        // The two images come back as ClipData items, the way a multi-select picker returns them.
        shadowOf(sell).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals("8 Photos", text(sell, R.id.txt_limit));

        // With the server down the listing fails and says so; the form stays for another try.
        int port = server.port();
        // The port is kept so the restarted server listens where the app already points.
        server.stop();
        click(sell, R.id.btn_sell);
        // The failed upload shows the connect-error toast, and the form stays open.
        waitUntil(() -> AppUrls.SOCKET_SERVER_CONNECT_ERROR.equals(lastToast()));
        assertFalse(sell.isFinishing());
        // The new server object replaces the field, so the later checks read its lists.
        server = BackendServer.start(port);
        click(sell, R.id.btn_sell);
        waitUntil(sell::isFinishing);
        assertEquals("Product added successfully", lastToast());
        // The listing just made is the last product the server holds.
        Map<String, Object> sold = server.products.get(server.products.size() - 1);
        assertEquals(Arrays.asList("Zhiyun Crane 2", "5", "2", 2), Arrays.asList(sold.get("prod_name"), sold.get("prod_category_id"),
                sold.get("prod_main_category"), ((List<?>) sold.get("images")).size()));
        // The second picked image is stored under the _1 name with its exact bytes.
        assertArrayEquals(new byte[]{4, 5}, server.images.get("product" + sold.get("prod_id") + "_1.png"));

        // Home's Old page, switched to video, shows the seed product, and the gimbal category then
        // shows the new listing.
        click(home, R.id.toggle_select);
        waitUntil(() -> titles(home, 1).equals(Arrays.asList("Sony Handycam HDR-CX405")));
        pickCategory(home, "Gimbals");
        waitUntil(() -> titles(home, 1).equals(Arrays.asList("Zhiyun Crane 2")));
    }

    @Test
    public void sellFormChecksReportTheFirstFailure() {
        storeSeedUser(server);
        SellProducts sell = start(SellProducts.class, null);
        Spinner spinner = sell.findViewById(R.id.spinner_cat);
        waitUntil(() -> spinner.getCount() == 4);
        // The product count taken here shows at the end that no failed press listed anything.
        int before = server.products.size();
        // Checks run as category, price and images, and each press reports only the first failure.
        click(sell, R.id.btn_sell);
        assertEquals("Please select Category", lastToast());
        type(sell, R.id.edit_desc, "Tripod");
        click(sell, R.id.btn_sell);
        assertEquals("Please select Category", lastToast());
        // Position 3 in the spinner counts as a chosen category.
        spinner.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        click(sell, R.id.btn_sell);
        assertEquals("Please add price of Product", lastToast());
        type(sell, R.id.edit_price, "900");
        click(sell, R.id.btn_sell);
        assertEquals("Please select product images", lastToast());
        // Switching to video takes the photo category away again.
        click(sell, R.id.toggle_select);
        // Switching type clears the chosen category, so the category check fails again.
        click(sell, R.id.btn_sell);
        assertEquals("Please select Category", lastToast());
        assertEquals(before, server.products.size());
    }

    @Test
    public void logOutClearsStoredUserAndReturnsToLogin() {
        HomeActivity home = homeOfStoredUser(server);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Logging out removes the stored user, starts LoginActivity and finishes Home.
        assertNull(new AppData(home).getUser());
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Stores the seed user the way log-in does. */
    static void storeSeedUser(BackendServer server) {
        // Copies the seed user's fields from the server's users map, leaving the image empty;
        // screens that read the stored user then start as logged in.
        Map<String, String> u = server.users.get("9000000001");
        User user = new User();
        user.u_id = u.get("u_id");
        user.u_ref_id = u.get("u_ref_id");
        user.u_mobile = u.get("u_mobile");
        user.u_email = u.get("u_email");
        user.u_name = u.get("u_name");
        user.u_location = u.get("u_location");
        user.u_image = "";
        new AppData(RuntimeEnvironment.getApplication()).insertUser(user);
    }

    static HomeActivity homeOfStoredUser(BackendServer server) {
        // Home is started with no intent, relying only on the stored user.
        storeSeedUser(server);
        return start(HomeActivity.class, null);
    }

    /** Switches Home to its shop page and waits for the first category's new products. */
    static HomeActivity shop(HomeActivity home) {
        // Lays out before and after the tap so the shop fragment's views exist, then polls until
        // the New page lists products.
        layout(home);
        click(home, R.id.lnr_shop);
        layout(home);
        waitUntil(() -> !titles(home, 0).isEmpty());
        return home;
    }

    static Fragment accessory(HomeActivity home) {
        // Returns the first AccessoryFragment among Home's fragments and fails the test if the
        // shop page is not shown.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof AccessoryFragment) return f;
        throw new AssertionError("no shop page");
    }

    /** The shop's New (0) or Old (1) products page. */
    static View page(HomeActivity home, int index) {
        // Asks the pager's adapter for the page fragment at index and returns that fragment's
        // view.
        ViewPager pager = accessory(home).getView().findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static RecyclerView row(HomeActivity home, int id) {
        return accessory(home).getView().findViewById(id);
    }

    static List<String> titles(HomeActivity home, int index) {
        // Lays out first so the grid's children match the current data.
        layout(home);
        return texts(page(home, index).findViewById(R.id.recycler_protigraphy), R.id.txt_title);
    }

    static List<String> texts(View list, int id) {
        List<String> out = new ArrayList<>();
        // Reads only the child views that exist now, so a list must be laid out first; every child
        // must hold a TextView with that id.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++)
            out.add(((TextView) ((ViewGroup) list).getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void pickCategory(HomeActivity home, String name) {
        RecyclerView strip = row(home, R.id.recycler_top);
        // A name missing from the strip gives -1, and getChildAt then returns no row to click.
        int at = texts(strip, R.id.radio_select).indexOf(name);
        strip.getChildAt(at).findViewById(R.id.txt_click).performClick();
        layout(home);
    }

    static void selectTab(HomeActivity home, int index) {
        TabLayout tabs = accessory(home).getView().findViewById(R.id.tablayout);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        layout(home);
    }

    /** Taps the product's card and starts the screen it opens, checking the "fragment" extra. */
    static ProductViewActivity openProduct(HomeActivity home, int index, String name, int fragment) {
        RecyclerView grid = page(home, index).findViewById(R.id.recycler_protigraphy);
        // Finds the card at the title's position among the grid's laid-out children.
        grid.getChildAt(titles(home, index).indexOf(name)).performClick();
        Intent intent = nextStarted(home);
        // Cards from the New page carry fragment 1, and cards from the Old page carry 2 in these
        // tests.
        assertEquals(fragment, intent.getIntExtra("fragment", -1));
        // The tap also sets the static shaopModel that the product screen reads.
        assertEquals(name, ProductViewActivity.shaopModel.prod_name);
        ProductViewActivity product = start(ProductViewActivity.class, intent);
        // The started screen must show the product's name in its description.
        assertEquals(name, text(product, R.id.txt_desc));
        return product;
    }

    /** A gallery image as the picker hands it over: a content URI with a media row and bytes. */
    static Uri galleryImage(Activity activity, String name, byte[] data) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserts a MediaStore row so the URI resolves, then registers the bytes for it so opening
        // the URI reads them.
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(data));
        return uri;
    }
}
