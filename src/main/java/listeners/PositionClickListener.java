/*
 * Starts ApplyActivity from the adapter's activity and marks the launch with isFromColors true.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.example.wawallpaperapp.chatwallpapers.activities.ApplyActivity;

import app.wallpapers.adapters.ColorsAdapter;

/** Opens the apply screen with the colour at position. */
public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final ColorsAdapter adapter;

    public PositionClickListener(int position, int kind, ColorsAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ApplyActivity.class);
        // adapter.list must be a String[]; HostActivity supplies the colors array. A position
        // outside it throws.
        intent.putExtra("color", ((String[]) adapter.list)[position]);
        intent.putExtra("isFromColors", true);
        adapter.activity.startActivity(intent);
    }
}
