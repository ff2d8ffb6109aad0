package app.callbacks

import S3.S0_2

/** [Action] that is also an [S0_2]. */
@Suppress("unused")
interface ExtendedAction<R>: Action<R>, S0_2
