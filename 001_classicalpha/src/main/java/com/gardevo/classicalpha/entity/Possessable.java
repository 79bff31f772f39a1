package com.gardevo.classicalpha.entity;

/**
 * Lets callers ask about possession without depending on a concrete entity class.
 */
public interface Possessable {
	boolean isPossessed();
}
