package com.example.wawallpaperapp.chatwallpapers.activities

import android.animation.ValueAnimator
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.MultiPurposeCallback
import com.example.wawallpaperapp.chatwallpapers.R
import consent.ConsentForm
import remoteconfig.RemoteConfig

// The launcher: shows the splash and asks for consent; once given, the remote config is fetched
// while the splash runs for splashDuration ms.
class SplashActivity : AppCompatActivity() {
    /**
     * The splash length in ms: 5000 is five seconds.
     */
    var splashDuration = 5000L
    var progressAnimator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Set up before consent is asked, because the fetch follows consent.
        RemoteConfig.init(this)
        ConsentForm.show(MultiPurposeCallback(MultiPurposeCallback(this, 0), 0))
    }

    // A splash left before its end opens no home: cancel() would still call onAnimationEnd.
    override fun onDestroy() {
        progressAnimator?.removeAllListeners()
        progressAnimator?.cancel()
        super.onDestroy()
    }
}
