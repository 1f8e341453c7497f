/*
 * Shows past orders in a RecyclerView, one card per HistoryModel. Each card has a nested list of
 * its products that is built at bind time. addData replaces the whole list and triggers a full
 * redraw. onBindViewHolder reads the model at the position and inflates one small row per
 * ProductModel into the card's LinearLayout. The Activity supplies both the inflater for those
 * product rows and the string resources used for formatting.
 */
package com.torrimex.photography.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrimex.photography.R;
import com.torrimex.photography.models.HistoryModel;
import com.torrimex.photography.models.ProductModel;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    /**
     * Filled only by addData, which copies the entries of the given list in, so later edits to the
     * caller's list do not appear until addData runs again.
     */
    List<HistoryModel> listData = new ArrayList<>();
    Activity activity;

    public HistoryAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


        holder.txtTitle.setText(listData.get(position).order_id);
        holder.txtDate.setText(listData.get(position).order_date);
        // Rows are recycled, so product views from an earlier binding must be removed first;
        // otherwise every rebind would append another copy of the products.
        holder.linrItems.removeAllViews();
        // Shared field that is overwritten on every bind; it only holds this position's products
        // for the duration of this call.
        prductList = listData.get(position).listProducts;
        for (int i = 0;i<prductList.size();i++){
            // Each product row is inflated without a parent and then attached to linrItems at the
            // end of the loop.
            View view=LayoutInflater.from(activity).inflate(R.layout.item__item_history_layout,null);
            CustomTextview txt_item_name= view.findViewById(R.id.txt_item_name);
           CustomTextview txt_qntity= view.findViewById(R.id.txt_qntity);
            TextView txt_price= view.findViewById(R.id.txt_price);
            txt_item_name.setText(prductList.get(i).product_name);
            // The total_qty resource is used as a format string whose placeholder receives this
            // product's quantity.
            txt_qntity.setText(String.format(activity.getString(R.string.total_qty),prductList.get(i).product_quantity));
            // Builds the rs string, a space, then the price; for a price of 250 the text reads as
            // rs followed by " 250".
            txt_price.setText(String.format("%s%s%s",activity.getString(R.string.rs)," ",prductList.get(i).product_price));
            holder.linrItems.addView(view);

        }
        // Item count label; for example, three products give "3 Items ".
        holder.txtItems.setText(prductList.size() +" Items ");


        // The total_price format takes two arguments in order: the rs string, then the order's
        // total_price.
        holder.txtTotlaprice.setText(String.format(activity.getString(R.string.total_price),activity.getString(R.string.rs),listData.get(position).total_price));

        holder.tvStatus.setText(String.valueOf(listData.get(position).order_status));


    }

    List<ProductModel> prductList;

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Replaces rather than appends, and notifyDataSetChanged rebinds every visible row.
     */
    public void addData(List<HistoryModel> list) {
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_order_title)
        CustomTextview txtTitle;
        @BindView(R.id.txt_date)
        CustomTextview txtDate;
        @BindView(R.id.linr_items)
        LinearLayout linrItems;
        @BindView(R.id.txt_items)
        CustomTextview txtItems;
        @BindView(R.id.txt_totlaprice)
        TextView txtTotlaprice;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
