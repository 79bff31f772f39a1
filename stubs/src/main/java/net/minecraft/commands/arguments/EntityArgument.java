// Stand-in for Minecraft's EntityArgument: its "no player was found" command error.
package net.minecraft.commands.arguments;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import net.minecraft.network.chat.Component;
public class EntityArgument {
	public static final SimpleCommandExceptionType NO_PLAYERS_FOUND = new SimpleCommandExceptionType(Component.translatable("argument.entity.notfound.player"));
}
