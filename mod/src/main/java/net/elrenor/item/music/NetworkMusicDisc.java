/*
 * Contract for discs that supply a music URL, a name and a duration in seconds.
 */
package net.elrenor.item.music;

public interface NetworkMusicDisc {
    String getNetworkMusicUrl();
    String getNetworkMusicName();
    int getNetworkMusicDurationSeconds();
}
