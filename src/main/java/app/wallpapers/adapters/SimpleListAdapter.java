package app.wallpapers.adapters;

import android.app.Activity;

import java.util.ArrayList;

import screens.HostActivity;
import slider.SliderAdapter;

/**
 * items is stored without copying, so the page count follows later changes the caller makes to the
 * list.
 */
public final class SimpleListAdapter extends SliderAdapter {
    public final ArrayList items;
    public final Activity activity;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    public SimpleListAdapter(HostActivity context, ArrayList items) {
        this.activity = context;
        this.items = items;
    }
}
