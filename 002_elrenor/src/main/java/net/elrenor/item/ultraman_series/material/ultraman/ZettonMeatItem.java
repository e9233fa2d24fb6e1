/*
 * Provides a stackable material item whose rarity colour comes from an integer "Level" tag in the
 * stack's NBT.
 */
package net.elrenor.item.ultraman_series.material.ultraman;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.elrenor.init.THIPModTabs;

public class ZettonMeatItem extends Item {
   public ZettonMeatItem() {
      super((new Properties()).m_41491_(THIPModTabs.TAB_MATERIAL).m_41487_(16));
   }

   /**
    * Adds stacks only to the material tab; the loop runs for i = 0 and 1, so two stacks are
    * listed, tagged Level 0 and Level 1.
    */
   public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
      if (tab == THIPModTabs.TAB_MATERIAL) {
         for(int i = 0; i <= 1; ++i) {
            ItemStack itemStack = new ItemStack(this);
            CompoundTag tag = itemStack.m_41784_();
            tag.m_128405_("Level", i);
            items.add(itemStack);
         }
      }

   }

   /**
    * Level 1 gives RARE and 2 gives EPIC; a stack without a tag, or with any other Level, is
    * UNCOMMON, so the two creative stacks show UNCOMMON and RARE.
    */
   public Rarity m_41460_(ItemStack stack) {
      CompoundTag tag = stack.m_41783_();
      if (tag != null) {
         int level = tag.m_128451_("Level");
         if (level == 1) {
            return Rarity.RARE;
         } else {
            return level == 2 ? Rarity.EPIC : Rarity.UNCOMMON;
         }
      } else {
         return Rarity.UNCOMMON;
      }
   }
}
