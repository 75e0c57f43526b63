package com.galvalin.challenges;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Before each test, lets ButterKnife's click listeners take clicks again. A click turns them off
 * until a message posted to the main looper turns them back on; Robolectric drops that message when
 * a test ends before running it, and the switch is static, so the next test's clicks would be lost.
 */
public class ClickReset implements TestEnvironmentLifecyclePlugin {
    @Override public void onSetupApplicationState() {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener", true,
                    Thread.currentThread().getContextClassLoader()).getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
