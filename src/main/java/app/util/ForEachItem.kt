package app.util

import app.model.Item
import app.model.ItemSource

/** Calls [block] for each item of [source], one after another, in order. */
suspend fun forEachItem(source: ItemSource, block: suspend (Item) -> Unit) {
    source.items.collect { block(it) }
}
