// Stand-in for software.bernie.geckolib.core.animation.AnimatableManager (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.core.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.DataTicket;

/** The controllers of one animatable instance (one entity, or one item stack id), by name. */
public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();
    private final Map<DataTicket<?>, Object> data = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public AnimatableManager(GeoAnimatable animatable) {
        ControllerRegistrar registrar = new ControllerRegistrar(new java.util.ArrayList<>());
        animatable.registerControllers(registrar);
        for (AnimationController<?> c : registrar.controllers) controllers.put(c.getName(), (AnimationController<T>) c);
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return Collections.unmodifiableMap(controllers);
    }

    /** Extra data every handler gets through AnimationState.getData (e.g. DataTickets.ENTITY). */
    public <D> void setData(DataTicket<D> ticket, D value) {
        data.put(ticket, value);
    }

    public void tryTriggerAnimation(String controllerName, String animName) {
        AnimationController<T> c = controllers.get(controllerName);
        if (c != null) c.tryTriggerAnimation(animName);
    }

    /** One animation tick of every controller, with the given pose values and this manager's data. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickControllers(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        for (AnimationController<T> c : controllers.values()) {
            AnimationState<T> state = new AnimationState<>(animatable, limbSwing, limbSwingAmount, partialTick, isMoving);
            data.forEach((k, v) -> state.setData((DataTicket) k, v));
            c.process(state);
        }
    }

    public static class ControllerRegistrar {
        private final List<AnimationController<? extends GeoAnimatable>> controllers;

        public ControllerRegistrar(List<AnimationController<? extends GeoAnimatable>> controllers) {
            this.controllers = controllers;
        }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> c : controllers) {
                for (AnimationController<?> old : this.controllers)
                    if (old.getName().equals(c.getName())) throw new IllegalArgumentException("Duplicate controller name " + c.getName());
                this.controllers.add(c);
            }
            return this;
        }
    }
}
