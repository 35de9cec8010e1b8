/*
 * Shows frame thumbnails from drawable ids in a RecyclerView. A cover layer is placed on each
 * thumbnail and toggled by the shared static list Utils.checkStatus_ads at the same position. That
 * list must have an entry for every index of ImageId, or binding throws IndexOutOfBoundsException.
 * Sizes come from the width passed to the constructor, not from the views' parents.
 */
package com.valnerix.photoframes.beautifulphotoframes.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.valnerix.photoframes.beautifulphotoframes.R;
import com.valnerix.photoframes.beautifulphotoframes.classes.Utils;

public class FrameImageAdapter extends RecyclerView.Adapter<FrameImageAdapter.ViewHolder> {

    private Context mContext;
    int[] ImageId;
    LayoutInflater inflater;
    int dwidth;
    int dheight;

    public FrameImageAdapter(Context mContext, int[] imageId, int dwidth, int dheight) {
        this.mContext = mContext;
        this.ImageId = imageId;
        this.dwidth = dwidth;
        this.dheight = dheight;
        // The inflater is fetched once here and reused by every onCreateViewHolder call.
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return ImageId.length;
    }

    @Override
    public void onBindViewHolder(FrameImageAdapter.ViewHolder holder, final int position) {
        // dontAnimate skips Glide's fade-in, so a recycled thumbnail switches straight to its new
        // image.
        Glide
                .with(mContext)
                .load(ImageId[position])
                .dontAnimate()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.iv);
        // The thumbnail is a quarter of dwidth wide and half of it tall. For example, a dwidth of
        // 1080 gives 270 x 540.
        holder.iv.getLayoutParams().width = dwidth / 4;
        holder.iv.getLayoutParams().height = dwidth / 2;
        holder.iv.setPadding(0, 0, 0, 0);

        // The cover layer gets the same size as the image, so it lies exactly over the thumbnail.
        holder.whitespace_rel.getLayoutParams().width = dwidth / 4;
        holder.whitespace_rel.getLayoutParams().height = dwidth / 2;

        // Overlay is shown for frames flagged in the ad status list
        if (Utils.checkStatus_ads.get(position)) {
            // Both branches set visibility, so a recycled holder never keeps the previous
            // position's cover state.
            holder.whitespace_rel.setVisibility(View.VISIBLE);
        } else {
            holder.whitespace_rel.setVisibility(View.GONE);
        }
    }

    @Override
    public FrameImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.frame_adapter_layout, parent, false);
        return new FrameImageAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        RelativeLayout whitespace_rel;

        public ViewHolder(View v) {
            super(v);
            iv = v.findViewById(R.id.frame_image_view);
            whitespace_rel = v.findViewById(R.id.whitespace_rel);
        }
    }
}
