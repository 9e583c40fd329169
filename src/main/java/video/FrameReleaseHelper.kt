package video

/** Vsync timing of the display that frames are released to; unset until a refresh rate is known. */
class FrameReleaseHelper {
    /**
     * Long.MIN_VALUE + 1 marks the value as unset; a null display puts it back.
     */
    var vsyncDurationNs = -9223372036854775807L
    var vsyncOffsetNs = -9223372036854775807L
}
