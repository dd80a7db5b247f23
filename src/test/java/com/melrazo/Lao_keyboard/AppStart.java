package com.melrazo.Lao_keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.melrazo.Lao_keyboard.New_Acts.Splaish_Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: runs the app under Robolectric from its manifest. Launches the launcher activity, lets the
 * splash timer open the main screen, then starts the keyboard on a text field and presses the key codes
 * given in -Dkeys (comma separated), printing each screen reached and the field's text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(Splaish_Act.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next != null) {
            screen = Robolectric.buildActivity(classOf(next), next).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
            next = shadowOf(screen).getNextStartedActivity();
        }

        KeyboardHarness keyboard = new KeyboardHarness().shown();
        System.out.println("keyboard: started on a text field");
        for (String code : System.getProperty("keys", "3713,3714,32,-15,104,105").split(",")) {
            keyboard.press(Integer.parseInt(code.trim()));
            System.out.println("key " + code.trim() + " -> field: \"" + keyboard.text() + "\"");
        }
        System.out.println("field: \"" + keyboard.text() + "\"");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
