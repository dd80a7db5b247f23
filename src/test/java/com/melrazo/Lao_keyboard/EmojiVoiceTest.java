/*
 * Drives the emoji popup and the voice input of the keyboard service. A mic tap without permission
 * starts the Permisson activity, which asks for RECORD_AUDIO, and its answer sets
 * PopupFlags.micPermissionGranted, which later mic taps check before they open the voice popup.
 * The recognizer is reached through the service's private speechRecognizer field and is driven
 * through Robolectric's shadow: the shadow records the language the service asks for and is used
 * to feed results and errors. voiceClosed and micPermissionGranted are static, so the after step
 * puts them back for the next test in the same process.
 */
package com.melrazo.Lao_keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melrazo.Lao_keyboard.New_Acts.Permisson;
import com.melrazo.Lao_keyboard.New_Acts.PopupFlags;
import com.melrazo.lao.keyboard.english.language.easytyping.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EmojiVoiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetStatics() {
        SoftKeyboard_st.voiceClosed = true;
        PopupFlags.micPermissionGranted = false;
    }

    /** A speech recognition service installed, as SpeechRecognizer.isRecognitionAvailable looks for. */
    private void installRecognitionService() {
        // The package and class names are arbitrary; the availability lookup only matches the
        // RecognitionService intent filter.
        ComponentName service = new ComponentName("com.example.speech", "com.example.speech.Recognizer");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter(RecognitionService.SERVICE_INTERFACE));
    }

    /**
     * Reads the private field by reflection and returns its shadow, which holds the last
     * recognizer intent and can fire the listener callbacks.
     */
    private static ShadowSpeechRecognizer recognizer(KeyboardHarness keyboard) throws Exception {
        Field field = SoftKeyboard_st.class.getDeclaredField("speechRecognizer");
        field.setAccessible(true);
        return shadowOf((SpeechRecognizer) field.get(keyboard.service));
    }

    /**
     * Runs the looper after the click, then reports the new selection, as a host field would after
     * an edit.
     */
    private static void tap(KeyboardHarness keyboard, View view) {
        view.performClick();
        KeyboardHarness.idle();
        keyboard.reportSelection();
    }

    /**
     * Expects the mic tap to start Permisson with the extra call set to "service", then builds
     * that activity and checks that its first requested permission is RECORD_AUDIO.
     */
    private Permisson permissonOpenedBy(KeyboardHarness keyboard) {
        tap(keyboard, keyboard.service.inputLayout.findViewById(R.id.mic));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Permisson.class.getName(), intent.getComponent().getClassName());
        assertEquals("service", intent.getStringExtra("call"));
        Permisson permisson = Robolectric.buildActivity(Permisson.class, intent).setup().get();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(permisson).getLastRequestedPermission().requestedPermissions[0]);
        return permisson;
    }

    @Test
    public void emojiPopupTypesAfterComposingTextDeletesAndClosesOnRestart() throws Exception {
        KeyboardHarness keyboard = new KeyboardHarness().shown();
        // The Lao letter ກ is composed first, so the result "ກ" plus the emoji shows that the
        // letter is kept ahead of the emoji.
        keyboard.press(0x0E81);
        tap(keyboard, keyboard.service.inputLayout.findViewById(R.id.btn_insert_emoticon));
        github.ankushsachdeva.emojicon.EmojiconsPopup popup = keyboard.service.emojiPopup;
        assertTrue(popup.isShowing());
        assertEquals(keyboard.service.inputLayout.getWidth(), popup.getWidth());
        assertEquals(keyboard.service.inputLayout.getHeight(), popup.getHeight());

        ViewGroup content = (ViewGroup) popup.getContentView();
        // The popup's first child is the emoji grid and its second is the delete control, whose
        // tap removes the whole two-char surrogate pair in one step.
        GridView grid = (GridView) content.getChildAt(0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        keyboard.reportSelection();
        assertEquals("ກ\uD83D\uDE00", keyboard.text());
        tap(keyboard, content.getChildAt(1));
        assertEquals("ກ", keyboard.text());

        // Restarting the input view closes the popup, and key code -999 opens it again.
        keyboard.service.onStartInputView(keyboard.info, true);
        assertFalse(popup.isShowing());
        keyboard.press(-999);
        assertTrue(keyboard.service.emojiPopup.isShowing());
    }

    @Test
    public void micAsksForThePermissionThenTypesTheRecognizedLaoText() throws Exception {
        installRecognitionService();
        KeyboardHarness keyboard = new KeyboardHarness().shown();
        Permisson permisson = permissonOpenedBy(keyboard);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Request code 1 with a granted result sets the flag and finishes the activity; the
        // permission is also granted on the shadow app so a check against the system agrees.
        permisson.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(PopupFlags.micPermissionGranted);
        assertTrue(permisson.isFinishing());

        View mic = keyboard.service.inputLayout.findViewById(R.id.mic);
        tap(keyboard, mic);
        VoiceInputPopup popup = keyboard.service.voicePopup;
        assertTrue(popup.isShowing());
        // The Lao page shows the farsi_message label and asks the recognizer for "lo-LA"; the
        // English page uses Eng_message and "en-US".
        assertEquals(app.getString(R.string.farsi_message), popup.languageLabel.getText().toString());
        ShadowSpeechRecognizer recognizer = recognizer(keyboard);
        assertEquals("lo-LA", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("ສະບາຍດີ", "ສະບາຍ")));
        // Only the first result is typed, followed by a space.
        recognizer.triggerOnResults(results);
        keyboard.reportSelection();
        assertEquals("ສະບາຍດີ ", keyboard.text());

        View content = popup.getContentView();
        // Dot, comma and space type their characters straight away, taking "ສະບາຍດີ " to "ສະບາຍດີ
        // ., ".
        tap(keyboard, content.findViewById(R.id.dot));
        tap(keyboard, content.findViewById(R.id.comma));
        tap(keyboard, content.findViewById(R.id.space));
        assertEquals("ສະບາຍດີ ., ", keyboard.text());
        View back = content.findViewById(R.id.back);
        // Back is driven by a touch down and up rather than a click, and it removes one character,
        // the trailing space.
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        back.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        KeyboardHarness.idle();
        assertEquals("ສະບາຍດີ .,", keyboard.text());

        // A second mic tap closes the popup and sets voiceClosed.
        tap(keyboard, mic);
        assertFalse(popup.isShowing());
        assertTrue(SoftKeyboard_st.voiceClosed);
    }

    @Test
    public void voiceBranchesRefusedPermissionNoNetworkOnLaoAndRecognizerError() throws Exception {
        installRecognitionService();
        KeyboardHarness keyboard = new KeyboardHarness().shown();
        // A denied answer keeps the flag false, so the next mic tap starts Permisson again and
        // opens no popup.
        permissonOpenedBy(keyboard).onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(PopupFlags.micPermissionGranted);
        permissonOpenedBy(keyboard);
        assertFalse(keyboard.service.voicePopup.isShowing());

        PopupFlags.micPermissionGranted = true;
        // With no active network, a mic tap on the Lao page only shows the net_required toast and
        // never starts the recognizer, so its last intent stays null.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        View mic = keyboard.service.inputLayout.findViewById(R.id.mic);
        tap(keyboard, mic);
        assertEquals(app.getString(R.string.net_required), ShadowToast.getTextOfLatestToast());
        assertFalse(keyboard.service.voicePopup.isShowing());
        assertTrue(SoftKeyboard_st.voiceClosed);
        assertNull(recognizer(keyboard).getLastRecognizerIntent());

        // After -15 moves to the English page, the popup opens even though the network is still
        // null.
        keyboard.press(-15);
        tap(keyboard, mic);
        VoiceInputPopup popup = keyboard.service.voicePopup;
        assertTrue(popup.isShowing());
        assertEquals(app.getString(R.string.Eng_message), popup.languageLabel.getText().toString());
        assertEquals("en-US", recognizer(keyboard).getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // ERROR_NO_MATCH puts the error_recogniz text in the popup's message view and types
        // nothing.
        recognizer(keyboard).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals(app.getString(R.string.error_recogniz), popup.messageView.getText().toString());
        assertEquals("", keyboard.text());
    }
}
