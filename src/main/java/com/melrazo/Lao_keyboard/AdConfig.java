package com.melrazo.Lao_keyboard;

import android.graphics.drawable.Drawable;

/**
 * Promoted apps shown on the exit screen. Nothing fills them, so that row stays hidden.
 */
public class AdConfig {

    private static final AdConfig instance = new AdConfig();

    public static String appPackage1, appPackage2, appPackage3;
    public static String appTitle1, appTitle2, appTitle3;
    public static Drawable appIcon1, appIcon2, appIcon3;

    public static AdConfig getInstance() {
        return instance;
    }
}
