// Stand-in for net.minecraftforge.api.distmarker.OnlyIn (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.api.distmarker;

/** A marker only: the console host loads every class on one side. */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface OnlyIn {
    Dist value();

    Class<?> _interface() default Object.class;
}
