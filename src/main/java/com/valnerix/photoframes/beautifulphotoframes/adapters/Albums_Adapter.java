/*
 * Feeds a RecyclerView with one image cell for each entry in a list of file paths.
 * onCreateViewHolder inflates the cell, and CardViewHolder finds its ImageView once.
 * onBindViewHolder then sizes that view from the screen's display metrics and passes the path at
 * that position to Glide. Glide loads it asynchronously and uses the launcher icon as both
 * placeholder and error image.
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

import java.util.ArrayList;

public class Albums_Adapter extends RecyclerView.Adapter<Albums_Adapter.CardViewHolder> {

    /**
     * The caller's list is kept by reference, so the item count and the bound paths follow later
     * changes to that list.
     */
    private ArrayList<String> filePaths;
    private Context context;

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public Albums_Adapter(Context context, ArrayList<String> filePaths) {
        this.filePaths = filePaths;
        this.context = context;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.albums_img, parent, false);
        return new CardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, final int position) {

        // Size comes from the whole screen, not the parent, and the cast truncates. For example,
        // heightPixels 1920 / 2.5 gives 768, and widthPixels 1080 / 2.1 = 514.28 gives 514.
        holder.ivPic.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().heightPixels / 2.5);
        holder.ivPic.getLayoutParams().width = (int) (context.getResources().getDisplayMetrics().widthPixels / 2.1);

        Glide
                .with(context)
                .load(filePaths.get(position))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.ivPic);
    }


    class CardViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPic;

        CardViewHolder(View v) {
            super(v);
            ivPic = v.findViewById(R.id.img_frame);
        }
    }
}
