/*
 * Lets the user pick a keyboard background from a two-column grid while a banner ad loads behind a
 * shimmer placeholder. onCreate loads the layout, starts the shimmer, and loads either a Facebook
 * or an AdMob banner depending on a preference. It then builds themeItems from backgrounds and
 * marks the stored theme index as selected. On KitKat and above it uses a RecyclerView with
 * ThemeAdapter; below that it uses a GridView with the inner GridThemeAdapter. A pick is stored as
 * a position index under theme_pref, in both the default SharedPreferences and AppPreferences, and
 * the drawable id is stored under picturePath.
 */
package com.melrazo.Lao_keyboard.New_Acts;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.melrazo.Lao_keyboard.adapter.ThemeAdapter;
import com.melrazo.Lao_keyboard.model.ThemeItem;
import com.melrazo.Lao_keyboard.preferences.AppPreferences;
import com.melrazo.lao.keyboard.english.language.easytyping.R;

import java.util.ArrayList;

public class ThemeActivty extends AppCompatActivity {
     /**
      * Static, and assigned in onCreate before any adapter exists; the GridThemeAdapter click
      * handlers write through it.
      */
     public static SharedPreferences sharedPrefs;
    /**
     * Index into backgrounds, with a default of 2 when no preference has been saved yet.
     */
    int selectedTheme;
    GridLayoutManager layoutManager;
    private AdView adView;
    private com.facebook.ads.AdView facebookAdView;
    SharedPreferences prefs;
    private FrameLayout adContainer;
     GridView gridView;
     RecyclerView recyclerView;
     ImageView backButton;
     ShimmerFrameLayout loadingShimmer;

    /**
     * The array order defines the theme numbers: entry i is saved as theme index i. The sixteen
     * entries give indices 0 to 15.
     */
    public int[] backgrounds = {
            R.drawable.back1,
            R.drawable.back2,
            R.drawable.back3,
            R.drawable.back4,
            R.drawable.back5,
            R.drawable.back6,
            R.drawable.back7,
            R.drawable.back8,
            R.drawable.back9,
            R.drawable.back10,
            R.drawable.back11,
            R.drawable.back12,
            R.drawable.back13,
            R.drawable.back14,
            R.drawable.back15,
            R.drawable.back16,
    };

    ArrayList<ThemeItem> themeItems = new ArrayList<>();

    //AdMob Banner Ad
    private com.google.android.gms.ads.AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Turns pixels into dp for the adaptive banner; for example 1080 px at density 2.75 gives
        // 392.7, which truncates to 392.
        int adWidth = (int) (widthPixels / density);

