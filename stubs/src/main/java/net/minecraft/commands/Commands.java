// Stand-in for net.minecraft.commands.Commands (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.DoubleUnaryOperator;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/** The server's command dispatcher, with the game's own /summon, /gamerule, /effect give, /tp, /setblock and /execute in. */
public class Commands {
    private static final ArgumentType<String> WORD = reader -> reader.readUnquotedString();
    /** A coordinate: a number, or "~" with an optional offset from the source's own coordinate. */
    private static final ArgumentType<DoubleUnaryOperator> COORD = reader -> {
        String word = reader.readUnquotedString();
        try {
            // Absolute numbers are used exactly as given, and only "~" offsets are read; the
            // game's position argument also takes "^" local coordinates and adds 0.5 to
            // whole-number x and z, and this stub does neither.
            if (!word.startsWith("~")) { double v = Double.parseDouble(word); return base -> v; }
            double offset = word.length() == 1 ? 0 : Double.parseDouble(word.substring(1));
            return base -> base + offset;
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected a coordinate, got " + word);
        }
    };
    /**
     * No range is checked here; the game's /effect limits seconds to 1 through 1000000 and the
     * amplifier to 0 through 255.
     */
    private static final ArgumentType<Integer> INT = reader -> {
        String word = reader.readUnquotedString();
        try {
            return Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected an integer, got " + word);
        }
    };
    /** The rest of the line. */
    private static final ArgumentType<String> REST = reader -> {
        String rest = reader.getRemaining();
        reader.setCursor(reader.getString().length());
        return rest;
    };

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public Commands() {
        dispatcher.register(m_82127_("summon").then(m_82129_("entity", WORD)
                .executes(c -> summon(c, c.getSource().getPosition()))
                .then(m_82129_("x", COORD).then(m_82129_("y", COORD).then(m_82129_("z", COORD)
                        .executes(c -> {
                            Vec3 at = c.getSource().getPosition();
                            return summon(c, new Vec3(coord(c, "x", at.f_82479_), coord(c, "y", at.f_82480_), coord(c, "z", at.f_82481_)));
                        }))))));
        dispatcher.register(m_82127_("gamerule").then(m_82129_("rule", WORD)
                .executes(c -> {
                    String rule = c.getArgument("rule", String.class), value = c.getSource().getLevel().m_46469_().asMap().get(rule);
                    if (value == null) throw new CommandSyntaxException("Unknown game rule: " + rule);
                    c.getSource().sendSuccess(Component.m_237113_("Gamerule " + rule + " is currently set to: " + value));
                    return 1;
                })
                .then(m_82129_("value", WORD).executes(c -> {
                    String rule = c.getArgument("rule", String.class), value = c.getArgument("value", String.class);
                    if (!c.getSource().getLevel().m_46469_().set(rule, value)) throw new CommandSyntaxException("Unknown game rule: " + rule);
                    c.getSource().sendSuccess(Component.m_237113_("Gamerule " + rule + " is now set to: " + value));
                    return 1;
                }))));
        // Every effect without seconds gets 30 seconds here, while the game gives instant effects
        // a single tick. The game also takes entity selectors as the target, where this stub
        // accepts only the literal @s.
        dispatcher.register(m_82127_("effect").then(m_82127_("give").then(m_82127_("@s").then(m_82129_("effect", WORD)
                .executes(c -> effect(c, 30, 0))
                .then(m_82129_("seconds", INT).executes(c -> effect(c, c.getArgument("seconds", Integer.class), 0))
                        .then(m_82129_("amplifier", INT).executes(c -> effect(c, c.getArgument("seconds", Integer.class), c.getArgument("amplifier", Integer.class)))))))));
        // Only the literal @s is accepted as the target, unlike the game's /tp, which takes entity
        // selectors and other forms.
        dispatcher.register(m_82127_("tp").then(m_82127_("@s").then(m_82129_("x", COORD).then(m_82129_("y", COORD).then(m_82129_("z", COORD)
                .executes(Commands::teleport))))));
        dispatcher.register(m_82127_("setblock").then(m_82129_("x", COORD).then(m_82129_("y", COORD).then(m_82129_("z", COORD).then(m_82129_("block", WORD)
                .executes(Commands::setBlock))))));
        // Only the "in … run" form of /execute exists here. The text after "run" is taken as the
        // raw rest of the line and dispatched again from the root with the level swapped.
        dispatcher.register(m_82127_("execute").then(m_82127_("in").then(m_82129_("dimension", WORD).then(m_82127_("run").then(m_82129_("command", REST)
                .executes(c -> {
                    String id = c.getArgument("dimension", String.class);
                    ResourceLocation key = ResourceLocation.m_135820_(id);
                    ServerLevel level = key == null ? null : c.getSource().m_81377_().m_129880_(ResourceKey.m_135785_(Registries.f_256858_, key));
                    if (level == null) throw new CommandSyntaxException("Unknown dimension: " + id);
                    return dispatcher.execute(c.getArgument("command", String.class), c.getSource().withLevel(level));
                }))))));
    }

