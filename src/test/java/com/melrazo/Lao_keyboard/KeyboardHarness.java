package com.melrazo.Lao_keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

/** Starts the keyboard service on a text field in the framework's order, as Android does. */
final class KeyboardHarness {
    final SoftKeyboard_st service;
    final EditText field;
    final EditorInfo info = new EditorInfo();
    private int selStart, selEnd, lastComposingEnd = -1;

    KeyboardHarness() {
        this(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_NONE);
    }

    KeyboardHarness(int inputType, int imeOptions) {
        service = Robolectric.buildService(SoftKeyboard_st.class).create().get();
        service.onInitializeInterface();
        field = new EditText(RuntimeEnvironment.getApplication());
        field.setInputType(inputType);
        field.setImeOptions(imeOptions);
        startInput();
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(info, false);
        idle();
    }

    /** The host's part: binds the field's connection to the service and calls onStartInput. */
    void startInput() {
        try {
            InputConnection connection = field.onCreateInputConnection(info);
            Method doStartInput = InputMethodService.class.getDeclaredMethod("doStartInput",
                    InputConnection.class, EditorInfo.class, boolean.class);
            doStartInput.setAccessible(true);
            doStartInput.invoke(service, connection, info, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    void press(int... codes) {
        for (int code : codes) {
            service.onKey(code, null);
            idle();
            reportSelection();
        }
    }

    /** The host's part: tells the service where the selection and the composing text now stand. */
    void reportSelection() {
        Editable text = field.getText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        int composingStart = BaseInputConnection.getComposingSpanStart(text);
        int composingEnd = BaseInputConnection.getComposingSpanEnd(text);
        if (start != selStart || end != selEnd || composingEnd != lastComposingEnd) {
            service.onUpdateSelection(selStart, selEnd, start, end, composingStart, composingEnd);
            idle();
        }
        selStart = start;
        selEnd = end;
        lastComposingEnd = composingEnd;
    }

    String text() {
        return field.getText().toString();
    }

    /** True when the page on screen holds a key with this code. */
    boolean pageHas(int code) {
        for (android.inputmethodservice.Keyboard.Key key : service.keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                return true;
            }
        }
        return false;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
