package app

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppHarness() {
    @Test
    fun startsOnLoginWithoutSessionAndOnTabsWithOne() {
        val loggedOut = launch()
        assertTrue(shows("邮箱验证码登录"))
        assertFalse(shows("通讯录"))
        loggedOut.close()
        storeSession("tabs@example.org")
        launch()
        listOf("聊天", "通讯录", "发现", "我").forEach { assertTrue(it, shows(it)) }
        assertFalse(shows("邮箱验证码登录"))
    }
}
