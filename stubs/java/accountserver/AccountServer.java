/*
 * Plain stand-in for the app's sign-in service, on this machine: it answers login_url and
 * regist_url with the JSON that BaseResponse reads, and keeps the accounts in memory.
 * Start it with: java -cp target/classes accountserver.AccountServer [port]   (18089 by default)
 */
package accountserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AccountServer {

    private final Map<String, String> passwords = new HashMap<>();
    private final HttpServer server;

    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", exchange -> answer(exchange, login(form(exchange))));
        server.createContext("/register", exchange -> answer(exchange, register(form(exchange))));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized String login(Map<String, String> form) {
        String password = passwords.get(form.get("username"));
        if (password != null && password.equals(form.get("password"))) {
            return json(1, "登录成功");
        }
        return json(0, "用户名或密码错误");
    }

    private synchronized String register(Map<String, String> form) {
        if (passwords.containsKey(form.get("username"))) {
            return json(0, "用户名已存在");
        }
        passwords.put(form.get("username"), form.get("password"));
        return json(1, "注册成功");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String json(int state, String msg) {
        return "{\"state\":" + state + ",\"msg\":\"" + msg + "\"}";
    }

    public static void main(String[] args) throws IOException {
        new AccountServer(args.length > 0 ? Integer.parseInt(args[0]) : 18089).start();
    }
}
