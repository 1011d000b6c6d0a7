/*
 * Builds in-house ad views from the shared promoted-app list. Each call inflates a layout, fills
 * the logo and name from an app drawn at random, and wires the install button to that app's store
 * page. The large design reuses the app that bind returns, so its banner and description match the
 * logo and name.
 */
package com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelnonex.bebelive.R;
import com.pelnonex.bebelive.livevideocall.BeBeLive_NewAdsCode.CustomAdsDesigns.Beans.AllAppDataBeans;

import java.util.Random;

/**
 * In-house ads: one promoted app from CommonArray.allDataBens, picked at random, with a button
 * that opens its store page.
 */
public class NativeAdsDesign {
    /**
     * Every instance shares one generator, and each bind draws again. Two views built one after
     * the other can therefore show the same app or different ones.
     */
    private static final Random random = new Random();

    /** Large design: banner, logo, name and description. */
    public View NativeAdsDesigns(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ads_custom_native, null);
        AllAppDataBeans app = bind(context, view);
        Glide.with(context).load(app.getApp_Promo()).into((ImageView) view.findViewById(R.id.ad_banner));
        ((TextView) view.findViewById(R.id.ad_description)).setText(app.getApp_Desc());
        return view;
    }

    /** Banner-sized design: logo and name. */
    public View NativeBannerAdsDesign(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ads_custom_native_banner, null);
        bind(context, view);
        return view;
    }

    private AllAppDataBeans bind(final Context context, View view) {
        // The list must not be empty, because nextInt(0) throws IllegalArgumentException, so
        // callers have to check for promoted apps first. With one app, nextInt(1) always gives
        // index 0.
        final AllAppDataBeans app = CommonArray.allDataBens.get(random.nextInt(CommonArray.allDataBens.size()));
        Glide.with(context).load(app.getApp_Logo()).into((ImageView) view.findViewById(R.id.ad_logo));
        ((TextView) view.findViewById(R.id.ad_name)).setText(app.getApp_Name());
        view.findViewById(R.id.ad_install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A package such as com.example.photoframes gives the market details URI with that
                // id. If no app handles the market scheme, the exception is caught and the tap has
                // no other effect.
                String storeLink = "market://details?id=" + app.getApp_PackageName();
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        return app;
    }
}
