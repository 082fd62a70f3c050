package app.chat.ui;

import android.content.SharedPreferences;

import org.json.JSONObject;

import app.auth.AevisApi;

public final class LlmBalanceFetcher extends u1.i_2 implements A1.e_2 {

	@Override
	public final Object f(Object scope, Object continuation) {
		return ((LlmBalanceFetcher) l((K1.x_2) scope, (s1.d_2) continuation)).n(o1.m_2.a);
	}

	@Override
	public final s1.d_2 l(Object value, s1.d_2 continuation) {
		return new LlmBalanceFetcher(2, continuation);
	}

	@Override
	public final Object n(Object obj) {
		D1.a_2.R(obj);

		AevisApi instance = AevisApi.INSTANCE;
		SharedPreferences prefs = AevisApi.prefs();
		// Without a stored token no request is made and the result stays null.
		String token = prefs.getString("token", null);

		Integer result = null;
		if (token != null) {
			o1.f_2 response = AevisApi.request("GET", "/v1/llm/balance", null, token);
			int status = ((Number) response.h).intValue();
			JSONObject json = (JSONObject) response.i;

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
					// A missing balance defaults to -1, so an absent or negative balance gives
					// null; zero is a valid result.
					int balance = data.optInt("balance", -1);
					if (balance >= 0) {
						result = Integer.valueOf(balance);
					}
				}
			}
		}
		// Null covers every failure: no token, status outside 200..299, no data object, or a
		// negative balance.
		return result;
	}

	public LlmBalanceFetcher(int arity, s1.d_2 completion) {
		super(arity, completion);
	}
}
