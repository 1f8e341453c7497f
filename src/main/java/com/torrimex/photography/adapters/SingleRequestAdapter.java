/*
 * Backs a ListView of check boxes, one per SIngleRequestModel, recycling rows and restoring each
 * box from the model's clicked flag. The adapter never writes to the model; it reports every tick
 * change to ReqquestActivity.showSelectedProfessions together with the row's model.
 */
package com.torrimex.photography.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.torrimex.photography.R;
import com.torrimex.photography.activities.ReqquestActivity;
import com.torrimex.photography.models.SIngleRequestModel;

import java.util.List;

/**
 * Tick list of the vendor's professions. A tick change goes to the activity, which stores it in
 * the model and rebuilds the chosen names.
 */
public class SingleRequestAdapter extends BaseAdapter {

    private ReqquestActivity activity;
    /**
     * Held as passed, with no copy, so the count and the rows follow later changes to that list
     * once the view redraws.
     */
    private List<SIngleRequestModel> list;

    public SingleRequestAdapter(ReqquestActivity activity, List<SIngleRequestModel> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SIngleRequestModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; no stable ids are offered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to reuse, so a new one is inflated; otherwise
        // the old row is rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_request_layout, parent, false);
        }
        CheckBox chbProfession = convertView.findViewById(R.id.chb_profession);
        final SIngleRequestModel model = list.get(position);
        // A recycled row still carries the previous row's listener, so it is removed before the
        // tick is restored.
        chbProfession.setOnCheckedChangeListener(null);
        chbProfession.setText(model.getProfession());
        chbProfession.setChecked(model.isClicked());
        // Added after setChecked, so restoring the saved tick does not report a change to the
        // activity.
        chbProfession.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                activity.showSelectedProfessions(model, isChecked);
            }
        });
        return convertView;
    }
}
