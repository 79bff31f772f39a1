package com.gardevo.classicalpha.entity;

/** An entity that can be possessed. */
public interface Possessable {
    /**
     * Reports whether the entity is currently possessed.
     */
    boolean isPossessed();
    void setPossessed(boolean possessed);
}
