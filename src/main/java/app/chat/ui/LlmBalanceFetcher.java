/*
 * A coroutine body that reads the stored token, requests the LLM balance from the server and
 * yields it as an Integer, or null. A missing token, a status outside 200..299, a missing data
 * object, or an absent or negative balance each give null. invokeSuspend does all of its work in
 * one pass with no suspension point.
 */
package app.chat.ui;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;

import org.json.JSONObject;

import app.auth.AevisApi;

public final class LlmBalanceFetcher extends SuspendLambda implements Function2<Object, Object, Object> {

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((LlmBalanceFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		// Ignores value and builds a fresh instance with arity 2 bound to the given continuation,
		// so each invoke runs on its own object.
		return new LlmBalanceFetcher(2, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);

		SharedPreferences prefs = AevisApi.prefs();
		String token = prefs.getString("token", null);

		Integer fetchedBalance = null;
		if (token != null) {
			Pair response = AevisApi.request("GET", "/v1/llm/balance", null, token);
			int status = ((Number) response.getFirst()).intValue();
			JSONObject json = (JSONObject) response.getSecond();

			// Check if status is in 200..299 range
			boolean ok = false;
			if (status >= 200) {
				if (status <= 299) {
					ok = true;
				}
			}

			if (ok) {
				JSONObject data = json.optJSONObject("data");

				if (data != null) {
					// The -1 default stands for a missing or non-integer balance. With the check
					// below, 0 is kept as a real balance while an absent field yields null.
					int balance = data.optInt("balance", -1);
					if (balance >= 0) {
						fetchedBalance = Integer.valueOf(balance);
					}
				}
			}
		}
		return fetchedBalance;
	}

	public LlmBalanceFetcher(int arity, Continuation completion) {
		super(arity, completion);
	}
}
