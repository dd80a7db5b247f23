/*
 * Checks English word prediction and the completions an app supplies. Composing letters are looked
 * up by prefix in the loaded word list, matched to the typed case by CaseUtil and shown as rows in
 * predictionView. A tap on a row commits its word with a space. The prefPrediction preference
 * turns the bar off, and prefAutoComplate commits the first word when a separator is typed.
 * englishKeyboard restarts the dictionary load before each test and waits for it to finish.
 */
package com.melrazo.Lao_keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Starts the service on the English page once its word list has loaded. */
    static KeyboardHarness englishKeyboard() throws Exception {
        // The loader is a process-wide singleton: start a fresh load in this test's looper.
        Field instance = DictionaryLoader.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        KeyboardHarness keyboard = new KeyboardHarness();
        // Polls up to 250 times, 20 ms apart (about five seconds), running the looper so the
        // finished load is delivered, until "th" finds words; after that it goes on regardless.
        for (int i = 0; i < 250 && DictionaryLoader.getInstance(null).lookup("th").isEmpty(); i++) {
            Thread.sleep(20);
            KeyboardHarness.idle();
        }
        // -15 moves to the English page, where the suggestions are English words.
        keyboard.press(-15);
        return keyboard;
    }

    /** The words of the prediction bar, or none while it is hidden. */
    static List<String> bar(KeyboardHarness keyboard) {
        List<String> words = new ArrayList<>();
        ViewGroup bar = keyboard.service.predictionView;
        // A hidden bar gives an empty list.
        for (int i = 0; bar.getVisibility() == View.VISIBLE && i < bar.getChildCount(); i++) {
            words.add(((TextView) bar.getChildAt(i).findViewById(com.melrazo.lao.keyboard.english.language
                    .easytyping.R.id.words)).getText().toString());
        }
        return words;
    }

    static void tap(KeyboardHarness keyboard, String word) {
        List<String> words = bar(keyboard);
        // The word must be on the bar, because its index in bar() picks the child view that is
        // tapped.
        keyboard.service.predictionView.getChildAt(words.indexOf(word)).performClick();
        KeyboardHarness.idle();
        keyboard.reportSelection();
    }

    @Test
    public void typedPrefixShowsWordsAndTappedWordIsCommittedWithSpace() throws Exception {
        KeyboardHarness keyboard = englishKeyboard();
        keyboard.press('t', 'h');
        List<String> words = bar(keyboard);
        assertTrue(words.toString(), words.containsAll(Arrays.asList("the", "this", "that", "three")));
        for (String word : words) assertTrue(word, word.startsWith("th"));

        tap(keyboard, "this");
        assertEquals("this ", keyboard.text());
        // Committing the word clears the composing text, so the bar hides.
        assertEquals(Collections.emptyList(), bar(keyboard));

        keyboard.press('T', 'h');
        words = bar(keyboard);
        assertTrue(words.toString(), words.containsAll(Arrays.asList("The", "This")));
        for (String word : words) assertTrue(word, word.startsWith("Th"));
        // "Thq" matches no word, so the bar hides and the typed letters stay as they are.
        keyboard.press('q');
        assertEquals(Collections.emptyList(), bar(keyboard));
        assertEquals("this Thq", keyboard.text());
    }

    @Test
    public void trieFindsWordsUnderPrefixAndCaseIsCopiedFromTypedText() {
        Trie trie = new Trie();
        // Words come back in insertion order, so "the" gives "the" and "then", "t" gives three
        // words and "a" is left out.
        for (String word : new String[] {"the", "then", "this", "a"}) trie.insert(word);
        assertEquals(Arrays.asList("the", "then"), new ArrayList<>(trie.findWordsWithPrefix("the")));
        assertEquals(3, trie.findWordsWithPrefix("t").size());
        assertTrue(trie.findWordsWithPrefix("thx").isEmpty());
        assertTrue(trie.findWordsWithPrefix("b").isEmpty());

        // Capitals are copied position by position, so "Th" with "this" gives "This"; lowercase
        // typed letters do not lower the word ("THIS" stays), and typed letters beyond the word's
        // length are ignored ("Thereby" with "the" gives "The").
        assertEquals("This", CaseUtil.applyCase("Th", "this"));
        assertEquals("tHis", CaseUtil.applyCase("tH", "this"));
        assertEquals("THIS", CaseUtil.applyCase("th", "THIS"));
        assertEquals("The", CaseUtil.applyCase("Thereby", "the"));
    }

    @Test
    public void withPredictionOffLettersAreCommittedAtOnceAndNoBarShows() throws Exception {
        prefs().edit().putBoolean("prefPrediction", false).commit();
        KeyboardHarness keyboard = englishKeyboard();
        keyboard.press('t', 'h');
        assertEquals("th", keyboard.text());
        // A composing span end of -1 means the letters were committed as typed, with no composing
        // text.
        assertEquals(-1, BaseInputConnection.getComposingSpanEnd(keyboard.field.getText()));
        assertEquals(Collections.emptyList(), bar(keyboard));
    }

    @Test
    public void autoCompleteCommitsFirstSuggestionAtSeparator() throws Exception {
        KeyboardHarness keyboard = englishKeyboard();
        // With auto-complete off, the space simply commits "thr".
        keyboard.press('t', 'h', 'r', ' ');
        assertEquals("thr ", keyboard.text());

        // Once the preference is on, the same space commits the first bar word in place of "thr",
        // then a space.
        prefs().edit().putBoolean("prefAutoComplate", true).commit();
        keyboard.press('t', 'h', 'r');
        String first = bar(keyboard).get(0);
        assertTrue(first, first.startsWith("thr") && first.length() > 3);
        keyboard.press(' ');
        assertEquals("thr " + first + " ", keyboard.text());
    }

    @Test
    @Config(qualifiers = "land")
    public void anAppCompletionPickedInFullscreenIsInsertedOnce() {
        // The field answers a picked completion by replacing its whole text, so "thanks" appearing
        // once shows the keyboard adds nothing of its own on top.
        EditText appField = new EditText(RuntimeEnvironment.getApplication()) {
            @Override
            public void onCommitCompletion(CompletionInfo completion) {
                setText(completion.getText());
                setSelection(length());
            }
        };
        KeyboardHarness keyboard = new KeyboardHarness(appField,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, EditorInfo.IME_ACTION_NONE).shown();
        keyboard.startInput(); // the field starts again on the keyboard, now fullscreen in landscape
        keyboard.press(-15, 't', 'h');
        // One completion at position 0, so pickCompletion(0) picks "thanks" while "th" is being
        // composed.
        keyboard.service.onDisplayCompletions(new CompletionInfo[] {new CompletionInfo(1, 0, "thanks")});
        keyboard.service.pickCompletion(0);
        assertEquals("thanks", keyboard.text());
    }
}
