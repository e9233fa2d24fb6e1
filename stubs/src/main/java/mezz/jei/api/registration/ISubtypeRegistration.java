// Stand-in for mezz.jei.api.registration.ISubtypeRegistration (JEI): a plain replacement of the host API, written from the mod's calls.
package mezz.jei.api.registration;

public interface ISubtypeRegistration {
}
