/*
 * Each callback delivers the new value of one aspect of playback. None has a default body, so an
 * implementation must define all seven.
 */
package media

import text.CueGroup

/** Receives the player's events. */
interface PlayerListener {
    fun onTracksChanged(tracks: Tracks)
    fun onMediaMetadataChanged(mediaMetadata: MediaMetadata)
    fun onCues(cues: List<Any?>)
    fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)
    fun onCueGroup(cueGroup: CueGroup)
    fun onDeviceInfoChanged(deviceInfo: DeviceInfo)
    fun onVideoSizeChanged(videoSize: VideoSize)
}
