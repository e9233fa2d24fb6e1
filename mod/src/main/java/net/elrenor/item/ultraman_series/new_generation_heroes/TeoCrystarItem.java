/*
 * Implements a transformation item that, once used, builds four Ultraman Teo armour stacks for the
 * player's head, chest, legs and feet slots and starts a light-tunnel scene. Use is refused while
 * any of three invisibility flags in the player's capability variables is set; otherwise it
 * applies cooldowns, calls PlayerEnergy.saveCurrentArmor, plays a sound, sends a
 * LightTunnelEffectPacket to that player and marks them invisible. The armour is written
 * immediately and again 20 ticks later, and the variables are synced now and on the next tick.
 * Separately, each m_6883_ call tags the stack with whether the CHEST stack holds an
 * UltramanTeoItem.
 */
package net.elrenor.item.ultraman_series.new_generation_heroes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.PacketDistributor;
import net.elrenor.THIPMod;
import net.elrenor.client.LightTunnelEffectController;
import net.elrenor.common.LightTunnelStatus;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.events.PlayerEnergy;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModSounds;
import net.elrenor.item.ultraman_series.new_generation_heroes.armor.UltramanTeoItem;
import net.elrenor.item.ultraman_series.showa_ultraman.BetaCapsuleItem;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;
import net.elrenor.network.THIPModVariables;
import net.elrenor.network.packet.LightTunnelEffectPacket;

public class TeoCrystarItem extends Item {

    public TeoCrystarItem() {
        super(new Item.Properties().m_41487_(1));
    }
    /**
     * Always reporting a remainder makes crafting hand back the copy built below, a duplicate of
     * the input with 1 passed to m_41764_, so the item survives use as an ingredient.
     */
    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }
    @Override
    public ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        ItemStack remaining = itemStack.m_41777_();
        remaining.m_41764_(1);
        return remaining;
    }
    @Override
    public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
        super.m_6883_(itemstack, world, entity, slot, selected);

        if (world.f_46443_ || !(entity instanceof Player player)) return;

        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        CompoundTag tag = itemstack.m_41784_();

        // The "teo_crystar" string is rewritten on every call: "Open" while the CHEST stack's item
        // is an UltramanTeoItem, otherwise cleared, so the tag follows the armour as it is put on
        // or taken off.
        if (chest.m_41720_() instanceof UltramanTeoItem) {
            tag.m_128359_("teo_crystar","Open");
        } else {
            tag.m_128359_("teo_crystar","");
        }
    }
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Transformation is blocked while any invisible state is active
        THIPModVariables.PlayerVariables playerVariables = player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
        if(playerVariables.invisible_rider || playerVariables.invisible || playerVariables.invisible_kaiju) {
            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
        }

        // This super result is what the method returns at the end, so the caller's response
        // doesn't depend on the transformation branch.
        InteractionResultHolder<ItemStack> result = super.m_7203_(world, player, hand);
        ItemStack stack = player.m_21120_(hand);

        // Cooldown on the transformation item only when enabled in the config
        if(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()){
            // The configured cooldown is rounded to whole ticks, e.g. 35.6 becomes 36, and passed
            // to m_41524_ for this stack's item.
            int cooldownTicks = (int) Math.round(THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN_TIME.get());
            player.m_36335_().m_41524_(stack.m_41720_(), cooldownTicks);
        }

        // A further 20 goes to BetaCapsuleItem.addCooldownToThipItems whether or not the config
        // flag is on.
        BetaCapsuleItem.addCooldownToThipItems(player, stack, 20);

        // Called before applyUltramanTeoArmor writes the four slots, so it sees the player's
        // pre-transformation state.
        PlayerEnergy.saveCurrentArmor(player);

        if (!world.m_5776_()) {
            // Duration 15, amplifier 4, not ambient, particles hidden.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 15, 4, false, false));
            world.m_5594_(null, player.m_20183_(),
                    THIPModSounds.TEO_CRYSTAR.get(),
                    SoundSource.PLAYERS, 1.0f, 1.0f);

            if (player instanceof ServerPlayer serverPlayer) {
                // Only a ServerPlayer can be targeted by PacketDistributor.PLAYER; the packet's
                // 170 matches the length passed to LightTunnelStatus.start below.
                THIPMod.PACKET_HANDLER.send(
                        PacketDistributor.PLAYER.with(() -> serverPlayer),
                        new LightTunnelEffectPacket(170, player.m_19879_(), LightTunnelEffectController.SceneType.ULTRAMAN_TEO,true)
                );
            }

            // Armour is written here and again 20 ticks later inside the queued work, so the
            // second write replaces whatever the four slots hold by then.
            applyUltramanTeoArmor(player, 0.0, 0.0);

            LightTunnelStatus.start(player, 170);
            // The ENERGY attribute instance gets 180 while the capability's energy field is set to
            // 0.0 just below; they are separate stores.
            player.m_21051_(THIPModAttributes.ENERGY.get()).m_22100_(180);

            // With invisible set, a second use stops at the early check at the top until something
            // clears the flag.
            playerVariables.invisible = true;
            playerVariables.energy = 0.0;
            playerVariables.syncPlayerVariables(player);

            // Sync again on the next tick so the client picks up the state
            THIPMod.queueServerWork(1, () -> {
                playerVariables.syncPlayerVariables(player);
            });

            THIPMod.queueServerWork(20, () -> {
                applyUltramanTeoArmor(player, 0.0, 0.0);
                player.m_21153_(player.m_21233_());
            });
        }

        return result;
    }

    /**
     * Builds four fresh stacks on each call, giving every piece armour 7 and toughness 0.8 through
     * UltramanItem's setters; only the helmet carries "level" 0 and "damageReduction" 0.4, and
     * only the chestplate carries "SkinForm" from the argument, which both callers pass as 0.0.
     */
    private void applyUltramanTeoArmor(Player player, double contactRecoveryPoints, double skinForm) {
        int armor = 7;
        float toughness = 0.8f;
        int henshinLevel = 0;
        double damageReduction = 0.4f;

        ItemStack helmet = new ItemStack(THIPModItems.ULTRAMAN_TEO_HELMET.get());
        ItemStack chest = new ItemStack(THIPModItems.ULTRAMAN_TEO_CHESTPLATE.get());
        ItemStack legs = new ItemStack(THIPModItems.ULTRAMAN_TEO_LEGGINGS.get());
        ItemStack feet = new ItemStack(THIPModItems.ULTRAMAN_TEO_BOOTS.get());

        helmet.m_41784_().m_128347_("level", henshinLevel);
        helmet.m_41784_().m_128347_("damageReduction", damageReduction);
        UltramanItem.setCustomArmorValue(helmet, armor);
        UltramanItem.setCustomArmorToughness(helmet, toughness);

        chest.m_41784_().m_128347_("SkinForm", skinForm);
        UltramanItem.setCustomArmorValue(chest, armor);
        UltramanItem.setCustomArmorToughness(chest, toughness);

        UltramanItem.setCustomArmorValue(legs, armor);
        UltramanItem.setCustomArmorToughness(legs, toughness);

        UltramanItem.setCustomArmorValue(feet, armor);
        UltramanItem.setCustomArmorToughness(feet, toughness);

        player.m_8061_(EquipmentSlot.HEAD, helmet);
        player.m_8061_(EquipmentSlot.CHEST, chest);
        player.m_8061_(EquipmentSlot.LEGS, legs);
        player.m_8061_(EquipmentSlot.FEET, feet);

        // Runs once, after all four slot writes.
        player.m_150109_().m_6596_();
    }
}
