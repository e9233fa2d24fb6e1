// Stand-in for dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess (playerAnimator 1.0): a plain replacement of the library API, written from the mod's calls.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;
import javax.annotation.Nullable;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;

public class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, PlayerAssociatedAnimationData> DATA = new WeakHashMap<>();

    /** The player's animations by id, made by the registered factories on first use. */
    public static PlayerAssociatedAnimationData getPlayerAssociatedData(AbstractClientPlayer player) {
        return DATA.computeIfAbsent(player, p -> {
            PlayerAssociatedAnimationData data = new PlayerAssociatedAnimationData();
            for (PlayerAnimationFactory.FactoryHolder.Entry e : PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories()) {
                IAnimation animation = e.factory().invoke(p);
                if (animation != null) data.animations.put(e.id(), animation);
            }
            return data;
        });
    }

    public static class PlayerAssociatedAnimationData {
        private final Map<ResourceLocation, IAnimation> animations = new LinkedHashMap<>();

        @Nullable
        public IAnimation get(ResourceLocation id) {
            return animations.get(id);
        }

        /** One client tick of every animation of the player. */
        public void tick() {
            animations.values().forEach(IAnimation::tick);
        }

        /** Each animation by id. */
        @Override
        public String toString() {
            return animations.toString();
        }
    }
}
