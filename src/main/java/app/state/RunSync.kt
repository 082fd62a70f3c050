package app.state

import app.snapshot.SyncState

/**
 * Brings [state] up to the snapshot [value] with [syncer] for [owner], then records it as synced.
 * Nothing runs when [state] is already there or [owner] has been disabled.
 */
suspend fun runSync(
    state: SyncState,
    value: Long,
    syncer: suspend (SyncState, Long) -> Unit,
    owner: SyncManager,
) {
    if (!owner.enabled || state.synced == value) return
    syncer(state, value)
    state.synced = value
}
