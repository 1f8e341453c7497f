/*
 * Supplies ProfessionModel entries to a Spinner, one text row per entry, from a list that addData
 * swaps in.
 */
package com.torrimex.photography.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrimex.photography.models.ProfessionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Category spinner of the sell screen, showing each entry's profession_name.
 */
public class SpinnerCatAdapter extends BaseAdapter {

    /**
     * Empty at start, so the spinner shows no entries until addData runs.
     */
    private List<ProfessionModel> listData = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy: SellProducts refills that same list and calls
     * notifyDataSetChanged.
     */
    public void addData(List<ProfessionModel> list) {
        // Does not redraw by itself; the caller must call notifyDataSetChanged.
        listData = list;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public ProfessionModel getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // BaseAdapter's dropdown view defaults to getView, so this one layout serves both the
            // closed spinner and its dropdown; its root is a text view, which the cast on the next
            // line relies on.
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        ((TextView) convertView).setText(listData.get(position).profession_name);
        return convertView;
    }
}
