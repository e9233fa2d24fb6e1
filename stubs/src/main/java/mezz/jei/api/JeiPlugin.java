// Stand-in for mezz.jei.api.JeiPlugin (JEI 15): a plain replacement of the library API, written from the mod's calls.
package mezz.jei.api;

/** Marks an IModPlugin class for the host to load (see mezz.jei.library.Registrations). */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.TYPE)
public @interface JeiPlugin {
}
