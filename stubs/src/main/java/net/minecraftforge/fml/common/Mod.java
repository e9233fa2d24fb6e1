// Stand-in for net.minecraftforge.fml.common.Mod (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.fml.common;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface Mod {
    @java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
    public @interface EventBusSubscriber {
        public enum Bus {
            ;
        }
    }
}
