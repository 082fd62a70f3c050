/*
 * Robolectric tests of the login screen driven through AppHarness: code, password and registration
 * sign-ins, error messages and how mode switches clear them, a mode switch during a held request,
 * a guarded submit, provider hints and legal links. Launched browser intents are read from the
 * shadow application.
 */
package app

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import app.auth.AevisApi
import app.chat.ui.AgreementSubmitAction
import app.chat.ui.AuthMode
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ApiServer

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppHarness() {
    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next launch.
     */
    private fun opened(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    private fun assertSignedInAs(email: String) {
        // Waiting for the contacts tab label marks the switch to the tabs before the stored token
        // and email are checked.
        waitFor("通讯录")
        assertNotNull(AevisApi.prefs().getString("token", null))
        assertEquals(email, AevisApi.prefs().getString("email", null))
    }

    @Test
    fun emailCodeSignIn() {
        launch()
        // Typed in mixed case, the address is expected in lowercase both in the logged code and in
        // the stored email.
        type(0, "Ann@Example.org")
        tap("我已阅读并同意")
        tap("发送验证码")
        // A second editable field appearing shows the code step has begun; the code goes into
        // field 1.
        waitForFields(2)
        type(1, codeFor("ann@example.org"))
        tap("登录")
        assertSignedInAs("ann@example.org")
    }

    @Test
    fun passwordSignIn() {
        storeSession("bo@example.org")
        // Clearing prefs logs the app out while the account still exists on the server, so the
        // password sign-in starts from the login screen.
        AevisApi.prefs().edit().clear().commit()
        launch()
        tap("密码登录")
        type(0, "bo@example.org")
        type(1, "secret1")
        tap("我已阅读并同意")
        tap("登录")
        assertSignedInAs("bo@example.org")
    }

    @Test
    fun registration() {
        launch()
        tap("注册账号")
        type(0, "cy@example.org")
        type(1, "secret1")
        tap("我已阅读并同意")
        tap("发送验证码")
        // Registration reaches three fields, filled in order with address, password and code.
        waitForFields(3)
        type(2, codeFor("cy@example.org"))
        tap("注册")
        assertSignedInAs("cy@example.org")
    }

    @Test
    fun errorsShowAndModeSwitchesClearThem() {
        launch()
        type(0, "di@example.org")
        tap("发送验证码")
        // shows does not wait, so the agreement error must already be on screen right after the
        // tap.
        assertTrue(shows("请先阅读并同意用户协议和隐私政策。"))
        tap("密码登录")
        assertFalse(shows("请先阅读并同意"))
        type(0, "di@example.org")
        type(1, "wrong")
        tap("我已阅读并同意")
        tap("登录")
        waitFor("账号或密码不正确")
        tap("注册账号")
        assertFalse(shows("账号或密码不正确"))
        tap("验证码登录")
        type(0, "di@example.org")
        tap("发送验证码")
        waitForFields(2)
        type(1, "000000")
        tap("登录")
        waitFor("验证码不正确或已过期")
        // With the server stopped, the provider tap's request fails and the error names HTTP -1.
        server.stop()
        tap("QQ")
        waitFor("网络异常（HTTP -1）")
    }

    @Test
    fun aModeSwitchWhileACodeIsSentKeepsToTheCodeStep() {
        val reply = CountDownLatch(1)
        // Port 0 picks a free loopback port; the handler blocks every request until the latch
        // opens, then answers 200 with an empty JSON object.
        val slow = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        slow.createContext("/") { ex -> reply.await(); ex.sendResponseHeaders(200, 0); ex.responseBody.use { it.write("{}".toByteArray()) } }
        slow.start()
        System.setProperty("aevis.api.base", "http://127.0.0.1:${slow.address.port}")
        launch()
        type(0, "ed@example.org")
        tap("我已阅读并同意")
        tap("发送验证码")
        // The mode is switched while the send-code request is still held.
        tap("密码登录")
        reply.countDown()
        // The reply is released, then the test waits until the waiting text is gone.
        rule.waitUntil(15_000) { !shows("请稍候") }
        slow.stop(0)
        // The late reply must not sign in, and returning to code mode must still reach the
        // two-field code step.
        assertFalse(shows("通讯录"))
        tap("验证码登录")
        waitForFields(2)
    }

    @Test
    fun aTapWhileSubmittingDoesNothing() {
        val job = Job()
        val error = mutableStateOf<String?>("earlier")
        val showError = mutableStateOf(true)
        val agreed = mutableStateOf(true)
        val states = List(7) { mutableStateOf<Any?>(null) }
        // With the state passed second set to true, invoke must keep the earlier error shown and
        // start no coroutine on the job.
        AgreementSubmitAction(CoroutineScope(job), mutableStateOf(true), error, showError, agreed, true, { },
            states[0], states[1], states[2], states[3], states[4], mutableStateOf(AuthMode.Code), states[6]).invoke()
        assertEquals("earlier", error.value)
        assertTrue(showError.value)
        assertEquals(0, job.children.count())
    }

    @Test
    fun hintsQqAndOtherProviders() {
        launch()
        tap("微信")
        waitFor("微信登录还在接入")
        tap("知道了")
        assertFalse(shows("微信登录还在接入"))
        tap("扫码")
        waitFor("扫码是给平板和网页版用的")
        tap("知道了")
        assertFalse(shows("扫码是给平板"))
        tap("QQ")
        waitFor("QQ 登录还没配置")
        tap("Apple")
        assertEquals("「Apple」正在接入安卓版", ShadowToast.getTextOfLatestToast())
        tap("Google")
        assertEquals("「Google」正在接入安卓版", ShadowToast.getTextOfLatestToast())
        // A second ApiServer, given an authorize address and discarding its output, receives the
        // next tap's request through the repointed property.
        val qq = ApiServer(0, "https://qq.example/authorize", 0, PrintStream(java.io.OutputStream.nullOutputStream()))
        System.setProperty("aevis.api.base", qq.url())
        tap("QQ")
        // peekNextStartedActivity leaves the intent in place for opened() to take.
        rule.waitUntil(15_000) { shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).peekNextStartedActivity() != null }
        val intent = opened()!!
        qq.stop()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.startsWith("https://qq.example/authorize?state="))
    }

    @Test
    fun legalLinksOpenInTheBrowser() {
        launch()
        mapOf("帮助与支持" to "support", "用户协议" to "terms", "隐私政策" to "privacy").forEach { (label, page) ->
            tap(label)
            // Each label must open a view intent for its matching page.
            val intent = opened()!!
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://nuvel.example/$page.html", intent.dataString)
        }
    }
}
