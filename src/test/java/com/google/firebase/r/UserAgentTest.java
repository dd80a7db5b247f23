package com.google.firebase.r;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.d_2;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {

    private static String userAgent(d_2<?>... versions) {
        d_2<?>[] all = Arrays.copyOf(versions, versions.length + 1);
        all[versions.length] = c_2.b();
        return new ComponentRuntime(RuntimeEnvironment.getApplication(), Arrays.asList(all)).a(i.class).a();
    }

    @Test
    public void runtimeJoinsFixedAndExtractedVersions() {
        String agent = userAgent(h.a("fire-core", "19.3.0"), h.a("fire-app", Context::getPackageName));

        assertEquals("fire-core/19.3.0 fire-app/" + RuntimeEnvironment.getApplication().getPackageName(), agent);
    }

    @Test
    public void versionsRejectNullAndCompareByNameAndVersion() {
        for (String[] pair : new String[][] {{null, "1"}, {"x", null}, {null, null}}) {
            try {
                f.a(pair[0], pair[1]);
                fail();
            } catch (NullPointerException e) {
                assertEquals(pair[0] == null ? "Null libraryName" : "Null version", e.getMessage());
            }
        }
        assertEquals(f.a("x", "1"), f.a("x", "1"));
        assertEquals(f.a("x", "1").hashCode(), f.a("x", "1").hashCode());
        assertNotEquals(f.a("x", "1"), f.a("x", "2"));
        assertNotEquals(f.a("x", "1"), f.a("y", "1"));
        assertNotEquals(f.a("x", "1").hashCode(), f.a("1", "x").hashCode());
        assertEquals("x/1", userAgent(h.a("x", "1"), h.a("x", "1")));
        assertEquals("", userAgent());
    }
}
