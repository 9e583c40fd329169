/*
 * Handles a tap on a mode-0 ContentAdapter row, the same way DebouncedClickListener does for
 * categories. Only while the view is enabled, it disables the view, posts delayedAction to run 500
 * ms later, and hands a WallpaperApplyAction for the stored position to ActionRunner.run.
 */
package app.wallpapers.adapters;

import android.app.Activity;
import android.view.View;

import helpers.ActionRunner;
import runnables.ViewRunnable;

public final class WallpaperClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final int position;
    public final Runnable delayedAction;
    public final View clickedView;

    public WallpaperClickListener(View clickedView, ViewRunnable delayedAction, ContentAdapter adapter, int position) {
        this.clickedView = clickedView;
        this.delayedAction = delayedAction;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.clickedView.isEnabled()) {
            this.clickedView.setEnabled(false);
            this.clickedView.postDelayed(this.delayedAction, 500);
            // The cast to Activity holds because both ContentAdapter constructors receive an
            // activity as context.
            ActionRunner.run((Activity) this.adapter.context, new WallpaperApplyAction(adapter, position));
        }
    }
}
