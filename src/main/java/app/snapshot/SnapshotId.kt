package app.snapshot

/** The id of a snapshot. */
data class SnapshotId(val value: Long)
