/*
 * Draws a petrified statue as a still copy of the entity it trapped, always with the bronze
 * texture. Player statues use this renderer's own humanoid model. For other trapped types,
 * getFakeEntity builds or reuses an entity of that type loaded from the statue's saved tag, and
 * prepareFakeEntity pins it to the statue's position and angles. The dispatcher's renderer for
 * that entity then picks the path: a GeoEntityRenderer goes through renderGeoStatue and
 * renderGeoModel, and a RenderLayerParent goes through renderLivingModelStatue and
 * renderVanillaModel.
 */
package net.elrenor.client.renderer.entity_renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.elrenor.common.PetrificationManager;
import net.elrenor.entity.PetrifiedStatue;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * 石化像エンティティレンダラー
 *
 * 閉じ込めたエンティティのFakeEntityを生成し、ブロンズテクスチャで静的にレンダリング
 * プレイヤー、LivingEntity、GeoEntityに対応
 */

@SuppressWarnings({"unchecked", "rawtypes"})
public class PetrifiedStatueRenderer extends EntityRenderer<PetrifiedStatue> {

    // 描画用のダミーエンティティを保持
    private final Map<Integer, Entity> fakeEntities = new HashMap<>();

    // One instance serves all player statues, so renderPlayerStatue rewrites its fields on every
    // call instead of relying on earlier values.
    private final HumanoidModel<PetrifiedStatue> playerModel;

    public PetrifiedStatueRenderer(EntityRendererProvider.Context context) {
        super(context);
        // プレイヤー用モデル（手足を表示するため）
        this.playerModel = new HumanoidModel<>(context.m_174023_(ModelLayers.f_171162_));
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull PetrifiedStatue entity) {
        // 共通テクスチャを返す
        return PetrificationManager.BRONZE_TEXTURE;
    }

    // Player statues are checked first and return early, so no fake entity is made for them.
    // Nothing is drawn when getFakeEntity returns null. Nothing is drawn either when the fake's
    // renderer is neither a GeoEntityRenderer with a GeoAnimatable entity nor a RenderLayerParent
    // with a LivingEntity. The Geo test runs first.
    @Override
    public void m_7392_(PetrifiedStatue statue, float entityYaw, float partialTicks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource bufferSource, int packedLight) {

        if (statue.getTrappedEntityType() == EntityType.f_20532_) {
            renderPlayerStatue(statue, poseStack, bufferSource, packedLight);
            return;
        }
        Entity fakeEntity = getFakeEntity(statue);
        if (fakeEntity == null) return;

        // FakeEntityを石像に同期させる
        prepareFakeEntity(statue, fakeEntity);

        EntityRenderDispatcher dispatcher = Minecraft.m_91087_().m_91290_();
        EntityRenderer<? super Entity> renderer = dispatcher.m_114382_(fakeEntity);

        // --- ｼﾞｪｯｹﾝ個体 ---
        if (renderer instanceof GeoEntityRenderer geoRenderer && fakeEntity instanceof GeoAnimatable animatable) {

            renderGeoStatue(geoRenderer, fakeEntity, animatable, statue, poseStack, bufferSource, packedLight, partialTicks);
        }
        // --- バニラ Living (Model) 個体 ---
        else if (renderer instanceof RenderLayerParent parent && fakeEntity instanceof LivingEntity living) {
            renderLivingModelStatue(parent, living, statue, poseStack, bufferSource, packedLight);
        }
    }

