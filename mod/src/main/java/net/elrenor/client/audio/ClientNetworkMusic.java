/*
 * Plays music from a share link so that it follows an entity: NetworkMusicResolver turns the link
 * into a direct URL on the worker executor, then a NetworkEntityMusicSound built from that URL is
 * queued from the client thread, with failures at each stage logged separately.
 */
package net.elrenor.client.audio;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.elrenor.THIPMod;
import net.elrenor.init.THIPModSounds;

/**
 * Resolution can block on network requests, so it runs off the client thread. Only building and
 * queuing the sound is handed back to the client thread.
 */
public final class ClientNetworkMusic {
    public static void playOnEntity(Entity entity, String inputUrl, int durationSeconds) {
        CompletableFuture.supplyAsync(() -> {
            try {
                return NetworkMusicResolver.resolve(inputUrl);
            } catch (Exception exception) {
                // Wrapping the checked exception lets it escape the lambda, which skips thenAccept
                // and sends the failure to exceptionally.
                throw new CompletionException(exception);
            }
        }, Util.m_183991_()).thenAccept(resolvedUrl -> Minecraft.m_91087_().execute(() -> {
            try {
                SoundEvent sound = THIPModSounds.ULTRA_SEVEN_VICTORY_MOMENT.get();
                Minecraft.m_91087_().m_91106_().m_120367_(new NetworkEntityMusicSound(sound, entity, resolvedUrl, durationSeconds));
            } catch (Exception exception) {
                // This runs later on the client thread, after the future has already completed, so
                // failures such as a malformed URL must be logged here because exceptionally never
                // sees them.
                THIPMod.LOGGER.error("Failed to play entity network music {}", inputUrl, exception);
            }
        })).exceptionally(exception -> {
            THIPMod.LOGGER.error("Failed to resolve entity network music {}", inputUrl, exception);
            return null;
        });
    }
}
