/*
 * Carries no state; onPlaybackParametersChanged receives instances of it.
 */
package media

class PlaybackParameters
