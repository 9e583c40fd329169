package common

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

// Runs each command on the main looper.
class MainThreadExecutor : Executor {
    override fun execute(command: Runnable) {
        // Posting defers every command, even one sent from the main thread, and never runs it
        // inline.
        Handler(Looper.getMainLooper()).post(command)
    }
}
