/*
 * Pairs a theme's drawable resource id with the flag ThemeAdapter toggles to show which theme is
 * checked.
 */
package com.melrazo.Lao_keyboard.model;

public class ThemeItem {

    int imageResId;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    boolean selected;
}
