// Stand-in for mezz.jei.api.JeiPlugin (JEI): a plain replacement of the host API, written from the mod's calls.
package mezz.jei.api;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface JeiPlugin {
}
