// Stand-in for software.bernie.geckolib.constant.DataTickets (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.constant;

import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.core.object.DataTicket;
import software.bernie.geckolib.model.data.EntityModelData;

public class DataTickets {
    public static final DataTicket<Entity> ENTITY = new DataTicket<>("entity", Entity.class);
    public static final DataTicket<EntityModelData> ENTITY_MODEL_DATA = new DataTicket<>("entity_model_data", EntityModelData.class);
}