    /**
     * プレイヤー石化モデル用の処理
     */
    private void renderPlayerStatue(PetrifiedStatue statue, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // f_102610_ comes from the statue's own m_6162_(). m_6973_ gets fixed arguments only, none
        // taken from time or movement, so the result is the same from frame to frame.
        playerModel.f_102610_ = statue.m_6162_();
        playerModel.f_102609_ = false;
        playerModel.f_102608_ = 0.0f;
        playerModel.m_6973_(statue, 0.0f, 0.0f ,-0.1f, 0.0f, 0.0f);
        renderVanillaModel(statue, playerModel, RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE), poseStack, bufferSource, packedLight);
    }

    /**
     * バニラのLiving Modelを使うエンティティの石化処理
     */
    private void renderLivingModelStatue(RenderLayerParent parent, LivingEntity living, PetrifiedStatue statue, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        EntityModel model = parent.m_7200_();
        // Unlike the player path, m_6162_() is read from the fake entity, whose state came from
        // the trapped tag. The fields are written onto the model the fake's renderer returns from
        // m_7200_.
        model.f_102610_ = living.m_6162_();
        model.f_102609_ = false;
        model.f_102608_ = 0.0f;
        model.m_6973_(living, 0.0f, 0.0f, -0.1f, 0.0f,0.0f);
        renderVanillaModel(statue, model, RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE), poseStack, bufferSource, packedLight);
    }

    /**
     * 共通のバニラモデル描画処理
     */
    private void renderVanillaModel(PetrifiedStatue statue, EntityModel model, RenderType renderType, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        VertexConsumer consumer = bufferSource.m_6299_(renderType);

        poseStack.m_85836_();

        // A value below 0.01, such as 0 or 0.005, falls back to 1.0, so a zero or near-zero value
        // never reaches m_85841_. Any other value, for example 2.0, is passed unchanged for all
        // three arguments.
        float scale = statue.m_6134_();
        if (scale < 0.01f) scale = 1.0f;
        poseStack.m_85841_(scale, scale, scale);
        // 高さ調整
        poseStack.m_85837_(0.0D, 1.5D, 0.0D);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0f));
        poseStack.m_252781_(Axis.f_252436_.m_252977_(statue.m_146908_()));

        // Unlike the glow layers of the mob renderers, this draw uses the incoming packedLight, so
        // the statue follows world light.
        model.m_7695_(poseStack, consumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
    }

    /**
     * ｼﾞｪｯｹﾝ個体の石化処理
     */
    private void renderGeoStatue(GeoEntityRenderer geoRenderer, Entity renderEntity, GeoAnimatable animatable, PetrifiedStatue statue, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float partialTicks) {
        // The baked model comes from the model resource that the Geo renderer's model names for
        // this animatable. The statue therefore keeps the trapped entity's geometry, while the
        // render type supplies the bronze texture.
        BakedGeoModel model = geoRenderer.getGeoModel().getBakedModel(geoRenderer.getGeoModel().getModelResource(animatable, geoRenderer));
        renderGeoModel(geoRenderer, renderEntity, model, RenderType.m_110458_(PetrificationManager.BRONZE_TEXTURE), poseStack, bufferSource, packedLight, partialTicks);
    }

    /**
     * ｼﾞｪｯｹﾝ固体描画共通処理
     */
    private void renderGeoModel(GeoEntityRenderer geoRenderer, Entity renderEntity, BakedGeoModel model, RenderType renderType, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, float partialTicks) {
        VertexConsumer consumer = bufferSource.m_6299_(renderType);

        poseStack.m_85836_();

        // preRender runs before actuallyRender, with the same arguments and the boolean true for
        // both. The scale, lift and rotation from renderVanillaModel are not applied on this path,
        // so placement comes only from these two calls.
        geoRenderer.preRender(poseStack, renderEntity, model, bufferSource, consumer, true, partialTicks, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);
        geoRenderer.actuallyRender(poseStack, renderEntity, model, renderType, bufferSource, consumer, true, partialTicks, packedLight, OverlayTexture.f_118083_, 1.0f, 1.0f, 1.0f, 1.0f);

        poseStack.m_85849_();
    }

    /**
     * 指定したStatueに対応する描画用FakeEntityを取得
     *
     */
    private Entity getFakeEntity(PetrifiedStatue statue) {
        // An entry is reused only while its m_6095_() still equals the trapped type. A statue
        // whose trapped type changes gets a fresh entity under the same key.
        Entity cached = fakeEntities.get(statue.m_19879_());
        if (cached != null && cached.m_6095_() == statue.getTrappedEntityType()) {
            return cached;
        }
        Level level = Minecraft.m_91087_().f_91073_;
        if (level == null) return null;

        EntityType<?> type = statue.getTrappedEntityType();
        Entity entity = type.m_20615_(level);
        if (entity == null) return null;

        // Any exception from m_20258_ on the saved tag is swallowed. A tag that fails to load
        // still yields an entity, with whatever state it had when created.
        try {
            entity.m_20258_(statue.getTrappedTag());
        } catch (Exception ignored) {}
        entity.getPersistentData().m_128379_("thip_petrified", true);
        entity.m_20340_(false);

        // A new entry first drops those of statues gone from this level, or of an earlier level.
        fakeEntities.entrySet().removeIf(e -> e.getValue().m_9236_() != level || !(level.m_6815_(e.getKey()) instanceof PetrifiedStatue));
        // Cache hits return before the prune, so stale entries for other statues stay until the
        // next miss.
        fakeEntities.put(statue.m_19879_(), entity);
        return entity;
    }


    private void prepareFakeEntity(PetrifiedStatue statue, Entity fakeEntity) {
        // The flag is set again on every frame, cache hits included, and not only when
        // getFakeEntity creates the entity.
        fakeEntity.getPersistentData().m_128379_("thip_petrified", true);
        // ダミーエンティティを石像の位置にテレポートさせて同期
        fakeEntity.m_19890_(statue.m_20185_(), statue.m_20186_(), statue.m_20189_(), statue.m_146908_(), statue.m_146909_());
        //　目線とかアニメーション計算もPartialTicksを使う関係上、tickを0に戻す
        fakeEntity.f_19797_ = 0;
        fakeEntity.f_19802_ = 0;
        // 前回の角度データも合わせる（これ重要）
        fakeEntity.f_19859_ = statue.m_146908_(); // 前回のYaw
        fakeEntity.f_19860_ = statue.m_146909_(); // 前回のPitch
        // Only LivingEntity fakes get the resets below. Other fakes keep just the position, angles
        // and tick values set above.
        if (fakeEntity instanceof LivingEntity livingFake) {
            // 被ダメージ・死亡アニメーションの変数をリセット
            livingFake.f_20916_ = 0;
            livingFake.f_20917_ = 0;
            livingFake.f_20919_ = 0;

            // 頭や体の向き、前回の向きもStatueに合わせることで回転を止める
            livingFake.f_20883_ = statue.m_146908_(); // 体の今回の向き
            livingFake.f_20884_ = statue.m_146908_(); // 体の前回の向き
            livingFake.f_20885_ = statue.m_146908_(); // 頭の今回の向き
            livingFake.f_20886_ = statue.m_146908_(); // 頭の前回の向き

            livingFake.m_146922_(statue.m_146908_());
            livingFake.m_146926_(statue.m_146909_());
        }
    }
}
