/*
 * A single callback for the end of the consent step.
 */
package consent

interface ConsentCompleteListener {
    fun onConsentComplete()
}
