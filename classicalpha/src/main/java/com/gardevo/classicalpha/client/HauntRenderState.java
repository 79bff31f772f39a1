package com.gardevo.classicalpha.client;

/**
 * Extra render-state flags used by the haunt, carried on living entity render states.
 */
public interface HauntRenderState {
    /** Whether the entity is shaking this frame. */
    boolean classicalpha$shaking();

    /**
     * The classicalpha$ prefix keeps these names apart from members of the classes carrying them.
     */
    void classicalpha$setShaking(boolean shaking);

    /** Whether to overlay the mob's white-eye mask; drawn by {@link HauntEyesLayer}. */
    boolean classicalpha$whiteEyes();

    /**
     * The eyes layer draws only while this flag is set.
     */
    void classicalpha$setWhiteEyes(boolean whiteEyes);
}
