// Stand-in for net.minecraft.world.entity.Mob (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.world.entity;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

/** A living entity with AI: its goal selectors, move and look controls and navigation run on each server tick. */
public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    protected MoveControl f_21342_;
    protected LookControl f_21365_;
    protected PathNavigation f_21344_;
    protected int f_21364_;

    @Nullable private LivingEntity target;
    private boolean persistenceRequired, noAi;
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private final ItemStack[] armor = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.f_21342_ = new MoveControl(this);
        this.f_21365_ = new LookControl(this);
        this.f_21344_ = m_6037_(level);
        if (level != null && !level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder()
            .m_22268_(Attributes.f_22276_, Attributes.f_22276_.getDefaultValue())
            .m_22268_(Attributes.f_22278_, Attributes.f_22278_.getDefaultValue())
            .m_22268_(Attributes.f_22279_, Attributes.f_22279_.getDefaultValue())
            .m_22268_(Attributes.f_22284_, Attributes.f_22284_.getDefaultValue())
            .m_22268_(Attributes.f_22285_, Attributes.f_22285_.getDefaultValue())
            .m_22268_(Attributes.f_22277_, 16.0)
            .m_22268_(Attributes.f_22282_, Attributes.f_22282_.getDefaultValue());
    }

    /** There are no light or block rules in the stand-in, so any position will do. */
    public static boolean m_217057_(EntityType<? extends Mob> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        return true;
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // Returns the group data untouched; Minecraft's Mob also adds a random follow-range bonus
        // here and may make the mob left-handed.
        return spawnData;
    }

    protected void m_8099_() {
    }

    protected PathNavigation m_6037_(Level level) {
        return new GroundPathNavigation(this, level);
    }

    // ---- AI

    /** Runs targets, goals, navigation, the mob's own step and its controls (not while immobile), then moves. */
    @Override
    public void m_8107_() {
        if (!noAi && m_21515_() && !isImmobile()) {
            f_21346_.tick();
            f_21345_.tick();
            f_21344_.tick();
            m_8024_();
            f_21342_.m_8126_();
            f_21365_.m_8128_();
        }
        super.m_8107_();
    }

    protected void m_8024_() {
    }

    @Nullable
    public LivingEntity m_5448_() {
        return target;
    }

    public void m_6710_(@Nullable LivingEntity target) {
        this.target = target;
    }

    @Override
    public boolean m_7327_(Entity target) {
        // Deals only the attack damage attribute; Minecraft's Mob also applies enchantment
        // bonuses, knockback and fire aspect.
        return target.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    public MoveControl m_21566_() {
        return f_21342_;
    }

    public LookControl m_21563_() {
        return f_21365_;
    }

    public PathNavigation m_21573_() {
        return f_21344_;
    }

    public void m_21441_(BlockPathTypes type, float malus) {
        pathfindingMalus.put(type, malus);
    }

    public void m_21530_() {
        persistenceRequired = true;
    }

    public void m_21557_(boolean noAi) {
        this.noAi = noAi;
    }

    public boolean m_21525_() {
        return noAi;
    }

    /**
     * The stub answers from the persistence flag; Minecraft's Mob always returns true here and
     * checks persistence elsewhere.
     */
    public boolean m_6785_(double distanceToClosestPlayer) {
        return !persistenceRequired;
    }

    /**
     * Empty in the stub; Minecraft plays the ambient sound, if there is one.
     */
    public void m_8032_() {
    }

    @Nullable
    protected SoundEvent m_7515_() {
        return null;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        // Goes straight to mobInteract; Minecraft first handles leads and name tags.
        return m_6071_(player, hand);
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    // ---- equipment

    @Override
    public Iterable<ItemStack> m_6168_() {
        return List.copyOf(Arrays.asList(armor));
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_254934_() ? armor[slot.m_20749_()] : hands[slot.m_20749_()];
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.m_254934_()) armor[slot.m_20749_()] = stack; else hands[slot.m_20749_()] = stack;
    }

    @Override
    public HumanoidArm m_5737_() {
        // Always the right arm in the stub; Minecraft gives the left one for a left-handed mob.
        return HumanoidArm.RIGHT;
    }
}
