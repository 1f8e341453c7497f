/*
 * Shows one product and lets the user buy it, add it to the cart, or call its owner, depending on
 * the launch mode. onCreate chooses the mode from the "fragment" extra and builds a CartModel from
 * the static product. The quantity is seeded from any matching cart entry, and the image strip is
 * filled. The plus and minus buttons change count within the range 1 to the available stock. Buy
 * and add copy count into the CartModel and pass it to App's cart. The call button asks for the
 * phone permission through EasyPermissions.
 */
package com.torrimex.photography.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.torrimex.photography.App;
import com.torrimex.photography.R;
import com.torrimex.photography.adapters.ProductViewItemAdapter;
import com.torrimex.photography.models.CartModel;
import com.torrimex.photography.models.ImageModel;
import com.torrimex.photography.models.ShopModel;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Product detail screen. The product comes from the static shaopModel, which the caller must set
 * before launching. If it is null, no product data is shown and the buy, cart and quantity
 * controls do nothing.
 */
public class ProductViewActivity extends AppCompatActivity {

    @BindView(R.id.img_fullview)
    ImageView imgFullview;


    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.txt_add_cart)
    TextView txtAddCart;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.recycler_images)
    RecyclerView recyclerImages;
    @BindView(R.id.txt_desc)
    CustomTextview txtDesc;
    @BindView(R.id.txt_qntity)
    CustomTextview txtQntity;
    @BindView(R.id.txt_minus)
    CustomTextview txtMinus;
    @BindView(R.id.txt_plus)
    CustomTextview txtPlus;
    @BindView(R.id.txt_amount)
    TextView txtAmount;
    @BindView(R.id.tv_old_product_text)
    TextView tvOldProducts;
    @BindView(R.id.iv_old_product_call)
    ImageView ivCall;
    @BindView(R.id.ll_buy_new_products)
    LinearLayout llBuyNewProducts;
    @BindView(R.id.lnr_count)
    LinearLayout lnrCount;

    ProductViewItemAdapter adapter;
    public static ShopModel shaopModel;
    /**
     * The quantity on screen and in the cart. It starts at 1, or at the cart's quantity for this
     * product.
     */
    int count = 1;
    CartModel cartModel;
    List<ImageModel> listImages;
    /**
     * Stays 0 unless the intent carries "fragment". Only the value 1 selects the buy layout.
     */
    int fragment_source;
    private static final int RC_CALL_PERMISSION = 551;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_view);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("fragment")) {
            fragment_source = getIntent().getIntExtra("fragment", 1);
        }
        // For example, fragment=1 shows the buy controls and the quantity stepper. With no extra,
        // the value is 0, so the old-product text and call button are shown and the quantity
        // stepper is hidden.
        if(fragment_source == 1){
            llBuyNewProducts.setVisibility(View.VISIBLE);
            tvOldProducts.setVisibility(View.GONE);
            ivCall.setVisibility(View.GONE);
            lnrCount.setVisibility(View.VISIBLE);
        } else {
            llBuyNewProducts.setVisibility(View.GONE);
            tvOldProducts.setVisibility(View.VISIBLE);
            ivCall.setVisibility(View.VISIBLE);
            lnrCount.setVisibility(View.GONE);
        }
        adapter = new ProductViewItemAdapter(this);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerImages.setLayoutManager(horizontalLayoutManagaer);
        recyclerImages.setAdapter(adapter);

        // An empty list gives the adapter and onClick a non-null list even when no product is set.
        // With no product, onClick(0) then does nothing.
        listImages = new ArrayList<>();
        adapter.addListData(listImages);

        if (shaopModel != null) {
            cartModel = new CartModel();
            cartModel.quantity = 1;
            cartModel.amount = shaopModel.prod_cost;
            cartModel.prod_name = shaopModel.prod_name;
            cartModel.total = cartModel.quantity * cartModel.amount;
            cartModel.prod_id = shaopModel.prod_id;
            cartModel.prod_category_id = shaopModel.prod_category_id;
            cartModel.availableQty = shaopModel.prod_quantity;
            listImages = shaopModel.listImages;
            List<CartModel> tmpCart = App.getInstance().getCartList();
            // A cart entry with the same prod_id overrides the quantity and total. If several
            // match, the last one wins. For example, a cost of 250 with 3 already in the cart
            // gives quantity 3 and total 750.
            for (int i = 0; i < tmpCart.size(); i++) {
                if (tmpCart.get(i).prod_id.equals(cartModel.prod_id)) {
                    cartModel.quantity = tmpCart.get(i).quantity;
                    cartModel.total = tmpCart.get(i).quantity * tmpCart.get(i).amount;
                }
            }
            // The first image's thumbnail becomes the cart image. With no images, img is left
            // unset.
            if (shaopModel.listImages.size() > 0)
                cartModel.img = shaopModel.listImages.get(0).prod_thumbnail1;

            // listImages now points at the product's images, so onClick(0) below shows the first
            // one.
            adapter.addListData(listImages);
            count = cartModel.quantity;
            // This unit-price text is replaced at once by updateCount, which shows amount times
            // count.
            txtAmount.setText(String.format("%s%s%s", getString(R.string.rs), " ", String.valueOf(cartModel.amount)));
            updateCount();
        }

        onClick(0);
    }

    /**
     * Dereferences cartModel, so every caller runs it only after a product has been loaded. With
     * amount 250 and count 3, it shows 750.
     */
    private void updateCount() {
        txtDesc.setText(cartModel.prod_name);
        txtQntity.setText(String.valueOf(count));
        txtAmount.setText(String.format("%s%s%s", getString(R.string.rs), " ", String.valueOf((cartModel.amount * count))));
    }


    @OnClick({R.id.img_close, R.id.tv_buy_now, R.id.txt_add_cart,R.id.iv_old_product_call, R.id.txt_minus, R.id.txt_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_buy_now:
                // No product was loaded, so there is nothing to buy.
                if (cartModel == null)
                    return;
                cartModel.quantity = count;
                // The total uses shaopModel.prod_cost, the same value copied into cartModel.amount
                // in onCreate.
                cartModel.total = (shaopModel.prod_cost * count);
                cartModel.prod_name = shaopModel.prod_name;
                cartModel.availableQty = shaopModel.prod_quantity;
                App.getInstance().addCartItem(cartModel);
                Intent cartIntent = new Intent(this, CartActivity.class);
                cartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                cartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(cartIntent);
                break;
            case R.id.iv_old_product_call:
                makeCall();
                break;
            case R.id.txt_add_cart:
                if (cartModel == null)
                    return;
                cartModel.quantity = count;
                cartModel.total = (shaopModel.prod_cost * count);
                cartModel.prod_name = shaopModel.prod_name;
                cartModel.availableQty = shaopModel.prod_quantity;
                App.getInstance().addCartItem(cartModel);
                // Other screens learn the new quantity through this "CART_COUNT" broadcast before
                // this screen closes.
                Intent countIntent = new Intent("CART_COUNT");
                countIntent.putExtra("count", cartModel.quantity);
                sendBroadcast(countIntent);
                this.finish();
                break;

            case R.id.txt_minus:
                // The quantity never drops below 1. Without a product there is nothing to step.
                if (cartModel == null)
                    return;
                if (count > 1) {
                    count = count - 1;
                }
                updateCount();
                break;
            case R.id.txt_plus:
                if (cartModel == null)
                    return;
                int availableQty = cartModel.availableQty;
                // For example, with availableQty 5 a plus tap at count 5 shows the toast and
                // leaves count at 5. With a stock of 0, the first tap is refused.
                if (count >= availableQty) {
                    Toast.makeText(this, "Only " + cartModel.availableQty + " items available", Toast.LENGTH_LONG).show();
                    return;
                }
                count = count + 1;
                updateCount();
                break;
        }
    }

    @AfterPermissionGranted(RC_CALL_PERMISSION)
    @SuppressLint("MissingPermission")
    private void makeCall() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // Without the permission, the request is made and the call waits for the result. The
        // annotated method is then rerun when the permission is granted.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(Intent.ACTION_CALL);
            // With no product, the number after "tel:" is empty.
            intent.setData(Uri.parse("tel:"+(shaopModel!=null?shaopModel.u_mobile:"")));
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "Permissions required", RC_CALL_PERMISSION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions is what triggers the @AfterPermissionGranted rerun
        // of makeCall.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Loads the full-size image at the given position into the large view. Positions past the end
     * of the list are ignored.
     */
    public void onClick(int position) {
        if (listImages.size() > position) {
            Picasso.with(getApplicationContext()).load(listImages.get(position).prod_image1).into(imgFullview);
        }
    }
}
