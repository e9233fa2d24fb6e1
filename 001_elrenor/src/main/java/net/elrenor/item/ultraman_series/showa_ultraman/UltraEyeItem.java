/*
 * Turns a used Ultra Eye into an Ultraseven armour set over a short timed sequence, and keeps the
 * item's tag reduced to its level while a crafting menu is open. m_7203_ refuses while any
 * invisible flag is set, and otherwise applies cooldowns, saves the current armour and starts an
 * animation. On the server it then queues two passes: at 15 ticks the light tunnel, armour and
 * energy reset, and at 20 ticks the armour again, the Eye Slugger and full health. Both passes go
 * through applyUltrasevenArmor, whose tier depends on the item level and a "seven_story" flag in
 * persistent data.
 */
package net.elrenor.item.ultraman_series.showa_ultraman;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;
import net.elrenor.client.LightTunnelEffectController;
import net.elrenor.client.SetupAnimations;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.packet.LightTunnelEffectPacket;

public class UltraEyeItem extends Item {

	public static final String TAG_LEVEL = "UltraEyeLevel";

	public UltraEyeItem() {
		super(new Item.Properties().m_41487_(1));
	}

	/**
	 * Builds a single stack with the level stored under TAG_LEVEL.
	 */
	public static ItemStack createForLevel(int level) {
		ItemStack stack = new ItemStack(THIPModItems.ULTRA_EYE.get());
		stack.m_41784_().m_128405_(TAG_LEVEL, level);
		return stack;
	}

	/**
	 * Each time a crafting menu opens on the server, every Ultra Eye in the inventory loses all
	 * tag keys except its level.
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

				if (stack.m_150930_(THIPModItems.ULTRA_EYE.get())) {
					cleanNBT(stack);
				}
			}
			inv.m_6596_();
		}
	}

	private static void giveItem(Player player, Item item) {
		ItemStack stack = new ItemStack(item);
		ItemHandlerHelper.giveItemToPlayer(player, stack);
	}

	// Replaces the stack's tag with one holding only the level
	private static void cleanNBT(ItemStack stack) {

		CompoundTag oldTag = stack.m_41783_();
		int level = (oldTag == null) ? 0 : oldTag.m_128451_(TAG_LEVEL);

		CompoundTag newTag = new CompoundTag();
		newTag.m_128405_(TAG_LEVEL, level);

		stack.m_41751_(newTag);
	}

	@Override
	public boolean hasCraftingRemainingItem(ItemStack stack) {
		return true;
	}

	/**
	 * The remaining item is a one-count copy, so crafting leaves an Ultra Eye with the same level
	 * in place.
	 */
	@Override
	public ItemStack getCraftingRemainingItem(ItemStack itemstack) {
		ItemStack remain = itemstack.m_41777_();
		remain.m_41764_(1);
		return remain;
	}

	@Override
	public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
		super.m_7373_(itemstack, level, list, flag);

		CompoundTag tag = itemstack.m_41783_();
		int ultraEyeLevel = tag == null ? 0 : tag.m_128451_(UltraEyeItem.TAG_LEVEL);

