/*
 * Binds a list of items to rows inflated from the itemhome layout, and loads each item's image
 * with Glide.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.wawallpaperapp.chatwallpapers.R;

import java.util.ArrayList;

import app.wallpapers.adapters.HomeImageViewHolder;

/**
 * Shows each saved image (type 0: image files) in an itemhome row.
 */
public final class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Held by reference and not copied, so the row count follows the caller's list once the
     * adapter is notified of changes.
     */
    private final ArrayList items;

    public StatusAdapter(int type, Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a HomeImageViewHolder.
        Glide.with(this.context).load(this.items.get(position)).into(((HomeImageViewHolder) holder).imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        return new HomeImageViewHolder(LayoutInflater.from(this.context).inflate(R.layout.itemhome, parent, false));
    }
}
