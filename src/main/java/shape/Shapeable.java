package shape;

/** Something drawn in the shape a ShapeAppearanceModel gives. */
public interface Shapeable {
    /**
     * ShapeDelegate stores the model and invalidates itself so it redraws with it.
     */
    void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}
