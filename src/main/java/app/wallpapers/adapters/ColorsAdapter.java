package app.wallpapers.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.d0_2;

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

/**
 * list is a String[] of color strings in viewType 0 and an ArrayList of Wallpaper in viewType 1.
 * Every access casts by viewType, so the constructor used fixes which type list must be.
 */
public final class ColorsAdapter extends d0_2 {

    public final int viewType;
    public final Activity activity;
    public final Object list;

    @Override
    public final void d(b1_2 viewHolder, int position) {
        switch (this.viewType) {
            case 0 -> {
                ColorViewHolder holder = (ColorViewHolder) viewHolder;

                String[] wallpapers = (String[]) this.list;

                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // For example, "#FF0000" gives opaque red.
                int parsedColor = Color.parseColor(wallpapers[position]);
                ImageView imageItem = holder.colorImage;
                imageItem.setBackgroundColor(parsedColor);

                // The listener is recreated each bind so it holds the current position.
                holder.a.setOnClickListener(new PositionClickListener(position, 1, this));
            }
            // viewType 1 shows one page per Wallpaper with a zoomable image, a favorite icon and
            // three option buttons. The final int on each listener tells the buttons apart.
            default -> {
                WallpaperPageHolder holder2 = (WallpaperPageHolder) viewHolder;

                Object list1 = ((ArrayList) this.list).get(position);
                Wallpaper wallpaperToLoad = (Wallpaper) list1;

                // Glide is given the application context of holder2.adapter's activity.
                com.bumptech.glide.n_2 requestManager = com.bumptech.glide.b_2.d(holder2.adapter.activity.getApplicationContext());
                com.bumptech.glide.l_2 request = new com.bumptech.glide.l_2(requestManager.u, requestManager, Drawable.class, requestManager.v).z(wallpaperToLoad.source);
                request.x((ZoomageView) holder2.binding.imageView);

                ((ImageView) ((ItemBinding) holder2.binding.optionsBinding).favoriteIcon).setImageResource(wallpaperToLoad.favorite ? 2131231082 : 2131231081);

                ((LinearLayout) ((ItemBinding) holder2.binding.optionsBinding).container).setOnClickListener(new WallpaperActionListener(holder2.adapter, wallpaperToLoad, holder2.binding, 0));
                ((LinearLayout) ((ItemBinding) holder2.binding.optionsBinding).extraView).setOnClickListener(new WallpaperOptionListener(wallpaperToLoad, holder2.adapter, 0));
                ((LinearLayout) ((ItemBinding) holder2.binding.optionsBinding).mainView).setOnClickListener(new WallpaperOptionListener(wallpaperToLoad, holder2.adapter, 1));
            }
        }
    }

    @Override
    public final int a() {
        switch (this.viewType) {
            case 0 -> {
                return ((String[]) this.list).length;
            }
            default -> {
                return ((ArrayList) this.list).size();
            }
        }
    }

    /**
     * context is cast to Activity, so it must be one.
     */
    public ColorsAdapter(String[] list, HostActivity context) {
        this.viewType = 0;
        this.list = list;
        this.activity = (Activity) context;
    }

    public ColorsAdapter(Activity activity, ArrayList list) {
        this.viewType = 1;
        this.list = list;
        this.activity = activity;
    }

    @Override
    public b1_2 e(RecyclerView parent) {
        switch (this.viewType) {
            case 0 -> {
                View inflate = LayoutInflater.from(this.activity).inflate(2131558484, parent, false);
                return new ColorViewHolder(inflate);
            }
            default -> {
                View inflate2 = LayoutInflater.from(this.activity).inflate(2131558479, parent, false);
                // i tracks the id being looked up, so the exception names the first missing child.
                int i = 2131361923;
                View find = ViewFinder.findChildViewById(inflate2, 2131361923);
                if (find != null) {
                    // The options child is bound before the remaining lookups. If a later child is
                    // missing, this binding is dropped and the exception is thrown.
                    ItemBinding binding = ItemBinding.bind(find);
                    i = 2131362478;
                    LinearLayout linLayout = (LinearLayout) ViewFinder.findChildViewById(inflate2, 2131362478);
                    if (linLayout != null) {
                        i = 2131362543;
                        ZoomageView imageView = (ZoomageView) ViewFinder.findChildViewById(inflate2, 2131362543);
                        if (imageView != null) {
                            ViewBundle bundle = new ViewBundle((ConstraintLayout) inflate2, binding, linLayout, imageView, 10);
                            return new WallpaperPageHolder(this, bundle);
                        }
                    }
                }
                // Reached only when a required child is absent from the inflated page layout.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i)));
            }
        }
    }
}
