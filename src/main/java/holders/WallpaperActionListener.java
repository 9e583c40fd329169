/*
 * Chooses its action from kind alone. adapter and target are typed Object because their real types
 * depend on kind: for kind 1 they are a ContentAdapter and a WallpaperItemHolder, and otherwise
 * target holds the binding that shows the favourite icon. The flag is flipped on the shared
 * Wallpaper object before the icon is redrawn from it.
 */
package holders;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.wawallpaperapp.chatwallpapers.R;

import app.wallpapers.adapters.ContentAdapter;
import bindings.ItemBinding;
import data.Wallpaper;
import screens.PreviewActivity;
import views.ViewBundle;

/** kind 1 opens the preview at the holder's item; kinds 0 (preview page) and 2 (list item) toggle the favourite. */
public final class WallpaperActionListener implements View.OnClickListener {
    public final Object adapter;
    public final Wallpaper wallpaper;
    public final Object target;
    public final int kind;

    public WallpaperActionListener(Object adapter, Wallpaper wallpaper, Object target, int kind) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            ContentAdapter contentAdapter = (ContentAdapter) adapter;
            Intent intent = new Intent(contentAdapter.context, PreviewActivity.class);
            // The holder's position is read at click time, so it follows any moves in the list. It
            // is -1 (NO_POSITION) if the holder is no longer bound.
            intent.putExtra("position", ((WallpaperItemHolder) target).getBindingAdapterPosition());
            contentAdapter.context.startActivity(intent);
            return;
        }
        wallpaper.favorite = !wallpaper.favorite;
        // A ViewBundle keeps the icon in its options binding; anything else must be the
        // ItemBinding itself, or the cast throws.
        ItemBinding binding = target instanceof ViewBundle ? ((ViewBundle) target).optionsBinding : (ItemBinding) target;
        ((ImageView) binding.favoriteIcon).setImageResource(wallpaper.favorite ? R.drawable.fav_on : R.drawable.fav_off);
    }
}
