package runnables;

import android.view.View;

/** The debounce's delayed action: enables the item view again. */
public final class ViewRunnable implements Runnable {
    public final View view;

    public ViewRunnable(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        // Re-enables the view, ending the debounce's block on clicks.
        view.setEnabled(true);
    }
}
