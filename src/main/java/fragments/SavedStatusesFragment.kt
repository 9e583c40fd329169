/*
 * Lists the files in DCIM/WhatsApp Wallpaper and hands them to an observer through LiveData.
 * onCreateView must run first, because it creates the binding that onViewCreated uses.
 * onViewCreated shows the loader, registers the observer and then sets the list.
 */
package fragments

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.callbacks.MultiPurposeCallback
import com.example.wawallpaperapp.chatwallpapers.R
import java.io.File

/** The images ImageSaver saved (DCIM/WhatsApp Wallpaper), or a "no media" view. */
class SavedStatusesFragment : Fragment() {
    lateinit var binding: SavedStatusesBinding
    private val savedImages = MutableLiveData<ArrayList<File>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SavedStatusesBinding(inflater.inflate(R.layout.fragment_saved_statuses, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.loaderLay.loaderLay.visibility = View.VISIBLE
        // Tied to the view lifecycle, so the observer stops receiving lists once the fragment's
        // view is destroyed.
        savedImages.observe(viewLifecycleOwner, MultiPurposeCallback(this, 0))
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "WhatsApp Wallpaper")
        // listFiles returns null when the directory is missing or unreadable, so in that case the
        // observer receives an empty list rather than null.
        savedImages.value = dir.listFiles()?.toCollection(ArrayList()) ?: ArrayList()
    }
}
