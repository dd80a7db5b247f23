package com.melrazo.Lao_keyboard.New_Acts;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

/**
 * The keyboard's preferences, kept in the default SharedPreferences that SoftKeyboard_st reads.
 */
public class Settings_Act extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
