/*
 * Three-mode weapon whose mode, charge and flag all live in the stack's tag. Sneak-use cycles
 * NORMAL, SPEAR and DRILL on the server. A plain use arms a charge equal to the mode id, and a use
 * whose stored charge matches the current mode fires that mode's finisher. The NORMAL finisher
 * sets a flag that m_7579_ consumes for 90 extra damage, while SPEAR and DRILL damage every listed
 * target. Main-hand attributes follow the mode, and the inventory tick removes the item without
 * the helmet and renames it when the mode changes.
 */
package net.elrenor.item.super_sentai_series.himitsu_sentai_gorenger;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeMod;
import net.elrenor.THIPMod;
import net.elrenor.init.THIPModItems;

public class RedButeItem extends Item {
    /**
     * Fixed id, so the reach modifier added in NORMAL is the same modifier every time the
     * attribute map is rebuilt.
     */
    private static final UUID REACH_UUID = UUID.fromString("9e4b8d3c-3c77-4a6a-9a6e-7c9f6f6c9a01");


    public enum Mode {
        NORMAL(1),
        SPEAR(2),
        DRILL(3);

        /**
         * Stored value of each mode; from, write, syncName and the charge checks all rely on 1, 2
         * and 3.
         */
        public final int id;
        Mode(int id) { this.id = id; }

        /**
         * Any stored value that matches no id, such as 0 or 7, gives NORMAL.
         */
        public static Mode from(ItemStack stack) {
            int v = stack.m_41784_().m_128451_(TAG_MODE);
            for (Mode m : values()) if (m.id == v) return   m;
            return NORMAL;
        }

        public static Mode next(Mode mode) {
            return switch (mode) {
                case NORMAL -> SPEAR;
                case SPEAR -> DRILL;
                case DRILL -> NORMAL;
            };
        }

        public void write(ItemStack stack) {
            stack.m_41784_().m_128405_(TAG_MODE, this.id);
        }
    }

    private static final String TAG_MODE = "Mode";
    /**
     * Holds the id of the mode last armed, not a count. It is never cleared here, so after a
     * finisher the next use in the same mode fires again.
     */
    private static final String TAG_CHARGE = "Charge";
    /**
     * Set by the NORMAL finisher and cleared by the next m_7579_ call.
     */
    private static final String TAG_CONTINUOUS = "ContinuousBeating";
    private static final String TAG_LAST_MODE = "LastMode";

    public RedButeItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        CompoundTag tag = stack.m_41784_();
        Mode mode = Mode.from(stack);
        int charge = tag.m_128451_(TAG_CHARGE);

