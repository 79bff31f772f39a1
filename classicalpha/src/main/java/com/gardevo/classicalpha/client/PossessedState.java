package com.gardevo.classicalpha.client;

/**
 * Extracted-render-state flag: whether this mob is possessed. Drives
 * {@link PossessedEyesLayer}.
 */
public interface PossessedState {
    /**
     * Read during rendering; only a true value makes the eyes layer draw.
     */
    boolean possessed();
}
