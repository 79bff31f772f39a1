// Stand-in for Fabric API's AttachmentTarget: attachments kept on an entity or level; persistent ones saved with it.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.Map;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

@SuppressWarnings("unchecked")
public interface AttachmentTarget {
	Map<AttachmentType<?>, Object> attachmentMap();

	default <A> A getAttached(AttachmentType<A> type) { return (A) attachmentMap().get(type); }
	default <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) { A a = getAttached(type); return a == null ? defaultValue : a; }
	/**
	 * This only stores or removes the value in the map, while Fabric API also syncs a changed
	 * value to clients when the type has a sync codec.
	 */
	default <A> A setAttached(AttachmentType<A> type, A value) { return (A) (value == null ? attachmentMap().remove(type) : attachmentMap().put(type, value)); }
	default <A> A removeAttached(AttachmentType<A> type) { return setAttached(type, null); }

	default void writeAttachments(ValueOutput output) {
		ValueOutput out = output.child("fabric:attachments");
		attachmentMap().forEach((type, value) -> store(out, type, value));
	}
	default void readAttachments(ValueInput input) {
		input.child("fabric:attachments").ifPresent(in -> AttachmentRegistry.TYPES.values().forEach(type -> load(in, type)));
	}
	private static <A> void store(ValueOutput out, AttachmentType<A> type, Object value) {
		if (type.persistenceCodec() != null) out.store(type.identifier().toString(), type.persistenceCodec(), (A) value);
	}
	private <A> void load(ValueInput in, AttachmentType<A> type) {
		if (type.persistenceCodec() != null) in.read(type.identifier().toString(), type.persistenceCodec()).ifPresent(v -> setAttached(type, v));
	}
}
