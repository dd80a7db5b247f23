/*
 * Shows a full-screen splash with a progress bar, then moves on to MainActivity_New, showing an
 * AdMob or Facebook interstitial first when one has loaded in time. onCreate may load an
 * interstitial at once from stored ad ids, and also starts two single-value Firebase reads
 * ("admob_ads" and "ads_values") that copy remote ad ids and on/off flags into AppPreferences by
 * child position. Each read then requests an interstitial if none has been requested yet, and the
 * adRequested flag shared by both load methods stops repeat requests. onResume schedules
 * navigateRunnable and starts a thread that animates the progress bar, and onPause, onStop and
 * onDestroy cancel the scheduled navigation. Navigation happens either from navigateRunnable when
 * no ad is ready, or from the ad's close or dismiss callback.
 */
package com.melrazo.Lao_keyboard.New_Acts;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melrazo.Lao_keyboard.preferences.AppPreferences;
import com.melrazo.lao.keyboard.english.language.easytyping.R;

public class Splaish_Act extends AppCompatActivity {

    /**
     * Replaced by a new object on every createFacebookInterstitial call, so navigateRunnable
     * checks whichever instance was created last.
     */
    public InterstitialAd facebookInterstitial;
    /**
     * Created once in onCreate. Its unit id is set from onCreate when an id was already stored,
     * otherwise from the first later load attempt, as admobUnitIdSet records.
     */
    com.google.android.gms.ads.InterstitialAd admobInterstitial;

    ProgressBar progressBar;
    Handler handler;
    /**
     * Written by progressThread and read by runnables it posts to the main thread. It counts 0 to
     * 100, one step each 100 ms.
     */
    int progress = 0;
    /**
     * Reduced to 1000 by onResume when there is no active network. Nothing sets it back to 7000
     * afterwards.
     */
    private int splashDelayMs = 7000;
    Runnable navigateRunnable;
    Thread progressThread;

    /**
     * Set by loadAdmobInterstitial and loadFacebookInterstitial. The Firebase callbacks check it
     * so that each one only requests an ad if nothing was requested earlier.
     */
    private boolean adRequested = false;
    /**
     * True once onCreate has given admobInterstitial a unit id from preferences. Later loads then
     * skip setAdUnitId.
     */
    private boolean admobUnitIdSet = false;

    String testDevice1;
    String testDevice2, testDevice3;

