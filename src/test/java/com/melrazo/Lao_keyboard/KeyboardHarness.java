package com.melrazo.Lao_keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.window.WindowContextController;
import android.window.WindowProviderService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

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
        this(new EditText(RuntimeEnvironment.getApplication()), inputType, imeOptions);
    }

    KeyboardHarness(EditText field, int inputType, int imeOptions) {
        service = Robolectric.buildService(SoftKeyboard_st.class).create().get();
        service.onInitializeInterface();
        this.field = field;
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

    /**
     * The host's part when the keyboard is on screen: the field sits focused in an app window (key events the
     * service sends reach it), and the system gives the service its window token and shows its window.
     */
    KeyboardHarness shown() {
        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        app.get().setContentView(field);
        field.requestFocus();
        app.windowFocusChanged(true);
        try {
            Field controller = WindowProviderService.class.getDeclaredField("mController");
            controller.setAccessible(true);
            // The window manager attaches an input method's window context to its display area (1 = attached).
            ((WindowContextController) controller.get(service)).mAttachedToDisplayArea = 1;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ((InputMethod) service.onCreateInputMethodInterface()).attachToken(new Binder());
        service.showWindow(true);
        idle();
        reportSelection();
        return this;
    }

    /** True when the page on screen holds the keys of this keyboard XML, in order. */
    boolean onPage(int xml) {
        return codes(service.keyboardView.getKeyboard()).equals(codes(new Keyboard(service, xml)));
    }

    private static List<Integer> codes(Keyboard keyboard) {
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            codes.add(key.codes[0]);
        }
        return codes;
    }
}
