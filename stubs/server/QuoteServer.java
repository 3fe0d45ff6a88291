// Stand-in for the quote server behind ROOT_ENDPOINT: a small JDK HTTP server on this machine.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Serves a page of quotes of each requested type, filtered by create_dt (only older ones, newest
 * first) and, for FOR YOU (type 2) alone, by interest; counts views and likes, and serves a plain
 * cover image for each quote.
 */
public final class QuoteServer {
    public static final int PORT = 8765;
    public static final String ROOT = "http://127.0.0.1:" + PORT;
    public static final int PAGE = 10;

    static final class Item {
        String id, title, create_dt, interest, cover;
        int type, like, views;
    }

    /** The key of the one running server in the system properties, shared by every class loader (Robolectric sandbox). */
    static final String KEY = "server.QuoteServer";
    static List<Item> items;

    /** Starts the server unless one is running in this JVM. */
    public static synchronized void start() throws IOException {
        if (System.getProperties().get(KEY) != null) return;
        items = new Gson().fromJson(new InputStreamReader(QuoteServer.class.getResourceAsStream("quotes.json"), StandardCharsets.UTF_8),
                new TypeToken<List<Item>>() {}.getType());
        items.sort(Comparator.comparing((Item item) -> item.create_dt).reversed());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/getListQuotesAndMeme", exchange -> list(exchange, "listQuotesMemes"));
        server.createContext("/getListQuotesAndMemePreload", exchange -> list(exchange, "getListQuotesAndMemePreload"));
        server.createContext("/viewQuote", exchange -> count(exchange, false));
        server.createContext("/likeQuote", exchange -> count(exchange, true));
        server.createContext("/counts", exchange -> count(exchange, null));
        server.createContext("/cover/", QuoteServer::cover);
        server.start();
        System.getProperties().put(KEY, server);
    }

    public static synchronized void stop() {
        HttpServer server = (HttpServer) System.getProperties().remove(KEY);
        if (server != null) server.stop(0);
    }

    static JsonObject body(HttpExchange exchange) {
        JsonObject body = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        return body == null ? new JsonObject() : body;
    }

    static String field(JsonObject body, String name) {
        return body.has(name) ? body.get(name).getAsString() : "";
    }

    static synchronized void list(HttpExchange exchange, String key) throws IOException {
        JsonObject body = body(exchange);
        List<String> types = Arrays.asList(field(body, "type").split(","));
        String before = field(body, "create_dt");
        boolean paged = !before.isEmpty() && !before.equals("null");
        List<String> interests = new ArrayList<>();
        for (String word : field(body, "interest").split(",")) if (!word.isEmpty()) interests.add(word);
        List<Map<String, Object>> page = new ArrayList<>();
        int[] perType = new int[3];
        for (Item item : items) {
            if (!types.contains(String.valueOf(item.type)) || perType[item.type] == PAGE) continue;
            if (paged && item.create_dt.compareTo(before) >= 0) continue;
            if (item.type == 2 && !interests.isEmpty() && interests.stream().noneMatch(Arrays.asList(item.interest.split(","))::contains)) continue;
            perType[item.type]++;
            page.add(Map.of("id", item.id, "title", item.title, "cover", ROOT + "/cover/" + item.id + ".png",
                    "create_dt", item.create_dt, "like", item.like, "type", item.type));
        }
        reply(exchange, "application/json", new Gson().toJson(Map.of(key, page)).getBytes(StandardCharsets.UTF_8));
    }

    /** Counts a like (true) or a view (false), or only reads the counts (null). */
    static synchronized void count(HttpExchange exchange, Boolean like) throws IOException {
        String id = field(body(exchange), "id");
        for (Item item : items) {
            if (!item.id.equals(id)) continue;
            if (like == Boolean.TRUE) item.like++; else if (like == Boolean.FALSE) item.views++;
            reply(exchange, "application/json", ("{\"like\":" + item.like + ",\"views\":" + item.views + "}").getBytes(StandardCharsets.UTF_8));
            return;
        }
        exchange.sendResponseHeaders(404, -1);
    }

    static void cover(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().replaceAll(".*/|\\.png$", "");
        if (items.stream().noneMatch(item -> item.id.equals(id))) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor(Integer.parseInt(id) * 0.13f % 1, 0.6f, 0.9f);
        for (int x = 0; x < 120; x++) for (int y = 0; y < 120; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        reply(exchange, "image/png", png.toByteArray());
    }

    static void reply(HttpExchange exchange, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, data.length);
        exchange.getResponseBody().write(data);
        exchange.close();
    }

    /** The counts a test can read, likes and views by id (-1 for an unknown id), asked of the running server. */
    public static int likes(String id) {
        return counts(id)[0];
    }

    public static int views(String id) {
        return counts(id)[1];
    }

    static int[] counts(String id) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ROOT + "/counts").openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(("{\"id\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8));
            JsonObject counts = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8), JsonObject.class);
            return new int[] {counts.get("like").getAsInt(), counts.get("views").getAsInt()};
        } catch (IOException e) {
            return new int[] {-1, -1};
        }
    }
}
