// Stand-in for Fabric: Fabric.with keeps the kits it is given (each call starts over, so a new
// application gets new kits) and getKit finds one by its class. No network.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private static Fabric current;

    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits.clone();
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        current = new Fabric(kits);
        return current;
    }

    /** The kit of that class given to the last Fabric.with; null before Fabric.with or without one. */
    public static synchronized <T extends Kit> T getKit(Class<T> kitClass) {
        if (current == null) return null;
        for (Kit kit : current.kits) {
            if (kitClass.isInstance(kit)) return kitClass.cast(kit);
        }
        return null;
    }
}
