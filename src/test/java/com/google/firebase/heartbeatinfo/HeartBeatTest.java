/*
 * Robolectric tests of heart-beat selection. The first builds DefaultHeartBeatInfo through a
 * ComponentRuntime and checks the codes of successive calls. The second drives
 * HeartBeatInfoStorage directly to pin the 24-hour window kept for each key.
 */
package com.google.firebase.heartbeatinfo;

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
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void runtimeBuiltHeartBeatGivesCombinedThenNoneThenSdk() {
        Context context = RuntimeEnvironment.getApplication();
        HeartBeatInfo info = new ComponentRuntime(context, Collections.singletonList(DefaultHeartBeatInfo.component())).get(HeartBeatInfo.class);

        // With fresh storage, the first call sends both beats, COMBINED (3). A repeat the same day
        // gets NONE (0). A new name gets only its SDK beat (1), because the global beat was just
        // used.
        assertEquals(3, info.getHeartBeatCode("fire-hb-a").getCode());
        assertEquals(0, info.getHeartBeatCode("fire-hb-a").getCode());
        assertEquals(1, info.getHeartBeatCode("fire-hb-b").getCode());
    }

    @Test
    public void storageWindowIsTwentyFourHoursPerKey() {
        HeartBeatInfoStorage storage = HeartBeatInfoStorage.getInstance(RuntimeEnvironment.getApplication());
        // A fixed timestamp instead of the clock lets the window edges be hit exactly. t + DAY - 1
        // is still inside the window, and t + DAY is the first allowed moment.
        long t = 1_000_000_000L;

        assertTrue(storage.shouldSendSdkHeartBeat("fire-win-a", t));
        assertFalse(storage.shouldSendSdkHeartBeat("fire-win-a", t + DAY - 1));
        // Keys are tracked separately: fire-win-b may send at t + 1 even though fire-win-a has
        // just sent.
        assertTrue(storage.shouldSendSdkHeartBeat("fire-win-b", t + 1));
        assertTrue(storage.shouldSendSdkHeartBeat("fire-win-a", t + DAY));
        // The send at t + DAY starts a new window, so one millisecond later is refused.
        assertFalse(storage.shouldSendSdkHeartBeat("fire-win-a", t + DAY + 1));
    }
}
