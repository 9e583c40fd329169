package animation

import android.animation.ValueAnimator
import android.util.Log

// The splash animator's update listener: its value is the elapsed splash time in ms.
class ProgressUpdateListener : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Logs on every animation frame, at verbose level.
        Log.v("SplashActivity", "progress ${animation.animatedValue} ms")
    }
}
