/*
 * Acts as one hit-box piece of a larger living parent entity. The parent's code places it with
 * setRelativePosition, using its own yaw and offsets, and can resize it with setPartDimensions.
 * Damage, interaction, the pick item and same-entity checks are all passed on to the parent, and
 * damage is first scaled by a per-part multiplier. On the client, a player hit also sends the
 * part's index in the parent's getParts() array to the server. The part keeps no saved or synced
 * data and has no spawn packet of its own.
 */
package net.elrenor.entity.multipart;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.entity.PartEntity;
import net.elrenor.THIPMod;
import net.elrenor.network.packet.MultipartAttackPacket;

public class THIPMultipartPart<T extends LivingEntity> extends PartEntity<T> {
   /**
    * Rebuilt from partWidth and partHeight whenever either changes, and returned for every pose.
    */
   private EntityDimensions dimensions;
   private float partWidth;
   private float partHeight;
   /**
    * Factor applied to incoming damage before it reaches the parent; the three-argument
    * constructor sets it to 1.0.
    */
   private final float damageMultiplier;
   /**
    * Stays false until the first setRelativePosition call, which has no earlier position to carry
    * over.
    */
   private boolean positionInitialized;

   public THIPMultipartPart(T parent, float width, float height) {
      this(parent, width, height, 1.0F);
   }

   public THIPMultipartPart(T parent, float width, float height, float damageMultiplier) {
      super(parent);
      this.partWidth = width;
      this.partHeight = height;
      this.dimensions = EntityDimensions.m_20395_(width, height);
      this.damageMultiplier = damageMultiplier;
      // Called only after dimensions is assigned, so m_6972_ already has the real size.
      this.m_6210_();
   }

   public void setPartDimensions(float width, float height) {
      // Float.compare makes an unchanged size a no-op, so m_6210_ runs only when width or height
      // actually differs.
      if (Float.compare(width, this.partWidth) != 0 || Float.compare(height, this.partHeight) != 0) {
         this.partWidth = width;
         this.partHeight = height;
         this.dimensions = EntityDimensions.m_20395_(width, height);
         this.m_6210_();
      }
   }

   /**
    * Offsets are in the parent's frame: forward along bodyYaw, side at right angles to it,
    * vertical straight up. For example, bodyYaw 0 gives forward (0, 1) and side (1, 0) in X/Z, so
    * forward 2 and side 1 put the part at parent X+1, Z+2. bodyYaw 90 turns forward to (-1, 0).
    */
   public void setRelativePosition(float bodyYaw, double forward, double vertical, double side) {
      double yaw = Math.toRadians((double)bodyYaw);
      double forwardX = -Math.sin(yaw);
      double forwardZ = Math.cos(yaw);
      double sideX = Math.cos(yaw);
      double sideZ = Math.sin(yaw);
      LivingEntity parent = this.getParent();
      double x = parent.m_20185_() + forwardX * forward + sideX * side;
      double y = parent.m_20186_() + vertical;
      double z = parent.m_20189_() + forwardZ * forward + sideZ * side;
      // On the first placement the previous position equals the new one so the part doesn't interpolate from the origin
      double oldX = this.positionInitialized ? this.m_20185_() : x;
      double oldY = this.positionInitialized ? this.m_20186_() : y;
      double oldZ = this.positionInitialized ? this.m_20189_() : z;
      this.m_6034_(x, y, z);
      // Both sets of previous-coordinate fields are overwritten after m_6034_, so they hold the
      // position from before this call.
      this.f_19854_ = oldX;
      this.f_19855_ = oldY;
      this.f_19856_ = oldZ;
      this.f_19790_ = oldX;
      this.f_19791_ = oldY;
      this.f_19792_ = oldZ;
      this.positionInitialized = true;
   }

   @Override
   public boolean m_6469_(DamageSource source, float amount) {
      LivingEntity parent = this.getParent();
      // Client-side player hits are forwarded to the server with the index of the struck part
      if (this.m_9236_().f_46443_ && source.m_7639_() instanceof Player) {
         PartEntity<?>[] parts = parent.getParts();

         // Finds this part in the parent's array by identity; if it is not there, no packet is
         // sent.
         for (int i = 0; i < parts.length; i++) {
            if (parts[i] == this) {
               THIPMod.PACKET_HANDLER.sendToServer(new MultipartAttackPacket(parent.m_19879_(), i));
               break;
            }
         }
      }

      // Damage reaches the parent only if there is a parent and m_6673_ does not reject the
      // source. The amount is scaled first, so 10 with a multiplier of 0.5 becomes 5. The
      // client-side packet is sent before this, whatever the result.
      return parent != null && !this.m_6673_(source) && parent.m_6469_(source, amount * this.damageMultiplier);
   }

   public InteractionResult m_6096_(Player player, InteractionHand hand) {
      LivingEntity parent = this.getParent();
      // With no parent the interaction result is PASS.
      return parent == null ? InteractionResult.PASS : parent.m_6096_(player, hand);
   }

   @Override
   public boolean m_6087_() {
      return true;
   }

   public boolean m_7306_(Entity entity) {
      // Counts the parent as the same entity as this part.
      return this == entity || this.getParent() == entity;
   }

   public ItemStack m_142340_() {
      LivingEntity parent = this.getParent();
      // With no parent this returns ItemStack.f_41583_.
      return parent == null ? ItemStack.f_41583_ : parent.m_142340_();
   }

   public EntityDimensions m_6972_(Pose pose) {
      // dimensions is null until the constructor body sets it, so any earlier call gets a 0 by 0
      // size.
      return this.dimensions == null ? EntityDimensions.m_20395_(0.0F, 0.0F) : this.dimensions;
   }

   public Packet<ClientGamePacketListener> m_5654_() {
      // Any call throws, because a part has no spawn packet of its own.
      throw new UnsupportedOperationException("Multipart parts are spawned with their parent");
   }

   /**
    * Empty: the part registers no synced data, and the two methods below read and write nothing.
    */
   protected void m_8097_() {
   }

   protected void m_7378_(CompoundTag tag) {
   }

   protected void m_7380_(CompoundTag tag) {
   }
}
