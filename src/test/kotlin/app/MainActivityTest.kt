/*
 * Robolectric tests of the main activity with native graphics, so drawn views give real pixels:
 * the start screen with and without a session, light and night backgrounds, the bottom bar's four
 * pages and their entries, the Me page's account details and sign-out, and the balance as a dash
 * when the server is down.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.ui.test.hasText
import app.auth.AevisApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest : AppHarness() {
    @Test
    fun startsOnLoginWithoutSessionAndOnTabsWithOne() {
        val loggedOut = launch()
        assertTrue(shows("邮箱验证码登录"))
        assertFalse(shows("通讯录"))
        // The first scenario is closed here because the harness keeps only the latest one for
        // closing.
        loggedOut.close()
        storeSession("tabs@example.org")
        launch()
        // Each label doubles as the assertion message, so a failure names the missing text.
        listOf("聊天", "通讯录", "发现", "我").forEach { assertTrue(it, shows(it)) }
        assertFalse(shows("邮箱验证码登录"))
    }

    /** The brightness of the screen's right edge, half way down: the page background. */
    private fun backgroundBrightness(): Int {
        var brightness = 0
        launch().onActivity {
            val view = it.window.decorView
            // The decor view is drawn into a bitmap the size of the window and sampled 2 pixels
            // inside the right edge.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val pixel = bitmap.getPixel(view.width - 2, view.height / 2)
            // Averaging the channels gives 0 to 255; pure white gives 255, so the light test wants
            // above 200 and the night test below 60.
            brightness = (Color.red(pixel) + Color.green(pixel) + Color.blue(pixel)) / 3
        }.close()
        return brightness
    }

    @Test
    fun theLightThemeIsLight() {
        storeSession("light@example.org")
        assertTrue(backgroundBrightness() > 200)
    }

    @Test
    @Config(qualifiers = "+night")
    fun theNightThemeIsDarkOnLoginAndTabs() {
        // The first sample, without a session, is the login screen; the second, after
        // storeSession, is the tabs.
        assertTrue(backgroundBrightness() < 60)
        storeSession("night@example.org")
        assertTrue(backgroundBrightness() < 60)
    }

    @Test
    fun theBottomBarSwitchesPages() {
        storeSession("bar@example.org")
        launch()
        assertTrue(shows("还没有会话"))
        tap("通讯录")
        assertTrue(shows("新的朋友"))
        assertFalse(shows("还没有会话"))
        tap("发现")
        assertTrue(shows("创作者中心"))
        tap("我")
        assertTrue(shows("退出登录"))
        tap("聊天")
        assertTrue(shows("还没有会话"))
    }

    @Test
    fun theChatPageShowsItsHeaderAddCircleAndEmptySessions() {
        storeSession("chat@example.org")
        launch()
        listOf("和你的 AI 伙伴说说话", "我的 AI 伙伴", "添加", "最近会话", "还没有会话").forEach { assertTrue(it, shows(it)) }
    }

    @Test
    fun contactsEntriesToastThatTheyAreComing() {
        storeSession("contacts@example.org")
        launch()
        tap("通讯录")
        listOf("我的 AI 伙伴", "人设广场", "一起听", "新的朋友", "群聊").forEach { assertTrue(it, shows(it)) }
        tap("群聊")
        assertEquals("「群聊」正在接入安卓版", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun discoverShowsSixEntriesAndMore() {
        storeSession("discover@example.org")
        launch()
        tap("发现")
        listOf("人设广场", "表情包", "一起听", "创作者中心", "模型状态", "内置浏览器", "更多", "日记", "待办", "音乐")
            .forEach { assertTrue(it, shows(it)) }
        tap("表情包")
        assertEquals("「表情包」正在接入安卓版", ShadowToast.getTextOfLatestToast())
        tap("日记")
        assertEquals("「日记」正在接入安卓版", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMePageShowsTheAccountBalanceAndVersionAndSignsOut() {
        storeSession("me@example.org")
        val uid = AevisApi.prefs().getString("uid", null)!!
        launch()
        tap("我")
        // Waits for 1,280, matching the 1280 the harness passes to ApiServer, since the balance
        // may show after the page.
        waitFor("1,280")
        listOf("M", "me@example.org", uid, "积分余额", "core stand-in 1.0").forEach { assertTrue(it, shows(it)) }
        tap("退出登录")
        assertTrue(shows("邮箱验证码登录"))
        assertNull(AevisApi.prefs().getString("token", null))
    }

    @Test
    fun theBalanceIsADashWhenItCantBeHad() {
        storeSession("offline@example.org")
        // Stopping the server after storing the session leaves the app signed in but unable to
        // load the balance.
        server.stop()
        launch()
        tap("我")
        // shows does not wait, so the test first waits for the balance label to render.
        rule.waitUntil(15_000) { rule.onAllNodes(hasText("积分余额")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(shows("—"))
        assertFalse(shows("1,280"))
    }
}
