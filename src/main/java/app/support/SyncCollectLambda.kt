package app.support

import collectors.SyncCollector

suspend fun SyncSession.syncCollect() {
    val syncState = kotlin.jvm.internal.I()
    val syncDirection = kotlin.jvm.internal.I()
    val lastAutoScrollIndex = kotlin.jvm.internal.I()

    source.updates().collect(SyncCollector(syncState, syncDirection, lastAutoScrollIndex, this, 3))
}
