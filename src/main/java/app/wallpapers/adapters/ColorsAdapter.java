/*
 * Drives two unrelated lists from one adapter, with the mode fixed by the constructor and stored
 * in viewType. The String[] constructor sets mode 0, which shows color swatches. The ArrayList
 * constructor sets mode 1, which shows full wallpaper preview pages. The list field is typed
 * Object and cast in every method according to viewType, so list type and mode must agree.
 * Creation, binding and counting all switch on that same field, so one adapter never mixes holder
 * types.
 */
package app.wallpapers.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wawallpaperapp.chatwallpapers.R;
import com.jsibbold.zoomage.ZoomageView;

import java.util.ArrayList;

import bindings.ItemBinding;
import data.Wallpaper;
import holders.WallpaperActionListener;
import holders.WallpaperOptionListener;
import holders.WallpaperPageHolder;
import listeners.PositionClickListener;
import lookup.ViewFinder;
import screens.HostActivity;
import views.ViewBundle;

public final class ColorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 0 for color strings, 1 for Wallpaper pages; any value other than 0 takes the wallpaper
     * branch.
     */
    public final int viewType;
    public final Activity activity;
    public final Object list;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0 -> {
                ColorViewHolder holder = (ColorViewHolder) viewHolder;

                String[] wallpapers = (String[]) this.list;

                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; a string it
                // cannot parse throws IllegalArgumentException during bind.
                int parsedColor = Color.parseColor(wallpapers[position]);
                holder.colorImage.setBackgroundColor(parsedColor);

                // The listener gets the bind-time position and this adapter, so it acts on the
                // swatch at that index.
                holder.itemView.setOnClickListener(new PositionClickListener(position, 1, this));
            }
            default -> {
                WallpaperPageHolder holder2 = (WallpaperPageHolder) viewHolder;

                Wallpaper wallpaperToLoad = (Wallpaper) ((ArrayList) this.list).get(position);

                // The holder's adapter field is used for the context; it is the adapter that
                // created this holder in onCreateViewHolder.
                Glide.with(holder2.adapter.activity.getApplicationContext()).load(wallpaperToLoad.source).into(holder2.binding.imageView);

                ((ImageView) holder2.binding.optionsBinding.favoriteIcon).setImageResource(wallpaperToLoad.favorite ? R.drawable.fav_on : R.drawable.fav_off);

                ((LinearLayout) holder2.binding.optionsBinding.container).setOnClickListener(new WallpaperActionListener(holder2.adapter, wallpaperToLoad, holder2.binding, 0));
                ((LinearLayout) holder2.binding.optionsBinding.extraView).setOnClickListener(new WallpaperOptionListener(wallpaperToLoad, holder2.adapter, 0));
                ((LinearLayout) holder2.binding.optionsBinding.mainView).setOnClickListener(new WallpaperOptionListener(wallpaperToLoad, holder2.adapter, 1));
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0 -> {
                return ((String[]) this.list).length;
            }
            default -> {
                return ((ArrayList) this.list).size();
            }
        }
    }

    public ColorsAdapter(String[] list, HostActivity context) {
        this.viewType = 0;
        this.list = list;
        this.activity = context;
    }

    public ColorsAdapter(Activity activity, ArrayList list) {
        this.viewType = 1;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; the mode set in the constructor alone decides which
        // layout and holder are built.
        switch (this.viewType) {
            case 0 -> {
                View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_color, parent, false);
                return new ColorViewHolder(inflate);
            }
            default -> {
                View inflate2 = LayoutInflater.from(this.activity).inflate(R.layout.item_preview_page, parent, false);
                // i always holds the ID being looked up, so the exception names the first missing
                // view. For example, if options is found but linearLayout is not, i is
                // R.id.linearLayout when the throw is reached.
                int i = R.id.options;
                View find = ViewFinder.findChildViewById(inflate2, R.id.options);
                if (find != null) {
                    ItemBinding binding = ItemBinding.bind(find);
                    i = R.id.linearLayout;
                    LinearLayout linLayout = (LinearLayout) ViewFinder.findChildViewById(inflate2, R.id.linearLayout);
                    if (linLayout != null) {
                        i = R.id.zoomageView;
                        ZoomageView imageView = (ZoomageView) ViewFinder.findChildViewById(inflate2, R.id.zoomageView);
                        if (imageView != null) {
                            ViewBundle bundle = new ViewBundle((ConstraintLayout) inflate2, binding, linLayout, imageView, 10);
                            return new WallpaperPageHolder(this, bundle);
                        }
                    }
                }
                // Reached only after a lookup returned null, so a layout missing a required view
                // fails here at creation instead of later at bind.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i)));
            }
        }
    }
}
