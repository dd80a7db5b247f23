// Stand-in for Audience Network AdView: an empty banner view; no ad ever loads, a load reports failure.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public ConfigBuilder buildLoadAdConfig() {
        return new ConfigBuilder();
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(AdView.this, new AdError(1001, "No fill"));
                }
            }
        });
    }

    public class ConfigBuilder {
        public ConfigBuilder withAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }
    }
}
