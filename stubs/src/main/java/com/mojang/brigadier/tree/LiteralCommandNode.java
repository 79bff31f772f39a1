// Stand-in for brigadier's LiteralCommandNode: matches one exact word.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) { super(literal, command, requirement); }
	/**
	 * Unlike brigadier, a mismatch leaves the cursor unrestored.
	 */
	@Override public boolean parse(StringReader reader, Map<String, Object> arguments) { return reader.readUnquotedString().equals(getName()); }
}