		list.add(Component.m_237110_("item.thip.level.tooltip", ultraEyeLevel));
	}

	public Rarity m_41460_(ItemStack stack) {
		int level = stack.m_41784_().m_128451_(UltraEyeItem.TAG_LEVEL);

		return switch (level) {
			case 2 -> Rarity.UNCOMMON;
			case 3 -> Rarity.RARE;
			default -> (level >= 4) ? Rarity.EPIC : Rarity.COMMON;
		};
	}

	/**
	 * Unlike the Return of Light, this use never sets an invisible flag itself. The block at the
	 * top only applies when some other part of the program has set one.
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
		// Level and SkinForm are read now and captured by the delayed tasks, so both armour passes
		// use the values from the moment of use.
		double level = itemstack.m_41784_().m_128459_(TAG_LEVEL);
		double skinForm = itemstack.m_41784_().m_128459_("SkinForm");

		if(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()){
			int cooldownTicks = (int) Math.round(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN_TIME.get());
			entity.m_36335_().m_41524_(itemstack.m_41720_(), cooldownTicks);
		}

		// Adds a 200-tick cooldown through BetaCapsuleItem alongside the configurable one.
		BetaCapsuleItem.addCooldownToThipItems(entity, itemstack, 200);
		PlayerEnergy.saveCurrentArmor(entity);
		SetupAnimations.setPlayAnimation(entity, "henshin_ultra_seven", true);

		if (!world.m_5776_()) {
			// This effect lasts 15 ticks, which matches the delay before the first queued pass.
			entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 15, 4, false, false));
		}

		if (!world.m_5776_()) {
			// The first pass equips the armour without the slugger, so the story flag is still set
			// when the second pass runs.
			THIPMod.queueServerWork(15, () -> {

				world.m_5594_(null, entity.m_20183_(),
						THIPModSounds.ULTRA_EYE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);

				LightTunnelStatus.start(entity, 100);
				THIPMod.PACKET_HANDLER.send(
						PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity),
						new LightTunnelEffectPacket(100, entity.m_19879_(), LightTunnelEffectController.SceneType.ULTRA_SEVEN, false));

				applyUltrasevenArmor(entity, level, skinForm, false);

				entity.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180);

				entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(vars -> {
					vars.energy = 0;
					vars.syncPlayerVariables(entity);
				});

			});

			// The second pass rebuilds all four pieces, which resets henshinTime to 0 again, and
			// then hands out the Eye Slugger and refills health.
			THIPMod.queueServerWork(20, () -> {
				applyUltrasevenArmor(entity, level, skinForm, true);
				entity.m_21153_(entity.m_21233_());
			});

		}
		return ar;
	}

	/**
	 * Tiers by level: 3 or the story flag gives head 13 and body 14, 2 gives 10 and 11, and
	 * anything else gives 6 and 8. For example, a story use at level 1 gives head 13, reduction
	 * 0.2 and helmet level -1, with no damageLimit because that check tests level alone.
	 */
	private void applyUltrasevenArmor(Player entity, double level, double skinForm, boolean giveSlugger) {

		int headArmor, armor, henshinLevel;
		float toughness = 0.8f;
		double reduction;

		if (level == 3 || entity.getPersistentData().m_128471_("seven_story")) {

			headArmor = 13;
			armor = 14;
			henshinLevel = 2;
			reduction = 0.2f;

			// A story transformation marks the helmet level -1 instead of 2 and consumes the flag
			// on the final pass.
			if(entity.getPersistentData().m_128471_("seven_story")) {
				henshinLevel = -1;
				if (giveSlugger) {
					entity.getPersistentData().m_128379_("seven_story", false);
				}
			}

		} else if (level == 2) {

			headArmor = 10;
			armor = 11;
			henshinLevel = 1;
			reduction = 0.3f;

		} else {

			headArmor = 6;
			armor = 8;
			henshinLevel = 0;
			reduction = 0.4f;
		}

		ItemStack helmetStack = new ItemStack(THIPModItems.ULTRASEVEN_HELMET.get());
		ItemStack chestplateStack = new ItemStack(THIPModItems.ULTRASEVEN_CHESTPLATE.get());
		ItemStack leggingsStack = new ItemStack(THIPModItems.ULTRASEVEN_LEGGINGS.get());
		ItemStack bootsStack = new ItemStack(THIPModItems.ULTRASEVEN_BOOTS.get());

		helmetStack.m_41784_().m_128347_("level", henshinLevel);
		// eyeSlugger is set to true on every pass, even the first one, which hands out no slugger
		// item.
		helmetStack.m_41784_().m_128379_("eyeSlugger", true);
		helmetStack.m_41784_().m_128347_("damageReduction", reduction);
		if (level == 3) {
			helmetStack.m_41784_().m_128347_("damageLimit", 180);
		}
		helmetStack.m_41784_().m_128347_("henshinTime", 0);

		UltramanItem.setCustomArmorValue(helmetStack, headArmor);
		UltramanItem.setCustomArmorToughness(helmetStack, toughness);

		chestplateStack.m_41784_().m_128347_("SkinForm", skinForm);
		UltramanItem.setCustomArmorValue(chestplateStack, armor);
		UltramanItem.setCustomArmorToughness(chestplateStack, toughness);

		UltramanItem.setCustomArmorValue(leggingsStack, armor);
		UltramanItem.setCustomArmorToughness(leggingsStack, toughness);

		UltramanItem.setCustomArmorValue(bootsStack, armor);
		UltramanItem.setCustomArmorToughness(bootsStack, toughness);

		// The new stacks overwrite all four armour slots, so each call replaces the previous
		// pass's pieces entirely.
		entity.m_8061_(EquipmentSlot.HEAD, helmetStack);
		entity.m_8061_(EquipmentSlot.CHEST, chestplateStack);
		entity.m_8061_(EquipmentSlot.LEGS, leggingsStack);
		entity.m_8061_(EquipmentSlot.FEET, bootsStack);
		entity.m_150109_().m_6596_();

		// Only the final pass gives the item, so a full sequence hands out one Eye Slugger per
		// use.
		if(giveSlugger) {
			giveItem(entity, THIPModItems.EYE_SLUGGER.get());
		}
	}
}
