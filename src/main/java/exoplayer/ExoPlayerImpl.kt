/*
 * Keeps the player's current media metadata, initially a new MediaMetadata.
 */
package exoplayer

import media.MediaMetadata

class ExoPlayerImpl {
    var mediaMetadata = MediaMetadata()
}
