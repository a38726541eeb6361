// Stand-in for Minecraft 1.21.1 (not the real game): a player selector ("@s", "@a" or a name), kept
// as typed and resolved when the command runs.
package net.minecraft.commands.arguments;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument players() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) {
        // Any word is kept unchecked here; Minecraft parses it into an entity selector and rejects
        // malformed input while parsing.
        return word;
    }

    public static Collection<ServerPlayer> getPlayers(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        CommandSourceStack source = context.getSource();
        List<ServerPlayer> players;
        if (selector.equals("@a")) players = List.copyOf(source.getServer().getPlayerList().getPlayers());
        else {
            // Only @a and @s are treated as selectors here; any other word, @p or @r included, is
            // looked up as a player name.
            ServerPlayer player = selector.equals("@s") ? source.getPlayer()
                    : source.getServer().getPlayerList().getPlayerByName(selector);
            players = player == null ? List.of() : List.of(player);
        }
        if (players.isEmpty()) throw new CommandSyntaxException("No player was found");
        return players;
    }
}
