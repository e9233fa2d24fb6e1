// Stand-in for dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry (playerAnimator): a plain replacement of the host API, written from the mod's calls.
package dev.kosmx.playerAnim.minecraftApi;

public class PlayerAnimationRegistry {
}
