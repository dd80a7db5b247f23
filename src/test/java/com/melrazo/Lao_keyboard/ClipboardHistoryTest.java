/*
 * Checks the keyboard's clipboard history through the views the service keeps in static fields.
 * Text set on the system clipboard is caught by the service's clip listener, saved in its clip
 * database and listed, newest first, once the clip toolbar button is tapped. Each test shows a
 * keyboard with the harness, copies text, opens the list and reads its rows back. The before step
 * names this keyboard as the default input method, because the listener reads that setting, and it
 * clears a static flag that would otherwise carry over from an earlier test.
 */
package com.melrazo.Lao_keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClipboardHistoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void keyboardIsTheChosenInputMethod() {
        // Android names the running keyboard here; the clip listener reads it.
        Settings.Secure.putString(app.getContentResolver(), "default_input_method",
                new ComponentName(app, SoftKeyboard_st.class).flattenToShortString());
        SoftKeyboard_st.clipListenerBusy = false; // a fresh process starts with it clear
    }

    @Test
    public void copiedTextIsListedAndATapInsertsIt() throws Exception {
        KeyboardHarness keyboard = new KeyboardHarness().shown();
        copy("hello");

        // Opening the clip list is what fills clipListView, which rows() then reads.
        click(keyboard, R.id.btn_clip);

        assertEquals(Arrays.asList("hello"), rows());
        ListView list = SoftKeyboard_st.clipListView;
        // A tap on the row inserts the clip followed by a space, so "hello" becomes "hello ".
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("hello ", keyboard.text());
    }

    @Test
    public void aRepeatedCopyIsSavedOnceNewestFirstAndKeptOverARestart() throws Exception {
        KeyboardHarness keyboard = new KeyboardHarness().shown();
        click(keyboard, R.id.btn_clip);
        assertTrue(rows().isEmpty());
        // With no clips the empty view is shown in place of the list.
        assertEquals(View.VISIBLE, SoftKeyboard_st.emptyClipView.getVisibility());

        copy("one");
        Thread.sleep(1000); // the database stamps clips with the wall clock, to the second
        copy("two");
        // The second copy of "one" adds no row and does not move "one" up, so "two", stamped a
        // second later than the first "one", stays on top.
        copy("one");
        assertEquals(Arrays.asList("two", "one"), rows());
        assertEquals(View.GONE, SoftKeyboard_st.emptyClipView.getVisibility());

        // A fresh service lists the same two clips, so the history comes back from the database
        // and not from the old service's memory.
        keyboard.service.onDestroy();
        KeyboardHarness restarted = new KeyboardHarness().shown();
        click(restarted, R.id.btn_clip);
        assertEquals(Arrays.asList("two", "one"), rows());
    }

    @Test
    public void deleteRemovesOneClipAndTheConfirmPopupClearsAllOrKeepsThem() throws Exception {
        KeyboardHarness keyboard = new KeyboardHarness().shown();
        copy("one");
        copy("two");
        click(keyboard, R.id.btn_clip);
        List<String> before = rows();

        // Deleting the first (newest) row leaves only the old second row, before.subList(1, 2), in
        // both the list and the database.
        SoftKeyboard_st.clipListView.getChildAt(0).findViewById(R.id.delete).performClick();
        idle(2);
        assertEquals(before.subList(1, 2), rows());
        assertEquals(1, SoftKeyboard_st.clipboardDatabase.getCount());
        assertEquals(before.get(1), SoftKeyboard_st.clipboardDatabase.getAllItems().get(0).getNote());

        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, keyboard.service.keyboardPopup.getWidth());
        assertEquals((int) app.getResources().getDimension(R.dimen.keyboard_height), keyboard.service.keyboardPopup.getHeight());
        // The images button opens the full-width confirm popup, whose cancle button closes it with
        // the rows kept and whose delete button clears every clip.
        click(keyboard, R.id.images);
        assertTrue(keyboard.service.keyboardPopup.isShowing());
        keyboard.service.keyboardPopup.getContentView().findViewById(R.id.cancle).performClick();
        assertFalse(keyboard.service.keyboardPopup.isShowing());
        assertEquals(before.subList(1, 2), rows());

        click(keyboard, R.id.images);
        keyboard.service.keyboardPopup.getContentView().findViewById(R.id.delete).performClick();
        assertFalse(keyboard.service.keyboardPopup.isShowing());
        assertTrue(rows().isEmpty());
        assertEquals(View.VISIBLE, SoftKeyboard_st.emptyClipView.getVisibility());
        assertEquals(0, SoftKeyboard_st.clipboardDatabase.getCount());
    }

    /**
     * Waits three seconds of looper time so the listener's posted work has run before the next
     * step.
     */
    private void copy(String text) {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", text));
        idle(3);
    }

    private static void click(KeyboardHarness keyboard, int id) {
        keyboard.service.inputLayout.findViewById(id).performClick();
        idle(1);
    }

    /**
     * Gives an empty list while the list view is hidden and reads only the rows that have child
     * views.
     */
    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        ListView list = SoftKeyboard_st.clipListView;
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.words)).getText().toString());
        }
        return rows;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
