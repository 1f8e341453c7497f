/*
 * Lists PhotoModel entries as radio-style rows labelled with their profession name, reusing
 * item_category_layout and each model's checked flag to mark the chosen row. A tap on a row's
 * text, or a call to onClick(pos), unchecks every model, checks the chosen one, redraws the list
 * and reports the position to the listener from setLisener when one is set. The checked flag lives
 * in the models themselves, so models handed in through addListData or addCategory are changed in
 * place.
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
import com.torrimex.photography.models.PhotoModel;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.ViewHolder> {
    private List<PhotoModel> listCate = new ArrayList<>();
    private OnCatClick onListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.radioSelect.setChecked(listCate.get(position).isChecked());
        holder.radioSelect.setText(listCate.get(position).getProfession_name());
        holder.txt_click.setTag(position);
        holder.txt_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (int) v.getTag();
                PhotoModel dataModel = listCate.get(pos);
                // Ignoring a tap on the already checked row avoids a redraw and a repeated
                // listener call.
                if (dataModel.isChecked()) {
                    return;
                }

                // Example: with rows 0 to 3 and row 1 checked, tapping row 3 unchecks all four,
                // checks row 3, rebinds every row and passes 3 to the listener.
                for (int i = 0; i < listCate.size(); i++) {
                    listCate.get(i).setChecked(false);
                }
                listCate.get(pos).setChecked(true);
                notifyDataSetChanged();
                if (onListener != null) {
                    onListener.onClick(pos);
                }


            }
        });

    }

    public PhotoModel getItem(int pos) {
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

    public void addCategory(PhotoModel model) {
        listCate.add(model);
        notifyDataSetChanged();

    }

    /**
     * Same effect as a tap, but it does not skip a row that is already checked, and a pos at or
     * past the list size is ignored.
     */
    public void onClick(int pos) {
        if (listCate.size() > pos) {
            for (int i = 0; i < listCate.size(); i++) {
                listCate.get(i).setChecked(false);

            }
            listCate.get(pos).setChecked(true);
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

    /**
     * Replaces the list's contents with the response's models and rebinds every row.
     */
    public void addListData(List<PhotoModel> response) {
        listCate.clear();
        listCate.addAll(response);
        notifyDataSetChanged();
    }

    /**
     * Checks only pos and leaves the other rows' flags as they were, then redraws and calls the
     * listener.
     */
    public void setSelected(int pos) {
        if (listCate.size() > pos) {
            listCate.get(pos).setChecked(true);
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
