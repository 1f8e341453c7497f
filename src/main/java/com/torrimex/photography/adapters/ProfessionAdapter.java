/*
 * Lists professions with a radio button each, keeping the selection state in
 * ProfessionModel.isSelected. A tap on txtClick toggles that flag. When isSingle is set and the
 * host is a ReqquestActivity, the tap also passes the index to selectProfession. The getters read
 * the flags back: the no-argument forms join every selected id or name, and the int forms return a
 * single entry when it is selected.
 */
package com.torrimex.photography.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrimex.photography.R;
import com.torrimex.photography.activities.ReqquestActivity;
import com.torrimex.photography.models.ProfessionModel;
import com.torrimex.photography.views.CustomTextview;

import java.util.ArrayList;
import java.util.List;

public class ProfessionAdapter extends RecyclerView.Adapter<ProfessionAdapter.ViewHolder> {

    List<ProfessionModel> listData = new ArrayList<>();
    /**
     * Only decides whether selectProfession is called on tap; the adapter itself never clears
     * other entries' flags, so several can be selected at once.
     */
    boolean isSingle;
    Activity activity;

    public ProfessionAdapter(boolean isSingle, Activity activity) {
        this.isSingle = isSingle;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profession_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // The tag carries the row index, which the click handler reads instead of the bound
        // position.
        holder.txtClick.setTag(position);
        holder.radioSelector.setChecked(listData.get(position).isSelected);
        holder.txtTitle.setText(listData.get(position).profession_name);
        holder.txtClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag, so tapping a selected row deselects it.
                listData.get((int) v.getTag()).isSelected = !listData.get((int) v.getTag()).isSelected;
                // The activity callback runs before the redraw, so it sees the flag already
                // flipped and any flags it changes appear in the same notifyDataSetChanged.
                if (isSingle && activity != null && activity instanceof ReqquestActivity) {
                    ((ReqquestActivity) activity).selectProfession((int) v.getTag());
                }
                notifyDataSetChanged();
            }
        });

    }

    public void addData(List<ProfessionModel> list) {
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Joins ids in list order, each followed by a comma; for example, ids "3" and "7" selected
     * give "3,7,", and nothing selected gives "".
     */
    public String getSelectedProfessions() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isSelected) {
                buffer.append(listData.get(i).profession_id + ",");
            }
        }
        return buffer.toString();
    }

    /**
     * Same joining as the id version but with names, including the trailing comma.
     */
    public String getSelectedProfessionNames() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).isSelected) {
                buffer.append(listData.get(i).profession_name + ",");
            }
        }
        return buffer.toString();
    }

    /**
     * Returns "" when pos is at or beyond the list size or that entry is not selected; a negative
     * pos passes the size check and makes get throw.
     */
    public String getSelectedProfessions(int pos) {
        if (listData.size()>pos&&listData.get(pos).isSelected){
            return  listData.get(pos).profession_id;
        }

        return "";
    }

    /**
     * Same bounds and selection rule as the id version, returning the name or "".
     */
    public String getSelectedProfessionNames(int pos) {
        if (listData.size()>pos&&listData.get(pos).isSelected){
            return  listData.get(pos).profession_name;
        }
        return "";
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_selector)
        RadioButton radioSelector;
        @BindView(R.id.txt_title)
        CustomTextview txtTitle;
        @BindView(R.id.txt_click)
        CustomTextview txtClick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
