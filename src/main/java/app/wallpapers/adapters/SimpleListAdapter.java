/*
 * Feeds a raw list of items to a slider. Each page inflates slider_page into a PreviewViewHolder,
 * and Glide loads the item at that position into its image view. The page count is the list size,
 * so the list alone decides how many pages exist.
 */
package app.wallpapers.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.wawallpaperapp.chatwallpapers.R;

import java.util.ArrayList;

import screens.HostActivity;
import slider.SliderAdapter;
import slider.SliderViewHolder;

public final class SimpleListAdapter extends SliderAdapter {
    public final ArrayList items;
    public final Activity activity;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PreviewViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.slider_page, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewHolder holder, int position) {
        // Each item goes to Glide's load unchanged, so it must be a type Glide can load, such as a
        // URL string, Uri or resource ID. The cast assumes the holder came from this adapter's
        // onCreateViewHolder.
        Glide.with(this.activity.getApplicationContext()).load(this.items.get(position)).into(((PreviewViewHolder) holder).imageView);
    }

    public SimpleListAdapter(HostActivity context, ArrayList items) {
        this.activity = context;
        this.items = items;
    }
}
