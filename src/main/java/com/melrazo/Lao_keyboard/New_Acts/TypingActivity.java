/*
 * Gives a full-screen text field for trying the keyboard, with buttons to show or hide the soft
 * keyboard, clear the text, and copy it to the clipboard. onCreate creates both interstitial
 * objects, then loads only the Facebook or the AdMob one, depending on a preference. Back shows
 * whichever interstitial is loaded, and closing it finishes the activity; with no loaded ad, back
 * finishes at once. keyboardVisible is shared by the button handlers, onPause, showKeyboard and
 * hideKeyboard.
 */
package com.melrazo.Lao_keyboard.New_Acts;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.melrazo.Lao_keyboard.preferences.AppPreferences;
import com.melrazo.lao.keyboard.english.language.easytyping.R;

public class TypingActivity extends AppCompatActivity {

    /**
     * Changed only by showKeyboard, hideKeyboard and onCreate, so it can differ from the
     * keyboard's real state if it is closed some other way.
     */
    boolean keyboardVisible = true;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    public InterstitialAd facebookInterstitial;
    ImageView upButton, downButton, copyButton, clearButton;
    EditText textInput;


    ImageView backButton;

    /**
     * Only creates the Facebook interstitial; loading happens in loadFacebookInterstitial, where
     * the listener is attached.
     */
    private void initFacebookInterstitial() {
        String fbInterstitialAdId = AppPreferences.getInstance().getString(getResources().getString(R.string.fb_ad_id_inters_test_kb_act_pref), "CAROUSEL_IMG_SQUARE_APP_INSTALL#YOUR_PLACEMENT_ID", getApplicationContext());
        facebookInterstitial = new InterstitialAd(this, fbInterstitialAdId);
    }

    public void initAdMobInterstitial() {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // Falls back to an empty unit id when no preference has been stored.
        String interstitialAdId = AppPreferences.getInstance().getString(this.getResources().getString(R.string.admob_intrestital_id_pref), "", getApplicationContext());
        adMobInterstitial.setAdUnitId(interstitialAdId);
    }

    public void hideKeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs textInput to be set by onCreate, because the window token is taken from it.
        imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        keyboardVisible = false;
    }

    @Override
    public void onBackPressed() {

        // AdMob is checked first, then Facebook, and otherwise the activity finishes. Only one
        // network is loaded per launch.
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        } else if (facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
        } else {
            finish();
        }

        // Attached on each back press, so closing an AdMob interstitial finishes the activity. The
        // Facebook dismissal is handled in loadFacebookInterstitial.
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                TypingActivity.this.finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.typing_layout);

        // Grab all views
        backButton = findViewById(R.id.back_btn);
        textInput = findViewById(R.id.typing_tv);

        textInput.setHint(R.string.enjoy_russian_keyboard);
        textInput.setHintTextColor(getResources().getColor(R.color.Silver));

        upButton = findViewById(R.id.up);
        downButton = findViewById(R.id.down);

        copyButton = findViewById(R.id.copy);
        clearButton = findViewById(R.id.cross);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the keyboard at once, and the flag is set to match.
        imm.showSoftInput(textInput, InputMethodManager.SHOW_FORCED);
        keyboardVisible = true;

        //onClick Listeners
        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag check keeps a second press from repeating the request while the
                // keyboard is thought to be showing.
                if (!keyboardVisible) {
                    showKeyboard();
                }
            }
        });

        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardVisible) {
                    hideKeyboard();
                }
            }
        });


        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the field is emptied; the clipboard is left as it was.
                textInput.setText("");
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is set even when the field is empty; only the toast differs. For
                // example, an empty field stores an empty clip and shows "Type before Copying!".
                ClipData clip = ClipData.newPlainText("text", textInput.getText());
                clipboard.setPrimaryClip(clip);
                if (textInput.getText().toString().length() > 0) {
                    Toast.makeText(TypingActivity.this, "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(TypingActivity.this, "Type before Copying!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Focus is requested so the visible soft-input state applies to this field.
        textInput.requestFocus();

        //Shows keyboard when activity loads
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        //load Ads
        this.initAdMobInterstitial();
        // Both objects are created whichever network loads, because onBackPressed queries both and
        // onDestroy destroys facebookInterstitial.
        this.initFacebookInterstitial();
        boolean showFbAd = AppPreferences.getInstance().getBoolean(this.getResources().getString(R.string.show_fb_ads_in_test_kb_act), false, getApplicationContext());
        // The preference defaults to false, which loads the AdMob interstitial.
        if (showFbAd) {
            loadFacebookInterstitial();
        } else {
            loadAdMobAd();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Routes through onBackPressed so the on-screen back button follows the same
                // ad-then-finish flow.
                onBackPressed();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity is paused, if it is thought to be showing.
        if (keyboardVisible) {
            hideKeyboard();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        facebookInterstitial.destroy();
    }

    protected void loadAdMobAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getResources().getString(R.string.uxi_device)).build();
        // Requires initAdMobInterstitial to have created adMobInterstitial first.
        adMobInterstitial.loadAd(adRequest);
    }

    public void loadFacebookInterstitial() {

        facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissing a shown Facebook interstitial finishes the activity, matching AdMob's
                // onAdClosed.
                TypingActivity.this.finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        }).build());
    }


    /**
     * The counterpart of hideKeyboard: it asks for the keyboard on textInput and sets the flag to
     * true.
     */
    public void showKeyboard() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(textInput, InputMethodManager.SHOW_FORCED);
        keyboardVisible = true;
    }
}
