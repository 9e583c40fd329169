package androidx.appcompat.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import screens.HostActivity

// The app's own listener of the splash animator (kind 3): at its end it opens HostActivity and
// closes the splash.
class SplashEndListener(val target: Any?, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // target must be an Activity; any other value throws ClassCastException here.
        val splash = target as Activity
        splash.startActivity(Intent(splash, HostActivity::class.java))
        // Finishing keeps the splash out of the back stack.
        splash.finish()
    }
}
