/*
 * Turns a used Return of Light into a full Ultraman Jack armour set, and keeps the item's tag
 * reduced to its level while the player has a crafting menu open. A right-click goes through
 * m_7203_, which refuses while any invisible flag is set and otherwise calls jackHenshin.
 * jackHenshin plays the light-tunnel scene on the server and equips the set through
 * ultramanJackArmor. It also refills health, sets energy and marks the player invisible through
 * the shared player-variables capability. The item survives crafting as a one-count copy, and its
 * level tag drives the tooltip, the rarity and the armour tier.
 */
package net.elrenor.item.ultraman_series.showa_ultraman;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;
import net.elrenor.client.LightTunnelEffectController;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.packet.LightTunnelEffectPacket;

public class ReturnofLightItem extends Item {

	public static final String TAG_LEVEL = "ReturnofLightLevel";

	public ReturnofLightItem() {
		super(new Item.Properties().m_41487_(1));
	}

	/**
	 * Builds a single stack with the given number stored under TAG_LEVEL, the key that every other
	 * method here reads.
	 */
	public static ItemStack createForLevel(int level) {
		ItemStack stack = new ItemStack(THIPModItems.RETURN_OF_LIGHT.get());
		stack.m_41784_().m_128405_(TAG_LEVEL, level);
		return stack;
	}

	/**
	 * Runs on both sides, because m_7203_ calls it unconditionally. The sound, light tunnel and
	 * packet happen only on the server branch, while the armour, cooldown and variable changes run
	 * on each side.
	 */
	public static void jackHenshin(Player player, Level level, ItemStack stack){

		CompoundTag tag = stack.m_41784_();
		double levelValue = tag.m_128459_(TAG_LEVEL);
		double skinForm = tag.m_128459_("SkinForm");

		if(!level.m_5776_()){
			level.m_5594_(null, player.m_20183_(), THIPModSounds.RETURN_OF_THE_LIGHT.get(), SoundSource.PLAYERS, 1, 1);
			// The 116 passed here matches the duration sent in the packet, so the server state and
			// the watching clients' scene last the same length.
			LightTunnelStatus.start(player, 116);
			THIPMod.PACKET_HANDLER.send(
					PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
					new LightTunnelEffectPacket(116, player.m_19879_(), LightTunnelEffectController.SceneType.ULTRAMAN_JACK, true));
		}else {
			Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(THIPModItems.RETURN_OF_LIGHT.get()));
		}

		if(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()){
			int cooldown = (int) Math.round(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN_TIME.get());
			player.m_36335_().m_41524_(stack.m_41720_(), cooldown);
		}

