/*
 * Hides a player's enabled outer skin layers for one render and then puts them back. The Pre
 * handler stores twelve part flags in a thread-local record. It then sets f_104207_ false on
 * enabled layers when LightTunnelEffectController asks for it, or when worn head, chest, legs or
 * feet items carry a true SkinLayer tag. The Post handler restores the record and clears it. The
 * pairing depends on Pre and Post for a player arriving on the same thread, since the snapshot
 * lives in a ThreadLocal.
 */
package net.elrenor.client.renderer;

import java.util.function.Predicate;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.elrenor.client.LightTunnelEffectController;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class PlayerSkinLayerRender {

    /**
     * Holds at most one snapshot per thread: it is set in every Pre that passes the null check and
     * removed in Post.
     */
    private static final ThreadLocal<ModelVisibility> SAVED_VISIBILITY = new ThreadLocal<>();

    /**
     * Lowest priority runs this after other Pre listeners, so the snapshot includes any flags they
     * set.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderPlayerPre(RenderPlayerEvent.Pre event) {
        Player player = event.getEntity();
        if (player == null) return;

        PlayerModel<?> model = event.getRenderer().m_7200_();
        // Captured before any flag changes, so Post undoes every change below, including on the
        // early-return paths.
        SAVED_VISIBILITY.set(ModelVisibility.capture(model));

        // 1) 플레이어가 보여줄 파츠 목록
        Predicate<PlayerModelPart> isPartShown = part -> {
            // A player that is not an AbstractClientPlayer counts every part as enabled.
            if (player instanceof AbstractClientPlayer absPlayer) {
                return absPlayer.m_36170_(part);
            }
            return true;
        };

        boolean showHat        = isPartShown.test(PlayerModelPart.HAT);
        boolean showJacket     = isPartShown.test(PlayerModelPart.JACKET);
        boolean showLeftSleeve = isPartShown.test(PlayerModelPart.LEFT_SLEEVE);
        boolean showRightSleeve= isPartShown.test(PlayerModelPart.RIGHT_SLEEVE);
        boolean showLeftPants  = isPartShown.test(PlayerModelPart.LEFT_PANTS_LEG);
        boolean showRightPants = isPartShown.test(PlayerModelPart.RIGHT_PANTS_LEG);

        // 2) 장비 정보(커스텀 SkinLayer 태그 확인)
        CompoundTag headTag  = player.m_6844_(EquipmentSlot.HEAD).m_41783_();
        CompoundTag chestTag = player.m_6844_(EquipmentSlot.CHEST).m_41783_();
        CompoundTag legsTag  = player.m_6844_(EquipmentSlot.LEGS).m_41783_();
        CompoundTag feetTag  = player.m_6844_(EquipmentSlot.FEET).m_41783_();

        // 3) 라이트 터널 등 특수 상태 - 여기서도 위에서 구한 “보여줄 파츠” 로직 적용
        if (LightTunnelEffectController.shouldHideSkinLayers(player)) {
            hideSkinLayers(model,
                    showHat, showJacket,
                    showLeftSleeve, showRightSleeve,
                    showLeftPants, showRightPants);
            return;
        }

        // 4) 장비에 태그가 하나도 없다면 굳이 처리 안 함
        if (headTag == null && chestTag == null && legsTag == null && feetTag == null) {
            return;
        }

        // 5) SkinLayer 태그가 있는 장비 부위의 보여지는 파츠를 숨김
        if (headTag != null && headTag.m_128471_("SkinLayer")) {
            if (showHat) {
                model.f_102809_.f_104207_ = false;
            }
        }

        // A chest tag covers the jacket and both sleeves. Layers the player already disabled are
        // not touched.
        if (chestTag != null && chestTag.m_128471_("SkinLayer")) {
            if (showJacket)        model.f_103378_.f_104207_ = false;
            if (showLeftSleeve)    model.f_103374_.f_104207_ = false;
            if (showRightSleeve)   model.f_103375_.f_104207_ = false;
        }

        // Either a legs tag or a feet tag hides both pants layers, so feet gear alone with a true
        // SkinLayer is enough.
        boolean hideLegSkins = (legsTag != null && legsTag.m_128471_("SkinLayer"))
                || (feetTag != null && feetTag.m_128471_("SkinLayer"));
        if (hideLegSkins) {
            if (showLeftPants)  model.f_103376_.f_104207_ = false;
            if (showRightPants) model.f_103377_.f_104207_ = false;
        }
    }

    /** 플레이어가 켜놓은 추가 스킨 레이어만 숨김(라이트 터널 등). */
    private static void hideSkinLayers(PlayerModel<?> model,
                                       boolean showHat, boolean showJacket,
                                       boolean showLeftSleeve, boolean showRightSleeve,
                                       boolean showLeftPants, boolean showRightPants) {
        // Uses the same enabled-layer test as the tag path, but applies it to all six layers at
        // once.
        if (showHat)         model.f_102809_.f_104207_ = false;
        if (showJacket)      model.f_103378_.f_104207_ = false;
        if (showLeftSleeve)  model.f_103374_.f_104207_ = false;
        if (showRightSleeve) model.f_103375_.f_104207_ = false;
        if (showLeftPants)   model.f_103376_.f_104207_ = false;
        if (showRightPants)  model.f_103377_.f_104207_ = false;
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        // Null when no Pre stored a snapshot on this thread, for example because the player was
        // null.
        ModelVisibility visibility = SAVED_VISIBILITY.get();
        if (visibility != null) {
            visibility.restore(event.getRenderer().m_7200_());
            // Removed after restoring, so a later Post on this thread cannot reapply an old
            // snapshot.
            SAVED_VISIBILITY.remove();
        }
    }

    /**
     * Holds twelve f_104207_ flags in the order capture reads them and restore writes them back.
     */
    private record ModelVisibility(
            boolean head, boolean hat, boolean body, boolean jacket,
            boolean rightArm, boolean rightSleeve, boolean leftArm, boolean leftSleeve,
            boolean rightLeg, boolean rightPants, boolean leftLeg, boolean leftPants
    ) {
        private static ModelVisibility capture(PlayerModel<?> model) {
            return new ModelVisibility(
                    model.f_102808_.f_104207_, model.f_102809_.f_104207_,
                    model.f_102810_.f_104207_, model.f_103378_.f_104207_,
                    model.f_102811_.f_104207_, model.f_103375_.f_104207_,
                    model.f_102812_.f_104207_, model.f_103374_.f_104207_,
                    model.f_102813_.f_104207_, model.f_103377_.f_104207_,
                    model.f_102814_.f_104207_, model.f_103376_.f_104207_
            );
        }

        private void restore(PlayerModel<?> model) {
            model.f_102808_.f_104207_ = head;
            model.f_102809_.f_104207_ = hat;
            model.f_102810_.f_104207_ = body;
            model.f_103378_.f_104207_ = jacket;
            model.f_102811_.f_104207_ = rightArm;
            model.f_103375_.f_104207_ = rightSleeve;
            model.f_102812_.f_104207_ = leftArm;
            model.f_103374_.f_104207_ = leftSleeve;
            model.f_102813_.f_104207_ = rightLeg;
            model.f_103377_.f_104207_ = rightPants;
            model.f_102814_.f_104207_ = leftLeg;
            model.f_103376_.f_104207_ = leftPants;
        }
    }
}
