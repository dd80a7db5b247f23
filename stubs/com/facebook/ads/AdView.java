// Stand-in for Audience Network AdView: an empty banner view; no ad ever loads, a load reports failure
// to the listener of the config it was given.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public ConfigBuilder buildLoadAdConfig() {
        return new ConfigBuilder();
    }

    public void loadAd(final Config config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.listener != null) {
                    config.listener.onError(AdView.this, new AdError(1001, "No fill"));
                }
            }
        });
    }

    public void destroy() {
    }

    public class ConfigBuilder {
        private AdListener listener;

        public ConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public Config build() {
            return new Config(listener);
        }
    }

    public static class Config {
        private final AdListener listener;

        private Config(AdListener listener) {
            this.listener = listener;
        }
    }
}
