/*
 * Shows ShopModel entries as cards with a Picasso-loaded image, a name and a price, and opens the
 * product screen on tap. The constructor used decides the page number sent with the tap, and
 * addData replaces the backing list and redraws all cards. The tapped product reaches
 * ProductViewActivity through its static shaopModel field rather than through the intent.
 */
package com.torrimex.photography.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.torrimex.photography.R;
import com.torrimex.photography.activities.ProductViewActivity;
import com.torrimex.photography.fragments.NewProductFragment;
import com.torrimex.photography.fragments.OldProductFragment;
import com.torrimex.photography.models.ShopModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Product cards of the shop grid. Tapping a card opens ProductViewActivity for that product, with
 * extra "fragment" 1 for new products and 2 for old ones (0 when built without a page).
 */
public class ShopProdcutAdapter extends RecyclerView.Adapter<ShopProdcutAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until addData is called.
     */
    List<ShopModel> listData = new ArrayList<>();
    Activity activity;
    /**
     * Left at 0 by the one-argument constructor; the fragment arguments only choose 1 or 2 and are
     * not stored.
     */
    int fragment;

    public ShopProdcutAdapter(Activity activity) {
        this.activity = activity;
    }

    public ShopProdcutAdapter(Activity activity, NewProductFragment fragment) {
        this.activity = activity;
        this.fragment = 1;
    }

    public ShopProdcutAdapter(Activity activity, OldProductFragment fragment) {
        this.activity = activity;
        this.fragment = 2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_product_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ShopModel model = listData.get(position);
        // The first image's thumbnail is the card image; a product without images shows the
        // placeholder.
        String image = null;
        if (model.listImages != null && model.listImages.size() > 0) {
            image = model.listImages.get(0).prod_thumbnail1;
        }
        // The placeholder also shows while a real image is still loading.
        Picasso.with(activity).load(image).placeholder(R.drawable.photoo).into(holder.imgProduct);
        holder.txtTitle.setText(model.prod_name);
        // The price text is the rs string, a space and prod_cost; for a cost of 250 it is the rs
        // text followed by " 250".
        holder.txtPrice.setText(String.format("%s%s%s", activity.getString(R.string.rs), " ", String.valueOf(model.prod_cost)));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product is read from listData at tap time, using the position captured when
                // the card was bound.
                ProductViewActivity.shaopModel = listData.get(position);
                Intent intent = new Intent(activity, ProductViewActivity.class);
                // Only the page number travels as an extra; the product itself goes through the
                // static field set above.
                intent.putExtra("fragment", fragment);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Keeps the given list itself, not a copy: the pages refill that same list and hand it in
     * again.
     */
    public void addData(List<ShopModel> list) {
        listData = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up the three child views once per row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView txtTitle;
        TextView txtPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.img_product);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtPrice = itemView.findViewById(R.id.txt_price);
        }
    }
}
