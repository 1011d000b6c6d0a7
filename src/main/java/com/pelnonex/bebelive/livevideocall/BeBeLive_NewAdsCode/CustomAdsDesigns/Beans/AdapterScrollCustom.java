package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnonex.bebelive.R;

import java.util.ArrayList;

/**
 * Adapter of an auto-scrolling strip: each item is a drawable id shown as an image. load() is
 * called when the strip reaches its end, for the caller to add more items.
 */
public class AdapterScrollCustom extends RecyclerView.Adapter<AdapterScrollCustom.ViewHolder> {
    public Context context;
    /**
     * The adapter keeps the caller's list itself, so later changes to it show only after a notify
     * call.
     */
    public ArrayList<Integer> images;

    public AdapterScrollCustom(Context context, ArrayList<Integer> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * Does nothing in this class.
     */
    public void load() {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_scroll_custom, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each entry must be a drawable resource id.
        holder.image.setImageResource(images.get(position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgScroll);
        }
    }
}
