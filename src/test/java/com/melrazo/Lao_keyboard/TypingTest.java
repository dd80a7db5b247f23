/*
 * Robolectric tests that drive the keyboard through KeyboardHarness. Each test builds a harness,
 * sends key codes with press, hardware events, long presses or a swipe, and compares the field's
 * text with an exact string. Some tests also check the keys on screen, the hints onDraw paints,
 * the editor action the field gets, the shadow vibrator, and default preferences written before
 * the service starts.
 */
package com.melrazo.Lao_keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TypingTest {

    @Test
    public void laoLetterKeyOfTheLaoPageTypesItsLetter() {
        KeyboardHarness keyboard = new KeyboardHarness();
        // U+0E81 is Lao letter ko (ກ) and U+0E82 is kho sung (ຂ). Code 32 below is a space, so the
        // three presses give "ກຂ ".
        assertTrue("the Lao page is on screen", keyboard.pageHas(0x0E81));

        keyboard.press(0x0E81, 0x0E82, 32);

        assertEquals("ກຂ ", keyboard.text());
    }

    @Test
    public void everyLaoLetterKeyThenDeleteAndEnterEditTheField() {
        KeyboardHarness keyboard = new KeyboardHarness().shown();
        StringBuilder letters = new StringBuilder();
        for (Keyboard.Key key : keyboard.service.keyboardView.getKeyboard().getKeys()) {
            // Only keys whose first code is above 32 count as letters, so space, enter (10) and
            // the negative function codes are skipped.
            if (key.codes[0] > 32) {
                keyboard.press(key.codes[0]);
                letters.appendCodePoint(key.codes[0]);
            }
        }
        // The test expects 46 such keys. length counts UTF-16 units, so this also needs each of
        // these codes to fit in one unit.
        assertEquals(46, letters.length());
        assertEquals(letters.toString(), keyboard.text());

        // Space, then two deletes (-5), then enter. The deletes remove the space and then the last
        // letter, so 45 letters stay and enter adds a newline in this field.
        keyboard.press(32, -5, -5, 10);

        assertEquals(letters.substring(0, 45) + "\n", keyboard.text());
    }

    @Test
    public void enterPerformsTheFieldsActionThatTheEnterKeyShows() {
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_SEARCH};
        // There are only three labels for four actions, because SEARCH is expected to show an icon
        // and no label.
        int[] labels = {R.string.label_go_key, R.string.label_next_key, R.string.label_send_key};
        for (int i = 0; i < actions.length; i++) {
            KeyboardHarness keyboard = new KeyboardHarness(InputType.TYPE_CLASS_TEXT, actions[i]);
            int[] performed = {0};
            keyboard.field.setOnEditorActionListener((view, action, event) -> (performed[0] = action) > 0);
            for (Keyboard.Key key : keyboard.service.keyboardView.getKeyboard().getKeys()) {
                if (key.codes[0] == 10) {
                    assertEquals(i < 3 ? keyboard.service.getString(labels[i]) : null,
                            key.label == null ? null : key.label.toString());
                    assertEquals(i == 3, key.icon != null);
                }
            }
            // Enter runs the field's action instead of adding a newline, so only ກ stays in the
            // field.
            keyboard.press(0x0E81, 10);
            assertEquals(actions[i], performed[0]);
            assertEquals("ກ", keyboard.text());
        }
    }

    @Test
    public void emailDomainKeysTypeTheirDomains() {
        KeyboardHarness keyboard = new KeyboardHarness(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, EditorInfo.IME_ACTION_NONE);

        // 64 is '@'. Codes -46 to -54 each type one domain, in order .com, .gov, .go.us, .edu,
        // .or.us, .org, .co.us, .net and .us, before the final ກ.
        keyboard.press(64, -46, -47, -48, -49, -50, -51, -52, -53, -54, 0x0E81);

        assertEquals("@.com.gov.go.us.edu.or.us.org.co.us.net.usກ", keyboard.text());
    }

    @Test
    public void longPressSendsTheAlternateThatOnDrawShowsOnTheKey() {
        KeyboardHarness keyboard = new KeyboardHarness();
        keyboard.press(-15);
        LatinKeyboardView_st view = keyboard.service.keyboardView;
        StringBuilder hints = new StringBuilder();
        view.layout(0, 0, 1080, 800);
        // Only this drawText overload is captured, so hints collects each string painted through
        // it, in drawing order. 26 hints are expected, one for each letter key from a to z.
        view.onDraw(new Canvas(Bitmap.createBitmap(1080, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                hints.append(text);
            }
        });
        assertEquals("1234567890@#&*-+=()_$\"':;/", hints.toString());

        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // Long-pressing the letter keys in layout order must type exactly the hint string, so
            // each long press must send the alternate drawn on its own key.
            if (key.codes[0] >= 'a' && key.codes[0] <= 'z') {
                assertTrue(view.onLongPress(key));
                KeyboardHarness.idle();
                keyboard.reportSelection();
            }
        }

        assertEquals(hints.toString(), keyboard.text());
    }

    @Test
    public void preferencesAreReadAtStartAndWhenTheyChange() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the values are in place before the harness creates the
        // service.
        prefs.edit().putBoolean("prefVibrate", true).putBoolean("prefKeyPreview", false).commit();
        Vibrator vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator.class);
        KeyboardHarness keyboard = new KeyboardHarness();
        keyboard.press(-15, 't', 'h', ' ');
        // With prefVibrate on, the key presses are expected to leave a 70 ms vibration on the
        // shadow vibrator.
        assertEquals(70, shadowOf(vibrator).getMilliseconds());
        keyboard.service.onPress('t');
        assertFalse(keyboard.service.keyboardView.isPreviewEnabled());

        // These values change while the service runs, and the next onPress must already show the
        // key preview.
        prefs.edit().putBoolean("prefKeyPreview", true).putBoolean("prefAutoComplate", true).commit();
        keyboard.service.onPress('t');
        assertTrue(keyboard.service.keyboardView.isPreviewEnabled());
        // The text builds up like this: the first presses give "th ". With prefAutoComplate on,
        // "th " becomes "that ". With prefPrediction off, "th" is typed as it is, so the field
        // ends as "th that th".
        keyboard.press('t', 'h', ' ');
        prefs.edit().putBoolean("prefPrediction", false).commit();
        keyboard.press('t', 'h');

        assertEquals("th that th", keyboard.text());
        // -1 means the field holds no composing span, so the last "th" is not left as composing
        // text.
        assertEquals(-1, BaseInputConnection.getComposingSpanStart(keyboard.field.getText()));
    }

    @Test
    public void hardwareKeysAndSwipeLeftTypeAndDelete() {
        KeyboardHarness keyboard = new KeyboardHarness().shown();
        SoftKeyboard_st service = keyboard.service;
        for (int code : new int[] {KeyEvent.KEYCODE_H, KeyEvent.KEYCODE_I, KeyEvent.KEYCODE_DEL}) {
            assertTrue(service.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code)));
            service.onKeyUp(code, new KeyEvent(KeyEvent.ACTION_UP, code));
            keyboard.reportSelection();
        }
        // Enter from a hardware key is not consumed.
        assertFalse(service.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        // Alt+Space is consumed and, judging by the text checked below, inserts "android" after
        // the "h".
        assertTrue(service.onKeyDown(KeyEvent.KEYCODE_SPACE, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_SPACE, 0, KeyEvent.META_ALT_ON)));
        KeyboardHarness.idle();
        keyboard.reportSelection();
        assertEquals("handroid", keyboard.text());
        // The left swipe removes one character, which gives "handroi".
        service.swipeLeft();
        KeyboardHarness.idle();
        assertEquals("handroi", keyboard.text());
    }
}
