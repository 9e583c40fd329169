/*
 * One MainThreadExecutor, shared by continuations that are given no executor.
 */
package async

import common.MainThreadExecutor

object TaskExecutors {
    val MAIN_THREAD = MainThreadExecutor()
}
