package app.util

import kotlin.coroutines.Continuation

/**
 * The sequence body that splits what [iterator] gives into rows of at most three, in order; the
 * last row holds what is left. The sequence builder calls it as (scope, continuation).
 */
class IteratorCoroutine(
    private val iterator: Iterator<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (SequenceScope<List<Any?>>, Continuation<Unit>) -> Any? {
    private val body: suspend SequenceScope<List<Any?>>.() -> Unit = {
        while (iterator.hasNext()) {
            val row = ArrayList<Any?>(3)
            while (row.size < 3 && iterator.hasNext()) {
                row.add(iterator.next())
            }
            yield(row)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: SequenceScope<List<Any?>>, continuation: Continuation<Unit>): Any? =
        (body as (SequenceScope<List<Any?>>, Continuation<Unit>) -> Any?)(scope, continuation)
}