        // Step 2 - Determine the ad size to use when loading the ad.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }
    /**
     * Builds the AdMob banner. The unit id comes from AppPreferences, with R.string.banner as the
     * fallback. The view is added to the placeholder, sized, and then loaded.
     */
    private void loadAdMobBanner() {

        //Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        // Stored in the field so the onAdLoaded callback can make the container visible.
        adContainer = findViewById(R.id.fl_adplaceholder);

        // Kept in the field so onDestroy can destroy it.
        adView = new AdView(this);
        String bannerAdId = AppPreferences.getInstance().getString(this.getResources().getString(R.string.admob_banner_id_pref), getResources().getString(R.string.banner), getApplicationContext());

        adView.setAdUnitId(bannerAdId);
        adContainer.addView(adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

        // Step 1 - Determine the screen width (less decorations) to use for the ad width.
        com.google.android.gms.ads.AdSize adSize = getAdSize();

        // Step 3 - Call setAdSize on the AdView before loading the ad.
        adView.setAdSize(adSize);


        //letting adView get the ad request object.
        adView.loadAd(adRequest);


        // Both callbacks stop and hide the shimmer, but only a successful load makes the ad
        // container visible.
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                super.onAdFailedToLoad(errorCode);
                loadingShimmer.setVisibility(View.GONE);
                loadingShimmer.stopShimmer();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                loadingShimmer.setVisibility(View.GONE);
                loadingShimmer.stopShimmer();
                adContainer.setVisibility(View.VISIBLE);
            }


        });
    }

    //FB Banner Ad
    private void loadFacebookBanner(){
        // This local variable shadows the AdMob field adView, so on this path that field stays
        // null and onDestroy destroys only facebookAdView.
        com.facebook.ads.AdView adView;
        // If no placement id has been stored, the literal default shown here is used.
        String fbBannerAdId = AppPreferences.getInstance().getString(this.getResources().getString(R.string.fb_ad_id_banner_theme_act_pref), "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID",getApplicationContext());

        // Instantiate an AdView and Add view to container view
        adView = new com.facebook.ads.AdView(this, fbBannerAdId, AdSize.BANNER_HEIGHT_50);
        facebookAdView = adView;
        // Local lookup of the same placeholder; this path never changes the container's
        // visibility.
        FrameLayout adContainer = findViewById(R.id.fl_adplaceholder);
        adContainer.addView(adView);

        // Success and error are handled the same way: the shimmer is stopped and hidden. Clicks
        // and impressions are ignored.
        AdListener adListener = new com.facebook.ads.AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                loadingShimmer.setVisibility(View.GONE);
                loadingShimmer.stopShimmer();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                loadingShimmer.setVisibility(View.GONE);
                loadingShimmer.stopShimmer();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // The listener is attached through the load config, so it is in place before the request
        // starts.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Only one banner path runs per launch, so each view is null-checked before it is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (facebookAdView != null) {
            facebookAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.theme_layout);


        // prefs and sharedPrefs both point to the same default preferences file of this activity.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // creating instance of SharedPreferences class
        this.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

         // Looked up here, and looked up again in the pre-KitKat branch, which is the only branch
         // that uses it.
         gridView = (GridView) findViewById(R.id.grid_view);

        //initialize buttons
        backButton = findViewById(R.id.back_btn);

        // set listeners on buttons
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        //Init Loading shimmer
        loadingShimmer = findViewById(R.id.shimmer_layout);
        // Started before either ad load so it keeps animating until one of the ad callbacks stops
        // it.
        loadingShimmer.startShimmer();

        // Show Ads
        boolean showFbAd = AppPreferences.getInstance().getBoolean(this.getResources().getString(R.string.show_fb_ads_in_theme_act), false, getApplicationContext());
        // Exactly one network is loaded. The preference defaults to false, which selects AdMob.
        if (showFbAd) {
            loadFacebookBanner();
        }else{
            loadAdMobBanner();
        }

        //Requesting Theme Index
        selectedTheme = AppPreferences.getInstance().getInt(this.getResources().getString(R.string.theme_pref),2,getApplicationContext());

        // Marks only the item whose index equals selectedTheme; for example, index 2 marks back3.
        // A stored value outside 0 to 15 leaves no item selected.
        for (int i = 0; i < backgrounds.length; i++) {
            ThemeItem item = new ThemeItem();
            item.setImageResId(backgrounds[i]);


                if (i == selectedTheme) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            themeItems.add(item);

        }


        // set Adapter to grid view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // The adapter receives the activity itself and the theme index read directly from
            // prefs, with a default of 2.
            ThemeAdapter adapter = new ThemeAdapter(getApplicationContext(), themeItems, this, prefs.getInt(getResources().getString(R.string.theme_pref), 2));

            recyclerView = findViewById(R.id.recycler_view1);

            //grid layout manager is used to implement grid
            layoutManager = new GridLayoutManager(this, 2);

            //sets the adapter to the recyclerView
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);

            // Only the widget chosen for this API level is made visible.
            recyclerView.setVisibility(View.VISIBLE);
        } else {

            gridView = (GridView) findViewById(R.id.grid_view);
            // The shared themeItems list is passed in, so selection changes made in the adapter
            // modify the activity's list.
            gridView.setAdapter(new GridThemeAdapter(getApplicationContext(), themeItems, prefs.getInt(getResources().getString(R.string.theme_pref), 2)));
            gridView.setVisibility(View.VISIBLE);

        }

    }

     /**
      * An inner, non-static class, so its click handlers can reach ThemeActivty.this.prefs; it
      * lists the same ThemeItem objects the activity built.
      */
     public class GridThemeAdapter extends BaseAdapter {



        // Declare Variables
        private Context context;
        ArrayList<ThemeItem> items;
        LayoutInflater inflater;
        boolean selectionReset;

        public GridThemeAdapter(Context context,
                                ArrayList<ThemeItem> item, int theme) {

            this.context = context;
            this.items = item;
            // The inflater comes from the application context, not from the context argument.
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {


            // A recycled row is reused and a layout is inflated only when none is passed in. The
            // image, check state and both listeners are rebound on every call, so a reused row
            // reflects its new position.
            if (view == null) {
                view = inflater.inflate(R.layout.grid_rowlayout, null);
            }

            ImageView picture;
            CheckBox checkbox;


            picture = (ImageView) view.findViewById(R.id.iv_image);
            checkbox = (CheckBox) view.findViewById(R.id.chekboz);


            picture.setImageResource(items.get(position).getImageResId());

            checkbox.setChecked(items.get(position).isSelected());
            // Tapping, for example, position 4 stores 4 under theme_pref in both stores and
            // back5's drawable id under picturePath, and sets theme_selected_pref. It then clears
            // every item's selection, selects item 4, and redraws the grid.
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ThemeActivty.sharedPrefs.edit().putInt("picturePath", items.get(position).getImageResId()).apply();
                    ThemeActivty.this.prefs.edit().putInt(context.getResources().getString(R.string.theme_pref), position).apply();
                    AppPreferences.getInstance().setInt(context.getResources().getString(R.string.theme_pref), position, context);
                    AppPreferences.getInstance().setBoolean(context.getResources().getString(R.string.theme_selected_pref), true, context);

                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setSelected(false);// deselect every grid item.
                        selectionReset = false;
                    }
                    items.get(position).setSelected(true);//set select to the selected grid item
                    // Refreshes every visible row so only the new choice shows as checked.
                    notifyDataSetChanged();
                    Toast.makeText(context, "Theme Selected  ", Toast.LENGTH_LONG).show();

                }

            });
            // The image handler repeats the checkbox handler exactly, so tapping either part of a
            // row has the same effect.
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ThemeActivty.sharedPrefs.edit().putInt("picturePath", items.get(position).getImageResId()).apply();
                    ThemeActivty.this.prefs.edit().putInt(context.getResources().getString(R.string.theme_pref), position).apply();
                    AppPreferences.getInstance().setInt(context.getResources().getString(R.string.theme_pref), position, context);
                    AppPreferences.getInstance().setBoolean(context.getResources().getString(R.string.theme_selected_pref), true, context);

                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setSelected(false);// deselect every grid item.
                        selectionReset = false;
                    }
                    items.get(position).setSelected(true);//set select to the selected grid item
                    notifyDataSetChanged();
                    Toast.makeText(context, "Theme Selected  ", Toast.LENGTH_LONG).show();

                }
            });


            return view;
        }

    }

}
