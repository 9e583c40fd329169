package shape;

/** A rectangle whose corners are rounded by cornerSize pixels (0: square corners). */
public final class ShapeAppearanceModel {
    /**
     * In pixels, and used for both the x and y corner radii.
     */
    public final float cornerSize;

    public ShapeAppearanceModel(float cornerSize) {
        this.cornerSize = cornerSize;
    }
}
