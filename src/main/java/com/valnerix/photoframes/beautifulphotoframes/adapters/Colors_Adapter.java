package com.valnerix.photoframes.beautifulphotoframes.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.valnerix.photoframes.beautifulphotoframes.R;

/**
 * Shows round colour swatches. Position 0 is a picker entry rather than a colour.
 */
public class Colors_Adapter extends RecyclerView.Adapter<Colors_Adapter.ImgViewHolder> {
    String[] colors;
    Context context;
    int width;
    int height;

    public Colors_Adapter(Context context, String[] colors, int width, int height) {
        this.colors = colors;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.circleimageview, parent, false);
        return new ImgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImgViewHolder holder, final int position) {
        // The swatch is a square one twelfth of the given width, so 1080 gives 90 px.
        holder.circleImage.getLayoutParams().width = width / 12;
        holder.circleImage.getLayoutParams().height = width / 12;

        // colors[0] is never parsed. Every other entry must be a string Color.parseColor accepts,
        // such as "#RRGGBB", or it throws IllegalArgumentException.
        if (position == 0) {
            holder.circleImage.setBackgroundResource(R.drawable.color_picker_icon);
        } else {
            // A row recycled from position 0 still holds the picker icon, so the white circle is set
            // again; MULTIPLY tints it to exactly the parsed colour.
            holder.circleImage.setBackgroundResource(R.drawable.circle);
            holder.circleImage.getBackground().setColorFilter(Color.parseColor(colors[position]), PorterDuff.Mode.MULTIPLY);
        }
    }

    public class ImgViewHolder extends RecyclerView.ViewHolder {
        Button circleImage;

        public ImgViewHolder(View itemView) {
            super(itemView);
            circleImage = itemView.findViewById(R.id.circleImg);
        }
    }
}
