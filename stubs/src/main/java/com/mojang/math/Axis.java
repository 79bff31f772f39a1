// Stand-in for Mojang's Axis: a rotation about one axis as a JOML quaternion.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis XP = a -> new Quaternionf().rotationX(a);
	Axis YP = a -> new Quaternionf().rotationY(a);
	Axis ZP = a -> new Quaternionf().rotationZ(a);
	Quaternionf rotation(float radians);
	default Quaternionf rotationDegrees(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
