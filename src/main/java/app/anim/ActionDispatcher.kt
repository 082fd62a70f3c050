/*
 * Collects every interaction emitted by source into an InteractionRecorder wrapping the shared
 * snapshot list.
 */
package app.anim

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ActionDispatcher(val source: InteractionSource, val interactions: SnapshotStateList<Interaction>) {
    /**
     * Hands the interactions list, wrapped in InteractionRecorder, to collect.
     */
    suspend fun dispatch() {
        // Suspends until the flow ends or the calling coroutine is cancelled.
        source.interactions.collect(InteractionRecorder(interactions))
    }
}
