// Stand-in for brigadier's CommandDispatcher: registers command trees, parses a command line against them and runs the matched command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private static final SimpleCommandExceptionType UNKNOWN_COMMAND = new SimpleCommandExceptionType(() -> "Unknown or incomplete command, see below for error");
	private static final SimpleCommandExceptionType UNKNOWN_ARGUMENT = new SimpleCommandExceptionType(() -> "Incorrect argument for command");
	private final RootCommandNode<S> root = new RootCommandNode<>();
	public RootCommandNode<S> getRoot() { return root; }
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		int[] parsed = {0};
		CommandNode<S> node = find(root, new StringReader(input), source, arguments, parsed);
		if (node != null) return node.getCommand().run(new CommandContext<>(source, arguments));
		throw (parsed[0] == 0 || parsed[0] == input.length() ? UNKNOWN_COMMAND : UNKNOWN_ARGUMENT).create();
	}
	private CommandNode<S> find(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments, int[] parsed) throws CommandSyntaxException {
		if (!reader.canRead()) return node.getCommand() != null ? node : null;
		if (node != root) { if (reader.peek() != ' ') return null; reader.skip(); }
		int start = reader.getCursor();
		CommandSyntaxException error = null;
		// Literals are tried before arguments, and the first child whose subtree ends at a command
		// wins, unlike brigadier, which tries only a literal matching the next word when there is
		// one and otherwise keeps the best of all parses.
		for (CommandNode<S> child : node.getChildren().stream().sorted(Comparator.comparing(c -> !(c instanceof LiteralCommandNode))).toList()) {
			if (!child.canUse(source)) continue;
			Map<String, Object> childArguments = new HashMap<>(arguments);
			try {
				CommandNode<S> found = null;
				if (child.parse(reader, childArguments)) { parsed[0] = Math.max(parsed[0], reader.getCursor()); found = find(child, reader, source, childArguments, parsed); }
				if (found != null) { arguments.putAll(childArguments); return found; }
			} catch (CommandSyntaxException e) { error = e; }
			reader.setCursor(start);
		}
		if (error != null) throw error;
		return null;
	}
}
