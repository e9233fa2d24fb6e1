package net.elrenor.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

/**
 * Game rules are registered when this class loads. The subscriber annotation makes FML load it at
 * start, before any level reads its rules.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class THIPModGameRules {
	/**
	 * "/gamerule storyText false" turns off the story lines of boss items and deaths.
	 */
	public static final GameRules.Key<GameRules.BooleanValue> STORY_TEXT = GameRules.m_46189_("storyText", GameRules.Category.CHAT, GameRules.BooleanValue.m_46250_(true));
}
