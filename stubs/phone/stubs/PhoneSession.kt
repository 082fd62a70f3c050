// Stand-in for the phone (no device or emulator can be had here): runs MainActivity under
// Robolectric against the API server stand-in and takes actions from standard input, one a line:
//   show            the texts on screen, and the input fields numbered from 1
//   tap TEXT        taps the element showing TEXT (exact, else the first containing it)
//   type N TEXT     replaces the text of input field N
//   wait TEXT       waits up to 15 s for TEXT to show
//   toast           the last toast's text
//   opened          the last intent the app started (action and address)
//   shot FILE.png   a picture of the screen
//   quit
// Started by stubs/phone/start.sh (see README), which also sets night mode.
package stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.MainActivity
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneSession {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun run() {
        val server = ApiServer(0, System.getProperty("phone.qq"), 1280, System.out)
        System.setProperty("aevis.api.base", server.url())
        if (System.getProperty("phone.night") == "true") RuntimeEnvironment.setQualifiers("+night")
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        println("ready")
        // Lines are read on their own thread, so that between actions the main thread and the frame
        // clock go on running, as on a phone: a reply that arrives later shows without another action.
        val lines = LinkedBlockingQueue<String>()
        thread(isDaemon = true) { generateSequence { readLine() }.forEach(lines::put); lines.put("quit") }
        while (true) {
            val line = lines.poll(50, TimeUnit.MILLISECONDS)
            if (line == null) { rule.waitForIdle(); continue }
            val (verb, rest) = line.trim().split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                rule.waitForIdle()
                when (verb) {
                    "show" -> show()
                    "tap" -> listOf(hasText(rest), hasText(rest, substring = true)).map { rule.onAllNodes(it) }
                        .firstOrNull { it.fetchSemanticsNodes(false).isNotEmpty() }?.get(0)?.performClick()
                        ?: error("nothing on screen shows $rest")
                    "type" -> rest.split(" ", limit = 2).let { rule.onAllNodes(hasSetTextAction())[it[0].toInt() - 1].performTextReplacement(it.getOrElse(1) { "" }) }
                    "wait" -> rule.waitUntil(15_000) { rule.onAllNodes(hasText(rest, substring = true)).fetchSemanticsNodes().isNotEmpty() }
                    "toast" -> println(ShadowToast.getTextOfLatestToast() ?: "(no toast)")
                    "opened" -> println(shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity()?.let { "${it.action} ${it.dataString}" } ?: "(nothing opened)")
                    "shot" -> scenario.onActivity { shot(it.window.decorView, File(rest)) }
                    "quit" -> break
                    "" -> continue
                    else -> println("unknown: $verb")
                }
                rule.waitForIdle()
                if (verb != "show") println("ok")
            } catch (failure: Throwable) {
                println("failed: ${failure.message?.lineSequence()?.first()}")
            }
        }
        scenario.close()
        server.stop()
    }

    private fun show() {
        var field = 0
        fun visit(node: SemanticsNode) {
            val config = node.config
            val edit = config.getOrNull(SemanticsProperties.EditableText)
            if (edit != null) println("[${++field}] ${edit.text}")
            config.getOrNull(SemanticsProperties.Text)?.forEach { if (edit == null) println(it.text) }
            node.children.forEach(::visit)
        }
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes(atLeastOneRootRequired = false).forEach(::visit)
    }

    private fun shot(view: android.view.View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${bitmap.width}x${bitmap.height} -> ${file.absolutePath}")
    }
}
