package com.dordevia.eye.hair.color.changer.colour.photo.editor.manager;

import android.content.Context;

import com.dordevia.eye.hair.color.changer.colour.photo.editor.interfaces.BannerAdInterface;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads the banner, interstitial and native ads of every screen through the Google Mobile Ads
 * SDK. The callers decide whether an ad is wanted (online and not premium).
 */
public class AdsManager {
    private static AdsManager instance;
    private Context context;

    public static AdsManager getInstance() {
        if (instance == null)
            instance = new AdsManager();
        return instance;
    }

    /**
     * Called by the Application when the app starts, since showInterstitialAd gets no Context.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        MobileAds.initialize(this.context);
    }

    public void showBanner(AdView adView, BannerAdInterface bannerAdInterface) {
        if (bannerAdInterface != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    bannerAdInterface.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    bannerAdInterface.onAdFailed();
                }
            });
        }
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads an interstitial and shows it as soon as it has loaded.
     */
    public void showInterstitialAd(String adUnitId) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void fetchAd(String adUnitId, UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(listener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
