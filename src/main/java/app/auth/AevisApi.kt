/*
 * Signs users in against a JSON HTTP auth API and keeps the resulting session in private
 * SharedPreferences. Both sendEmailCode and signIn call request, which never throws: it returns
 * the HTTP status and the parsed JSON body, or -1 with the exception message. A successful signIn
 * stores token, email and uid through saveSession, so appCtx must be assigned before any sign-in
 * succeeds.
 */
package app.auth

import android.content.Context
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

object AevisApi {
    // The system property aevis.api.base points the client at another server, such as a local one.
    private val BASE get() = System.getProperty("aevis.api.base") ?: ("https://api.example/prod-api/" + "aevis")

    private const val PREFS = "aevis"
    private const val KEY_TOKEN = "token"
    private const val KEY_EMAIL = "email"
    private const val KEY_UID = "uid"

    // Must be set before the session is saved
    lateinit var appCtx: Context

    @JvmStatic
    fun sendEmailCode(body: JSONObject): AuthResult {
        val response = request("POST", "/v1/auth/email/code", body, null)
        // This also catches the -1 that request returns on an exception. The message falls back to
        // one that carries the status.
        if (response.first !in 200..299) {
            val msg = response.second.optString("msg").ifEmpty { "网络异常（HTTP ${response.first}）" }
            return AuthResult(false, msg, response.first)
        }

        // A missing code counts as 200. Failure needs all three of a code other than 200, a msg
        // key and ok not being true, so {"code":500,"msg":"x","ok":true} still succeeds.
        val code = response.second.optInt("code", 200)
        if (code != 200 && response.second.has("msg")) {
            val ok = response.second.optBoolean("ok", false)
            if (!ok) {
                return AuthResult(false, response.second.optString("msg", "发送失败"), code)
            }
        }

        return AuthResult()
    }

    fun signIn(path: String, body: JSONObject, fallbackEmail: String): AuthResult {
        val response = request("POST", path, body, null)
        if (response.first !in 200..299) {
            val msg = response.second.optString("msg").ifEmpty { "网络异常（HTTP ${response.first}）" }
            return AuthResult(false, msg, response.first)
        }

        // The token may sit under data or at the top level. With {"token":"t"} and no data object,
        // data is the whole body and the token is found directly.
        val data = response.second.optJSONObject("data") ?: response.second
        val token = data.optString("token").ifEmpty { response.second.optString("token") }
        // A 2xx reply without a token is a failure, reported with the body's code or 0.
        if (token.isEmpty()) {
            val code = response.second.optInt("code", 0)
            val msg = response.second.optString("msg").ifEmpty { "账号或密码不正确" }
            return AuthResult(false, msg, code)
        }

        // The uid can stay empty and is stored as it is.
        val email = data.optString("email").ifEmpty { fallbackEmail.trim() }
        val uid = data.optString("uid").ifEmpty { response.second.optString("uid") }
        saveSession(token, email, uid)
        return AuthResult()
    }

    /**
     * Writes the body as UTF-8 only when it is non-null. A missing error stream, or a body that is
     * not JSON, yields an empty JSONObject. A timeout or bad URL yields -1.
     */
    @JvmStatic
    fun request(method: String, path: String, body: JSONObject?, token: String?): Pair<Int, JSONObject> {
        var conn: HttpURLConnection? = null
        return try {
            conn = (URL("$BASE$path").openConnection() as HttpURLConnection).apply {
                requestMethod = method
                connectTimeout = 15_000
                readTimeout = 20_000
                setRequestProperty("Content-Type", "application/json")
                if (!token.isNullOrEmpty()) {
                    setRequestProperty("Authorization", "Bearer $token")
                }
                if (body != null) {
                    doOutput = true
                }
            }
            if (body != null) {
                conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
            }
            val code = conn.responseCode
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            Pair(code, runCatching { JSONObject(text) }.getOrDefault(JSONObject()))
        } catch (error: Exception) {
            Pair(-1, JSONObject().put("msg", error.message ?: "网络异常"))
        } finally {
            // Disconnects on every path, including the exception path.
            conn?.disconnect()
        }
    }

    @JvmStatic
    fun normalizeEmail(value: String): String = value.trim().lowercase()

    @JvmStatic
    fun prefs() = appCtx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun saveSession(token: String, email: String, uid: String) {
        // apply writes all three keys together, asynchronously.
        prefs().edit()
            .putString(KEY_TOKEN, token)
            .putString(KEY_EMAIL, email)
            .putString(KEY_UID, uid)
            .apply()
    }

}
