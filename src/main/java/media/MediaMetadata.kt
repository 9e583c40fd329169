/*
 * Carries no state; ExoPlayerImpl holds one, and listeners receive it.
 */
package media

class MediaMetadata
