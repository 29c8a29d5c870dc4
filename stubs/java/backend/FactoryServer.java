// Stands in for the app's backend: one HTTP server answering every path the app calls, from the state in a Store.
// Run by itself: java -cp ... backend.FactoryServer 8089 (prints SMS codes and captchas as it issues them).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FactoryServer {

    private final Store store;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Endpoint> files = new HashMap<>();
    private final Set<String> needToken = new HashSet<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public FactoryServer() {
        this(Store.seeded());
    }

    public FactoryServer(Store store) {
        this.store = store;
        new AuthHandlers(store).register(this);
        new UserHandlers(store).register(this);
        new AccountHandlers(store).register(this);
        new PayHandlers(store).register(this);
        new FleetStore(store).register(this);
        new OrderHandlers(store).register(this);
        new CustomerHandlers(store).register(this);
    }

    /** Registers a path. With needsToken, a request without a valid bearer token is refused before the endpoint runs. */
    public void handle(String path, boolean needsToken, Endpoint endpoint) {
        endpoints.put(path, endpoint);
        if (needsToken) {
            needToken.add(path);
        }
    }

    /** Registers the files under a path prefix, served without a token; an answer of null is "not found". */
    public void handleFiles(String prefix, Endpoint endpoint) {
        files.put(prefix, endpoint);
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free one. */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    public String lastCaptcha() {
        return store.lastCaptcha();
    }

    public Account account(String mobile) {
        return store.findByMobile(mobile);
    }

    public Account addAccount(String mobile, String password, String userName, int userFlag) {
        return store.addAccount(mobile, password, userName, userFlag);
    }

    private Reply file(Request request) {
        for (Map.Entry<String, Endpoint> prefix : files.entrySet()) {
            if (request.path.startsWith(prefix.getKey())) {
                synchronized (store) {
                    return prefix.getValue().answer(request);
                }
            }
        }
        return null;
    }

    private void exchange(HttpExchange exchange) throws IOException {
        int status = 200;
        Reply reply;
        try {
            Request request = new Request(exchange);
            Endpoint endpoint = endpoints.get(request.path);
            if (endpoint == null) {
                reply = file(request);
                if (reply == null) {
                    status = 404;
                    reply = Reply.fail("no such path: " + request.path);
                }
            } else {
                synchronized (store) {
                    request.account = request.token == null ? null : store.accountOf(request.token);
                    if (request.account == null && needToken.contains(request.path)) {
                        reply = Reply.fail(request.token == null ? "token缺失，请重新登录" : "token无效或已过期");
                    } else {
                        reply = endpoint.answer(request);
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            reply = Reply.fail(String.valueOf(e));
        }
        if (reply.data instanceof Reply.File) {
            Reply.File file = (Reply.File) reply.data;
            exchange.getResponseHeaders().set("Content-Type", file.contentType);
            exchange.sendResponseHeaders(status, file.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file.bytes);
            }
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", reply.code);
        body.addProperty("msg", reply.msg);
        body.add("data", gson.toJsonTree(reply.data));
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        FactoryServer server = new FactoryServer();
        server.store.notices = System.out::println;
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port());
    }
}
