// Stand-in for dev.kosmx.playerAnim.api.layered.ModifierLayer (playerAnimator): a plain replacement of the host API, written from the mod's calls.
package dev.kosmx.playerAnim.api.layered;

public class ModifierLayer<T extends dev.kosmx.playerAnim.api.layered.IAnimation> implements dev.kosmx.playerAnim.api.layered.IAnimation {
}
