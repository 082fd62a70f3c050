package app.sync

import app.model.Item
import app.model.Phase
import java.util.concurrent.ConcurrentHashMap

private val updating = ConcurrentHashMap.newKeySet<Pair<Long, Phase>>()

/** An item being updated on a phase; [release] ends the update. */
class PhaseUpdate internal constructor(private val key: Pair<Long, Phase>) {
    fun release() {
        updating.remove(key)
    }
}

/** Starts updating [item] on [phase], or returns null when it is already being updated there. */
fun updateOn(item: Item, phase: Phase): PhaseUpdate? {
    val key = item.id to phase
    return if (updating.add(key)) PhaseUpdate(key) else null
}
