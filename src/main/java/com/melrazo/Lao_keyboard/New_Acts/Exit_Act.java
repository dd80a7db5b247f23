/*
 * Runs the exit screen. It offers buttons to go back to the app, browse more apps, rate the app,
 * send feedback or exit, and shows up to three promoted app tiles. A banner ad from Facebook
 * Audience Network or AdMob fills a placeholder, and a stored boolean preference picks which one.
 * A shimmer placeholder runs until that banner loads or fails. onCreate sets the window flags
 * first, then inflates the layout, starts the shimmer, wires the views and loads the banner. Only
 * when a network connection is active does it fill the tiles from the static icons and titles in
 * AdConfig. Every registered view reports its click to onClick, which dispatches on the view id.
 */
package com.melrazo.Lao_keyboard.New_Acts;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.melrazo.Lao_keyboard.AdConfig;
import com.melrazo.Lao_keyboard.preferences.AppPreferences;
import com.melrazo.lao.keyboard.english.language.easytyping.R;

import java.util.List;
import java.util.Stack;

public class Exit_Act extends AppCompatActivity implements View.OnClickListener {
    /**
     * The button and tile layouts are bound in initViews. adsLayout keeps its inflated visibility
     * until at least one promoted icon is present.
     */
    LinearLayout backToAppLayout , moreAppsLayout , rateAppLayout , exitLayout , feedbackLayout
            , ad1Layout, ad2Layout, ad3Layout , adsLayout;
    ImageView backButton, icon1, icon2, icon3;
    TextView title1, title2, title3;
    /**
     * A single Animation instance is loaded once in onCreate and started on every icon that gets
     * filled.
     */
    Animation animation;
    /**
     * A loading placeholder shown while the banner is requested. Both banner loaders hide it and
     * stop it on success and on failure.
     */
    ShimmerFrameLayout shimmerLayout;
    private FrameLayout adPlaceholder;
    /**
     * Assigned only on the AdMob path, so it stays null when the Facebook banner is used.
     */
    private com.google.android.gms.ads.AdView adView;

    /**
     * Builds an anchored adaptive banner size for the current orientation. The width is the screen
     * width converted from pixels to dp, because that is the unit the AdSize call takes.
     */
    private AdSize getAdSize() {

        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();

        display.getMetrics(outMetrics);


        float widthPixels = outMetrics.widthPixels;

        float density = outMetrics.density;

        // Truncates toward zero. For example, 1080 px at density 2.625 is 411.43, which gives an
        // ad width of 411 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void initViews() {
        backToAppLayout = (LinearLayout) findViewById(R.id.backto_app_layout);
        moreAppsLayout = (LinearLayout) findViewById(R.id.more_apps_layout);
        rateAppLayout = findViewById(R.id.rate_app_layout);
        exitLayout = findViewById(R.id.exit_layout);
        title1 = (TextView) findViewById(R.id.title1);
        title2 = (TextView) findViewById(R.id.title2);
        title3 = (TextView) findViewById(R.id.title3);
        feedbackLayout = findViewById(R.id.feedback_layout);
        icon1 = (ImageView) findViewById(R.id.g1);
        icon2 = (ImageView) findViewById(R.id.g2);
        icon3 = (ImageView) findViewById(R.id.g3);
        ad1Layout = (LinearLayout) findViewById(R.id.ad1_layout);
        ad2Layout = (LinearLayout) findViewById(R.id.ad2_layout);
        ad3Layout = (LinearLayout) findViewById(R.id.ad3_layout);
        adsLayout = findViewById(R.id.ads_layout);
        backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        ad1Layout.setOnClickListener(this);
        ad2Layout.setOnClickListener(this);
        ad3Layout.setOnClickListener(this);
        backToAppLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        rateAppLayout.setOnClickListener(this);
        exitLayout.setOnClickListener(this);
    }

