// Stand-in for Minecraft's Commands: the server's brigadier dispatcher; failures of a run command go to its source.
package net.minecraft.commands;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Predicate;
import net.minecraft.network.chat.Component;
public class Commands {
	public static final int LEVEL_GAMEMASTERS = 2, LEVEL_ADMINS = 3;
	/**
	 * Only INTEGRATED exists in this stub; Minecraft's enum also has ALL and DEDICATED.
	 */
	public enum CommandSelection { INTEGRATED }
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
	public static LiteralArgumentBuilder<CommandSourceStack> literal(String name) { return LiteralArgumentBuilder.literal(name); }
	public static Predicate<CommandSourceStack> hasPermission(int level) { return s -> s.hasPermission(level); }
	public void performPrefixedCommand(CommandSourceStack source, String command) {
		try { dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, source); }
		catch (CommandSyntaxException e) { source.sendFailure(Component.literal(e.getMessage())); }
		catch (RuntimeException e) { e.printStackTrace(); source.sendFailure(Component.translatable("command.failed")); }
	}
}
