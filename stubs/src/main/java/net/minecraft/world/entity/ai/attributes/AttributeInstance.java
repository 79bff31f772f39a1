// Stand-in for Minecraft's AttributeInstance: a base value plus modifiers giving the current value; the base and permanent modifiers are saved.
package net.minecraft.world.entity.ai.attributes;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.*;
public class AttributeInstance {
	private final Attribute attribute;
	private double baseValue;
	private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
	private final Set<Identifier> permanent = new HashSet<>();
	public AttributeInstance(Attribute attribute, double baseValue) { this.attribute = attribute; this.baseValue = baseValue; }
	public Attribute getAttribute() { return attribute; }
	public double getBaseValue() { return baseValue; }
	public void setBaseValue(double v) { baseValue = v; }
	public boolean hasModifier(Identifier id) { return modifiers.containsKey(id); }
	public void addTransientModifier(AttributeModifier m) { if (modifiers.putIfAbsent(m.id(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!"); }
	public void addPermanentModifier(AttributeModifier m) { addTransientModifier(m); permanent.add(m.id()); }
	public boolean removeModifier(Identifier id) { permanent.remove(id); return modifiers.remove(id) != null; }
	public double getValue() {
		double v = baseValue, t;
		for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_VALUE) v += m.amount();
		t = v;
		for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) t += v * m.amount();
		for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) t *= 1 + m.amount();
		// No clamping to the attribute's range here, unlike the game, so a large negative modifier
		// can give a negative value.
		return t;
	}
	public void save(ValueOutput out) {
		out.putString("base", Double.toString(baseValue));
		out.store("modifiers", Codec.STRING.listOf(), permanent.stream().map(modifiers::get).map(m -> m.id() + " " + m.amount() + " " + m.operation().ordinal()).toList());
	}
	public void load(ValueInput in) {
		in.getString("base").ifPresent(s -> baseValue = Double.parseDouble(s));
		in.read("modifiers", Codec.STRING.listOf()).ifPresent(l -> l.forEach(s -> {
			String[] p = s.split(" ");
			removeModifier(Identifier.parse(p[0]));
			addPermanentModifier(new AttributeModifier(Identifier.parse(p[0]), Double.parseDouble(p[1]), AttributeModifier.Operation.values()[Integer.parseInt(p[2])]));
		}));
	}
}
