/*
 * Drives AevisApi over HTTP against a local ApiServer, whose URL is set in the aevis.api.base
 * system property before each test and cleared afterwards. The server's printed output is
 * captured, so a test can read the six-digit code that sendEmailCode caused to be issued and pass
 * it to signIn. Results are checked as whole AuthResult values, and the session is checked through
 * the token, email and uid strings in AevisApi.prefs().
 */
package app.auth

import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.ApiServer

@RunWith(RobolectricTestRunner::class)
class AevisApiTest {
    private val log = ByteArrayOutputStream()
    private lateinit var server: ApiServer

    @Before
    fun start() {
        server = ApiServer(0, null, 1280, PrintStream(log, true, "UTF-8"))
        System.setProperty("aevis.api.base", server.url())
        // prefs() reads through this static context, so it is set before any test body touches the
        // stored session.
        AevisApi.appCtx = ApplicationProvider.getApplicationContext()
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("aevis.api.base")
    }

    /**
     * Asserts that the send succeeded, then takes the digits from the last matching line of the
     * log, so a newer code for the same address wins; last() throws if no code was logged.
     */
    private fun sendCode(email: String): String {
        assertEquals(AuthResult(), AevisApi.sendEmailCode(JSONObject().put("email", email)))
        return Regex("code for $email: (\\d{6})").findAll(log.toString("UTF-8")).last().groupValues[1]
    }

    private fun stored(key: String) = AevisApi.prefs().getString(key, null)

    @Test
    fun codeSignInStoresTheSession() {
        val code = sendCode("ann@example.org")
        // The third argument differs in case from the email that was sent, yet the stored email
        // checked below is all lower case.
        val result = AevisApi.signIn("/v1/auth/login/email-code",
            JSONObject().put("email", "ann@example.org").put("code", code), "Ann@example.org")
        assertEquals(AuthResult(), result)
        assertTrue(stored("token")!!.isNotEmpty())
        assertEquals("ann@example.org", stored("email"))
        assertTrue(stored("uid")!!.matches(Regex("\\d+")))
    }

    @Test
    fun registrationThenPasswordSignIn() {
        val code = sendCode("bo@example.org")
        val body = JSONObject().put("email", "bo@example.org").put("password", "secret1").put("code", code)
        assertTrue(AevisApi.signIn("/v1/auth/register", body, "bo@example.org").ok)
        // Wiping prefs removes what registration stored, so the email checked next can only come
        // from the password sign-in.
        AevisApi.prefs().edit().clear().commit()
        val login = JSONObject().put("email", "bo@example.org").put("password", "secret1")
        assertEquals(AuthResult(), AevisApi.signIn("/v1/auth/login/email", login, "bo@example.org"))
        assertEquals("bo@example.org", stored("email"))
    }

    @Test
    fun serverRefusalsCarryItsMessage() {
        sendCode("cy@example.org")
        // The code has seven characters, so it can never equal the one sent; each refusal keeps ok
        // false, the server's message and the HTTP status.
        val wrongCode = AevisApi.signIn("/v1/auth/login/email-code",
            JSONObject().put("email", "cy@example.org").put("code", "000000x"), "cy@example.org")
        assertEquals(AuthResult(false, "验证码不正确或已过期", 400), wrongCode)
        val wrongPassword = AevisApi.signIn("/v1/auth/login/email",
            JSONObject().put("email", "cy@example.org").put("password", "nope"), "cy@example.org")
        assertEquals(AuthResult(false, "账号或密码不正确", 401), wrongPassword)
        assertEquals(AuthResult(false, "邮箱格式不正确", 400), AevisApi.sendEmailCode(JSONObject().put("email", "cy")))
        assertEquals(null, stored("token"))
    }

    @Test
    fun aSuccessfulReplyWithoutTokenIsNoSignIn() {
        // The send-code endpoint answers 200 without a token, and signIn reports that as failure
        // while keeping the status.
        val result = AevisApi.signIn("/v1/auth/email/code", JSONObject().put("email", "di@example.org"), "di@example.org")
        assertFalse(result.ok)
        assertEquals(200, result.code)
        assertEquals(null, stored("token"))
    }

    @Test
    fun anUnreachableServerGivesMinusOneAndTheExceptionMessage() {
        // With nothing listening, the request fails before any status exists, so code is -1 and
        // msg carries the exception text, which is also the assertion's failure message.
        server.stop()
        val result = AevisApi.sendEmailCode(JSONObject().put("email", "ed@example.org"))
        assertEquals(-1, result.code)
        assertTrue(result.msg, result.msg.contains("refused", ignoreCase = true))
    }
}