    /** Gives the source's own entity the effect for the seconds at the amplifier. */
    private static int effect(CommandContext<CommandSourceStack> c, int seconds, int amplifier) throws CommandSyntaxException {
        String id = c.getArgument("effect", String.class);
        ResourceLocation key = ResourceLocation.m_135820_(id);
        MobEffect effect = key == null ? null : ForgeRegistries.MOB_EFFECTS.getValue(key);
        if (effect == null) throw new CommandSyntaxException("Unknown effect: " + id);
        if (!(c.getSource().getEntity() instanceof LivingEntity target) || !target.m_7292_(new MobEffectInstance(effect, seconds * 20, amplifier)))
            throw new CommandSyntaxException("Unable to apply this effect");
        c.getSource().sendSuccess(Component.m_237113_("Applied effect " + id + " to ").m_7220_(target.m_5446_()));
        return 1;
    }

    /** Moves the source's player to the position in the source's level (another dimension under /execute in). */
    private static int teleport(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer player = c.getSource().m_81375_();
        Vec3 at = c.getSource().getPosition();
        double x = coord(c, "x", at.f_82479_), y = coord(c, "y", at.f_82480_), z = coord(c, "z", at.f_82481_);
        player.m_8999_(c.getSource().getLevel(), x, y, z, player.m_146908_(), player.m_146909_());
        c.getSource().sendSuccess(Component.m_237113_("Teleported ").m_7220_(player.m_5446_()).m_130946_(String.format(" to %.1f, %.1f, %.1f", x, y, z)));
        return 1;
    }

    /** Puts the named block's default state (with its block entity) at the block position in the source's level. */
    private static int setBlock(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        // Only a bare id is read, so the block always goes in its default state; the game's
        // /setblock also accepts block state properties and NBT.
        String id = c.getArgument("block", String.class);
        ResourceLocation key = ResourceLocation.m_135820_(id);
        Block block = key == null ? null : ForgeRegistries.BLOCKS.getValue(key);
        if (block == null) throw new CommandSyntaxException("Unknown block: " + id);
        Vec3 at = c.getSource().getPosition();
        BlockPos pos = BlockPos.m_274561_(coord(c, "x", at.f_82479_), coord(c, "y", at.f_82480_), coord(c, "z", at.f_82481_));
        if (!c.getSource().getLevel().m_7731_(pos, block.m_49966_(), 3)) throw new CommandSyntaxException("Could not set the block");
        c.getSource().sendSuccess(Component.m_237113_("Changed the block at " + pos.m_123341_() + ", " + pos.m_123342_() + ", " + pos.m_123343_()));
        return 1;
    }

    private static double coord(CommandContext<CommandSourceStack> c, String name, double base) { return c.getArgument(name, DoubleUnaryOperator.class).applyAsDouble(base); }

    /** Makes an entity of the named type at the position, readies a mob for a command spawn and adds it to the source's level. */
    private static int summon(CommandContext<CommandSourceStack> c, Vec3 pos) throws CommandSyntaxException {
        String id = c.getArgument("entity", String.class);
        EntityType<?> type = EntityType.m_20632_(id).orElseThrow(() -> new CommandSyntaxException("Unknown entity: " + id));
        Entity entity = type.m_20615_(c.getSource().getLevel());
        if (entity == null) throw new CommandSyntaxException("Unable to summon entity " + id);
        entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.0F, 0.0F);
        if (entity instanceof Mob mob) mob.m_6518_(c.getSource().getLevel(), c.getSource().getLevel().m_6436_(BlockPos.m_274446_(pos)), MobSpawnType.COMMAND, null, null);
        if (!c.getSource().getLevel().m_7967_(entity)) throw new CommandSyntaxException("Unable to summon entity " + id);
        c.getSource().sendSuccess(Component.m_237113_("Summoned new ").m_7220_(entity.m_7755_()));
        return 1;
    }

    public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { return LiteralArgumentBuilder.literal(name); }

    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { return RequiredArgumentBuilder.argument(name, type); }

    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }

    /** Runs a command line (a leading '/' is dropped); a failure goes to the source as a message and gives 0. */
    public int m_230957_(CommandSourceStack source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.m_237113_(e.getMessage()));
            return 0;
        }
    }
}
