/*
 * Carries no state; onVideoSizeChanged receives instances of it.
 */
package media

class VideoSize
