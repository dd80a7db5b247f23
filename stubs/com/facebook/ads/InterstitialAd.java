// Stand-in for Audience Network InterstitialAd: no ad ever loads, a load reports failure to the listener of
// the config it was given.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public ConfigBuilder buildLoadAdConfig() {
        return new ConfigBuilder();
    }

    /**
     * Every load fails with 1001 "No fill", posted to the main looper. isAdLoaded stays false and
     * show does nothing, unlike the SDK.
     */
    public void loadAd(final Config config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.listener != null) {
                    config.listener.onError(InterstitialAd.this, new AdError(1001, "No fill"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
    }

    public class ConfigBuilder {
        private InterstitialAdListener listener;

        public ConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public Config build() {
            return new Config(listener);
        }
    }

    public static class Config {
        private final InterstitialAdListener listener;

        private Config(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
