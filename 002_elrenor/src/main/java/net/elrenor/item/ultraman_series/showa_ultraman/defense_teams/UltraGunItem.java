/*
 * A second gun item, with the same fire-while-selected, cooldown, counter and off-hand repair
 * logic as SuperGunItem but a different spawn number and hand offset. It also has GeckoLib
 * animation and a custom client renderer. The static transformType is shared by every instance.
 * getTransformType sets it, and idlePredicate reads it to decide between looping "blank" and
 * stopping. interpretFirstPersonInstructions turns a token list into bone edits on an
 * UltraGunRenderer.
 */
package net.elrenor.item.ultraman_series.showa_ultraman.defense_teams;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.elrenor.client.animations.PlayerAnimator;
import net.elrenor.client.renderer.item_renderer.UltraGunRenderer;
import net.elrenor.entity.projectile.SmallProjectile;
import net.elrenor.init.THIPModEntities;
import net.elrenor.init.THIPModTabs;
import net.elrenor.init.THIPModVariables;
import net.elrenor.network.Skill;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

    public class UltraGunItem extends Item implements IAnimatable {
        /**
         * Static, so a value set through any instance is seen by every UltraGunItem and every
         * animation controller built from one.
         */
        public static ItemTransforms.TransformType transformType;
        public AnimationFactory factory = GeckoLibUtil.createFactory(this);
        public String animation = "empty";
        public UltraGunItem() {
            // Same tab and 1000 passed to m_41503_ as SuperGunItem, plus Rarity.COMMON through
            // m_41497_.
            super(new Item.Properties().m_41491_(THIPModTabs.TAB_DEFENSE_TEAMS).m_41503_(1000).m_41497_(Rarity.COMMON));
        }
        @Override
        public void m_7373_(ItemStack itemstack, Level level, List<Component> list, TooltipFlag flag) {
            super.m_7373_(itemstack, level, list, flag);
            // Uses the fixed key "item.thip.super_gun.tooltip" rather than one built from
            // m_5524_(), so this item shows the same translated line as whatever is defined under
            // that key.
            list.add(Component.m_237115_("item.thip.super_gun.tooltip"));
        }

        @Override
        public void initializeClient(Consumer<IClientItemExtensions> consumer) {
            super.initializeClient(consumer);
            // The renderer is created once with each extension object and returned by every
            // getCustomRenderer call, so the same UltraGunRenderer is reused across renders.
            consumer.accept(new IClientItemExtensions() {
                private final BlockEntityWithoutLevelRenderer renderer = new UltraGunRenderer();
                @Override
                public BlockEntityWithoutLevelRenderer getCustomRenderer(){
                    return renderer;
                }
            });
        }

        /**
         * Despite the name this is a setter, and it writes the shared static field.
         */
        public void getTransformType(ItemTransforms.TransformType type){
            transformType = type;
        }

        /**
         * Token 0 is the command and token 1 the bone name. Lists with fewer than 2 tokens, or
         * with an unknown command, do nothing. For example, ["move", "barrel", "0", "1.5", "0"]
         * calls setBonePosition("barrel", 0, 1.5, 0).
         */
        protected void interpretFirstPersonInstructions(List<String> tokens, UltraGunRenderer renderer) {
            if (tokens.size() < 2) return;
            String firstTok = tokens.get(0);
            String boneName = tokens.get(1);
            switch (firstTok) {
                case "set_hidden": {
                    // set_hidden needs a third token. Boolean.parseBoolean treats anything other
                    // than "true" (ignoring case) as false, so ["set_hidden", "b", "yes"] shows
                    // the bone.
                    if (tokens.size() > 2) {
                        boolean hidden = Boolean.parseBoolean(tokens.get(2));
                        renderer.hideBone(boneName, hidden);
                    }
                    break;
                }
                case "move": {
                    // move and rotate need at least 5 tokens. If there are fewer, the command is
                    // skipped. A non-numeric coordinate makes Float.parseFloat throw
                    // NumberFormatException out of this method.
                    if (tokens.size() > 4) {
                        float x = Float.parseFloat(tokens.get(2));
                        float y = Float.parseFloat(tokens.get(3));
                        float z = Float.parseFloat(tokens.get(4));
                        renderer.setBonePosition(boneName, x, y, z);
                    }
                    break;
                }
                case "rotate": {
                    if (tokens.size() > 4) {
                        float x = Float.parseFloat(tokens.get(2));
                        float y = Float.parseFloat(tokens.get(3));
                        float z = Float.parseFloat(tokens.get(4));
                        renderer.setBoneRotation(boneName, x, y, z);
                    }
                    break;
                }
                // suppress_mod and allow_mod use only the bone name, and any extra tokens are
                // ignored.
                case "suppress_mod": {
                    renderer.suppressModification(boneName);
                    break;
                }
                case "allow_mod": {
                    renderer.allowModification(boneName);
                    break;
                }
            }
        }

        /**
         * Left empty here, so the call does nothing to the renderer or pose stack.
         */
        public void setupAnimationState(UltraGunRenderer renderer , ItemStack stack , PoseStack matrixStack , float aimProgress) {}

        private <P extends Item & IAnimatable> PlayState idlePredicate(AnimationEvent<P> event) {
        // Until getTransformType has been called with a non-null value, the controller returns
        // STOP and plays nothing. After that it loops "blank" for every instance, because the
        // field is static.
        if (transformType != null){
            event.getController().setAnimation(new AnimationBuilder()
                    .addAnimation("blank" , ILoopType.EDefaultLoopTypes.LOOP));
            return PlayState.CONTINUE;
        } else {
            return PlayState.STOP;
        }
        }

        @Override
        public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
            ItemStack mainHand = player.m_21120_(hand);
            if (mainHand.m_41720_() != this) {
                return InteractionResultHolder.m_19098_(mainHand);
            }

            if (world.f_46443_) {
                return InteractionResultHolder.m_19098_(mainHand);
            }

            ItemStack offHand = player.m_21120_(InteractionHand.OFF_HAND);
            // The repair matches SuperGunItem's: Items.f_42412_ in the off hand takes 100 off the
            // counter, clamped at 0, so 130 becomes 30. One off-hand item is used unless m_7500_
            // is true, and the result is m_19090_. If the counter is already 0, it falls through
            // to m_19098_.
            if (offHand.m_41720_() == Items.f_42412_) {
                int damage = mainHand.m_41773_();
                if (damage > 0) {
                    int recover = 100;
                    int newDamage = damage - recover;
                    if (newDamage < 0) {
                        newDamage = 0;
                    }
                    mainHand.m_41721_(newDamage);
                    if (!player.m_7500_()) {
                        offHand.m_41774_(1);
                        if (offHand.m_41619_()) {
                            player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
                        }
                    }
                    return InteractionResultHolder.m_19090_(mainHand);
                }
            }

            return InteractionResultHolder.m_19098_(mainHand);
        }


        @Override
        public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
            super.m_6883_(itemstack, world, entity, slot, selected);
            // As with the other gun, only a Player holding this stack in the selected slot carries
            // on, and the capability's fire flag must be set.
            if (!(entity instanceof Player player) || !selected) return;

            player.getCapability(THIPModVariables.PLAYER_VARIABLES_CAPABILITY)
                    .ifPresent(capability -> {
                        var vars = (THIPModVariables.PlayerVariables) capability;

                        if (!vars.fire) return;
                        PlayerAnimator.handlePlayerAnimation(player, "holding_gun");
                        if (world.f_46443_) return;

                        // Firing stops once the counter reaches m_41776_, and a repair opens it up
                        // again.
                        if (itemstack.m_41773_() >= itemstack.m_41776_()) return;

                        CompoundTag tag = itemstack.m_41784_();
                        long currentTick = world.m_46467_();
                        long lastShootTick = tag.m_128454_("LastFireTick");
                        int cooldownTicks = 3;

                        // Same 3-tick gap between shots as SuperGunItem, stored under the same
                        // "LastFireTick" key in this stack's own tag.
                        if (currentTick - lastShootTick < cooldownTicks) return;

                        tag.m_128356_("LastFireTick", currentTick);

                        // Passes 50.0f where SuperGunItem passes 40.0f. The projectile still gets
                        // the "SuperGun" ability tag, so both guns' shots carry the same tag.
                        SmallProjectile projectile = Skill.spawnCustomProjectile(
                                THIPModEntities.SMALL.get(),
                                world,
                                player,
                                50.0f,
                                0,
                                (byte) 0,
                                (p) -> p.m_20088_().m_135381_(SmallProjectile.ABILITY, "SuperGun")
                        );

                        // spawn the shot slightly to the right of the eyes, near the holding hand
                        Vec3 eyePos = player.m_146892_();
                        Vec3 lookVec = player.m_20154_();
                        Vec3 rightVec = lookVec.m_82537_(new Vec3(0, 1, 0)).m_82541_();
                        // The hand offset drops by 0.15 here against 0.08 in SuperGunItem, so
                        // these shots start a little lower. The sideways 0.5 and forward 0.1 are
                        // the same.
                        Vec3 handOffset = rightVec.m_82490_(0.5).m_82520_(0, -0.15, 0.1);
                        Vec3 handPos = eyePos.m_82549_(handOffset);
                        projectile.m_6034_(handPos.f_82479_, handPos.f_82480_, handPos.f_82481_);

                        projectile.m_6686_(lookVec.f_82479_, lookVec.f_82480_, lookVec.f_82481_, 1.0f, 1.0f);
                        world.m_7967_(projectile);

                        // Adds one per shot, the same as the other gun.
                        itemstack.m_41721_(itemstack.m_41773_() + 1);
                    });
        }

        @Override
        public void registerControllers(AnimationData data) {
        // A single controller named "idleController" with no transition ticks, driven by
        // idlePredicate.
        data.addAnimationController(new AnimationController <> (this , "idleController" , 0 , this::idlePredicate));
        }

        @Override
        public AnimationFactory getFactory() {
            return factory;
        }
    }