    /**
     * Left empty so Back does nothing while the splash is running. The user can only leave through
     * navigation or an ad callback.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and before any layout is inflated, so the
        // views pick it up.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order has
        // to stay.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_act);
        // All three test-device ids come from the same string resource, so loadAdmobInterstitial
        // registers one id three times.
        testDevice1=getResources().getString(R.string.uxi_device);
        testDevice2=getResources().getString(R.string.uxi_device);
        testDevice3=getResources().getString(R.string.uxi_device);
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // Creates the Facebook interstitial now so navigateRunnable always has an instance to
        // query, even if no load ever happens.
        createFacebookInterstitial();
        // Applies any AdMob app id stored by an earlier launch. On a first launch nothing is
        // stored and the method returns early.
        syncAdMobAppId();

        String admobIntersId = AppPreferences.getInstance().
                getString(getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext());

        // An empty string, the stored default, means no id yet. In that case the unit id is set
        // later by a Firebase callback or not at all.
        if (!admobIntersId.equalsIgnoreCase("")) {
            admobInterstitial.setAdUnitId(admobIntersId);
            admobUnitIdSet = true;
        }

        // Firebase delivers this result asynchronously. By then the direct load at the end of
        // onCreate may already have set adRequested.
        FirebaseDatabase.getInstance().getReference().child("admob_ads").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int count = 0;

                // Children are mapped by position, not by key: 0 is the app id, 1 the banner id, 2
                // the interstitial id, 3 the native id. Children past the fourth are ignored, and
                // missing ones leave their preference unchanged.
                for (DataSnapshot singleSnapshot : dataSnapshot.getChildren()) {
                    String value;
                    switch (count) {
                        case 0:
                            value = singleSnapshot.getValue().toString();
                            String savedAdmobAppId = AppPreferences.getInstance().
                                    getString(getResources().getString(R.string.admob_app_id_pref), "", getApplicationContext());
                            if (savedAdmobAppId.equalsIgnoreCase("")) {
                                AppPreferences.getInstance().setString(getResources().getString(R.string.admob_app_id_pref), value, getApplicationContext());
                                syncAdMobAppId();
                            }
                            AppPreferences.getInstance().setString(getResources().getString(R.string.admob_app_id_pref), value, getApplicationContext());
                            break;
                        case 1:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.admob_banner_id_pref), value, getApplicationContext());
                            break;
                        case 2:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.admob_intrestital_id_pref), value, getApplicationContext());
                            break;

                        case 3:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.admob_native_id_pref), value, getApplicationContext());
                            break;
                    }
                    count++;
                }

                // If onCreate already loaded an ad from stored ids, nothing more happens here.
                // Otherwise the freshly stored flag picks Facebook, defaulting to true, or else
                // AdMob when an interstitial id exists.
                if (!adRequested) {
                    boolean showFacebookAds = AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_splaish_act), true, getApplicationContext());
                    if (showFacebookAds) {
                        createFacebookInterstitial();
                        loadFacebookInterstitial();
                    } else {
                        String admobIntersId = AppPreferences.getInstance().
                                getString(getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext());
                        if (!admobIntersId.equalsIgnoreCase("")) {
                            // setAdUnitId is only called when onCreate did not set one, so the
                            // unit id is set at most once here.
                            if (!admobUnitIdSet)
                                admobInterstitial.setAdUnitId(admobIntersId);
                            loadAdmobInterstitial();
                        }
                    }
                }
                // Cleared only after the AdMob ids have been fetched successfully. A cancelled
                // read leaves the first-time flag as it was.
                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.first_time_pref), false, getApplicationContext());
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {


            }
        });

        // Positional mapping again. For the Facebook slots, each even index from 2 to 12 holds a
        // placement id and the odd index after it holds the show flag for one screen. Index 0 is
        // the splash interstitial id, index 1 the splash flag, 13 the exit banner id and 14 the
        // exit flag.
        FirebaseDatabase.getInstance().getReference().child("ads_values").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int count = 0;
                Boolean status;
                for (DataSnapshot singleSnapshot : dataSnapshot.getChildren()) {

                    String value;
                    switch (count) {
                        case 0:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_inters_splash_act_pref),
                                    value, getApplicationContext());
                            break;
                        case 1:
                            // Boolean.valueOf is true only for the text "true" in any letter case.
                            // For example "TRUE" gives true, while "1" or "yes" give false and
                            // turn that screen's Facebook ads off.
                            status = Boolean.valueOf(singleSnapshot.getValue().toString());
                            if (status) {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_splaish_act), true, getApplicationContext());
                            } else {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_splaish_act), false, getApplicationContext());
                            }
                            break;
                        case 2:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_main_act_pref),
                                    value, getApplicationContext());
                            break;
                        case 3:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_inters_main_act_pref),
                                    value, getApplicationContext());
                            break;
                        case 4:
                            status = Boolean.valueOf(singleSnapshot.getValue().toString());
                            if (status) {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_main_act), true, getApplicationContext());
                            } else {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_main_act), false, getApplicationContext());
                            }
                            break;
                        case 5:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_setting_act_pref),
                                    value, getApplicationContext());
                            break;
                        case 6:
                            status = Boolean.valueOf(singleSnapshot.getValue().toString());
                            if (status) {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_setting_act), true, getApplicationContext());
                            } else {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_setting_act), false, getApplicationContext());
                            }
                            break;

                        case 7:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_theme_act_pref),
                                    value, getApplicationContext());
                            break;
                        case 8:
                            status = Boolean.valueOf(singleSnapshot.getValue().toString());
                            if (status) {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_theme_act), true, getApplicationContext());
                            } else {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_theme_act), false, getApplicationContext());
                            }
                            break;

                        case 9:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_inters_test_kb_act_pref),
                                    value, getApplicationContext());
                            break;

                        case 10:
                            status = Boolean.valueOf(singleSnapshot.getValue().toString());
                            if (status) {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_test_kb_act), true, getApplicationContext());
                            } else {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_test_kb_act), false, getApplicationContext());
                            }
                            break;
                        case 11:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_help_act_pref),
                                    value, getApplicationContext());
                            break;

                        case 12:
                            status = Boolean.valueOf(singleSnapshot.getValue().toString());
                            if (status) {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_help_act), true, getApplicationContext());
                            } else {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_help_act), false, getApplicationContext());
                            }
                            break;

                        case 13:
                            value = singleSnapshot.getValue().toString();
                            AppPreferences.getInstance().setString(getResources().getString(R.string.fb_ad_id_banner_exit_act_pref),
                                    value, getApplicationContext());
                            break;


                        case 14:
                            status = Boolean.valueOf(singleSnapshot.getValue().toString());
                            if (status) {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_exit_act), true, getApplicationContext());
                            } else {
                                AppPreferences.getInstance().setBoolean(getResources().getString(R.string.show_fb_ads_in_exit_act), false, getApplicationContext());
                            }
                            break;

                    }


                    count++;
                }

                // Same choice as in the "admob_ads" callback. Whichever callback runs first with
                // adRequested still false makes the request, and the other one skips it.
                if (!adRequested) {
                    boolean showFacebookAds = AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_splaish_act), true, getApplicationContext());
                    if (showFacebookAds) {
                        createFacebookInterstitial();
                        loadFacebookInterstitial();
                    } else {
                        String admobIntersId = AppPreferences.getInstance().
                                getString(getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext());
                        if (!admobIntersId.equalsIgnoreCase("")) {
                            if (!admobUnitIdSet)
                                admobInterstitial.setAdUnitId(admobIntersId);
                            loadAdmobInterstitial();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only this read reports a failure to the user. The splash timer still runs, so
                // navigation goes ahead without an ad.
                Toast.makeText(Splaish_Act.this, "Database Error" + databaseError, Toast.LENGTH_LONG).show();
            }
        });


        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        handler = new Handler();

        // Runs once, after splashDelayMs. AdMob takes priority over Facebook, and with neither
        // loaded it goes straight to the main screen and finishes this activity.
        navigateRunnable = new Runnable() {
            @Override
            public void run() {
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                } else if (facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                } else {
                    Intent i = new Intent(Splaish_Act.this, MainActivity_New.class);
                    startActivity(i);
                    finish();
                }

                // Installed after show(). Closing the AdMob ad navigates 100 ms later through a
                // fresh main-thread Handler, and finish() removes the splash from the back stack.
                admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent(Splaish_Act.this, MainActivity_New.class);
                                startActivity(i);
                                finish();
                            }
                        }, 100);

                    }
                });

            }
        };
        // Loads at once when an AdMob interstitial id was stored by a previous launch, so an ad
        // can be ready before the Firebase reads return. On a first launch this is skipped and the
        // callbacks do the loading.
        String admobIntersId2 = AppPreferences.getInstance().
                getString(getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext());
        if (!admobIntersId2.equalsIgnoreCase("")) {
            boolean showFacebookAds = AppPreferences.getInstance().getBoolean(getResources().getString(R.string.show_fb_ads_in_splaish_act), true, getApplicationContext());
            if (showFacebookAds) {
                createFacebookInterstitial();
                loadFacebookInterstitial();
            } else {
                String ID = AppPreferences.getInstance().
                        getString(getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext());
                if (!ID.equalsIgnoreCase("")) {
                    if (!admobUnitIdSet)
                        admobInterstitial.setAdUnitId(ID);
                    loadAdmobInterstitial();
                }
            }
        }
    }

    /**
     * When no Facebook splash id is stored, the default string given here is passed to the SDK as
     * the placement id.
     */
    private void createFacebookInterstitial() {
        String ID = AppPreferences.getInstance().
                getString(getResources().getString(R.string.fb_ad_id_inters_splash_act_pref), "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID", getApplicationContext());
        facebookInterstitial = new InterstitialAd(this, ID);
    }

