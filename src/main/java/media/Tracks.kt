/*
 * Carries no state; onTracksChanged receives instances of it.
 */
package media

class Tracks
