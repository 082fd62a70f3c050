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

/**
 * Asks the server for a login URL at /v1/auth/qq/url and returns Pair(url, message). Exactly one
 * side is non-empty.
 */
public final class QqAuthUrlFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public QqAuthUrlFetcher(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        QqAuthUrlFetcher fetcher = (QqAuthUrlFetcher) create((CoroutineScope) obj, (Continuation) obj2);
        return fetcher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QqAuthUrlFetcher(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair resp = AevisApi.request("POST", "/v1/auth/qq/url", new JSONObject(), null);
        int code = ((Number) resp.getFirst()).intValue();
        JSONObject obj2 = (JSONObject) resp.getSecond();
        boolean isSuccess = 200 <= code && code < 300;
        Pair res;
        if (isSuccess) {
            // Takes the URL from a nested data object when one is present, else from the top
            // level. It looks under auth_url first, then url.
            JSONObject data = obj2.optJSONObject("data");
            if (data == null) {
                data = obj2;
            }
            String url = data.optString("auth_url");
            if (url.length() == 0) {
                url = data.optString("url");
            }
            Intrinsics.checkNotNull(url);
            if (url.length() == 0) {
                String obj3 = "QQ 登录还没配置";
                // The server's msg replaces the default text only when it is non-empty.
                String s = obj2.optString("msg");
                if (s.length() != 0) {
                    obj3 = s;
                }
                res = new Pair("", obj3);
            } else {
                res = new Pair(url, "");
            }
        } else {
            // Any code outside 200..299 puts the status number into the message, for example 502.
            String msg2 = "网络异常（HTTP " + code + "）";
            res = new Pair("", msg2);
        }
        return res;
    }
}
