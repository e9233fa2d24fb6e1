/*
 * Summons a Gomora in front of the player when m_7203_ runs, without any dialogue. After the same
 * area space check used by the other summon items, it takes one matching item, shows the item on
 * the client side, and queues the spawn with a delay of 30. spawn casts a ray of length 5 from the
 * player's eyes and places the mob beside the block it hits, or at the ray's end on a miss.
 */
package net.elrenor.item.boss_summon.ultraman;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.elrenor.THIPMod;
import net.elrenor.entity.ultraman.AlienBaltan;
import net.elrenor.entity.ultraman.Gomora;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;

import org.jetbrains.annotations.NotNull;

public class ThePrinceOfMonstersItem extends Item {

	public ThePrinceOfMonstersItem() {
        super(new Item.Properties().m_41491_(THIPModTabs.TAB_BOSS_SUMMON).m_41497_(Rarity.UNCOMMON).m_41487_(1));
	}
	/**
	 * Unlike the other summon items, this uses the passed serverLevel to create the entity but
	 * casts the ray in the player's own level.
	 */
	private void spawn(ServerLevel serverLevel, Player player){
		Vec3 eyePos = player.m_20299_(1.0F);
		Vec3 targetPos = eyePos.m_82549_(player.m_20252_(1.0F).m_82490_(5.0D));
		BlockHitResult hit = player.f_19853_.m_45547_(new ClipContext(eyePos, targetPos, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, player));
		BlockPos spawnPos = hit.m_6662_() == HitResult.Type.BLOCK ? hit.m_82425_().m_121945_(hit.m_82434_()) : hit.m_82425_();

		if (spawnPos == null) return;
		var entityToSpawn = new Gomora(THIPModEntities.GOMORA.get(), serverLevel);
		entityToSpawn.m_7678_(
				spawnPos.m_123341_() + 0.5,
				spawnPos.m_123342_(),
				spawnPos.m_123343_() + 0.5,
				serverLevel.m_213780_().m_188501_() * 360.0F, 0.0F
		);
		// The data key comes from AlienBaltan even though the entity is a Gomora. It is written
		// with value 1 before m_6518_ and m_7967_ run.
		entityToSpawn.m_20088_().m_135381_(AlienBaltan.special_individual, 1);
		entityToSpawn.m_6518_(serverLevel, serverLevel.m_6436_(spawnPos), MobSpawnType.MOB_SUMMONED, null, null);
		serverLevel.m_7967_(entityToSpawn);
	}
    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level world, Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
		BlockPos playerPos = player.m_20183_();
		boolean hasSpace = true;
		// Tests 294 positions in a 7 by 7 area, 6 blocks high. The break leaves only the innermost
		// loop, but hasSpace never returns to true, so one failing position still refuses the use.
		for (int dx = -3; dx <= 3; dx++)
			for (int dz = -3; dz <= 3; dz++)
				for (int dy = 0; dy <= 5; dy++) {
					BlockPos pos = playerPos.m_7918_(dx, dy, dz);
					if (!world.m_8055_(pos).m_60812_(world, pos).m_83281_()) {
						hasSpace = false;
						break;
					}
				}
		if (!hasSpace) {
			if (!world.f_46443_)
				player.m_5661_(Component.m_237115_("message.not_enough_space"), false);
			return InteractionResultHolder.m_19100_(itemstack);
		}
        player.m_36335_().m_41524_(itemstack.m_41720_(), 500);
        player.m_150109_().m_36022_(p -> itemstack.m_41720_() == p.m_41720_(), 1, player.m_150109_());
        // Runs only on the client side, with a new stack of the registered item rather than
        // itemstack.
        if (world.m_5776_())
            Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.THE_PRINCE_OF_MONSTERS.get()));
		// After the delay, the spawn runs only if the world is a ServerLevel; the method has
		// already returned by then.
		THIPMod.queueServerWork(30, () -> {
			if (world instanceof ServerLevel serverLevel)
				spawn(serverLevel, player);
		});
        return InteractionResultHolder.m_19090_(itemstack);
    }
}
