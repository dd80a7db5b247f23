package com.google.firebase.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.google.firebase.components.ComponentRuntime;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void runtimeBuiltHeartBeatGivesCombinedThenNoneThenSdk() {
        Context context = RuntimeEnvironment.getApplication();
        f info = new ComponentRuntime(context, Collections.singletonList(d_2.a())).a(f.class);

        assertEquals(3, info.a("fire-hb-a").d());
        assertEquals(0, info.a("fire-hb-a").d());
        assertEquals(1, info.a("fire-hb-b").d());
    }

    @Test
    public void storageWindowIsTwentyFourHoursPerKey() {
        g storage = g.a(RuntimeEnvironment.getApplication());
        long t = 1_000_000_000L;

        assertTrue(storage.a("fire-win-a", t));
        assertFalse(storage.a("fire-win-a", t + DAY - 1));
        assertTrue(storage.a("fire-win-b", t + 1));
        assertTrue(storage.a("fire-win-a", t + DAY));
        assertFalse(storage.a("fire-win-a", t + DAY + 1));
    }
}
