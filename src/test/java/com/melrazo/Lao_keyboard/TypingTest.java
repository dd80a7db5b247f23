package com.melrazo.Lao_keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TypingTest {

    @Test
    public void laoLetterKeyOfTheLaoPageTypesItsLetter() {
        KeyboardHarness keyboard = new KeyboardHarness();
        assertTrue("the Lao page is on screen", keyboard.pageHas(0x0E81));

        keyboard.press(0x0E81, 0x0E82, 32);

        assertEquals("ກຂ ", keyboard.text());
    }
}
