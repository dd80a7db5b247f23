// Stand-in for Google Mobile Ads AdListener: ad callbacks (a() closed, d() loaded), empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
