/*
 * Exercises the ComposeHelpers helpers that need a live composition, laid-out nodes or a slot
 * table, inside a Compose test rule on a ComponentActivity under Robolectric. Composable helpers
 * are called directly with currentComposer and 0 as their last arguments, and their content is
 * passed as the lambda object built by lambda(). Results are read from semantics bounds, from
 * Robolectric's shadow dialogs, from pointer events sent through the test input APIs, and from a
 * SlotWriter over a hand-made group table.
 */
package app.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.MouseButton
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.test.core.app.ApplicationProvider
import app.ui.ComposeHelpers.Companion as H
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import runtime.SlotWriter

/** The composable, pointer and semantics helpers of ComposeHelpers, driven through a compose test. */
@RunWith(RobolectricTestRunner::class)
class ComposeHelpersUiTest {
    /** The rule starts a ComponentActivity, which the app's manifest doesn't declare. */
    @get:Rule(order = 0)
    val declared = object : ExternalResource() {
        // Order 0 makes this run before the compose rule launches the activity, so the shadow
        // package manager already knows ComponentActivity by then.
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Wraps body in a runtime composable lambda keyed by its hash code, which is the form in which
     * the helpers take their content.
     */
    private fun lambda(body: @Composable () -> Unit) = composableLambdaInstance(body.hashCode(), true, body)

    /**
     * Bounds are in root coordinates, so nodes in different parents can be compared.
     */
    private fun bounds(tag: String) = rule.onNodeWithTag(tag).fetchSemanticsNode().boundsInRoot

    @Test
    fun dialogHostShowsItsContentInADialogWindowUntilRemoved() {
        // This is Compose state, so setting it to false after setContent removes DialogHost in the
        // next recomposition.
        var show by mutableStateOf(true)
        var dismissed = 0
        rule.setContent {
            if (show) H.DialogHost({ dismissed++ }, DialogProperties(), lambda { BasicText("In the dialog") }, currentComposer, 0)
        }
        rule.onNodeWithText("In the dialog").assertExists()
        rule.onNode(isDialog()).assertExists()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog content lives in a window of its own, separate from the activity's.
        assertTrue(rule.activity.window.decorView.rootView !== dialog.window!!.decorView.rootView)
        // Cancelling the dialog calls the dismiss callback exactly once.
        dialog.cancel()
        assertEquals(1, dismissed)
        // Dropping DialogHost from the composition closes the dialog and removes its content.
        show = false
        rule.waitForIdle()
        assertFalse(dialog.isShowing)
        rule.onNodeWithText("In the dialog").assertDoesNotExist()
    }

    @Test
    fun aDialogKeepsWhatItSavesWhenTheActivityIsRecreated() {
        // Kept as a function so the recreated activity can be given the same content.
        val show: ComponentActivity.() -> Unit = {
            setContent {
                H.DialogHost({}, DialogProperties(), lambda {
                    var taps by rememberSaveable { mutableStateOf(0) }
                    BasicText("Taps $taps", Modifier.clickable { taps++ })
                }, currentComposer, 0)
            }
        }
        rule.runOnUiThread { rule.activity.show() }
        rule.onNodeWithText("Taps 0").performClick()
        // After recreation, the count kept by rememberSaveable inside the dialog comes back as 1.
        rule.activityRule.scenario.recreate()
        rule.runOnUiThread { rule.activity.show() }
        rule.onNodeWithText("Taps 1").assertExists()
    }

    @Test
    fun dialogLayoutHostStacksItsChildrenAtTheTopStart() {
        rule.setContent {
            // The outer offset moves the host away from the root origin, so matching top-left
            // corners are not trivially zero.
            Box(Modifier.offset(7.dp, 9.dp)) {
                H.DialogLayoutHost(Modifier.testTag("host"), lambda {
                    Box(Modifier.size(30.dp, 10.dp).testTag("wide"))
                    Box(Modifier.size(10.dp, 50.dp).testTag("tall"))
                }, currentComposer, 0)
            }
        }
        val host = bounds("host")
        val wide = bounds("wide")
        val tall = bounds("tall")
        // Both children sit at the host's top-left, and the host is as wide as the widest child
        // and as tall as the tallest.
        assertEquals(host.topLeft, wide.topLeft)
        assertEquals(host.topLeft, tall.topLeft)
        assertEquals(wide.width, host.width)
        assertEquals(tall.height, host.height)
        assertTrue(host.left > 0f && host.top > 0f)
    }

    /**
     * A bare node that the test keeps hold of, so containsPoint can be asked about a node attached
     * to the laid-out tree.
     */
    class Probe : androidx.compose.ui.Modifier.Node()

    class ProbeElement(private val probe: Probe) : ModifierNodeElement<Probe>() {
        /**
         * create hands out the test's own probe, and two elements count as equal only when they
         * hold the same probe.
         */
        override fun create() = probe
        override fun update(node: Probe) {}
        override fun hashCode() = System.identityHashCode(probe)
        override fun equals(other: Any?) = other is ProbeElement && other.probe === probe
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun pointerAndSemanticsHelpersReadTheLaidOutTree() {
        val presses = mutableListOf<PointerInputChange>()
        val probe = Probe()
        rule.setContent {
            Box(Modifier.fillMaxSize()) {
                Box(Modifier.offset(10.dp, 20.dp).size(30.dp, 40.dp).testTag("probe").then(ProbeElement(probe)))
                Box(Modifier.offset(0.dp, 100.dp).size(100.dp).testTag("pad").pointerInput(Unit) {
                    // Collects every change that awaitFirstPress returns, calling it again for as
                    // long as the pad stays composed.
                    awaitPointerEventScope { while (true) presses += with(H) { awaitFirstPress() } as PointerInputChange }
                })
                Row(Modifier.offset(0.dp, 300.dp)) { repeat(3) { Box(Modifier.size(20.dp, 10.dp).testTag("r$it")) } }
                Column(Modifier.offset(200.dp, 300.dp)) { repeat(3) { Box(Modifier.size(20.dp, 10.dp).testTag("c$it")) } }
                repeat(2) { Box(Modifier.offset(300.dp + (it * 10).dp, 300.dp + (it * 10).dp).size(5.dp).testTag("d$it")) }
            }
        }
        val b = bounds("probe")
        // Both corners and the centre count as inside, so containsPoint includes the right and
        // bottom edges.
        for ((x, y) in listOf(b.left to b.top, b.right to b.bottom, b.center.x to b.center.y)) {
            assertTrue("$x,$y", H.containsPoint(probe, H.packOffset(x, y)))
        }
        // Half a pixel past any edge counts as outside.
        for ((x, y) in listOf(b.left - 0.5f to b.top, b.right + 0.5f to b.top, b.left to b.top - 0.5f, b.left to b.bottom + 0.5f)) {
            assertFalse("$x,$y", H.containsPoint(probe, H.packOffset(x, y)))
        }
        // A probe that was never attached contains no point.
        assertFalse(H.containsPoint(Probe(), H.packOffset(b.left, b.top)))

        fun nodes(vararg tags: String) = ArrayList<SemanticsNode>(tags.map { rule.onNodeWithTag(it).fetchSemanticsNode() })
        // A row counts as horizontal and a column does not; two boxes on a diagonal do not either,
        // while a lone node counts as horizontal.
        assertTrue(H.isMostlyHorizontal(nodes("r0", "r1", "r2")))
        assertFalse(H.isMostlyHorizontal(nodes("c0", "c1", "c2")))
        assertFalse(H.isMostlyHorizontal(nodes("d0", "d1")))
        assertTrue(H.isMostlyHorizontal(nodes("c0")))

        // Only an event made of new presses with the secondary button down returns.
        val pad = rule.onNodeWithTag("pad")
        // A touch tap and a primary click both return nothing.
        pad.performTouchInput { down(center); up() }
        pad.performMouseInput { press(MouseButton.Primary); release(MouseButton.Primary) }
        rule.waitForIdle()
        assertTrue(presses.isEmpty())
        // A secondary press at (12, 34) returns one change, at that position and newly pressed.
        pad.performMouseInput { moveTo(Offset(12f, 34f)); press(MouseButton.Secondary) }
        rule.waitForIdle()
        assertEquals(1, presses.size)
        assertEquals(Offset(12f, 34f), presses[0].position)
        assertTrue(presses[0].pressed && !presses[0].previousPressed)
        // Pressing primary while secondary is held adds no entry, because the pointer was already
        // down.
        pad.performMouseInput { press(MouseButton.Primary) }
        rule.waitForIdle()
        assertEquals(1, presses.size)
    }

    /** An applier that only tracks its depth: up() below the root fails. */
    class DepthApplier : AbstractApplier<Int>(0) {
        /**
         * Only the depth moved by AbstractApplier's down and up matters here; every tree mutation
         * is ignored.
         */
        override fun insertTopDown(index: Int, instance: Int) {}
        override fun insertBottomUp(index: Int, instance: Int) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }

    @Test
    fun closeGroupsUntilEndsGroupsAndMovesTheApplierUpForNodes() {
        // 0 root [1 node [2 [3]], 4 node, 5]: key, flags, size per group.
        val table = intArrayOf(0, 0, 6, 1, SlotWriter.NODE_BIT, 4, 2, 0, 2, 3, 0, 1, 4, SlotWriter.NODE_BIT, 1, 5, 0, 1)
        // Enters groups 0, 1 and 2, and steps the applier down once for group 1, the only node
        // among them.
        fun opened(): Pair<SlotWriter, DepthApplier> {
            val writer = SlotWriter(table)
            val applier = DepthApplier()
            repeat(3) { writer.startGroup() }
            applier.down(1)
            return writer to applier
        }
        // For target 3 nothing closes, so the parent stays 2; for 4 only group 2 ends, so the
        // parent is 1 and the depth stays 1; for 5 groups 2 and 1 end, and the end of node group 1
        // moves the applier back up to 0; for 0 the writer is left with the root as parent and a
        // depth of 0.
        for ((target, parent, depth) in listOf(Triple(3, 2, 1), Triple(4, 1, 1), Triple(5, 0, 0), Triple(0, 0, 0))) {
            val (writer, applier) = opened()
            H.closeGroupsUntil(writer, applier, target)
            assertEquals("target $target", parent, writer.parent)
            assertEquals("target $target", depth, applier.current)
        }
    }
}
