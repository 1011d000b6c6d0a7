/*
 * Shows a list of Appdata entries as rows inflated from cat_layout, each with a logo loaded by
 * Glide and the app's name. The adapter keeps the list and context it is given. Tapping a row
 * records its position in selected and opens that entry's package page through a market link.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnonex.bebelive.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class FmApater extends RecyclerView.Adapter<FmApater.Viewholder> {
    /**
     * Position of the last tapped row, set in the view holder's onClick before the list is read at
     * that index.
     */
    public int selected = 0;
    public recyclerclick mlisner;
    public List<Appdata> appdataList;
    public Context context;

    public FmApater(Context context, List<Appdata> appdataList) {
        this.context = context;
        this.appdataList = appdataList;
    }

    public int getItemCount() {
        // The list must not be null, since its size is read directly. It is kept by reference, so
        // the owner's changes appear after notifyDataSetChanged.
        return this.appdataList.size();
    }

    public void setonItemclicklistener(recyclerclick recyclerclick) {
        this.mlisner = recyclerclick;
    }

    public void onBindViewHolder(Viewholder viewholder, int i) {
        Appdata appdata = this.appdataList.get(i);
        // Glide loads the logo URL asynchronously into the recycled image view, replacing whatever
        // an earlier row had shown there.
        Glide.with(this.context).load(appdata.getLogoUrl()).into(viewholder.img);
        viewholder.slimg.setText(appdata.getAppName());
    }

    public Viewholder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Viewholder(LayoutInflater.from(this.context).inflate(R.layout.cat_layout, viewGroup, false));
    }

    public interface recyclerclick {
        void onItemClick(int i, String str, List<Appdata> list);
    }

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView img;
        public TextView slimg;

        public Viewholder(View view) {
            super(view);
            this.img = view.findViewById(R.id.cat_img);
            this.slimg = view.findViewById(R.id.cat_txt);
            // FIT_XY with adjusted bounds stretches each logo to fill the view, whatever its
            // aspect ratio.
            this.img.setAdjustViewBounds(true);
            this.img.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setOnClickListener(this);
            // Marking the text view selected is what lets a TextView with marquee ellipsizing
            // scroll a long name.
            this.slimg.setSelected(true);
        }

        public void onClick(View view) {
            // getAdapterPosition is -1 during layout changes, and then the tap is let go.
            FmApater.this.selected = getAdapterPosition();
            if (selected == RecyclerView.NO_POSITION) {
                return;
            }
            // Builds a market scheme link; on a device with no app that handles it, nothing opens.
            String storeLink = "market://details?id=" + appdataList.get(selected).getPackageName();
            try {
                FmApater.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
