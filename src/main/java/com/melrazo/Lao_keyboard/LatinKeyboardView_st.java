package com.melrazo.Lao_keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

public class LatinKeyboardView_st extends KeyboardView {
    /**
     * Reassigned on every onDraw call and read only there, so theme changes show up on the next
     * redraw without extra wiring.
     */
    private SharedPreferences sharedPreferences;

    public LatinKeyboardView_st(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LatinKeyboardView_st(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast throws ClassCastException if a Keyboard other than ActionKeyboard was set.
     */
    @Override
    public ActionKeyboard getKeyboard() {
        return (ActionKeyboard) super.getKeyboard();
    }

    // Draws the long-press character as a small hint on each matching key.
    @Override
    @SuppressLint({ "DrawAllocation" })
    public void onDraw(Canvas canvas) {
        // Draws the keys first, so the hint text painted below lands on top of them.
        super.onDraw(canvas);
        // A fresh Paint is built on every draw, which is what the DrawAllocation lint suppression
        // covers.
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(((float) this.getResources().getDimensionPixelSize(R.dimen.assistantKey_text_size)));
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        // Returns 0 when the preference has never been saved, and 0 is in the GRAY set below.
        int theme = this.sharedPreferences.getInt(this.getResources().getString(R.string.theme_pref), 0);
        // Only the listed theme values get a GRAY hint; every other value gets LTGRAY, for example
        // 9 gives GRAY and 4 gives LTGRAY.
        if ((theme == 0) || (theme == 1) || (theme == 2) || (theme == 3) || (theme == 7) || (theme == 8)
                || (theme == 6) || (theme == 9) || (theme == 14) || (theme == 15)) {
            paint.setColor(Color.GRAY);
        } else {
            paint.setColor(Color.LTGRAY);
        }

        this.getKeyboard().getKeys();
        // Vertical distance from the key's top edge to the hint's text baseline.
        int hintOffset = this.getResources().getDimensionPixelSize(R.dimen.dp18);
        for (Keyboard.Key key : this.getKeyboard().getKeys()) {
            // Keys that carry only an icon have no label and get no hint.
            if (key.label == null) {
                continue;
            }
            // x is the key's centre shifted right by a fixed pixel amount: 10 for the
            // escape-labelled keys, 17 for the Latin ones. With key.x 100 and width 81, integer
            // division gives 40, so x is 150 or 157; because the paint centres text, the hint is
            // centred on that point.
            float x;
            float y;
            String hint;
            // label is a CharSequence, so these branches convert it to a String before comparing
            // contents.
            if (key.label.toString().equals("\u0d32")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d62";
            } else if (key.label.toString().equals("\u0d2f")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d0c";
            } else if (key.label.toString().equals("\u0d37")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d63";
            } else if (key.label.toString().equals("\u0d38")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d61";
            } else if (key.label.toString().equals("\u0d28")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d29";
            } else if (key.label.toString().equals("\u0d31")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d44";
            } else if (key.label.toString().equals("\u0d24")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d3a";
            } else if (key.label.toString().equals("\u0d30")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d60";
            } else if (key.label.toString().equals("\u0d2a")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d3d";
            } else if (key.label.toString().equals("\u0d4c")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d57";
            } else if (key.label.toString().equals("\u0d6c")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d7f";
            } else if (key.label.toString().equals("\u0d69")) {
                x = key.x + key.width / 2 + 10;
                y = key.y + hintOffset;
                hint = "\u0d4e";
            } else if (key.label.equals("q")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "1";
            } else if (key.label.equals("e ")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "\u0113";
            } else if (key.label.equals("w")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "2";
            } else if (key.label.equals("e")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "3";
            } else if (key.label.equals("r")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "4";
            } else if (key.label.equals("t")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "5";
            } else if (key.label.equals("y")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "6";
            } else if (key.label.equals("u")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "7";
            } else if (key.label.equals("i")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "8";
            } else if (key.label.equals("o")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "9";
            } else if (key.label.equals("p")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "0";
            } else if (key.label.equals("a")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "@";
            } else if (key.label.equals("s")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "#";
            } else if (key.label.equals("d")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "&";
            } else if (key.label.equals("f")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "*";
            } else if (key.label.equals("g")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "-";
            } else if (key.label.equals("h")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "+";
            } else if (key.label.equals("j")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "=";
            } else if (key.label.equals("k")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "(";
            } else if (key.label.equals("l")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = ")";
            } else if (key.label.equals("z")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "_";
            } else if (key.label.equals("x")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "$";
            } else if (key.label.equals("c")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "\"";
            } else if (key.label.equals("v")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "\'";
            } else if (key.label.equals("b")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = ":";
            } else if (key.label.equals("n")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = ";";
            } else if (key.label.equals("m")) {
                x = key.x + key.width / 2 + 17;
                y = key.y + hintOffset;
                hint = "/";
            } else {
                // Any other label gets no hint, and drawText is skipped for it.
                continue;
            }

            // y is used as the text baseline, so the hint sits hintOffset pixels below the key's
            // top edge.
            canvas.drawText(hint, x, y, paint);
        }
    }

    // Long-pressing a key sends its alternate character.
    @Override
    protected boolean onLongPress(Keyboard.Key popupKey) {
        // Keys with a null label go straight to the default KeyboardView long-press handling.
        if (popupKey.label != null) {
            // codes must have at least one entry or this throws. A long press on the cancel key
            // sends -100 instead.
            if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) {
                this.getOnKeyboardActionListener().onKey(-100, null);
            } else if (popupKey.codes[0] == 3378) {
                this.getOnKeyboardActionListener().onKey(3426, null);
            } else if (popupKey.codes[0] == 3375) {
                this.getOnKeyboardActionListener().onKey(3340, null);
            } else if (popupKey.codes[0] == 3383) {
                this.getOnKeyboardActionListener().onKey(3427, null);
            } else if (popupKey.codes[0] == 3384) {
                this.getOnKeyboardActionListener().onKey(3425, null);
            } else if (popupKey.codes[0] == 3368) {
                this.getOnKeyboardActionListener().onKey(3369, null);
            } else if (popupKey.codes[0] == 3377) {
                this.getOnKeyboardActionListener().onKey(3396, null);
            } else if (popupKey.codes[0] == 3364) {
                this.getOnKeyboardActionListener().onKey(3386, null);
            } else if (popupKey.codes[0] == 3376) {
                this.getOnKeyboardActionListener().onKey(3424, null);
            } else if (popupKey.codes[0] == 3370) {
                this.getOnKeyboardActionListener().onKey(3389, null);
            } else if (popupKey.codes[0] == 3404) {
                this.getOnKeyboardActionListener().onKey(3415, null);
            } else if (popupKey.codes[0] == 3436) {
                this.getOnKeyboardActionListener().onKey(3455, null);
            } else if (popupKey.codes[0] == 3433) {
                this.getOnKeyboardActionListener().onKey(3406, null);
            } else if (popupKey.label.equals("q")) {
                this.getOnKeyboardActionListener().onKey(49, null);
            } else if (popupKey.label.equals("e ")) {
                this.getOnKeyboardActionListener().onKey(275, null);
            } else if (popupKey.label.equals("w")) {
                this.getOnKeyboardActionListener().onKey(50, null);
            } else if (popupKey.label.equals("e")) {
                this.getOnKeyboardActionListener().onKey(51, null);
            } else if (popupKey.label.equals("r")) {
                this.getOnKeyboardActionListener().onKey(52, null);
            } else if (popupKey.label.equals("t")) {
                this.getOnKeyboardActionListener().onKey(53, null);
            } else if (popupKey.label.equals("y")) {
                this.getOnKeyboardActionListener().onKey(54, null);
            } else if (popupKey.label.equals("u")) {
                this.getOnKeyboardActionListener().onKey(55, null);
            } else if (popupKey.label.equals("i")) {
                this.getOnKeyboardActionListener().onKey(56, null);
            } else if (popupKey.label.equals("o")) {
                this.getOnKeyboardActionListener().onKey(57, null);
            } else if (popupKey.label.equals("p")) {
                this.getOnKeyboardActionListener().onKey(48, null);
            } else if (popupKey.label.equals("a")) {
                this.getOnKeyboardActionListener().onKey(64, null);
            } else if (popupKey.label.equals("s")) {
                this.getOnKeyboardActionListener().onKey(35, null);
            } else if (popupKey.label.equals("d")) {
                this.getOnKeyboardActionListener().onKey(38, null);
            } else if (popupKey.label.equals("f")) {
                this.getOnKeyboardActionListener().onKey(42, null);
            } else if (popupKey.label.equals("g")) {
                this.getOnKeyboardActionListener().onKey(45, null);
            } else if (popupKey.label.equals("h")) {
                this.getOnKeyboardActionListener().onKey(43, null);
            } else if (popupKey.label.equals("j")) {
                this.getOnKeyboardActionListener().onKey(61, null);
            } else if (popupKey.label.equals("k")) {
                this.getOnKeyboardActionListener().onKey(40, null);
            } else if (popupKey.label.equals("l")) {
                this.getOnKeyboardActionListener().onKey(41, null);
            } else if (popupKey.label.equals("z")) {
                this.getOnKeyboardActionListener().onKey(95, null);
            } else if (popupKey.label.equals("x")) {
                this.getOnKeyboardActionListener().onKey(36, null);
            } else if (popupKey.label.equals("c")) {
                this.getOnKeyboardActionListener().onKey(34, null);
            } else if (popupKey.label.equals("v")) {
                this.getOnKeyboardActionListener().onKey(39, null);
            } else if (popupKey.label.equals("b")) {
                this.getOnKeyboardActionListener().onKey(58, null);
            } else if (popupKey.label.equals("n")) {
                this.getOnKeyboardActionListener().onKey(59, null);
            } else if (popupKey.label.equals("m")) {
                this.getOnKeyboardActionListener().onKey(47, null);
            } else {
                // Labels with no entry fall back to the platform behaviour, and its result is
                // returned.
                return super.onLongPress(popupKey);
            }

            // Returning true tells KeyboardView the long press was consumed.
            return true;
        }

        return super.onLongPress(popupKey);
    }
}
