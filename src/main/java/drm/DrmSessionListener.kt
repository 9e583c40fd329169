/*
 * Receives the exception from a DRM session manager error.
 */
package drm

fun interface DrmSessionListener {
    fun onDrmSessionManagerError(error: Exception)
}
