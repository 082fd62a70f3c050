/*
 * Unit tests for flow collection, row handling on cancellation, state sync, interaction tracking
 * and target animation, run without a UI. Coroutines run on Unconfined dispatchers, hand-stepped
 * dispatchers or a fake frame clock, so each test decides when queued work and frames happen.
 */
package app

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp
import app.anim.ActionDispatcher
import app.anim.AnimateToTargetContinuation
import app.flow.CollectItemAction
import app.flow.FlowCollectScope
import app.flow.ItemRepository
import app.model.Item
import app.model.ItemSource
import app.model.Phase
import app.snapshot.SnapshotId
import app.snapshot.SyncState
import app.state.StateSyncTask
import app.state.SyncManager
import app.sync.updateOn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class FlowStateAnimTest {
    @Test
    fun aSourceIsCollectedIntoTheRepositoryInBatches() = runBlocking {
        // Main is Unconfined so work sent to the main dispatcher runs inline; resetMain in finally
        // restores it for other tests.
        Dispatchers.setMain(Dispatchers.Unconfined)
        try {
            val batches = mutableListOf<List<SnapshotId>>()
            val items = (1L..20L).map(::Item)
            FlowCollectScope(ItemRepository(batches))(ItemSource(items.asFlow()))
            // Twenty items arrive as batches of 16 and 4, in source order.
            assertEquals(listOf(16, 4), batches.map { it.size })
            assertEquals((1L..20L).map(::SnapshotId), batches.flatten())
            // Every item's row and main-phase update were released again.
            FlowCollectScope(ItemRepository(batches))(ItemSource(items.take(1).asFlow()))
            // The update is released after the check so it doesn't stay held.
            assertNotNull(updateOn(items[0], Phase.Main)?.also { it.release() })
        } finally {
            Dispatchers.resetMain()
        }
    }

    /** Runs what is dispatched to it only when the test says so. */
    private class StepDispatcher : CoroutineDispatcher() {
        val queue = ArrayDeque<Runnable>()
        override fun dispatch(context: CoroutineContext, block: Runnable) { queue += block }
        /**
         * run also drains blocks queued while it runs, since the loop rechecks until the queue is
         * empty.
         */
        fun run() { while (queue.isNotEmpty()) queue.removeFirst().run() }
    }

    @Test
    fun aRowTakenForACollectorCancelledOnTheWayBackIsLetGo() {
        // Two stepped dispatchers stand for the main thread and the collector's context, so the
        // test picks exactly when each side runs.
        val main = StepDispatcher()
        val caller = StepDispatcher()
        Dispatchers.setMain(main)
        try {
            val item = Item(42)
            val first = CoroutineScope(caller).launch { CollectItemAction {}(item) }
            caller.run()
            main.run()
            // The row is taken on the main thread; the collector is cancelled before it gets it.
            first.cancel()
            // Running the caller again lets the cancelled collector finish.
            caller.run()
            val collected = mutableListOf<SnapshotId>()
            CoroutineScope(caller).launch { CollectItemAction { collected += it }(item) }
            // Two caller-and-main rounds and a last caller step carry the second collector
            // through; it must receive the row exactly once, showing the first collector let it
            // go.
            repeat(2) { caller.run(); main.run() }
            caller.run()
            assertEquals(listOf(SnapshotId(42)), collected)
        } finally {
            Dispatchers.resetMain()
        }
    }

    @Test
    fun syncRunsOnlyWhenEnabledWithASyncer() = runBlocking {
        val synced = mutableListOf<Long>()
        // Starts disabled with a syncer that records each value, so this first run syncs nothing.
        val manager = SyncManager(false) { _, value -> synced += value }
        val state = SyncState()
        StateSyncTask(manager)(state, SnapshotId(7))
        assertEquals(emptyList<Long>(), synced)
        manager.enabled = true
        // Enabled but with no syncer, the task leaves state.synced null.
        StateSyncTask(SyncManager(true, null))(state, SnapshotId(7))
        assertNull(state.synced)
        StateSyncTask(manager)(state, SnapshotId(7))
        // Two runs with the same snapshot record 7 only once, and state.synced then holds it.
        StateSyncTask(manager)(state, SnapshotId(7))
        assertEquals(listOf(7L), synced)
        assertEquals(7L, state.synced)
    }

    @Test
    fun theDispatcherKeepsTheInteractionsUnderWay() = runBlocking {
        val source = MutableInteractionSource()
        val current = mutableStateListOf<Interaction>()
        // Collecting on Unconfined handles each emission inline, so current reflects it as soon as
        // emit returns.
        val collecting = launch(Dispatchers.Unconfined) { ActionDispatcher(source, current).dispatch() }
        val press = PressInteraction.Press(Offset.Zero)
        source.emit(press)
        assertEquals(listOf<Interaction>(press), current.toList())
        // A release removes its press, leaving no interaction under way.
        source.emit(PressInteraction.Release(press))
        assertEquals(emptyList<Interaction>(), current.toList())
        collecting.cancel()
    }

    /** A frame clock that moves 16 ms a frame. */
    private val frames = object : MonotonicFrameClock {
        var now = 0L
        // yield lets other coroutines run first, then time advances 16,000,000 ns, so the nth
        // frame reports n times 16 ms.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            yield()
            now += 16_000_000
            return onFrame(now)
        }
    }

    @Test
    fun theAnimationMovesOrSnapsToItsTarget() = runBlocking {
        // withContext installs the clock, which Animatable reads from the coroutine context while
        // animating.
        withContext(frames) {
            val state = Animatable(Dp(0f), Dp.VectorConverter)
            AnimateToTargetContinuation(state, 8f, false, tween(100))()
            assertEquals(Dp(8f), state.value)
            val animated = frames.now
            // Snapping to 2 changes the value without a frame, so the clock stays where the
            // animation left it.
            AnimateToTargetContinuation(state, 2f, true, tween(100))()
            assertEquals(Dp(2f), state.value)
            assertEquals(animated, frames.now)
            // Already at its target: nothing moves.
            AnimateToTargetContinuation(state, 2f, false, tween(100))()
            assertEquals(animated, frames.now)
        }
    }
}