    private void loadAdmobInterstitial() {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

        // Each registered test device receives test ads instead of live ones.
        adRequestBuilder.addTestDevice(testDevice2);
        adRequestBuilder.addTestDevice(testDevice3);
        adRequestBuilder.addTestDevice(testDevice1);

        // Request for ads
        AdRequest adRequest = adRequestBuilder.build();
        admobInterstitial.loadAd(adRequest);
        // Set as soon as the request is sent, not when it loads, so a failed load still blocks any
        // later request from this activity.
        adRequested = true;
    }

    public void loadFacebookInterstitial() {
        // Only onInterstitialDismissed acts: it navigates to the main screen. A load error leaves
        // isAdLoaded false, and navigateRunnable then navigates without an ad.
        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Intent i = new Intent(Splaish_Act.this, MainActivity_New.class);
                startActivity(i);
                finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
        adRequested = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops navigation from firing after the activity has gone.
        handler.removeCallbacks(navigateRunnable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(navigateRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(navigateRunnable);
        // Stops the progress loop. onResume always sets progressThread before any onPause, and it
        // builds a new thread with progress back at 0 or 50.
        progressThread.interrupt();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no network the bar starts at 50 and navigation comes after 1 s. Otherwise it starts
        // at 0 and navigation comes after 7 s, when the bar is at about 70.
        progress = 0;
        try {
            // Any failure while checking connectivity is ignored, and the current delay and
            // starting progress are kept.
            ConnectivityManager cm =
                    (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null) {
                splashDelayMs = 1000;
                progress = 50;
            }
        } catch (Exception ex) {
        }

        // Restarts the full delay on every resume, so pausing during the splash pushes navigation
        // back by the whole delay.
        handler.postDelayed(navigateRunnable, splashDelayMs);
        progressThread = new Thread(new Runnable() {
            @Override
            public void run() {

                // From 0 the loop takes 100 steps of 100 ms, about 10 s. From 50 it takes about 5
                // s. It usually ends early through interrupt.
                while (progress < 100) {
                    progress += 1;
                    // ProgressBar must be updated on the main thread, so each value is posted
                    // through the Handler instead of being set here.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setProgress(progress);
                        }
                    });
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // Returning on interrupt is how onPause ends this thread.
                        return;
                    }
                }
            }
        });
        progressThread.start();
    }

    /**
     * Reads the stored AdMob app id and, when it is not empty, writes it into the metaData bundle
     * of the ApplicationInfo that PackageManager returns under the SDK's application-id key.
     */
    private void syncAdMobAppId() {
        try {
            String admobAppId = AppPreferences.getInstance().
                    getString(getResources().getString(R.string.admob_app_id_pref), "", getApplicationContext());

            if (admobAppId.equalsIgnoreCase("")) {
                return;
            }
            ApplicationInfo ai = getPackageManager().getApplicationInfo(
                    getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, so the next line throws
            // NullPointerException, which is caught and ignored.
            Bundle bundle = ai.metaData;
            String old_value = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");

            String new_value = AppPreferences.getInstance().
                    getString(getResources().getString(R.string.admob_app_id_pref), "", getApplicationContext());

            // Only the bundle held by this ApplicationInfo object receives the new value.
            ai.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", new_value);

            String latest = bundle.getString("com.google.android.gms.ads.APPLICATION_ID");

        } catch (PackageManager.NameNotFoundException | NullPointerException e) {


        }
    }
}
