package app.snapshot

/** How far syncing has got: the value of the last snapshot synced, null before the first. */
class SyncState {
    @Volatile
    var synced: Long? = null
}
