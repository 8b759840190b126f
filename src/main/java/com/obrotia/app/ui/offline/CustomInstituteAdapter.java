/*
 * Spinner adapter that renders each institute as a String array of name, code and address in one
 * custom row layout. Position 0 is treated as a placeholder that shows only its name, and the same
 * rendering serves both the closed spinner and its dropdown list.
 */
package com.obrotia.app.ui.offline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obrotia.app.R;

import java.util.ArrayList;

/**
 * Each element is expected to hold at least three strings at indexes 0 to 2 for every position
 * other than 0; an element with only a name is enough at position 0.
 */
public class CustomInstituteAdapter extends ArrayAdapter<String[]> {
    Context context;
    ArrayList<String[]> instituteData;

    public CustomInstituteAdapter(Context context, ArrayList<String[]> instituteData) {
        super(context, R.layout.institute_spinner_item, instituteData);
        this.context = context;
        this.instituteData = instituteData;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The selected item and the dropdown rows share one layout, so the collapsed spinner looks
        // like a list row.
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh row is inflated on every call instead of reusing convertView.
        View view = inflater.inflate(R.layout.institute_spinner_item, parent, false);

        TextView instituteName = view.findViewById(R.id.instituteName);
        TextView instituteCode = view.findViewById(R.id.instituteCode);
        TextView instituteAddress = view.findViewById(R.id.instituteAddress);

        String[] data = instituteData.get(position);
        instituteName.setText(data[0]);

        // Index 0 is rendered as a prompt row, so its code and address are hidden and its data[1]
        // and data[2] are never read.
        if (position == 0) {
            // Default option
            instituteCode.setVisibility(View.GONE);
            instituteAddress.setVisibility(View.GONE);
        } else {
            instituteCode.setText("[Institute Code: " + data[1] + "]");
            instituteAddress.setText("\ud83d\udccd " + data[2]);
            // Visibility is set explicitly on both branches, so a row shown for position 0 and a
            // row for a real institute never carry over each other's state.
            instituteCode.setVisibility(View.VISIBLE);
            instituteAddress.setVisibility(View.VISIBLE);
        }

        return view;
    }
}
