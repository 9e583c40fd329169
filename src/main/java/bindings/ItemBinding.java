/*
 * Holds the five views of a wallpaper item row or an options row. The public constructor takes the
 * item views, and bind finds the options-row views under root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.wawallpaperapp.chatwallpapers.R;

import lookup.ViewFinder;

/**
 * Views of a wallpaper item (card, image, type badge, favourite icon) or of the preview's options
 * row (favourite button, apply option, share option, favourite icon).
 */
public final class ItemBinding {
    public final View root;
    public final View container;
    public final View mainView;
    public final View extraView;
    public final View favoriteIcon;

    private ItemBinding(View root, View container, View mainView, View extraView, View favoriteIcon) {
        this.root = root;
        this.container = container;
        this.mainView = mainView;
        this.extraView = extraView;
        this.favoriteIcon = favoriteIcon;
    }

    public ItemBinding(ConstraintLayout root, CardView card, ImageView image, ImageView badge, ImageView favoriteIcon) {
        // The cast selects the private all-View constructor; without it, this call would resolve
        // to this same constructor.
        this((View) root, card, image, badge, favoriteIcon);
    }

    public static ItemBinding bind(View root) {
        int[] ids = {R.id.opt_favorite, R.id.opt_apply, R.id.opt_share, R.id.opt_favorite_icon};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The first id that is not found stops binding, and its resource name goes into
                // the message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The order maps opt_favorite, opt_apply, opt_share and opt_favorite_icon onto container,
        // mainView, extraView and favoriteIcon.
        return new ItemBinding(root, views[0], views[1], views[2], views[3]);
    }
}
