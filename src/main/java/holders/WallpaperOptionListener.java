/*
 * Both actions start from the adapter's activity. Kind 1 opens ApplyActivity with the wallpaper's
 * source, and any other kind builds a resource URI from that source and offers it to other apps.
 */
package holders;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.wawallpaperapp.chatwallpapers.activities.ApplyActivity;

import app.wallpapers.adapters.ColorsAdapter;
import data.Wallpaper;

/** kind 1 applies the wallpaper, kind 0 shares it. */
public final class WallpaperOptionListener implements View.OnClickListener {
    public final Wallpaper wallpaper;
    public final ColorsAdapter adapter;
    public final int kind;

    public WallpaperOptionListener(Wallpaper wallpaper, ColorsAdapter adapter, int kind) {
        this.wallpaper = wallpaper;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Activity activity = adapter.activity;
        if (kind == 1) {
            Intent intent = new Intent(activity, ApplyActivity.class);
            intent.putExtra("wallpaper", wallpaper.source);
            // Unlike PositionClickListener, which sends a colour with true, this launch carries a
            // wallpaper source with false.
            intent.putExtra("isFromColors", false);
            activity.startActivity(intent);
        } else {
            Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(activity.getPackageName()).appendPath(String.valueOf(wallpaper.source)).build();
            // The grant flag lets the receiving app read the stream URI.
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A null title leaves the system chooser with its default heading.
            activity.startActivity(Intent.createChooser(send, null));
        }
    }
}
