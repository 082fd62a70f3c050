package app.auth

/** The outcome of one auth call: ok, or the message and code to show. */
data class AuthResult(val ok: Boolean = true, val msg: String = "", val code: Int = 0)
