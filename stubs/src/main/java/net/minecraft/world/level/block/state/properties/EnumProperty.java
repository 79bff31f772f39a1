// Stand-in for Minecraft's EnumProperty: a state property over enum constants, named in lower case.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
public final class EnumProperty<E extends Enum<E>> extends Property<E> {
	private EnumProperty(String name, List<E> values) { super(name, values); }
	@SafeVarargs public static <E extends Enum<E>> EnumProperty<E> create(String name, Class<E> type, E... values) { return new EnumProperty<>(name, values.length == 0 ? List.of(type.getEnumConstants()) : List.of(values)); }
	public String getName(E value) { return value.name().toLowerCase(Locale.ROOT); }
}
