/*
 * Shows the help screen from the alertlayout layout with one banner ad. It follows the same
 * pattern as the exit screen: a preference chooses a Facebook or AdMob banner, and a shimmer
 * placeholder runs until that banner loads or fails. The preference keys here belong to the help
 * screen. The back button goes through onBackPressed, which also finishes the activity.
 */
package com.melrazo.Lao_keyboard.New_Acts;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.melrazo.Lao_keyboard.preferences.AppPreferences;
import com.melrazo.lao.keyboard.english.language.easytyping.R;

public class Help_st extends AppCompatActivity {
    ImageView backButton;
    /**
     * Started in onCreate before the banner loads and cleared by either loader's callbacks,
     * whether the load succeeds or fails.
     */
    private ShimmerFrameLayout shimmerLayout;
    /**
     * Set only when the AdMob path is taken.
     */
    private com.google.android.gms.ads.AdView adView;
    private FrameLayout adPlaceholder;

    /**
     * Converts the screen width from pixels to dp for the adaptive banner size. For example, 1440
     * px at density 3.5 is 411.43, which truncates to 411 dp.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);


        float widthPixels = outMetrics.widthPixels;

        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadAdMobBanner() {
        // The initialization callback does nothing, and the request below is issued right after
        // this call.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(final InitializationStatus initializationStatus) {
                    }
                });
        adPlaceholder =  findViewById(R.id.fl_adplaceholder);
        adView = new com.google.android.gms.ads.AdView(this);
        // The ad unit id is read from preferences, falling back to the bundled banner id resource.
        String bannerAdId = AppPreferences.getInstance().getString(getResources().getString(R.string.admob_banner_id_pref), getResources().getString(R.string.banner), getApplicationContext());
        adView.setAdUnitId(bannerAdId);
        // add it to our adPlaceholder
        adPlaceholder.addView(adView);

        AdRequest.Builder adRequestBuilder;
        adRequestBuilder = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

        AdRequest adRequest = adRequestBuilder.build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // start loading ads here
        adView.loadAd(adRequest);

        // Both outcomes hide the shimmer. Only a successful load makes the placeholder visible.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
                adPlaceholder.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadFacebookBanner() {
        // Creates a fixed 50 dp high banner whose placement id comes from the help screen's own
        // preference key, with the literal default given here.
        com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(this, AppPreferences.getInstance().getString(getResources().getString(R.string.fb_ad_id_banner_help_act_pref), "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID", getApplicationContext()), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);

        // Add the ad view to your activity layout
        adContainer.addView(fbAdView);

        // Request an ad
        fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                shimmerLayout.setVisibility(View.GONE);
                shimmerLayout.stopShimmer();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to precede setContentView, because window features cannot be requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.alertlayout);

        shimmerLayout = findViewById(R.id.shimmer_layout);
        // Started before the banner is requested, because the ad callbacks dereference this field.
        shimmerLayout.startShimmer();

        // Defaults to false, so AdMob is used unless the help screen's Facebook flag is stored as
        // true.
        if (AppPreferences.getInstance()
                .getBoolean(getResources().getString(R.string.show_fb_ads_in_help_act), false, getApplicationContext())) {
            loadFacebookBanner();
        } else {
            loadAdMobBanner();
        }

        backButton = (ImageView)findViewById(R.id.back_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the button and the system back key behave the
                // same way.
                onBackPressed();
            }
        });
    }
}
