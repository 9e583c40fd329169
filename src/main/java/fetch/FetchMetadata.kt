package fetch

import android.content.SharedPreferences

// The stored fetch settings.
class FetchMetadata(val preferences: SharedPreferences)
