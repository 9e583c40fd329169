/*
 * Opens ApplyActivity for one item of a mode-0 ContentAdapter as a no-argument Kotlin function. It
 * sends the item's int value as the "wallpaper" extra and false as "isFromColors".
 * WallpaperClickListener creates it and passes it to ActionRunner.run.
 */
package app.wallpapers.adapters;

import android.app.Activity;
import android.content.Intent;

import com.example.wawallpaperapp.chatwallpapers.activities.ApplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WallpaperApplyAction extends Lambda<Object> implements Function0<Object> {
    public final ContentAdapter adapter;
    public final int position;

    public WallpaperApplyAction(ContentAdapter adapter, int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Object invoke() {
        Intent intent = new Intent((Activity) adapter.context, ApplyActivity.class);

        // The element is cast to Number, so a non-number throws ClassCastException; a position
        // past the list end throws IndexOutOfBoundsException.
        int intValue = ((Number) adapter.items.get(position)).intValue();

        intent.putExtra("wallpaper", intValue);
        intent.putExtra("isFromColors", false);
        ((Activity) adapter.context).startActivity(intent);

        return Unit.INSTANCE;
    }
}
