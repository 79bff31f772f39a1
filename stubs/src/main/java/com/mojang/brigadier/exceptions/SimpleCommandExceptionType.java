// Stand-in for brigadier's SimpleCommandExceptionType: makes command errors with one fixed message.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class SimpleCommandExceptionType {
	private final Message message;
	public SimpleCommandExceptionType(Message message) { this.message = message; }
	public CommandSyntaxException create() { return new CommandSyntaxException(this, message); }
}
