// Stand-in for Audience Network InterstitialAd: no ad ever loads, a load reports failure.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public ConfigBuilder buildLoadAdConfig() {
        return new ConfigBuilder();
    }

    public void loadAd(Config config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(InterstitialAd.this, new AdError(1001, "No fill"));
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }

    public class ConfigBuilder {
        public ConfigBuilder withAdListener(InterstitialAdListener adListener) {
            listener = adListener;
            return this;
        }

        public Config build() {
            return new Config();
        }
    }

    public static class Config {
        private Config() {
        }
    }
}
