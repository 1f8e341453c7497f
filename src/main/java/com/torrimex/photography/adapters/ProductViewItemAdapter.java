/*
 * Shows product image thumbnails as a single-choice strip driven by each ImageModel's isSelected
 * flag. Binding loads prod_thumbnail1 with Picasso and reflects the flag in a checked text view.
 * Tapping an item that is not already selected clears every flag, marks that item, redraws, and
 * reports its index to ProductViewActivity.onClick.
 */
package com.torrimex.photography.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.torrimex.photography.R;
import com.torrimex.photography.activities.ProductViewActivity;
import com.torrimex.photography.models.ImageModel;
import com.torrimex.photography.views.CustomCheckedTextview;

import java.util.ArrayList;
import java.util.List;

public class ProductViewItemAdapter extends RecyclerView.Adapter<ProductViewItemAdapter.ViewHolder> {
	
	/**
	 * After any tap at most one entry is selected, but addListData keeps whatever flags the
	 * incoming models already carry.
	 */
	List<ImageModel> listImages = new ArrayList<>();

	ProductViewActivity activity;

	public ProductViewItemAdapter(ProductViewActivity activity) {
		this.activity = activity;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_view_layout, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
		holder.txt_click.setChecked(listImages.get(position).isSelected);
		// The position is stored in the tag so the click handler reads the index from the tapped
		// view.
		holder.txt_click.setTag(position);
		Picasso.with(holder.txt_click.getContext()).load(listImages.get(position).prod_thumbnail1).into(holder.img_thumb);
        holder.txt_click.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int pos = (int) v.getTag();
				// Tapping the item already selected does nothing: no redraw and no callback to the
				// activity.
				if (listImages.get(pos).isSelected) {
					return;
				}
				// Example: with item 0 selected, tapping item 2 clears all flags, sets item 2,
				// redraws, then calls activity.onClick(2).
				for (int i = 0; i < listImages.size(); i++) {
					listImages.get(i).isSelected = false;
				}
				listImages.get(pos).isSelected = true;
				notifyDataSetChanged();
				// The activity passed to the constructor may be null, in which case the selection
				// changes without any callback.
				if (activity != null) {
					activity.onClick(pos);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return listImages.size();
	}

	public void addListData(List<ImageModel> list) {
		listImages.clear();
		listImages.addAll(list);
		notifyDataSetChanged();
	}

	static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.img_thumb)
		ImageView img_thumb;
		@BindView(R.id.txt_click)
		CustomCheckedTextview txt_click;


		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
