// Stand-in for dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer (playerAnimator): a plain replacement of the host API, written from the mod's calls.
package dev.kosmx.playerAnim.api.layered;

public class KeyframeAnimationPlayer implements dev.kosmx.playerAnim.api.layered.IAnimation {
}
