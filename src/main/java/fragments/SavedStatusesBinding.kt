/*
 * Resolves the fragment's views once, when built from the inflated root. requireViewById throws
 * rather than returning null when an id is missing, so a layout that does not match fails here.
 */
package fragments

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.wawallpaperapp.chatwallpapers.R

/** The views of fragment_saved_statuses and of its two included layouts. */
class SavedStatusesBinding(val root: View) {
    val statusRecyclerView: RecyclerView = ViewCompat.requireViewById(root, R.id.statusRecyclerView)
    /**
     * Wraps the included loader layout's root, which the fragment makes visible before listing
     * files.
     */
    val loaderLay = LoaderBinding(ViewCompat.requireViewById(root, R.id.loaderLay))
    val nomedialayout = NoMediaBinding(ViewCompat.requireViewById(root, R.id.nomedialayout))

    class LoaderBinding(val loaderLay: RelativeLayout)
    class NoMediaBinding(val layoutNoMedia: LinearLayout)
}
