/*
 * Shows a guide animation from a raw GIF resource over a transparent window. After a fixed 4000 ms
 * delay it opens the system input method settings and finishes. The back key and taps on the
 * layout are swallowed, so the timer is the only way forward. onDestroy clears the handler so that
 * a pending open cannot fire after the activity is gone.
 */
package com.melrazo.Lao_keyboard.New_Acts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

public class Loading_gif_enable extends Activity {
    RelativeLayout mainLayout;
    ImageView imageTest;
    private final Handler handler = new Handler();

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_gif_en);
        try {
            // Any exception from setting the transparent background is swallowed, and the screen
            // goes on without it.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            // ignored
        }
        imageTest = (ImageView) findViewById(R.id.imagetest);

        Glide
                .with(getApplicationContext())
                .load(Integer.valueOf(R.raw.enable_keyboard))
                .into(imageTest);

        // After 4 seconds open the keyboard settings
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openKeyboardSettings();
                finish();
            }
        }, 4000);

        mainLayout = findViewById(R.id.main_layout);
        // An empty listener claims taps on the root layout so they do nothing.
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // consume clicks on the layout
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every callback with a null token drops the pending timer if the activity is
        // destroyed first.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // to disable back press button.
        // so we left it blank
    }

    private void openKeyboardSettings() {
        Intent intent = new Intent(
                Settings.ACTION_INPUT_METHOD_SETTINGS);
        startActivityForResult(intent, 0);
    }

}
