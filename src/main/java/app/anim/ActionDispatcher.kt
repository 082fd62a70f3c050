package app.anim

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class ActionDispatcher(val owner: InteractionSource, val action: SnapshotStateList<Interaction>) {
    /**
     * Hands the action, wrapped in InteractionRecorder, to collect.
     */
    suspend fun dispatch() {
        owner.interactions.collect(InteractionRecorder(action))
    }
}