		PlayerEnergy.saveCurrentArmor(player);
		ultramanJackArmor(player, levelValue, skinForm);
		// Health is refilled five ticks later through queued server work rather than right away,
		// after the new armour is in place.
		THIPMod.queueServerWork(5, () -> {
			player.m_21153_(player.m_21233_());
		});
		player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180);

		player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((playerVariables) -> {
			// Setting invisible is what makes m_7203_ refuse further uses until another part of
			// the program clears the flag.
			playerVariables.invisible = true;
			playerVariables.energy = 0;
			playerVariables.syncPlayerVariables(player);
		});
	}

	/**
	 * Picks one of three tiers from the level, and a "story" flag forces the top tier. For
	 * example, level 2 gives armour 11, reduction 0.3 and helmet level 1. A story transformation
	 * at level 1 gets armour 14 but neither damageLimit nor the bracelet, because those two checks
	 * test level alone.
	 */
	public static void ultramanJackArmor(Player entity, double level, double skinForm) {
		int headArmor, armor, henshinLevel;
		float toughness = 0.8f;
		double reduction;

		if (level == 3 || entity.getPersistentData().m_128471_("story")) {
			headArmor = 14;
			armor = 14;
			henshinLevel = 2;
			reduction = 0.2f;
			// The story flag is consumed here, so only one transformation takes the forced top
			// tier.
			if (entity.getPersistentData().m_128471_("story")) {
				entity.getPersistentData().m_128379_("story", false);
			}
		} else if (level == 2) {
			headArmor = 11;
			armor = 11;
			henshinLevel = 1;
			reduction = 0.3f;
		} else {
			headArmor = 7;
			armor = 7;
			henshinLevel = 0;
			reduction = 0.4f;
		}

		ItemStack helmetStack = new ItemStack(THIPModItems.ULTRAMAN_JACK_HELMET.get());
		ItemStack chestplateStack = new ItemStack(THIPModItems.ULTRAMAN_JACK_CHESTPLATE.get());
		ItemStack leggingsStack = new ItemStack(THIPModItems.ULTRAMAN_JACK_LEGGINGS.get());
		ItemStack bootsStack = new ItemStack(THIPModItems.ULTRAMAN_JACK_BOOTS.get());

		helmetStack.m_41784_().m_128347_("level", henshinLevel);
		helmetStack.m_41784_().m_128347_("damageReduction", reduction);
		if (level == 3) {
			helmetStack.m_41784_().m_128347_("damageLimit", 180);
		}

		UltramanItem.setCustomArmorValue(helmetStack, headArmor);
		UltramanItem.setCustomArmorToughness(helmetStack, toughness);

		chestplateStack.m_41784_().m_128347_("SkinForm", skinForm);
		if (level >= 2) {
			chestplateStack.m_41784_().m_128379_("ultra_bracelet", true);
		}
		UltramanItem.setCustomArmorValue(chestplateStack, armor);
		UltramanItem.setCustomArmorToughness(chestplateStack, toughness);

		UltramanItem.setCustomArmorValue(leggingsStack, armor);
		UltramanItem.setCustomArmorToughness(leggingsStack, toughness);

		UltramanItem.setCustomArmorValue(bootsStack, armor);
		UltramanItem.setCustomArmorToughness(bootsStack, toughness);

		entity.m_8061_(EquipmentSlot.HEAD, helmetStack);
		entity.m_8061_(EquipmentSlot.CHEST, chestplateStack);
		entity.m_8061_(EquipmentSlot.LEGS, leggingsStack);
		entity.m_8061_(EquipmentSlot.FEET, bootsStack);
		entity.m_150109_().m_6596_();
	}


	/**
	 * Scans the main inventory for the Return of Light with the highest stored level. It skips
	 * stacks without a tag and keeps the first stack found on ties, because the test is a strict
	 * greater-than. bestLevel starts at -1 so that a level-0 stack still qualifies, and the result
	 * is the empty stack when nothing matches.
	 */
	@Nullable
	public static ItemStack getReturnOfLight(Player player) {
		ItemStack best = ItemStack.f_41583_;
		double bestLevel = -1D;

		for (ItemStack stack : player.m_150109_().f_35974_) {
			if (!stack.m_150930_(THIPModItems.RETURN_OF_LIGHT.get())) continue;

			CompoundTag tag = stack.m_41783_();
			if (tag == null) continue;

			double lvl = tag.m_128459_(TAG_LEVEL);
			if (lvl > bestLevel) {
				bestLevel = lvl;
				best = stack;
			}
		}

		return best.m_41619_() ? ItemStack.f_41583_ : best;
	}

	/**
	 * Each time a crafting menu opens on the server, every Return of Light in the inventory loses
	 * all tag keys except its level, SkinForm included.
	 */
	@Mod.EventBusSubscriber(modid = "thip", bus = Mod.EventBusSubscriber.Bus.FORGE)
	public static final class NBTEvents {
		@SubscribeEvent
		public static void onContainerOpen(PlayerContainerEvent.Open event) {
			Player player = event.getEntity();
			if (player.m_9236_().f_46443_) return;
			if (!(event.getContainer() instanceof CraftingMenu)) return;

			Inventory inv = player.m_150109_();

			for (int i = 0; i < inv.m_6643_(); i++) {
				ItemStack stack = inv.m_8020_(i);

				if (stack.m_150930_(THIPModItems.RETURN_OF_LIGHT.get())) {
					cleanNBT(stack);
				}
			}
			// The inventory is marked changed once after the loop, not once per stack.
			inv.m_6596_();
		}
	}

	// Replaces the stack's tag with one holding only the level
	private static void cleanNBT(ItemStack stack) {

		CompoundTag oldTag = stack.m_41783_();
		int level = (oldTag == null) ? 0 : oldTag.m_128451_(TAG_LEVEL);

		CompoundTag newTag = new CompoundTag();
		newTag.m_128405_(TAG_LEVEL, level);

		stack.m_41751_(newTag);
	}

	/**
	 * Together with getCraftingRemainingItem, this leaves a one-count copy behind after crafting,
	 * so the item and its level tag are not used up.
	 */
	@Override
	public boolean hasCraftingRemainingItem(ItemStack stack) {
		return true;
	}

	@Override
	public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
		ItemStack remain = itemstack.m_41777_();
		remain.m_41764_(1);
		return remain;
	}

	/**
	 * Refuses without transforming if any of the three invisible flags is set, which blocks a
	 * second transformation while one is active.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		THIPModVariables.PlayerVariables playerVariables =
				entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new THIPModVariables.PlayerVariables());

		if (playerVariables.invisible_rider
				|| playerVariables.invisible
				|| playerVariables.invisible_kaiju) {

			return InteractionResultHolder.m_19098_(entity.m_21120_(hand));
		}

		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		ItemStack itemstack = entity.m_21120_(hand);
		jackHenshin(entity, world, itemstack);
		return ar;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);

		CompoundTag tag = itemstack.m_41783_();
		// A stack with no tag shows level 0.
		int returnofLightLevel = tag == null ? 0 : tag.m_128451_(ReturnofLightItem.TAG_LEVEL);

		list.add(Component.m_237110_("item.thip.level.tooltip", returnofLightLevel));
	}

	/**
	 * Maps 2 to uncommon, 3 to rare and anything from 4 up to epic. Levels 0, 1 and negatives stay
	 * common.
	 */
	public Rarity m_41460_(ItemStack stack) {
		int level = stack.m_41784_().m_128451_(ReturnofLightItem.TAG_LEVEL);

		return switch (level) {
			case 2 -> Rarity.UNCOMMON;
			case 3 -> Rarity.RARE;
			default -> (level >= 4) ? Rarity.EPIC : Rarity.COMMON;
		};
	}
}
