/*
 * Serves two lists through one adapter, with the mode fixed by the constructor. Mode 1 shows
 * Wallpaper objects in a card layout with a favorite icon and a type-dependent extra view. Mode 0
 * shows Integer items and opens ApplyActivity on a tap, through WallpaperClickListener and then
 * WallpaperApplyAction. The items list is raw and cast per mode, so the constructor used must
 * match the element type. Both constructors receive an Activity as context, which mode 0 and its
 * click path cast back.
 */
package app.wallpapers.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wawallpaperapp.chatwallpapers.R;

import java.util.ArrayList;
import java.util.Objects;

import bindings.ItemBinding;
import data.Wallpaper;
import holders.WallpaperActionListener;
import holders.WallpaperItemHolder;
import lookup.ViewFinder;
import runnables.ViewRunnable;
import screens.HostActivity;

public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 1 for Wallpaper items, 0 for Integer items; any value other than 1 takes the mode-0 branch.
     */
    public final int viewType;
    public final Context context;
    public final ArrayList items;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            // extraView is hidden only when type equals "image"; Objects.equals treats a null type
            // as no match; other types show it again. The extra view and the favorite icon are
            // set on every bind, so a reused holder never shows the previous item's state. The two
            // WallpaperActionListeners differ in their final int, one receiving the holder and the
            // other the binding.
            case 1 -> {
                WallpaperItemHolder holder = (WallpaperItemHolder) viewHolder;

                Wallpaper wallpapers = (Wallpaper) this.items.get(position);

                // Load image into the ImageView
                Glide.with(holder.adapter.context).load(wallpapers.source).into((ImageView) holder.binding.mainView);

                // Hide ImageView if the image type is "image"
                if (Objects.equals(wallpapers.type, "image")) {
                    ((ImageView) holder.binding.extraView).setVisibility(View.GONE);
                } else {
                    ((ImageView) holder.binding.extraView).setVisibility(View.VISIBLE);
                }

                // Set drawable based on the image state
                int drawableId = (wallpapers.favorite) ? R.drawable.fav_on : R.drawable.fav_off;
                ((ImageView) holder.binding.favoriteIcon).setImageResource(drawableId);

                // Set up click listeners for the CardView and ImageView
                ((CardView) holder.binding.container).setOnClickListener(new WallpaperActionListener(holder.adapter, wallpapers, holder, 1));
                ((ImageView) holder.binding.favoriteIcon).setOnClickListener(new WallpaperActionListener(holder.adapter, wallpapers, holder.binding, 2));
            }
            default -> {
                HomeImageViewHolder homeImageViewHolder = (HomeImageViewHolder) viewHolder;

                // Each element is cast to Integer, so Glide treats it as a resource ID; a
                // non-Integer element throws ClassCastException here.
                Glide.with(((Activity) this.context).getApplicationContext())
                        .load((Integer) this.items.get(position)).into(homeImageViewHolder.imageView);

                View itemView = homeImageViewHolder.itemView;

                ViewRunnable runnable = new ViewRunnable(itemView, 14);
                // The position is fixed at bind time; WallpaperApplyAction later reads the element
                // at that index and sends it as the "wallpaper" extra.
                itemView.setOnClickListener(new WallpaperClickListener(itemView, runnable, this, position));
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size; the switch only mirrors the shape of the other
        // methods.
        switch (this.viewType) {
            case 1 -> {
                return this.items.size();
            }
            default -> {
                return this.items.size();
            }
        }
    }

    public ContentAdapter(ArrayList list, HostActivity context) {
        this.viewType = 1;
        this.items = list;
        this.context = context;
    }

    /**
     * The mode-0 constructor; items must hold Integer values for both the bind path and the click
     * path.
     */
    public ContentAdapter(ArrayList items, Activity activity, String label) {
        this.viewType = 0;
        this.items = items;
        this.context = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; the mode from the constructor picks the layout.
        switch (this.viewType) {
            case 1 -> {
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_wallpaper, parent, false);
                // i tracks the ID currently being looked up; for example, if card and imageTab are
                // found but imvt is not, the exception names imvt.
                int i = R.id.card;
                CardView cardView = (CardView) ViewFinder.findChildViewById(inflate, R.id.card);
                if (cardView != null) {
                    i = R.id.imageTab;
                    ImageView imageTab = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imageTab);
                    if (imageTab != null) {
                        i = R.id.imvt;
                        ImageView imvt = (ImageView) ViewFinder.findChildViewById(inflate, R.id.imvt);
                        if (imvt != null) {
                            i = R.id.selfie;
                            ImageView selfie = (ImageView) ViewFinder.findChildViewById(inflate, R.id.selfie);
                            if (selfie != null) {
                                // Reached only when all four lookups succeed.
                                ItemBinding binding = new ItemBinding((ConstraintLayout) inflate, cardView, imageTab, imvt, selfie);
                                return new WallpaperItemHolder(this, binding);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            default -> {
                // Mode 0 inflates itemhome, which must contain the imageview ID that
                // HomeImageViewHolder looks up.
                View inflate2 = LayoutInflater.from((Activity) this.context).inflate(R.layout.itemhome, parent, false);
                return new HomeImageViewHolder(inflate2);
            }
        }
    }
}
