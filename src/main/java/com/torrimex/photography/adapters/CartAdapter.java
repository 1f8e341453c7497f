/*
 * Shows the cart as a RecyclerView list, one row per CartModel, with an image, a title, a total
 * and a quantity stepper. The list is filled only through addItems, which replaces its contents
 * and redraws every row. Plus and minus taps do not change any model here; they hand the row's
 * position to the CartActivity given to the constructor, through addQuantity and removeQuantity.
 */
package com.torrimex.photography.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.torrimex.photography.R;
import com.torrimex.photography.activities.CartActivity;
import com.torrimex.photography.models.CartModel;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {
    public List<CartModel> listCart = new ArrayList<>();
    CartActivity activity;

    public CartAdapter(CartActivity activity) {
        this.activity = activity;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each button carries its row position as a tag, and the listeners below read it back with
        // a cast to int when tapped.
        holder.txtPlus.setTag(position);
        holder.txtMinus.setTag(position);
        // Appending an empty string turns the quantity into text whatever its type, so setText
        // receives characters and not a resource id.
        holder.txtQntity.setText(listCart.get(position).quantity + "");
        holder.txtAmount.setText(" " + listCart.get(position).total);
        holder.txtTitle.setText(listCart.get(position).prod_name);
        // Picasso loads the image from the model's img value into the row, using the activity as
        // its context.
        Picasso.with(activity).load(listCart.get(position).img).into(holder.imgItem);
        holder.txtPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.addQuantity((int) v.getTag());
            }
        });
        holder.txtMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.removeQuantity((int) v.getTag());

            }
        });
    }

    @Override
    public int getItemCount() {
        return listCart.size();
    }

    /**
     * Clears and then copies, so the adapter keeps its own list rather than the caller's, and
     * every row is rebound afterwards.
     */
    public void addItems(List<CartModel> listCart) {
        this.listCart.clear();
        this.listCart.addAll(listCart);
        notifyDataSetChanged();

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_item)
        ImageView imgItem;
        @BindView(R.id.txt_title)
        CustomTextview txtTitle;
        @BindView(R.id.txt_amount)
        CustomTextview txtAmount;
        @BindView(R.id.txt_minus)
        CustomTextview txtMinus;
        @BindView(R.id.txt_qntity)
        CustomTextview txtQntity;
        @BindView(R.id.txt_plus)
        CustomTextview txtPlus;
        @BindView(R.id.lnr_count)
        LinearLayout lnrCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
