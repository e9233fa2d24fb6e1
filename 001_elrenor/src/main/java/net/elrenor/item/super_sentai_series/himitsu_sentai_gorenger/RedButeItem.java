/*
 * Weapon item with three modes whose mode, charge and flags are kept in the stack's tag. Use while
 * player.m_6144_() is true cycles the mode and shows its name. A plain server-side use arms the
 * current mode first and fires it on the next use, followed by a 200-tick cooldown.
 * getAttributeModifiers follows the mode, m_7579_ spends the flag left by a NORMAL firing, and
 * m_6883_ either removes the item or renames it to match the mode.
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
     * The UUID is fixed, so every call builds a reach modifier with the same identity.
     */
    private static final UUID REACH_UUID =
            UUID.fromString("9e4b8d3c-3c77-4a6a-9a6e-7c9f6f6c9a01");

    private static final String TAG_MODE = "Mode";
    private static final String TAG_CHARGE = "Charge";
    /**
     * ContinuousBeating is set by a NORMAL firing and cleared by the first hit that reads it.
     */
    private static final String TAG_CONTINUOUS = "ContinuousBeating";
    /**
     * LastMode holds the mode id the stack was last renamed for, which lets syncName return early
     * when nothing has changed.
     */
    private static final String TAG_LAST_MODE = "LastMode";

    public enum Mode {
        NORMAL(1),
        SPEAR(2),
        DRILL(3);

        public final int id;

        Mode(int id) {
            this.id = id;
        }

        /**
         * Reads the raw int. A fresh tag's 0, or any value outside 1 to 3, falls back to NORMAL,
         * so a new stack starts in NORMAL.
         */
        public static Mode from(ItemStack stack) {
            int v = stack.m_41784_().m_128451_(TAG_MODE);
            for (Mode m : values()) {
                if (m.id == v) return m;
            }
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
            stack.m_41784_().m_128405_(TAG_MODE, id);
        }
    }

    public RedButeItem() {
        super(new Item.Properties());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        CompoundTag tag = stack.m_41784_();
        Mode mode = Mode.from(stack);
        int charge = tag.m_128451_(TAG_CHARGE);

        if (player.m_6144_()) {
            // The mode is written only where m_5776_ is false. The shown name is the new mode's
            // key prefixed with the §4 formatting code.
            if (!level.m_5776_()) {
                Mode next = Mode.next(mode);
                next.write(stack);

                Component name;
                switch (next) {
                    case SPEAR -> name = Component.m_237115_("item.thip.spear_bute");
                    case DRILL -> name = Component.m_237115_("item.thip.drill_bute");
                    default -> name = Component.m_237115_("item.thip.red_bute");
                }

                player.m_5661_(
                        Component.m_237113_("§4").m_7220_(name),
                        true
                );
            }
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        // Below this point the code runs only where m_5776_ is false; the client returns here
        // without touching the tag.
        if (level.m_5776_()) {
            return InteractionResultHolder.m_19090_(stack);
        }

        // The targets are the living entities in the player's m_20191_ box after m_82377_(2.0,
        // 1.0, 2.0), kept only if m_6084_ holds and never the player. One damage source built just
        // below serves every hit, including the delayed ones.
        AABB area = player.m_20191_().m_82377_(2.0, 1.0, 2.0);
        List<LivingEntity> targets =
                level.m_6443_(LivingEntity.class, area,
                        e -> e.m_6084_() && e != player);

        DamageSource source = level.m_269111_().m_269264_();

        // Charge holds the id of the last armed mode and is not cleared after firing. Example in
        // NORMAL: with charge 0, the first use writes 1. The second use sees 1, sets
        // ContinuousBeating and a 200-tick cooldown. A later use still sees 1 and fires again.
        if (mode == Mode.NORMAL) {
            if (charge == 1) {
                tag.m_128379_(TAG_CONTINUOUS, true);
                player.m_36335_().m_41524_(this, 200);
            } else {
                tag.m_128405_(TAG_CHARGE, 1);
            }
            return InteractionResultHolder.m_19092_(stack, false);
        }

        // Switching modes leaves charge at the old id, so the first SPEAR use only arms it by
        // writing 2, and the next use deals 180 to each target.
        if (mode == Mode.SPEAR) {
            if (charge == 2) {
                for (LivingEntity t : targets) {
                    t.m_6469_(source, 180.0F);
                }
                player.m_36335_().m_41524_(this, 200);
            } else {
                tag.m_128405_(TAG_CHARGE, 2);
            }
            return InteractionResultHolder.m_19092_(stack, false);
        }

        // Each live target takes 40 at once, plus five queued hits of 40 at delays 10 to 50. Each
        // queued hit rechecks m_6084_, for up to 240 damage per target.
        if (mode == Mode.DRILL) {
            if (charge == 3) {
                for (LivingEntity t : targets) {
                    if (!t.m_6084_()) continue;

                    t.m_6469_(source, 40.0F);

                    for (int i = 1; i <= 5; i++) {
                        THIPMod.queueServerWork(i * 10, () -> {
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
    public boolean m_7579_(
            ItemStack stack,
            LivingEntity target,
            LivingEntity attacker) {

        // The 90 bonus applies once, because the flag is cleared in the same call; later hits get
        // no bonus until NORMAL fires again.
        CompoundTag tag = stack.m_41784_();
        if (tag.m_128471_(TAG_CONTINUOUS)) {
            target.m_6469_(
                    attacker.m_9236_()
                            .m_269111_()
                            .m_269264_(),
                    90.0F
            );
            tag.m_128379_(TAG_CONTINUOUS, false);
        }
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier>
    getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {

        // Only the main hand gets mode-based values; every other slot passes the superclass result
        // through unchanged.
        if (slot != EquipmentSlot.MAINHAND) {
            return super.getAttributeModifiers(slot, stack);
        }

        Mode mode = Mode.from(stack);
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder =
                ImmutableMultimap.builder();

        builder.putAll(super.getAttributeModifiers(slot, stack));

        // These values are added on top of the superclass modifiers and reuse Item's f_41374_ and
        // f_41375_ ids. Damage and speed are SPEAR 40 and -2.8, DRILL 35 and -2.2, and NORMAL 30
        // and -2.3; only NORMAL also adds 3.0 entity reach.
        switch (mode) {
            case SPEAR -> {
                builder.put(
                        Attributes.f_22281_,
                        new AttributeModifier(
                                f_41374_,
                                "red_bute_damage",
                                40.0,
                                AttributeModifier.Operation.ADDITION
                        )
                );
                builder.put(
                        Attributes.f_22283_,
                        new AttributeModifier(
                                f_41375_,
                                "red_bute_speed",
                                -2.8,
                                AttributeModifier.Operation.ADDITION
                        )
                );
            }
            case DRILL -> {
                builder.put(
                        Attributes.f_22281_,
                        new AttributeModifier(
                                f_41374_,
                                "red_bute_damage",
                                35.0,
                                AttributeModifier.Operation.ADDITION
                        )
                );
                builder.put(
                        Attributes.f_22283_,
                        new AttributeModifier(
                                f_41375_,
                                "red_bute_speed",
                                -2.2,
                                AttributeModifier.Operation.ADDITION
                        )
                );
            }
            default -> {
                builder.put(
                        Attributes.f_22281_,
                        new AttributeModifier(
                                f_41374_,
                                "red_bute_damage",
                                30.0,
                                AttributeModifier.Operation.ADDITION
                        )
                );
                builder.put(
                        Attributes.f_22283_,
                        new AttributeModifier(
                                f_41375_,
                                "red_bute_speed",
                                -2.3,
                                AttributeModifier.Operation.ADDITION
                        )
                );
                builder.put(
                        ForgeMod.ENTITY_REACH.get(),
                        new AttributeModifier(
                                REACH_UUID,
                                "red_bute_reach",
                                3.0,
                                AttributeModifier.Operation.ADDITION
                        )
                );
            }
        }

        return builder.build();
    }

    @Override
    public void m_6883_(
            ItemStack stack,
            Level level,
            Entity entity,
            int slot,
            boolean selected) {

        super.m_6883_(stack, level, entity, slot, selected);
        if (!(entity instanceof Player player)) return;
        // The method returns early for non-players and whenever level.f_46443_ is true.
        if (level.f_46443_) return;

        ItemStack head = player.m_6844_(EquipmentSlot.HEAD);

        // If the head slot lacks the Goranger helmet, m_41774_(1) runs on the stack on every such
        // call and renaming is skipped.
        if (head.m_41720_() != THIPModItems.GORANGER_HELMET.get()) {
            stack.m_41774_(1);
            return;
        }

        syncName(stack);
    }

    private void syncName(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();
        int mode = tag.m_128451_(TAG_MODE);
        int last = tag.m_128451_(TAG_LAST_MODE);

        // A fresh stack reads 0 for both keys, so it keeps its default name until a mode is first
        // written. Example: switching to SPEAR gives mode 2 and last 0, so last becomes 2 and the
        // spear_bute key is used. Cycling back writes 1, which takes the default red_bute branch.
        if (mode == last) return;

        tag.m_128405_(TAG_LAST_MODE, mode);

        Component name;
        switch (mode) {
            case 2 -> name = Component.m_237115_("item.thip.spear_bute");
            case 3 -> name = Component.m_237115_("item.thip.drill_bute");
            default -> name = Component.m_237115_("item.thip.red_bute");
        }

        // A copy of the component is used, with its style passed through m_131155_(false), before
        // it is set on the stack.
        stack.m_41714_(
                name.m_6881_().m_130938_(s -> s.m_131155_(false))
        );
    }
}
