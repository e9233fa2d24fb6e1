// Stand-in for dev.kosmx.playerAnim.core.data.KeyframeAnimation (playerAnimator): a plain replacement of the host API, written from the mod's calls.
package dev.kosmx.playerAnim.core.data;

public class KeyframeAnimation {
}
