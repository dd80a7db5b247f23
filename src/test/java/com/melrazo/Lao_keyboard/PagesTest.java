/*
 * Checks which keyboard page the service shows for each field type and key code. onPage compares
 * the key codes on screen with those built from a page XML. Text fields open on qwerty_arb, email
 * fields on arabic_email, and number and phone fields on keypad_num. walk presses a key, then
 * asserts the page that follows. Typed text is checked too, to show that letters from both
 * languages and from the shift and caps pages land in the field.
 */
package com.melrazo.Lao_keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.melrazo.lao.keyboard.english.language.easytyping.R.xml.*;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void languageKeyAndToolbarButtonSwitchLaoAndEnglish() {
        KeyboardHarness keyboard = new KeyboardHarness();

        // -15 leaves the Lao page for English in the middle of typing, and the toolbar button then
        // flips back to Lao, so the text mixes both languages.
        keyboard.press(0x0E81, -15, 'h');
        keyboard.service.inputLayout.findViewById(R.id.btn_switch_language).performClick();
        assertTrue(keyboard.onPage(qwerty_arb));
        keyboard.press(0x0E82);
        keyboard.service.inputLayout.findViewById(R.id.btn_switch_language).performClick();
        assertTrue(keyboard.onPage(qwerty_eng));
        keyboard.press('i', -14, 0x0E84);

        assertEquals("ກhຂiຄ", keyboard.text());
    }

    @Test
    public void aFingerOnTheLanguageButtonsWordReachesTheButton() {
        KeyboardHarness keyboard = new KeyboardHarness().shown();
        View bar = keyboard.service.inputLayout;
        ArrayList<View> words = new ArrayList<>();
        // The test looks up the language button's word, "ລາວ/EN", and touches the middle of it in
        // coordinates relative to the bar, because the events are dispatched to the bar and have
        // to travel down to the button.
        bar.findViewsWithText(words, "ລາວ/EN", View.FIND_VIEWS_WITH_TEXT);
        int[] word = new int[2], origin = new int[2];
        words.get(0).getLocationInWindow(word);
        bar.getLocationInWindow(origin);
        float x = word[0] - origin[0] + words.get(0).getWidth() / 2f, y = word[1] - origin[1] + words.get(0).getHeight() / 2f;

        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        KeyboardHarness.idle();

        assertTrue(keyboard.onPage(qwerty_eng));
    }

    /**
     * keyThenPage holds pairs: each even index is a key code, and the next entry is the page
     * expected after it.
     */
    private static void walk(KeyboardHarness keyboard, int... keyThenPage) {
        for (int i = 0; i < keyThenPage.length; i += 2) {
            keyboard.press(keyThenPage[i]);
            assertTrue("after key " + keyThenPage[i], keyboard.onPage(keyThenPage[i + 1]));
        }
    }

    @Test
    public void everyKeyboardIsReachedAndLeftByItsKeys() {
        KeyboardHarness text = new KeyboardHarness();
        assertTrue(text.onPage(qwerty_arb));
        // -1 flips between the two symbol pages, -800 opens urdu_symbols and -402 leaves it, -300
        // opens the emoji page, which -14 leaves for Lao and -15 for English, and -11 and -12
        // enter and leave the English shift page.
        walk(text, -100, qwerty_arb_c, -101, qwerty_arb, -2, symbols_arabic,
                -1, symbols_arabic2, -1, symbols_arabic, -800, urdu_symbols,
                -402, symbols_arabic2, -2, symbols_arabic, -2, qwerty_arb,
                -300, qwerty_emoji, -14, qwerty_arb, -15, qwerty_eng,
                -1, qwerty_eng_c, -11, qwerty_eng_shift, -12, qwerty_eng,
                -200, symbols_eng, -1, symbols_eng2, -1, symbols_eng, -12, qwerty_eng,
                -300, qwerty_emoji, -15, qwerty_eng, -14, qwerty_arb);

        KeyboardHarness email = new KeyboardHarness(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, EditorInfo.IME_ACTION_NONE);
        assertTrue(email.onPage(arabic_email));
        walk(email, -1, arabic_email2, -1, arabic_email, -15, eng_email,
                -1, eng_c_email, -11, eng_shift_email, -12, eng_email, -14, arabic_email);

        KeyboardHarness number = new KeyboardHarness(InputType.TYPE_CLASS_NUMBER, EditorInfo.IME_ACTION_NONE);
        assertTrue(number.onPage(keypad_num));
        walk(number, -14, qwerty_arb);
    }

    @Test
    public void rememberedEnglishStartsCapitalisedAndShiftCapsAndLaoShiftType() {
        // The first harness only presses -15; the second opens on English, so the language choice
        // outlives the service that made it.
        new KeyboardHarness().press(-15);
        KeyboardHarness keyboard = new KeyboardHarness().shown();
        assertTrue(keyboard.onPage(qwerty_eng));

        // 'h' arrives as "H" because English starts capitalised; -1 capitalises only 'Q'; -11
        // holds caps for "AB" until -12; -14 then -100 reaches the Lao shift page for ໑, and -101
        // returns for ກ.
        keyboard.press('h', 'i', -1, 'Q', 'a', -1, -11, 'A', 'B', -12, 'c', -14, -100, 0x0ED1, -101, 0x0E81);

        assertEquals("HiQaABc໑ກ", keyboard.text());
    }

    @Test
    public void numberAndPhoneFieldsGetTheKeypad() {
        KeyboardHarness number = new KeyboardHarness(InputType.TYPE_CLASS_NUMBER, EditorInfo.IME_ACTION_NONE).shown();
        assertTrue(number.onPage(keypad_num));
        // -5 deletes the '2', leaving "13".
        number.press('1', '2', -5, '3');
        assertEquals("13", number.text());
        assertTrue(new KeyboardHarness(InputType.TYPE_CLASS_PHONE, EditorInfo.IME_ACTION_NONE).onPage(keypad_num));
    }
}