    private void loadAdMobBanner() {
        // The initialization callback is empty, and the ad request below is issued straight after
        // this call rather than from inside the callback.
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(final InitializationStatus initializationStatus) {
                    }
                });
        adPlaceholder =  findViewById(R.id.fl_adplaceholder);
        adView = new com.google.android.gms.ads.AdView(this);
        // The ad unit id comes from preferences, keyed by a string resource. If nothing is stored,
        // the bundled banner id resource is used.
        String bannerAdId = AppPreferences.getInstance().getString(getResources().getString(R.string.admob_banner_id_pref), getResources().getString(R.string.banner), getApplicationContext());
        adView.setAdUnitId(bannerAdId);
        // add it to our adPlaceholder
        adPlaceholder.addView(adView);

        AdRequest.Builder adRequestBuilder;
        // The request builder registers one test device id before the request is built.
        adRequestBuilder = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");

        AdRequest adRequest = adRequestBuilder.build();
        // The size is taken from the screen width at the moment of the call, so it matches the
        // orientation the screen is in when it is created.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        // start loading ads here
        adView.loadAd(adRequest);

        // Both outcomes hide and stop the shimmer. Only a successful load reveals the ad
        // placeholder.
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
        // Creates a fixed 50 dp high Facebook banner. Its placement id is read from the preference
        // key for this screen, with the literal default given here.
        com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(this, AppPreferences.getInstance().getString(getResources().getString(R.string.fb_ad_id_banner_exit_act_pref), "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID", getApplicationContext()), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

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

    /**
     * Narrows a share intent to email apps. It asks the package manager which activities handle a
     * mailto SENDTO intent, then copies src once per matching package, pinned with setPackage. For
     * example, if three mail apps A, B and C match, the chooser wraps A's copy and passes B's and
     * C's copies as initial intents.
     */
    public Intent createEmailChooser(Intent src, CharSequence text) {
        PackageManager packageManager = getPackageManager();
        Stack<Intent> emailIntents = new Stack<>();
        Intent emailSelectorIntent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "", null));
        List<ResolveInfo> activitiesHandlingEmails =
                packageManager.queryIntentActivities(emailSelectorIntent, 0);
        for (ResolveInfo resInfo : activitiesHandlingEmails) {
            Intent emailIntent = new Intent(src);
            emailIntent.setPackage(resInfo.activityInfo.packageName);
            emailIntents.add(emailIntent);
        }
        if (!emailIntents.isEmpty()) {
            // Stack extends Vector, so remove(0) takes the first match in query order as the
            // chooser's main target. The remaining copies are passed as extra choices.
            Intent chooserIntent = Intent.createChooser(emailIntents.remove(0), text);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    emailIntents.toArray(new Parcelable[emailIntents.size()]));
            return chooserIntent;
        } else {
            // When no app handles mailto, the chooser falls back to the unrestricted src intent.
            return Intent.createChooser(src, text);
        }
    }

    @Override
    public void onClick(View view) {
        // Each view registered in initViews sends its click here, and the switch dispatches on its
        // id.
        switch (view.getId()) {
            case R.id.ad1_layout:
                // First tries a market scheme link for the promoted package. If no activity
                // handles that scheme, startActivity throws ActivityNotFoundException and the
                // catch opens the store's web page instead.
                try {
                    AdConfig.getInstance();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AdConfig.appPackage1)));
                } catch (android.content.ActivityNotFoundException e) {
                    AdConfig.getInstance();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/details?id=" + AdConfig.appPackage1)));
                }
                break;
            case R.id.ad2_layout:
                // Same market link with a web fallback as the first tile, using the second
                // promoted package.
                try {
                    AdConfig.getInstance();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AdConfig.appPackage2)));
                } catch (android.content.ActivityNotFoundException e) {
                    AdConfig.getInstance();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + AdConfig.appPackage2)));
                }
                break;
            case R.id.ad3_layout:
                // Same market link with a web fallback, using the third promoted package.
                try {
                    AdConfig.getInstance();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AdConfig.appPackage3)));
                } catch (android.content.ActivityNotFoundException e) {
                    AdConfig.getInstance();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + AdConfig.appPackage3)));
                }
                break;
            case R.id.back_btn:
                finish();
                break;
            case R.id.backto_app_layout:
                // Opens MainActivity_New and then finishes this screen, so the exit screen is not
                // left on the back stack.
                Intent intent2 = new Intent(Exit_Act.this , MainActivity_New.class);
                startActivity(intent2);
                finish();
                break;
            case R.id.more_apps_layout:

                // Searches the store for the publisher name held in the account_name string
                // resource. The catch falls back to the developer web page.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "market://search?q=pub:" + getResources().getString(R.string.account_name))));
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "https://play.google.com/store/apps/developer?id=" + getResources().getString(R.string.account_name))));
                }
                break;
            case R.id.rate_app_layout:

                // The rating link targets this app's own package name.
                String packageName = getPackageName().toString();

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "market://details?id=" + packageName)));
                } catch (android.content.ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                            "http://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            case R.id.exit_layout:
                finish();
                break;
            case R.id.feedback_layout:
                // Builds the feedback mail. The wildcard type lets any send target match before
                // createEmailChooser narrows the list. The recipient array has one address from
                // the account_email resource, and the subject is the app name followed by "
                // FeedBack".
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                        getResources().getString(R.string.account_email)
                });
                intent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.app_name) + " FeedBack");
                // The chooser lists email apps when at least one exists, and otherwise lists every
                // app that accepts the send.
                Intent chooser = createEmailChooser(intent, "Send via email");
                startActivity(chooser);



                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform throws once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.exit_act);

        shimmerLayout = findViewById(R.id.shimmer_layout);
        // The shimmer is bound and started before either banner loader runs, because their
        // callbacks dereference shimmerLayout.
        shimmerLayout.startShimmer();

        // This must come before the tile block below, which uses the icon, title and adsLayout
        // fields it binds.
        initViews();
        // The preference defaults to false, so AdMob is used unless the Facebook flag has been
        // stored as true.
        if (AppPreferences.getInstance()
                .getBoolean(getResources().getString(R.string.show_fb_ads_in_exit_act), false, getApplicationContext())) {
            loadFacebookBanner();
        } else {
            loadAdMobBanner();
        }

        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim);
        // Check if the Internet is connected
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no active network. The null check guards
        // the isConnected call, and without a connection the tiles stay as inflated.
        if (connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected()) {

            // Each of the three slots is checked on its own. Any slot with a non-null icon gets
            // its image, title and animation and makes adsLayout visible, while a slot whose icon
            // is null keeps its layout defaults.
            Drawable appIcon = AdConfig.appIcon1;
            if ( appIcon != null) {
                icon1.setImageDrawable(appIcon);
                title1.setText(AdConfig.appTitle1);
                // Apply the animation on ImageView
                icon1.startAnimation(animation);
                adsLayout.setVisibility(View.VISIBLE);
            }

            appIcon = AdConfig.appIcon2;
            if ( appIcon != null) {
                icon2.setImageDrawable(appIcon);
                title2.setText(AdConfig.appTitle2);
                // Apply the animation on ImageView
                icon2.startAnimation(animation);
                adsLayout.setVisibility(View.VISIBLE);
            }

            appIcon = AdConfig.appIcon3;
            if ( appIcon != null) {
                icon3.setImageDrawable(appIcon);
                title3.setText(AdConfig.appTitle3);
                // Apply the animation on ImageView
                icon3.startAnimation(animation);
                adsLayout.setVisibility(View.VISIBLE);
            }

        }
    }
}
