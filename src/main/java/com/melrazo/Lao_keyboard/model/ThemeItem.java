package com.melrazo.Lao_keyboard.model;

public class ThemeItem {

    int picturePath;

    public int getPicturePath() {
        return picturePath;
    }

    public void setPicturePath(int picturePath) {
        this.picturePath = picturePath;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    boolean selected;
}
