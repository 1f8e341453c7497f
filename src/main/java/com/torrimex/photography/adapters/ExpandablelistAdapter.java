/*
 * Backs an ExpandableListView whose groups are header strings and whose children are PhotoModel
 * rows with a checkbox. Each header is used as the key into the child map, so every header needs
 * an entry there or the child lookups fail. Ticked children are kept in mCheckedItems as pairs of
 * group and child id, and those ids are simply their positions. Each checkbox change also updates
 * the model's checked flag and passes the model to the ReqquestActivity that must serve as the
 * adapter's context.
 */
package com.torrimex.photography.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.torrimex.photography.R;
import com.torrimex.photography.activities.ReqquestActivity;
import com.torrimex.photography.models.PhotoModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExpandablelistAdapter extends BaseExpandableListAdapter {

    private Context _context;

    private List<String> _listDataHeader; // header titles

    // child data in format of header title, child title

    private HashMap<String, List<PhotoModel>> _listDataChild;

    public ExpandablelistAdapter(Context context, List<String> listDataHeader,
                                 HashMap<String, List<PhotoModel>> listChildData) {

        this._context = context;

        this._listDataHeader = listDataHeader;

        this._listDataChild = listChildData;

    }

    @Override
    public PhotoModel getChild(int groupPosition, int childPosititon) {

        // The header at groupPosition selects that group's child list, and childPosititon then
        // indexes into it.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // The id is the child's position within its group, so ids repeat across groups; the group
        // id in the tag pair is what tells them apart.
        return childPosition;

    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,

                             boolean isLastChild, View convertView, ViewGroup parent) {


        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater) this._context

                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A row is inflated only when no recycled view is offered; a recycled row is reused
            // and its contents are reset below.
            convertView = infalInflater.inflate(R.layout.row, null);

        }

        TextView tv = convertView.findViewById(R.id.tvContent);

        final CheckBox chb = convertView.findViewById(R.id.chbContent);

        // Pair compares by its two values, so a pair built fresh on each bind matches one stored
        // earlier for the same group and child position.
        final Pair<Long, Long> tag = new Pair<>(getGroupId(groupPosition), getChildId(groupPosition, childPosition));

        chb.setTag(tag);

        // a recycled row still carries the listener of its previous child
        chb.setOnCheckedChangeListener(null);

        // The tick is restored from mCheckedItems rather than from the model's own flag.
        chb.setChecked(mCheckedItems.contains(tag));

        final PhotoModel photoModel = getChild(groupPosition, childPosition);

        // On a change, the model flag and the set are updated before the activity is told, so the
        // activity sees the new state; the cast to ReqquestActivity throws if the adapter was
        // built with any other context.
        chb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,

                                         boolean isChecked) {

                photoModel.setChecked(isChecked);

                if (isChecked) {
                    mCheckedItems.add(tag);
                } else {
                    mCheckedItems.remove(tag);
                }

                ((ReqquestActivity) _context).showsendRequests(photoModel);


            }

        });

        tv.setText(photoModel.getProfession_name());


        return convertView;

    }

    /**
     * Returns the live set itself, so later ticks show up in it, and changes the caller makes
     * affect which rows appear ticked.
     */
    public Set<Pair<Long, Long>> getCheckedItems() {
        return mCheckedItems;
    }

    private final Set<Pair<Long, Long>> mCheckedItems = new HashSet<Pair<Long, Long>>();

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        return true;

    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Throws a NullPointerException if the header has no entry in the child map.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();

    }

    @Override
    public Object getGroup(int groupPosition) {

        return this._listDataHeader.get(groupPosition);

    }

    @Override
    public int getGroupCount() {

        return this._listDataHeader.size();

    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;

    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,

                             View convertView, ViewGroup parent) {

        String headerTitle = (String) getGroup(groupPosition);

        if (convertView == null) {

            LayoutInflater infalInflater = (LayoutInflater) this._context

                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //noinspection ResourceType
            convertView = infalInflater.inflate(R.layout.layout_parent, null);

        }

        TextView lblListHeader = convertView

                .findViewById(R.id.lblListHeader);

        // The bold style is set on every bind because a recycled header view is reused as it is.
        lblListHeader.setTypeface(null, Typeface.BOLD);

        lblListHeader.setText(headerTitle);

        return convertView;

    }

    @Override
    public boolean hasStableIds() {

        return false;

    }

}
