/*
 * Plain stand-in for the ad service: it has no ad to show.
 */
package com.baidu.appx;

import android.app.Activity;

public class BDInterstitialAd {

    public interface InterstitialAdListener {
        void onAdvertisementDataDidLoadSuccess();

        void onAdvertisementDataDidLoadFailure();

        void onAdvertisementViewWillStartNewIntent();

        void onAdvertisementViewDidHide();

        void onAdvertisementViewDidShow();

        void onAdvertisementViewDidClick();
    }

    private InterstitialAdListener mListener;

    public BDInterstitialAd(Activity activity, String appId, String adPlaceId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    /** Finds no ad. */
    public void loadAd() {
        if (mListener != null) {
            mListener.onAdvertisementDataDidLoadFailure();
        }
    }

    /** There is never an ad to show. */
    public void showAd() {
    }
}
