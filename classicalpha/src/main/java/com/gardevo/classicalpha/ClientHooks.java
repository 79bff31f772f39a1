package com.gardevo.classicalpha;

import java.util.function.IntConsumer;

/**
 * Client-side callbacks reachable from common code. They are no-ops until the
 * client installs real implementations.
 */
public final class ClientHooks {
    /**
     * Static holder only; never instantiated.
     */
    private ClientHooks() {}

    /** Opens the locked-chest screen. */
    public static Runnable openLockedChest = () -> {};

    /** Camera picture callback for the given id. */
    public static IntConsumer cameraPicture = id -> {};
}
