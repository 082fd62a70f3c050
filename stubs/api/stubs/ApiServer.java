// Stand-in for the app's API server (the real one can't be had here): a small HTTP server on 127.0.0.1
// that serves the six endpoints the app calls with {code, msg, data} JSON. Accounts live in memory;
// each e-mail code is six random digits, printed to the log when it is sent.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request is handled by reading its JSON body, cutting the path to start at its /v1/ part and
 * taking the token from the Authorization header with any leading Bearer removed; route then picks
 * a case from the method and path, and the reply's code becomes the HTTP status, or 400 when the
 * body is not valid JSON. The accounts, codes and tokens maps link the calls in order: an e-mail
 * code must be asked for first and is used up by one matching login or register, whose session
 * token the balance call then needs.
 */
public final class ApiServer {
    private static final class Account {
        final String uid;
        String password;
        long balance;

        Account(String uid, String password, long balance) {
            this.uid = uid;
            this.password = password;
            this.balance = balance;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private final String qqUrl;
    private final long startBalance;
    private final PrintStream log;

    /** Port 0 takes a free one; qqUrl may be null, and then QQ sign-in answers that it is not set up. */
    public ApiServer(int port, String qqUrl, long startBalance, PrintStream log) throws IOException {
        this.qqUrl = qqUrl;
        this.startBalance = startBalance;
        this.log = log;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        log.println("[api] listening on " + url());
    }

    /** The value for the app's aevis.api.base setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status;
        JSONObject reply;
        try {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isBlank() ? new JSONObject() : new JSONObject(text);
            String path = ex.getRequestURI().getPath();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            reply = route(ex.getRequestMethod() + " " + path.substring(path.indexOf("/v1/") < 0 ? 0 : path.indexOf("/v1/")),
                    body, auth == null ? "" : auth.replaceFirst("^Bearer ", ""));
            status = reply.getInt("code");
        } catch (JSONException e) {
            status = 400;
            reply = new JSONObject(Map.of("code", 400, "msg", "请求格式不正确"));
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject route(String call, JSONObject body, String token) throws JSONException {
        String email = body.optString("email").trim().toLowerCase();
        switch (call) {
            case "POST /v1/auth/email/code":
                if (!email.matches("[^@\\s]+@[^@\\s]+")) {
                    return fail(400, "邮箱格式不正确");
                }
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(email, code);
                log.println("[api] code for " + email + ": " + code);
                return ok(new JSONObject());
            case "POST /v1/auth/login/email-code": {
                if (!takeCode(email, body.optString("code"))) {
                    return fail(400, "验证码不正确或已过期");
                }
                Account account = accounts.computeIfAbsent(email, e -> newAccount(null));
                return session(email, account);
            }
            case "POST /v1/auth/login/email": {
                Account account = accounts.get(email);
                if (account == null || account.password == null || !account.password.equals(body.optString("password"))) {
                    return fail(401, "账号或密码不正确");
                }
                return session(email, account);
            }
            case "POST /v1/auth/register": {
                String password = body.optString("password");
                if (password.length() < 6) {
                    return fail(400, "密码至少 6 位");
                }
                if (accounts.containsKey(email) && accounts.get(email).password != null) {
                    return fail(409, "该邮箱已注册");
                }
                if (!takeCode(email, body.optString("code"))) {
                    return fail(400, "验证码不正确或已过期");
                }
                Account account = accounts.computeIfAbsent(email, e -> newAccount(password));
                account.password = password;
                return session(email, account);
            }
            case "GET /v1/llm/balance": {
                String owner = tokens.get(token);
                if (owner == null) {
                    return fail(401, "登录已失效");
                }
                return ok(new JSONObject().put("balance", accounts.get(owner).balance));
            }
            case "POST /v1/auth/qq/url":
                if (qqUrl == null || qqUrl.isEmpty()) {
                    return new JSONObject().put("code", 200).put("msg", "QQ 登录还没配置").put("data", new JSONObject());
                }
                return ok(new JSONObject().put("auth_url", qqUrl + "?state=" + UUID.randomUUID()));
            default:
                return fail(404, "没有这个接口");
        }
    }

    private boolean takeCode(String email, String code) {
        return !code.isEmpty() && codes.remove(email, code.trim());
    }

    private Account newAccount(String password) {
        return new Account(String.valueOf(100000 + accounts.size() + 1), password, startBalance);
    }

    private JSONObject session(String email, Account account) throws JSONException {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        return ok(new JSONObject().put("token", token).put("email", email).put("uid", account.uid));
    }

    private static JSONObject ok(JSONObject data) throws JSONException {
        return new JSONObject().put("code", 200).put("msg", "ok").put("data", data);
    }

    private static JSONObject fail(int code, String msg) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg);
    }

    /** java stubs.ApiServer [port] [qqUrl]: runs until killed. */
    public static void main(String[] args) throws IOException {
        new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 0, args.length > 1 ? args[1] : null, 1280, System.out);
    }
}
