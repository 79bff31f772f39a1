// Stand-in for brigadier's CommandSyntaxException: a command failed to parse or run, with its message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(SimpleCommandExceptionType type, Message message) { super(message.getString(), null, false, false); }
}
