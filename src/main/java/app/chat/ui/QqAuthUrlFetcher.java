/*
 * Suspend lambda that requests a sign-in URL from the server and returns a Pair of (url, message)
 * in which exactly one side is non-empty. It posts an empty JSON object to /v1/auth/qq/url and
 * reads the URL from the response. Failing that, it builds an error message.
 */
package app.chat.ui;

import app.auth.AevisApi;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class QqAuthUrlFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public QqAuthUrlFetcher(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke runs a new instance from create. The class holds no fields, so nothing
        // carries over between runs.
        QqAuthUrlFetcher fetcher = (QqAuthUrlFetcher) create((CoroutineScope) scope, (Continuation) continuation);
        return fetcher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QqAuthUrlFetcher(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Pair response = AevisApi.request("POST", "/v1/auth/qq/url", new JSONObject(), null);
        int code = ((Number) response.getFirst()).intValue();
        JSONObject json = (JSONObject) response.getSecond();
        // Only codes 200 to 299 count as success. A 404, for example, goes to the HTTP error
        // message with the code inlined.
        boolean isSuccess = 200 <= code && code < 300;
        Pair outcome;
        if (isSuccess) {
            // A response without a data object is searched at its top level instead.
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                data = json;
            }
            // optString returns an empty string for a missing key. auth_url is tried first, and
            // url only when that is empty or absent.
            String url = data.optString("auth_url");
            if (url.length() == 0) {
                url = data.optString("url");
            }
            Intrinsics.checkNotNull(url);
            if (url.length() == 0) {
                String message = "QQ 登录还没配置";
                // A non-empty msg at the top level of the response replaces the default message.
                String serverMsg = json.optString("msg");
                if (serverMsg.length() != 0) {
                    message = serverMsg;
                }
                outcome = new Pair("", message);
            } else {
                outcome = new Pair(url, "");
            }
        } else {
            String message = "网络异常（HTTP " + code + "）";
            outcome = new Pair("", message);
        }
        return outcome;
    }
}
