/*
 * Tests user-agent assembly through a real ComponentRuntime, plus the value rules of
 * LibraryVersion. The userAgent helper appends DefaultUserAgentPublisher.component() to the given
 * version components and builds a runtime on the Robolectric application. It then returns that
 * publisher's string.
 */
package com.google.firebase.platforminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Component;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserAgentTest {

    private static String userAgent(Component<?>... versions) {
        // copyOf adds one null slot at the end, which the next line fills with the publisher
        // component.
        Component<?>[] all = Arrays.copyOf(versions, versions.length + 1);
        all[versions.length] = DefaultUserAgentPublisher.component();
        return new ComponentRuntime(RuntimeEnvironment.getApplication(), Arrays.asList(all)).get(UserAgentPublisher.class).getUserAgent();
    }

    @Test
    public void runtimeJoinsFixedAndExtractedVersions() {
        // The extracted version is the package name; the method reference receives the runtime's
        // Context when the component is built.
        String agent = userAgent(LibraryVersionComponent.create("fire-core", "19.3.0"), LibraryVersionComponent.fromContext("fire-app", Context::getPackageName));

        // The expected order, fire-core before fire-app, depends on the set's iteration order and
        // on an empty global registrar.
        assertEquals("fire-core/19.3.0 fire-app/" + RuntimeEnvironment.getApplication().getPackageName(), agent);
    }

    @Test
    public void versionsRejectNullAndCompareByNameAndVersion() {
        // The expected message follows whichever argument is null; the pair {null, null} expects
        // the libraryName message.
        for (String[] pair : new String[][] {{null, "1"}, {"x", null}, {null, null}}) {
            try {
                LibraryVersion.create(pair[0], pair[1]);
                fail();
            } catch (NullPointerException e) {
                assertEquals(pair[0] == null ? "Null libraryName" : "Null version", e.getMessage());
            }
        }
        assertEquals(LibraryVersion.create("x", "1"), LibraryVersion.create("x", "1"));
        assertEquals(LibraryVersion.create("x", "1").hashCode(), LibraryVersion.create("x", "1").hashCode());
        assertNotEquals(LibraryVersion.create("x", "1"), LibraryVersion.create("x", "2"));
        assertNotEquals(LibraryVersion.create("x", "1"), LibraryVersion.create("y", "1"));
        // Swapping name and version gives ((h("1") ^ 1000003) * 1000003) ^ h("x"), which differs
        // from the unswapped form because the formula treats its two inputs differently.
        assertNotEquals(LibraryVersion.create("x", "1").hashCode(), LibraryVersion.create("1", "x").hashCode());
        // The two equal versions collapse into one set entry, so x/1 appears only once.
        assertEquals("x/1", userAgent(LibraryVersionComponent.create("x", "1"), LibraryVersionComponent.create("x", "1")));
        // No versions gives the empty string only while the global registrar is also empty; any
        // registered entry would add a space and its text.
        assertEquals("", userAgent());
    }
}
