/*
 * Home screen of the keyboard app. Six buttons each open one screen, and Back sends the user to
 * the exit screen instead of leaving. onCreate makes this activity the click listener for every
 * button. onClick then chooses the target activity from the clicked view's id.
 */
package com.melrazo.Lao_keyboard.New_Acts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

public class MainActivity_New extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_new);
        // All six buttons share this one listener, so any new button needs both a line here and a
        // case in onClick.
        findViewById(R.id.enable_btn).setOnClickListener(this);
        findViewById(R.id.select_btn).setOnClickListener(this);
        findViewById(R.id.themes_btn).setOnClickListener(this);
        findViewById(R.id.settings_btn).setOnClickListener(this);
        findViewById(R.id.try_btn).setOnClickListener(this);
        findViewById(R.id.help_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case starts its screen on top and leaves this activity in the back stack. An id
        // with no case passes through the switch and does nothing.
        switch (view.getId()) {
            case R.id.enable_btn:
                startActivity(new Intent(this, Loading_gif_enable.class));
                break;
            case R.id.select_btn:
                startActivity(new Intent(this, Loading_gif_select.class));
                break;
            case R.id.themes_btn:
                startActivity(new Intent(this, ThemeActivty.class));
                break;
            case R.id.settings_btn:
                startActivity(new Intent(this, Settings_Act.class));
                break;
            case R.id.try_btn:
                startActivity(new Intent(this, TypingActivity.class));
                break;
            case R.id.help_btn:
                startActivity(new Intent(this, Help_st.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finish() takes this activity off the back stack, so the exit screen replaces it rather
        // than sitting above it.
        startActivity(new Intent(this, Exit_Act.class));
        finish();
    }
}
