/*
 * Plays a guide GIF for choosing a keyboard over a transparent window. It inflates the same layout
 * as the keyboard-enable guide but loads a different raw animation. After 4000 ms it shows the
 * system input method picker and finishes. Back presses and taps on the layout are ignored until
 * then. onDestroy removes the pending timer so the picker cannot pop up after the activity is
 * destroyed.
 */
package com.melrazo.Lao_keyboard.New_Acts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

public class Loading_gif_select extends Activity {
    RelativeLayout mainLayout;
    ImageView imageTest;
    private final Handler handler = new Handler();

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading_gif_en);
        try {
            // A failure to make the window background transparent is ignored.
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        } catch (Exception e) {
            // ignored
        }
        imageTest = (ImageView) findViewById(R.id.imagetest);

        Glide
                .with(getApplicationContext())
                .load(Integer.valueOf(R.raw.select_keyboard))
                .into(imageTest);

        // After 4 seconds show the input method picker
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showInputMethodPicker();
                finish();
            }
        }, 4000);

        mainLayout = findViewById(R.id.main_layout);
        // An empty click listener keeps taps on the root layout from doing anything.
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
        // A null token removes all pending callbacks and messages, including the delayed picker
        // call.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        // to disable back press button.
        // so we left it blank
    }

    private void showInputMethodPicker() {
        // The input method service is fetched each time the picker is requested.
        InputMethodManager imeManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        imeManager.showInputMethodPicker();
    }

}
