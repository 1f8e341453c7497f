/*
 * Lets the user adjust quantities in the App cart and see the totals. Every change mutates the
 * shared CartModel objects in place and then calls updateCart, which recomputes line totals and
 * sums and hands the same list to the adapter. CartAdapter calls back into addQuantity and
 * removeQuantity with row positions.
 */
package com.torrimex.photography.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrimex.photography.App;
import com.torrimex.photography.AppUrls;
import com.torrimex.photography.R;
import com.torrimex.photography.adapters.CartAdapter;
import com.torrimex.photography.models.CartModel;
import com.torrimex.photography.views.CustomButton;
import com.torrimex.photography.views.CustomTextview;

import java.util.List;

/**
 * Shows the in-memory cart with quantity steppers and totals. Checkout opens ShippingActivity; a
 * placed order (result 200) empties the cart and closes this screen.
 */
public class CartActivity extends AppCompatActivity {

    @BindView(R.id.recycler_cart)
    RecyclerView recyclerCart;
    @BindView(R.id.txt_nodata)
    CustomTextview txtNodata;
    @BindView(R.id.txt_total_qty)
    CustomTextview txtTotalQty;
    @BindView(R.id.txt_total_price)
    CustomTextview txtTotalPrice;
    @BindView(R.id.btn_checkout)
    CustomButton btnCheckout;
    @BindView(R.id.lnr_bottom)
    LinearLayout lnrBottom;

    /**
     * Created in onCreate before the first updateCart call, which dereferences it.
     */
    CartAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        adapter = new CartAdapter(this);
        recyclerCart.setLayoutManager(new LinearLayoutManager(this));
        recyclerCart.setAdapter(adapter);
        updateCart();
    }

    /**
     * Adapter rows follow the cart list's order, so position indexes the cart list directly.
     */
    public void addQuantity(int position) {
        CartModel cartModel = App.getInstance().getCartList().get(position);
        // Caps quantity at availableQty: with availableQty 3 and quantity 3, a tap shows the toast
        // and leaves the cart unchanged.
        if (cartModel.quantity >= cartModel.availableQty) {
            Toast.makeText(this, "Only " + cartModel.availableQty + " items available", Toast.LENGTH_LONG).show();
            return;
        }
        cartModel.quantity = cartModel.quantity + 1;
        updateCart();
    }

    public void removeQuantity(int position) {
        CartModel cartModel = App.getInstance().getCartList().get(position);
        // Quantity never drops below 1 here; a line already at 1 stays at 1 and the screen is
        // simply redrawn.
        if (cartModel.quantity > 1) {
            cartModel.quantity = cartModel.quantity - 1;
        }
        updateCart();
    }

    /**
     * Recomputes every line total and the sums, then redraws the list.
     */
    private void updateCart() {
        List<CartModel> cartModels = App.getInstance().getCartList();
        int quantity = 0;
        float total = 0;
        for (int i = 0; i < cartModels.size(); i++) {
            CartModel cartModel = cartModels.get(i);
            // Example: two lines of quantity 2 at amount 150 each total 300, and a third line of 1
            // at 50 totals 50, so the screen shows quantity 5 and total 650.0.
            cartModel.total = cartModel.quantity * cartModel.amount;
            quantity = quantity + cartModel.quantity;
            total = total + cartModel.total;
        }
        // The adapter receives the live cart list, so its rows stay index-aligned with the list
        // that the stepper methods modify.
        adapter.addItems(cartModels);
        txtTotalQty.setText(String.format(getString(R.string.total_qty), String.valueOf(quantity)));
        txtTotalPrice.setText(String.format(getString(R.string.total_price), getString(R.string.rs), String.valueOf(total)));
        // With an empty cart the bottom bar is hidden, so checkout can only start when there is at
        // least one line.
        if (adapter.getItemCount() > 0) {
            txtNodata.setVisibility(View.GONE);
            lnrBottom.setVisibility(View.VISIBLE);
        } else {
            txtNodata.setVisibility(View.VISIBLE);
            lnrBottom.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_checkout)
    public void onViewClicked() {
        // Started for a result so that onActivityResult can clear the cart once the order goes
        // through.
        startActivityForResult(new Intent(getApplicationContext(), ShippingActivity.class), AppUrls.PLACE_ORDER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShippingActivity reports 200 once the server has confirmed the order.
        if (requestCode == AppUrls.PLACE_ORDER_REQUEST && resultCode == 200) {
            // Clearing the shared list empties the cart for every screen, not only this one.
            App.getInstance().getCartList().clear();
            finish();
        }
    }
}
