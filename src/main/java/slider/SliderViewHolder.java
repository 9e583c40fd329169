/*
 * Wraps one page's root view, which SliderAdapter adds and removes.
 */
package slider;

import android.view.View;

/** One slider page. */
public class SliderViewHolder {
    public final View itemView;

    public SliderViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
