// Stand-in for dev.kosmx.playerAnim.api.layered.IAnimation (playerAnimator): a plain replacement of the host API, written from the mod's calls.
package dev.kosmx.playerAnim.api.layered;

public interface IAnimation {
}
