/*
 * Implements a music-disc item that also serves as a transformation trigger. When the player's
 * capability flags show neither invisible nor invisible_rider, using it runs the base use and
 * optionally applies a configured cooldown. It then saves the worn armor into persistent data,
 * equips a full Ultraman Kiyota suit and marks the player invisible. Setting invisible to true
 * makes further uses do nothing until that flag is cleared.
 */
package net.elrenor.item.ultraman_series.showa_ultraman;

import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import net.elrenor.configuration.THIPConfigure;
import net.elrenor.init.THIPModAttributes;
import net.elrenor.init.THIPModItems;
import net.elrenor.init.THIPModTabs;
import net.elrenor.init.THIPModVariables;
import net.elrenor.item.ultraman_series.showa_ultraman.armor.UltramanItem;

public class RhythmfromtheOceanItem extends RecordItem {
   public RhythmfromtheOceanItem() {
      // Disc with comparator output 0, sound thip:before_dawn, EPIC rarity and a length of 6940
      // ticks, listed in the M78 tab.
      super(0, () -> {
         return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("thip:before_dawn"));
      }, (new Item.Properties()).m_41491_(THIPModTabs.TAB_M78).m_41487_(1).m_41497_(Rarity.EPIC), 6940);
   }

   /**
    * Writes the four armor slots, in slot order 0 to 3, as a list under "SavedArmor" in the
    * player's persistent data, replacing any earlier save. Empty slots are saved too, so each list
    * index matches its slot.
    */
   private void saveCurrentArmor(Player player) {
      ItemStack[] currentArmor = new ItemStack[4];
      currentArmor[0] = player.m_150109_().f_35975_.get(0);
      currentArmor[1] = player.m_150109_().f_35975_.get(1);
      currentArmor[2] = player.m_150109_().f_35975_.get(2);
      currentArmor[3] = player.m_150109_().f_35975_.get(3);
      CompoundTag nbt = player.getPersistentData();
      ListTag armorList = new ListTag();

      for(ItemStack armor : currentArmor) {
         armorList.add(armor.m_41739_(new CompoundTag()));
      }

      nbt.m_128365_("SavedArmor", armorList);
   }

   public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
      // Falls back to a fresh PlayerVariables when the capability is absent, so the guard then
      // reads that object's default flags.
      THIPModVariables.PlayerVariables playerVariables = (THIPModVariables.PlayerVariables)entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new THIPModVariables.PlayerVariables());
      if (!playerVariables.invisible_rider && !playerVariables.invisible) {
         InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
         ItemStack itemstack = entity.m_21120_(hand);
         if (THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWN.get()) {
            // The configured value is rounded to whole ticks; for example, 100.6 becomes 101.
            int cooldownTicks = (int)Math.round((Double)THIPConfigure.TRANSFORMATION_ITEMS_COOLDOWNTIME.get());
            entity.m_36335_().m_41524_(itemstack.m_41720_(), cooldownTicks);
         }

         // This must run before the slots are overwritten below, or the saved list would hold the
         // new suit instead of the player's own armor.
         this.saveCurrentArmor(entity);
         // SkinForm is taken from the m_21205_ stack and copied only onto the chestplate.
         double skinForm = entity.m_21205_().m_41784_().m_128459_("SkinForm");
         // Armor slot indices run from boots at 0 to helmet at 3, and every piece gets armor value
         // 16 and toughness 1.0.
         ItemStack helmet = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_HELMET.get());
         UltramanItem.setCustomArmorValue(helmet, 16);
         UltramanItem.setCustomArmorToughness(helmet, 1.0F);
         entity.m_150109_().f_35975_.set(3, helmet);
         ItemStack chestplate = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_CHESTPLATE.get());
         UltramanItem.setCustomArmorValue(chestplate, 16);
         UltramanItem.setCustomArmorToughness(chestplate, 1.0F);
         chestplate.m_41784_().m_128347_("SkinForm", skinForm);
         entity.m_150109_().f_35975_.set(2, chestplate);
         ItemStack leggings = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_LEGGINGS.get());
         UltramanItem.setCustomArmorValue(leggings, 16);
         UltramanItem.setCustomArmorToughness(leggings, 1.0F);
         entity.m_150109_().f_35975_.set(1, leggings);
         ItemStack boots = new ItemStack(THIPModItems.ULTRAMAN_KIYOTA_BOOTS.get());
         UltramanItem.setCustomArmorValue(boots, 16);
         UltramanItem.setCustomArmorToughness(boots, 1.0F);
         entity.m_150109_().f_35975_.set(0, boots);
         entity.f_36095_.m_38946_();
         entity.m_150109_().m_6596_();
         // Applies 180 to the ENERGY attribute. requireNonNull throws if the player lacks that
         // attribute, and by then the armor has already been swapped.
         Objects.requireNonNull(entity.m_21051_(THIPModAttributes.ENERGY.get())).m_22100_(180.0);
         entity.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent((capability) -> {
            THIPModVariables.PlayerVariables cap = (THIPModVariables.PlayerVariables)capability;
            // Setting invisible to true makes the guard above reject the next use; energy restarts
            // at 0 and the change is synced to the player.
            cap.invisible = true;
            cap.energy = 0.0;
            cap.syncPlayerVariables(entity);
         });
         return ar;
      } else {
         // While either flag is set, nothing is changed and the held stack is returned.
         return InteractionResultHolder.m_19098_(entity.m_21120_(hand));
      }
   }

   public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
      super.m_7373_(stack, world, tooltip, flag);
      // The first tooltip line keeps the default style, and the next three are gray.
      tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip"));
      tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip_1").m_130940_(ChatFormatting.GRAY));
      tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip_2").m_130940_(ChatFormatting.GRAY));
      tooltip.add(Component.m_237115_("item.thip.rhythm_from_the_ocean.tooltip_3").m_130940_(ChatFormatting.GRAY));
   }
}
