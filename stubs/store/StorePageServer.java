// Stand-in for the app store's details page, which can't be reached here: a small HTTP server on a
// loopback port that it picks. It is started with a listing (package name -> version) and answers
// GET /store/apps/details?id=<package> with a page that shows that package's version where the app
// reads it (the seventh element of class htlgb), and 404 for a package it does not list.
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class StorePageServer {
    public final Map<String, String> listing;
    public final HttpServer server;

    public StorePageServer(Map<String, String> listing) throws IOException {
        this.listing = listing;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/store/apps/details", this::answer);
        server.start();
    }

    /**
     * The details page address without its package name, as the store.url setting takes it.
     */
    public String detailsUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/store/apps/details?id=";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String id = query != null && query.startsWith("id=") ? query.substring(3) : null;
        String version = listing.get(id);
        int status = 200;
        StringBuilder page = new StringBuilder("<html><body>");
        if (version == null) {
            status = 404;
            page.append("<p>Not found: ").append(id).append("</p>");
        } else {
            page.append("<h1>").append(id).append("</h1>");
            for (int i = 1; i <= 6; i++) {
                page.append("<div class=\"htlgb\">detail ").append(i).append("</div>");
            }
            page.append("<div class=\"htlgb\">").append(version).append("</div>");
        }
        byte[] body = page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
