/*
 * Shows one TextView for each font asset path in a RecyclerView, with the text styled in that
 * font. onCreateViewHolder inflates the row and ImgViewHolder finds its TextView. onBindViewHolder
 * loads the typeface for the bound position. The displayed text comes from the inflated layout,
 * not from this adapter.
 */
package com.valnerix.photoframes.beautifulphotoframes.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnerix.photoframes.beautifulphotoframes.R;

public class Font_Style_Adapter extends RecyclerView.Adapter<Font_Style_Adapter.ImgViewHolder> {
    String[] font;
    Context context;
    int width;
    int height;

    public Font_Style_Adapter(Context context, String[] font, int width, int height) {
        this.font = font;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, so every path in the array gets a row.
        return font.length;
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fonstylelayout, parent, false);
        return new ImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImgViewHolder holder, final int position) {
        // A new Typeface is created from assets on each bind, including re-binds while scrolling.
        // An asset path that doesn't exist throws when its row is bound.
        holder.tv.setTypeface(Typeface.createFromAsset(context.getAssets(), font[position]));
    }

    public class ImgViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public ImgViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.fontstyle);
        }
    }
}
