/*
 * Shows drawable resource ids as fixed-size tiles in a RecyclerView. The screen size is read once
 * in the constructor. Each bind sizes the tile from that width and asks Glide to load the
 * resource. If building the Glide request throws, the drawable is decoded directly at reduced
 * resolution instead.
 */
package com.valnerix.photoframes.beautifulphotoframes.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.valnerix.photoframes.beautifulphotoframes.R;

public class Custom_Adapter extends RecyclerView.Adapter<Custom_Adapter.ViewHolder> {

    private Context mContext;
    private int width;
    private int height;
    int[] imageIds;

    public Custom_Adapter(Context mContext, int[] imageIds) {
        this.mContext = mContext;
        this.imageIds = imageIds;
        // Metrics are captured only here, so tile sizes keep the screen width this adapter was
        // created with.
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
    }

    @Override
    public Custom_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_adapter_items, parent, false);
        return new Custom_Adapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Custom_Adapter.ViewHolder holder, final int position) {

        // Each tile is a quarter of the screen wide and twice as tall as it is wide. On a
        // 1080-pixel-wide screen that is 270 x 540.
        holder.cus_img.getLayoutParams().width = width / 4;
        holder.cus_img.getLayoutParams().height = width / 2;
        holder.cus_img.setPadding(0, 0, 0, 0);

        // This only catches exceptions thrown while the request is set up. A failure during
        // Glide's asynchronous load shows the error drawable instead of reaching this block.
        try {
            Glide
                    .with(mContext)
                    .load(imageIds[position])
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .into(holder.cus_img);
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to a downsampled bitmap decoded directly from resources
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 keeps every fourth pixel in each dimension, which is 1/16 of the
            // pixels. For example, a 2000 x 3000 drawable decodes to 500 x 750.
            options.inSampleSize = 4;
            Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), imageIds[position], options);
            holder.cus_img.setImageBitmap(bm);
        }

    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rel_crd_cre;
        public ImageView cus_img;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rel_crd_cre = itemView.findViewById(R.id.rel_crd_cre);
            this.cus_img = itemView.findViewById(R.id.cus_img_view);
        }
    }
}
