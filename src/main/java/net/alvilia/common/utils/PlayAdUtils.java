/*
 * Builds smart-banner AdViews for a given ad unit id and starts loading an ad into each one. It
 * can add a new banner to a container, replace whatever a holder already shows, or reload an ad in
 * an existing view. Each method that creates a banner returns it, so the caller can refresh it
 * later through the reload method.
 */
package net.alvilia.common.utils;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PlayAdUtils {

    public static AdView showPlayServiceAd(Context mContext, LinearLayout adContainer, String pUnitID)
    {
        AdView playAdView = new AdView(mContext);
        playAdView.setAdUnitId(pUnitID);
        playAdView.setAdSize(AdSize.SMART_BANNER);
        playAdView.loadAd(getAdRequest(mContext));
        // Nothing is removed from the container first, so calling this again adds a second banner
        // next to the first.
        adContainer.addView(playAdView);
        return playAdView;
    }

    private static AdRequest getAdRequest(Context mContext)
    {
        return new AdRequest.Builder().build();
    }

    //Refreshed ads using existing adview
    public static void  showAd(Context mContext, AdView adView)
    {
        // Reuses the view's existing unit id and size and only requests a new ad.
        adView.loadAd(new AdRequest.Builder().build());
    }

    //Instance of a new Ad view
    public static AdView showAd(Context mContext, ViewGroup adHolderLayout, String pUnitID)
    {
        AdView playAdView = new AdView(mContext);
        playAdView.setAdUnitId(pUnitID);
        playAdView.setAdSize(AdSize.SMART_BANNER);

        playAdView.loadAd(new AdRequest.Builder().build());

        // Removing the old children first means repeated calls leave one banner in the holder.
        if (adHolderLayout.getChildCount() > 0)
            adHolderLayout.removeAllViews();

        adHolderLayout.addView(playAdView);
        return playAdView;
    }
}
