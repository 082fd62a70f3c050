package app.state

import app.snapshot.SyncState

/** Whether syncing runs, and the syncer that brings a state up to a snapshot value; no syncer, no sync. */
class SyncManager(
    var enabled: Boolean,
    var syncer: (suspend (SyncState, Long) -> Unit)?,
)
