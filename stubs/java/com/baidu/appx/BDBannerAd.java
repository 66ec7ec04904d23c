/*
 * Plain stand-in for the ad service: it has no ad to show.
 */
package com.baidu.appx;

import android.app.Activity;
import android.view.View;

public class BDBannerAd extends View {

    public interface BannerAdListener {
        void onAdvertisementDataDidLoadSuccess();

        void onAdvertisementDataDidLoadFailure();

        void onAdvertisementViewDidShow();

        void onAdvertisementViewDidClick();

        void onAdvertisementViewWillStartNewIntent();
    }

    private BannerAdListener mListener;

    public BDBannerAd(Activity activity, String appKey, String adPlaceId) {
        super(activity);
    }

    public void setAdSize(int size) {
    }

    public void setAdListener(BannerAdListener listener) {
        mListener = listener;
    }

    /** The banner loads once shown, and finds no ad. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mListener != null) {
            mListener.onAdvertisementDataDidLoadFailure();
        }
    }
}
