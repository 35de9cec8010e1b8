/*
 * Turns each colour int in a list into a round swatch view for an AdapterView. The constructor
 * hands the list to ArrayAdapter for counting. getView inflates a swatch layout and paints its
 * CircularTextView with the colour as a six-digit hex string.
 */
package com.valnerix.photoframes.beautifulphotoframes.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.valnerix.photoframes.beautifulphotoframes.R;
import com.valnerix.photoframes.beautifulphotoframes.classes.CircularTextView;

import java.util.ArrayList;

public class ColorArrayAdapter extends ArrayAdapter<Integer> {

    Context context;
    ArrayList<Integer> colorList;
    LayoutInflater inflater;

    public ColorArrayAdapter(Context context, ArrayList<Integer> colorList) {
        // Resource id 0 is passed because getView inflates its own layout instead of relying on
        // ArrayAdapter's default text view.
        super(context, 0, colorList);
        this.context = context;
        this.colorList = colorList;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Log.e("", colorList.get(position) + "");
        // A new view is inflated on every call and convertView is ignored.
        convertView = inflater.inflate(R.layout.item_text_color_array_adapter, null);
        CircularTextView circularTextView = convertView.findViewById(R.id.circularTextView);
        // Masking with 0xFFFFFF drops the alpha byte, and %06X zero-pads the result. For example,
        // 0xFF00FF00 becomes "#00FF00" and 0x0000FF becomes "#0000FF".
        circularTextView.setSolidColor(String.format("#%06X", (0xFFFFFF & colorList.get(position))));
        return convertView;
    }
}
