/*
 * Lists font asset paths in an AdapterView, with each row's text drawn in the typeface loaded from
 * that path. getView uses the convertView pattern. A row is inflated once and its ViewHolder is
 * stored as the view tag, and recycled rows fetch the holder back instead of searching the layout
 * again.
 */
package com.valnerix.photoframes.beautifulphotoframes.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnerix.photoframes.beautifulphotoframes.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> fontList;
    LayoutInflater inflater;

    public FontAdapter(Context context, ArrayList<String> fontList) {
        this.context = context;
        this.fontList = fontList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes straight from the shared list, so adding entries to it changes the rows
        // shown after the view refreshes.
        return fontList.size();
    }

    @Override
    public Object getItem(int position) {
        return fontList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is attached with setTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_font_style, null);
            holder = new ViewHolder();
            holder.fontText = convertView.findViewById(R.id.img_grid_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The typeface is loaded from assets on every call, and the path is relative to the assets
        // folder. A path with no matching asset makes Typeface.createFromAsset throw a
        // RuntimeException.
        holder.typeface = Typeface.createFromAsset(context.getAssets(), fontList.get(position));
        holder.fontText.setTypeface(holder.typeface);
        return convertView;
    }

    class ViewHolder {
        TextView fontText;
        Typeface typeface;
    }
}
