/*
 * Drives the app from the shop to order history and checks each step against the in-process test
 * server. A product bought at quantity two goes through cart checkout, the shipping form and
 * payment. The test then checks the order the server recorded, the cart emptied by the result the
 * shipping screen returns, and the row in order history. A second test walks the shipping form's
 * checks in order. Each activity is started by hand from the intent the previous screen fired, so
 * every start must follow the click that queued that intent; FIELDS and VALUES are paired by
 * index.
 */
package com.torrimex.photography;

import static com.torrimex.photography.ShopJobsTest.homeOfStoredUser;
import static com.torrimex.photography.ShopJobsTest.openProduct;
import static com.torrimex.photography.ShopJobsTest.shop;
import static com.torrimex.photography.ShopJobsTest.storeSeedUser;
import static com.torrimex.photography.ShopJobsTest.text;
import static com.torrimex.photography.ShopJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.RadioButton;

import com.torrimex.photography.activities.CartActivity;
import com.torrimex.photography.activities.HomeActivity;
import com.torrimex.photography.activities.OrderHistoryActivity;
import com.torrimex.photography.activities.ProductViewActivity;
import com.torrimex.photography.activities.ShippingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class OrderJobsTest extends AppTestBase {

    @Test
    public void orderFromCartShowsItsIdEmptiesTheCartAndIsInHistory() {
        // shop waits until the New page lists products, so openProduct can find the card.
        HomeActivity home = shop(homeOfStoredUser(server));
        ProductViewActivity product = openProduct(home, 0, "Canon EOS 200D", 1);
        // One plus press takes the quantity from 1 to 2, which is why the order later shows
        // product_quantity=2 and a total of 2 × 45000 = 90000.0.
        click(product, R.id.txt_plus);
        click(product, R.id.tv_buy_now);
        CartActivity cart = start(CartActivity.class, nextStarted(product));
        click(cart, R.id.btn_checkout);
        // Checkout starts the shipping screen for a result, so the request is kept and the
        // shipping screen's result can be handed back to the cart later.
        ShadowActivity.IntentForResult checkout = shadowOf(cart).getNextStartedActivityForResult();
        assertEquals(ShippingActivity.class.getName(), checkout.intent.getComponent().getClassName());

        ShippingActivity shipping = start(ShippingActivity.class, checkout.intent);
        assertEquals("₹90000.0", text(shipping, R.id.txt_tot_amount));
        // The zip code in VALUES has only five digits, which the second test shows is still
        // rejected.
        for (int i = 0; i < FIELDS.length; i++) type(shipping, FIELDS[i], VALUES[i]);
        // Overwrites it with six digits so the form moves past its checks.
        type(shipping, R.id.edit_zipcode, "560001");
        // The first press passes the checks and shows step two; the second places the order.
        click(shipping, R.id.lnr_checkout);
        click(shipping, R.id.lnr_pay);
        // Placing the order goes over the network, so the test polls until step three appears.
        waitUntil(() -> shipping.findViewById(R.id.lnr_third).getVisibility() == View.VISIBLE);
        // server.orders starts empty in this test, so index 0 is the order just placed.
        Map<String, Object> order = server.orders.get(0);
        assertEquals(order.get("order_id"), text(shipping, R.id.txt_orderid));
        assertEquals("[{product_id=1, product_name=Canon EOS 200D, product_quantity=2, product_price=45000}]",
                String.valueOf(order.get("products")));
        Map<?, ?> sent = (Map<?, ?>) order.get("place_order_data");
        // The buyer reference must be the stored user's u_ref_id as the server holds it.
        assertEquals(Arrays.asList(server.users.get("9000000001").get("u_ref_id"), "Asha Rao", "12 MG Road", "560001"),
                Arrays.asList(sent.get("buyer_ref_id"), sent.get("buyer_name"), sent.get("buyer_address"), sent.get("buyer_zip")));

        // Back on step three finishes the screen with result code 200, unlike back on step two,
        // which returns to the form.
        click(shipping, R.id.img_back);
        assertTrue(shipping.isFinishing());
        assertEquals(200, shadowOf(shipping).getResultCode());
        // The test hands the shipping result to the cart itself; the cart answers by clearing
        // App's cart list and finishing.
        shadowOf(cart).receiveResult(checkout.intent, shadowOf(shipping).getResultCode(), shadowOf(shipping).getResultIntent());
        assertTrue(App.getInstance().getCartList().isEmpty());
        assertTrue(cart.isFinishing());

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_order_history, 0);
        OrderHistoryActivity history = start(OrderHistoryActivity.class, nextStarted(home));
        // The history rows appear only after a layout pass, so each poll lays the screen out
        // before reading titles.
        waitUntil(() -> {
            layout(history);
            return !texts(history.findViewById(R.id.recycler_history), R.id.txt_order_title).isEmpty();
        });
        View row = history.findViewById(R.id.recycler_history);
        assertEquals(Arrays.asList(order.get("order_id")), texts(row, R.id.txt_order_title));
        assertEquals(Arrays.asList("Placed"), texts(row, R.id.tv_status));
        // One line item shows "1 Items " even though its quantity is 2.
        assertEquals(Arrays.asList("1 Items "), texts(row, R.id.txt_items));
        assertEquals("Canon EOS 200D", text(history, R.id.txt_item_name));
        assertEquals(Arrays.asList("Total: ₹ 90000.0"), texts(row, R.id.txt_totlaprice));
    }

    @Test
    public void shippingFormChecksReportTheFirstFailureAndBackReturnsToTheForm() {
        storeSeedUser(server);
        // Started with no intent, so only the stored user backs the form.
        ShippingActivity shipping = start(ShippingActivity.class, null);
        List<String> toasts = Arrays.asList("Please enter name", "Please enter mobile number", "Please enter email address",
                "Please enter address", "Please enter city name", "Please enter state name", "Please enter zipcode ");
        // Each press reports the first empty field; filling field i moves the message on to field
        // i + 1, seven messages for seven fields.
        for (int i = 0; i < FIELDS.length; i++) {
            click(shipping, R.id.lnr_checkout);
            assertEquals(toasts.get(i), lastToast());
            type(shipping, FIELDS[i], VALUES[i]);
        }
        // With every field filled, the five-digit zip still fails with the same message and step
        // two stays hidden.
        click(shipping, R.id.lnr_checkout);
        assertEquals("Please enter zipcode ", lastToast());
        assertEquals(View.GONE, shipping.findViewById(R.id.lnr_two).getVisibility());
        type(shipping, R.id.edit_zipcode, "560001");
        click(shipping, R.id.lnr_checkout);
        assertEquals(View.VISIBLE, shipping.findViewById(R.id.lnr_two).getVisibility());

        // Back on step two goes to step one without finishing, and the first radio button is
        // checked again.
        click(shipping, R.id.img_back);
        assertFalse(shipping.isFinishing());
        assertEquals(View.VISIBLE, shipping.findViewById(R.id.lnr_first).getVisibility());
        assertTrue(((RadioButton) shipping.findViewById(R.id.radio_one)).isChecked());
        assertTrue(server.orders.isEmpty());
    }

    /**
     * Listed in the order the shipping form checks its fields.
     */
    static final int[] FIELDS = {R.id.edit_name, R.id.edit_mobile, R.id.edit_email, R.id.edit_address, R.id.edit_city,
            R.id.edit_state, R.id.edit_zipcode};
    static final String[] VALUES = {"Asha Rao", "9000000001", "asha@example.com", "12 MG Road", "Bengaluru", "Karnataka", "56001"};
}
