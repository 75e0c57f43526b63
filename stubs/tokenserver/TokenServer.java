// Stand-in for the learning platform's OAuth token endpoint (POST /oauth/token), which cannot be
// had here: a small HTTP server on 127.0.0.1 and a free port that knows the accounts a run or test
// gives it. The right username and password get a new access token; anything else gets 401.
package tokenserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class TokenServer implements HttpHandler {
    private final Map<String, String> accounts = new HashMap<>();
    private final Set<String> issued = Collections.synchronizedSet(new HashSet<String>());
    private final HttpServer server;

    /** Starts the server with the accounts it knows: username to password. */
    public TokenServer(Map<String, String> accounts) throws IOException {
        this.accounts.putAll(accounts);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/oauth/token", this);
        server.start();
    }

    private int port() {
        return server.getAddress().getPort();
    }

    /** Whether this server issued the token. */
    public boolean issued(String token) {
        return issued.contains(token);
    }

    public void stop() {
        server.stop(0);
    }

    /** Points every request of the client at this server, keeping path and query. */
    public void redirect(OkHttpClient client) {
        client.interceptors().add(new Interceptor() {
            @Override public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                URL url = new URL("http", "127.0.0.1", port(), request.url().getFile());
                return chain.proceed(request.newBuilder().url(url).build());
            }
        });
    }

    @Override public void handle(HttpExchange exchange) throws IOException {
        int status = 405;
        String body = "{\"error\":\"method_not_allowed\"}";
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject request = new JsonParser().parse(new InputStreamReader(
                    exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            String username = string(request, "username");
            String password = string(request, "password");
            if (username != null && password != null && password.equals(accounts.get(username))
                    && "password".equals(string(request, "grant_type"))) {
                String token = UUID.randomUUID().toString();
                issued.add(token);
                status = 200;
                body = "{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\"}";
            } else {
                status = 401;
                body = "{\"error\":\"invalid_grant\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }
}
