/*
 * Base for Robolectric UI tests. Before each test it starts a local ApiServer that writes to an
 * in-memory log, points the aevis.api.base property at it and clears stored preferences; after
 * each it closes the last launched activity and stops the server. Helpers find elements by text,
 * type into editable fields by index and read verification codes from that log.
 */
package app

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.auth.AevisApi
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Rule
import stubs.ApiServer

/** Starts the API stand-in and MainActivity, and drives the screen by its texts. */
abstract class AppHarness {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val log = ByteArrayOutputStream()
    lateinit var server: ApiServer
    private var scenario: ActivityScenario<MainActivity>? = null

    /** The QQ login address the API stand-in hands out; none by default. */
    open val qqUrl: String? = null

    @Before
    fun startServer() {
        // The log stream autoflushes in UTF-8, so codeFor sees each printed line at once.
        server = ApiServer(0, qqUrl, 1280, PrintStream(log, true, "UTF-8"))
        System.setProperty("aevis.api.base", server.url())
        // appCtx is set before prefs() is first used, and commit clears the prefs so no earlier
        // session is present at launch.
        AevisApi.appCtx = ApplicationProvider.getApplicationContext()
        AevisApi.prefs().edit().clear().commit()
    }

    @After
    fun stop() {
        scenario?.close()
        server.stop()
        System.clearProperty("aevis.api.base")
    }

    /**
     * Only the latest scenario is kept for stop() to close; a test that launches twice closes the
     * first itself.
     */
    fun launch(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java).also { scenario = it }

    /** Registers an account through the API, which stores its session, as a sign-in would. */
    fun storeSession(email: String) {
        AevisApi.sendEmailCode(JSONObject().put("email", email))
        AevisApi.signIn("/v1/auth/register", JSONObject().put("email", email).put("password", "secret1").put("code", codeFor(email)), email)
    }

    /**
     * Takes the last six-digit code logged for that address, so a resent code wins; with none
     * logged, last() throws.
     */
    fun codeFor(email: String): String =
        Regex("code for $email: (\\d{6})").findAll(log.toString("UTF-8")).last().groupValues[1]

    /** The element showing exactly text, else the first one containing it. */
    fun node(text: String): SemanticsNodeInteraction =
        rule.onAllNodes(hasText(text)).let { if (it.fetchSemanticsNodes(false).isEmpty()) rule.onAllNodes(hasText(text, substring = true)) else it }[0]

    fun tap(text: String) {
        node(text).performClick()
        rule.waitForIdle()
    }

    fun type(field: Int, text: String) {
        // field counts editable nodes in tree order, and performTextReplacement replaces the whole
        // text.
        rule.onAllNodes(hasSetTextAction())[field].performTextReplacement(text)
    }

    /**
     * Waits up to 15 s for exactly count editable fields, which is how tests notice a step change
     * such as the code field appearing.
     */
    fun waitForFields(count: Int) = rule.waitUntil(15_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes(false).size == count }

    fun shows(text: String) = rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes(false).isNotEmpty()

    fun waitFor(text: String) = rule.waitUntil(15_000) { shows(text) }
}
