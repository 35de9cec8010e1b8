/*
 * Shows background images from drawable ids as small square tiles in a RecyclerView.
 * onCreateViewHolder fixes each row's size once per holder from the screen width. onBindViewHolder
 * only hands the resource id at the bound position to Glide, with the launcher icon as placeholder
 * and error image.
 */
package com.valnerix.photoframes.beautifulphotoframes.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valnerix.photoframes.beautifulphotoframes.R;

public class Image_Adapter extends RecyclerView.Adapter<Image_Adapter.AdapterViewHolder> {

    /**
     * The array is kept by reference, and its length is the item count.
     */
    private int[] items_img;
    private Context context;

    public Image_Adapter(Context context, int[] items) {
        this.items_img = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items_img.length;
    }

    @Override
    public AdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.bg_img_layout, parent, false);
        // The size is set on the inflated root, not on the ImageView, and at creation time,
        // because every tile has the same size. Recycled holders therefore keep it without
        // resetting on bind. A screen 1080 pixels wide gives 180 x 180 tiles.
        v.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels / 6;
        v.getLayoutParams().width = context.getResources().getDisplayMetrics().widthPixels / 6;
        return new AdapterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AdapterViewHolder holder, final int position) {

        // Glide loads asynchronously, and each new load into the same ImageView replaces any
        // earlier request still pending for a recycled holder.
        Glide
                .with(context)
                .load(items_img[position])
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.img);
    }

    class AdapterViewHolder extends RecyclerView.ViewHolder {

        ImageView img;

        AdapterViewHolder(View v) {
            super(v);
            img = v.findViewById(R.id.img);
        }
    }
}
