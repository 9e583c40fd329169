// Stand-in for the ad network's consent form: nothing to ask here, it reports completion at once.
package consent

object ConsentForm {
    fun show(listener: ConsentCompleteListener) = listener.onConsentComplete()
}