        // Sneaking only cycles the mode and leaves charge and flag as they are. The write and the
        // message happen on the server, while both sides return the m_19092_ holder.
        if (player.m_6144_()) {
            if (!level.m_5776_()) {
                Mode next = Mode.next(mode);
                next.write(stack);
                Component modeName = switch (next) {
                    case SPEAR -> Component.m_237115_("item.thip.spear_bute");
                    case DRILL -> Component.m_237115_("item.thip.drill_bute");
                    default -> Component.m_237115_("item.thip.red_bute");
                };
                player.m_5661_(Component.m_237113_("\u64024").m_7220_(modeName), true);
            }
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        // Everything below, tag writes included, runs only on the server.
        if (level.m_5776_()) return InteractionResultHolder.m_19090_(stack);

        // Living entities other than the user inside the box from m_82377_(2.0, 1.0, 2.0). The
        // list is built for every mode, but only SPEAR and DRILL use it.
        AABB area = player.m_20191_().m_82377_(2.0, 1.0, 2.0);
        List<LivingEntity> targets = level.m_6443_(LivingEntity.class, area,
                e -> e.m_6084_() && e != player);

        DamageSource source = level.m_269111_().m_269264_();

        if (mode == Mode.NORMAL) {
            // Worked example: a fresh stack has charge 0, so the first use only stores 1 and the
            // second fires. Switching modes leaves the old id in place; with charge 1, the first
            // SPEAR use stores 2 rather than firing.
            if (charge == 1) {
                tag.m_128379_(TAG_CONTINUOUS, true);
                player.m_36335_().m_41524_(this, 200); // クールタイム10s

            } else {
                tag.m_128405_(TAG_CHARGE, 1);

            }
            return InteractionResultHolder.m_19092_(stack, false);
        }

        if (mode == Mode.SPEAR) {
            if (charge == 2) {
                for (LivingEntity t : targets) {
                    // Each target takes 180 at once; afterwards this item gets 200 through
                    // m_41524_, the same as the other finishers.
                    t.m_6469_(source, 180.0F);
                }
                player.m_36335_().m_41524_(this, 200);

            } else {
                tag.m_128405_(TAG_CHARGE, 2);
            }
            return InteractionResultHolder.m_19092_(stack, false);
        }

        if (mode == Mode.DRILL) {
            if (charge == 3) {
                for (LivingEntity t : targets) {
                    if (!t.m_6084_()) continue;

                    t.m_6469_(source, 40.0F);

                    // 0.5秒毎 ×5回 → 論理0.5s = 10 tick
                    for (int i = 1; i <= 5; i++) {
                        // Delays of 10, 20, 30, 40 and 50 go to THIPMod.queueServerWork. With the
                        // immediate hit, a target that stays alive takes 6 × 40 = 240 as passed,
                        // and each queued hit re-checks m_6084_ because the entity may die in
                        // between.
                        int delay = i * 10;
                        THIPMod.queueServerWork(delay, () -> {
                            if (t.m_6084_()) {
                                t.m_6469_(source, 40.0F);
                            }
                        });
                    }
                }
                player.m_36335_().m_41524_(this, 200);

            } else {
                tag.m_128405_(TAG_CHARGE, 3);

            }
            return InteractionResultHolder.m_19092_(stack, false);
        }

        return InteractionResultHolder.m_19098_(stack);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        CompoundTag tag = stack.m_41784_();
        // The 90 applies to one hit only because the flag is cleared right after it; true is
        // returned either way.
        if (tag.m_128471_(TAG_CONTINUOUS)) {
            target.m_6469_(
                    attacker.m_9236_().m_269111_().m_269264_(),
                    90.0F
            );
            tag.m_128379_(TAG_CONTINUOUS, false);
        }
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Only the main hand gets the mode modifiers; every other slot keeps the base set.
        if (slot != EquipmentSlot.MAINHAND) {
            return super.getAttributeModifiers(slot, stack);
        }

        Mode mode = Mode.from(stack);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        builder.putAll(super.getAttributeModifiers(slot, stack));

        // Per mode: SPEAR gives red_bute_damage +40 and red_bute_speed -2.8, DRILL +35 and -2.2,
        // and NORMAL +30 and -2.3 plus red_bute_reach, which no other mode gets.
        switch (mode) {
            case SPEAR -> {
                builder.put(Attributes.f_22281_,
                        new AttributeModifier(f_41374_, "red_bute_damage", 40.0, AttributeModifier.Operation.ADDITION));
                builder.put(Attributes.f_22283_,
                        new AttributeModifier(f_41375_, "red_bute_speed", -2.8, AttributeModifier.Operation.ADDITION));
            }
            case DRILL -> {
                builder.put(Attributes.f_22281_,
                        new AttributeModifier(f_41374_, "red_bute_damage", 35.0, AttributeModifier.Operation.ADDITION));
                builder.put(Attributes.f_22283_,
                        new AttributeModifier(f_41375_, "red_bute_speed", -2.2, AttributeModifier.Operation.ADDITION));
            }
            default -> {
                builder.put(Attributes.f_22281_,
                        new AttributeModifier(f_41374_, "red_bute_damage", 30.0, AttributeModifier.Operation.ADDITION));
                builder.put(Attributes.f_22283_,
                        new AttributeModifier(f_41375_, "red_bute_speed", -2.3, AttributeModifier.Operation.ADDITION));
                builder.put(
                        ForgeMod.ENTITY_REACH.get(),
                        new AttributeModifier(
                                REACH_UUID,
                                "red_bute_reach",
                                3.0, // 既定 3.0 に + 3.0 → 6.0
                                AttributeModifier.Operation.ADDITION
                        )
                );
            }
        }
        return builder.build();
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entityIn, int itemSlot, boolean isSelected) {
        super.m_6883_(stack, level, entityIn, itemSlot, isSelected);

        if (!(entityIn instanceof Player player)) {
            return;
        }

        if (level.f_46443_) {
            return;
        }

        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);

        // Without the helmet, m_41774_(1) runs on every server tick and syncName is skipped.
        if (head.m_41720_() != THIPModItems.GORANGER_HELMET.get()) {
            stack.m_41774_(1);
            return;
        }

        syncName(stack);
    }

    private void syncName(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        int mode = tag.m_128451_(TAG_MODE);   // 1:通常 / 2:槍 / 3:ドリル
        int last = tag.m_128451_(TAG_LAST_MODE);

        // A fresh stack has Mode and LastMode both 0 and returns here, so it keeps its default
        // name until the first mode change. After a sneak-use writes 2, the next tick stores 2 and
        // sets the spear_bute name, and later ticks return here.
        if (mode == last) {
            return;
        }

        tag.m_128405_(TAG_LAST_MODE, mode);

        Component name = switch (mode) {
            case 2 -> Component.m_237115_("item.thip.spear_bute");
            case 3 -> Component.m_237115_("item.thip.drill_bute");
            default -> Component.m_237115_("item.thip.red_bute");
        };

        stack.m_41714_(
                name.m_6881_().m_130938_(s -> s.m_131155_(false))
        );
    }

}
