/*
 * Lists categories as radio-style rows and uses each model's isSelected flag to show which row is
 * chosen. A tap on a row's text, or a call to onClick(pos), clears every flag, sets the chosen
 * one, redraws the list and then reports the position to the listener set with setLisener, if
 * there is one. addListData, addCategory and clear change the list, and each of them redraws all
 * rows.
 */
package com.torrimex.photography.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrimex.photography.R;
import com.torrimex.photography.models.CategoryModel;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    List<CategoryModel> listCate = new ArrayList<>();
    OnCatClick onListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The radio only displays the model's flag; the tap is handled on txt_click, which carries
        // the row position as a tag.
        holder.radioSelect.setChecked(listCate.get(position).isSelected);
        holder.radioSelect.setText(listCate.get(position).cat_name);
        holder.txt_click.setTag(position);
        holder.txt_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                // Tapping the row that is already selected does nothing, so the listener is not
                // called again for it.
                if (listCate.get(pos).isSelected) {
                    return;
                }

                // Example: with three rows and row 0 selected, tapping row 2 clears all three
                // flags, sets row 2, rebinds every row and passes 2 to the listener.
                for (int i = 0; i < listCate.size(); i++) {
                    listCate.get(i).isSelected = false;
                }
                listCate.get(pos).isSelected = true;
                notifyDataSetChanged();
                if (onListener != null) {
                    onListener.onClick(pos);
                }


            }
        });

    }

    /**
     * Returns the model at pos straight from the list; an index outside it throws
     * IndexOutOfBoundsException.
     */
    public CategoryModel getItem(int pos) {
        return listCate.get(pos);
    }

    public interface OnCatClick {
        public void onClick(int pos);
    }

    public void setLisener(OnCatClick listener) {
        this.onListener = listener;
    }

    public void clear() {
        listCate.clear();
        notifyDataSetChanged();
    }

    public void addCategory(CategoryModel model) {
        listCate.add(model);
        notifyDataSetChanged();

    }

    /**
     * Selects pos from code as a tap would, except that it still runs and calls the listener when
     * pos is already selected; a pos not below the list size is ignored.
     */
    public void onClick(int pos) {
        if (listCate.size() > pos) {
            for (int i = 0; i < listCate.size(); i++) {
                listCate.get(i).isSelected = false;

            }
            listCate.get(pos).isSelected = true;
            notifyDataSetChanged();
            if (onListener != null) {
                onListener.onClick(pos);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listCate.size();
    }

    public void addListData(List<CategoryModel> response) {
        listCate.clear();
        listCate.addAll(response);
        notifyDataSetChanged();
    }

    /**
     * Sets pos as selected without clearing the other rows' flags, then redraws and calls the
     * listener; a pos not below the list size is ignored.
     */
    public void setSelected(int pos) {
        if (listCate.size() > pos) {
            listCate.get(pos).isSelected = true;
            notifyDataSetChanged();
            if (onListener != null) {
                onListener.onClick(pos);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_select)
        RadioButton radioSelect;
        @BindView(R.id.txt_click)
        CustomTextview txt_click;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
