package exoplayer

/** The player's listener of its own components. */
class ComponentListener(val player: ExoPlayerImpl)
