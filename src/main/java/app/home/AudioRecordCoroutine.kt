package app.home

import S3.F_2
import n.c_2
import n.d_2
import n.z_2

/** Suspending step that drives [recorder] towards 1.12f. */
class AudioRecordCoroutine(val recorder: c_2) {
    suspend operator fun invoke(scope: F_2) {
        // Both the target value and the argument built here are fixed constants.
        recorder.c(1.12f, d_2.c(16000, 2, z_2.b))
    }
}
