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
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Serves a page of quotes of each requested type, filtered by interest and create_dt (only older
 * ones, newest first), counts views and likes, and serves a plain cover image for each quote.
 */
public final class QuoteServer {
    public static final int PORT = 8765;
    public static final String ROOT = "http://127.0.0.1:" + PORT;
    public static final int PAGE = 10;

    static final class Item {
        String id, title, create_dt, interest, cover;
        int type, like, views;
    }

    static HttpServer server;
    static List<Item> items;

    /** Starts the server once; a server that another class loader already started is kept. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        items = new Gson().fromJson(new InputStreamReader(QuoteServer.class.getResourceAsStream("quotes.json"), StandardCharsets.UTF_8),
                new TypeToken<List<Item>>() {}.getType());
        items.sort(Comparator.comparing((Item item) -> item.create_dt).reversed());
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        server.createContext("/getListQuotesAndMeme", exchange -> list(exchange, "listQuotesMemes"));
        server.createContext("/getListQuotesAndMemePreload", exchange -> list(exchange, "getListQuotesAndMemePreload"));
        server.createContext("/viewQuote", exchange -> count(exchange, false));
        server.createContext("/likeQuote", exchange -> count(exchange, true));
        server.createContext("/cover/", QuoteServer::cover);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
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
            if (!interests.isEmpty() && interests.stream().noneMatch(Arrays.asList(item.interest.split(","))::contains)) continue;
            perType[item.type]++;
            page.add(Map.of("id", item.id, "title", item.title, "cover", ROOT + "/cover/" + item.id + ".png",
                    "create_dt", item.create_dt, "like", item.like, "type", item.type));
        }
        reply(exchange, "application/json", new Gson().toJson(Map.of(key, page)).getBytes(StandardCharsets.UTF_8));
    }

    static synchronized void count(HttpExchange exchange, boolean like) throws IOException {
        String id = field(body(exchange), "id");
        for (Item item : items) {
            if (!item.id.equals(id)) continue;
            if (like) item.like++; else item.views++;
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

    /** Lists the item counts a test can read: likes and views by id. */
    public static synchronized int likes(String id) {
        for (Item item : items) if (item.id.equals(id)) return item.like;
        return -1;
    }

    public static synchronized int views(String id) {
        for (Item item : items) if (item.id.equals(id)) return item.views;
        return -1;
    }
}
