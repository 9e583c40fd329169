package views;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jsibbold.zoomage.ZoomageView;

import bindings.ItemBinding;

/** Views of a preview page: its root, the options row and the zoomable image. */
public final class ViewBundle {
    /**
     * All three views are fixed at construction and reached through these final fields.
     */
    public final ConstraintLayout root;
    public final ItemBinding optionsBinding;
    public final ZoomageView imageView;

    public ViewBundle(ConstraintLayout root, ItemBinding optionsBinding, LinearLayout bar, ZoomageView imageView, int kind) {
        this.root = root;
        this.optionsBinding = optionsBinding;
        this.imageView = imageView;
    }
}
