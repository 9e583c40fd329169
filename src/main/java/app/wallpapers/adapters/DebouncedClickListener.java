/*
 * Guards a category row against repeated taps. A click is acted on only while the row view is
 * enabled. The view is then disabled, delayedAction is posted to run 500 ms later, and a
 * CategoryOpenAction for the stored position is handed to ActionRunner.run with the adapter's
 * activity. Taps that arrive while the view is disabled do nothing.
 */
package app.wallpapers.adapters;

import android.view.View;

import helpers.ActionRunner;
import runnables.ViewRunnable;

public final class DebouncedClickListener implements View.OnClickListener {
    public final CategoryViewHolder holder;
    public final int position;
    public final CategoryAdapter adapter;
    public final Runnable delayedAction;
    public final View clickedView;

    public DebouncedClickListener(View clickedView, ViewRunnable delayedAction, CategoryAdapter adapter, CategoryViewHolder holder, int position) {
        this.clickedView = clickedView;
        this.delayedAction = delayedAction;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This checks the stored clickedView, not v; the two are the same view when the listener
        // is set as in CategoryAdapter.
        if (this.clickedView.isEnabled()) {
            // Disabling before the action is handed off makes a quick second tap fail the
            // isEnabled check and be dropped.
            this.clickedView.setEnabled(false);
            this.clickedView.postDelayed(this.delayedAction, 500);
            ActionRunner.run(this.adapter.activity, new CategoryOpenAction(holder, adapter, position));
        }
    }
}
