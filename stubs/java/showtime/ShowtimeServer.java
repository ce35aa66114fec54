// Stand-in for the showtime REST API, whose server cannot be had here: a small HTTP server on loopback
// that answers the five paths of ShowtimeInterfaceService from stubs/showtime/guide.json, laying its
// times of day on the day asked for, and serves the placeholder pictures of stubs/showtime/img/.
package showtime;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShowtimeServer {
    private static final String DIR = "stubs/showtime/";
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyyMMddHHmm");
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static HttpServer server;

    static class Guide {
        List<Station> channels;
    }

    static class Station {
        String id, display_name, channel_display_name, logo, genre;
        List<Show> programmes;
    }

    static class Show {
        String programid, start, end, title, genre, category, language, picture, description;
        transient LocalDateTime from, to;

        boolean overlaps(LocalDateTime windowStart, LocalDateTime windowEnd) {
            return from.isBefore(windowEnd) && to.isAfter(windowStart);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Starts the server on loopback at port; while it runs, another start does nothing. */
    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ShowtimeServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
            }
        }
        Path picture = Paths.get(DIR, path);
        if (path.startsWith("img/") && Files.isRegularFile(picture)) {
            send(exchange, 200, "image/png", Files.readAllBytes(picture));
            return;
        }
        Object answer = answer(path, query, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        if (answer == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The body for a path of the API, or null when there is none. */
    private static Object answer(String path, Map<String, String> query, String base) throws IOException {
        LocalDateTime start = query.containsKey("startdate") ? LocalDateTime.parse(query.get("startdate"), MINUTE) : LocalDateTime.now();
        LocalDateTime end = query.containsKey("enddate") ? LocalDateTime.parse(query.get("enddate"), MINUTE) : null;
        Guide guide;
        try (Reader reader = Files.newBufferedReader(Paths.get(DIR, "guide.json"))) {
            guide = new Gson().fromJson(reader, Guide.class);
        }
        LocalDate day = start.toLocalDate();
        for (Station station : guide.channels) {
            for (Show show : station.programmes) {
                show.from = day.atTime(LocalTime.parse(show.start));
                show.to = day.atTime(LocalTime.parse(show.end));
                if (!show.to.isAfter(show.from)) show.to = show.to.plusDays(1);
            }
        }
        List<Object> rows = new ArrayList<>();
        switch (path) {
            case "nownext":
                for (Station station : guide.channels) {
                    List<Show> shows = station.programmes;
                    for (int i = 0; i < shows.size(); i++) {
                        // The guide repeats daily, so the day's first programme follows its last.
                        if (shows.get(i).overlaps(start, start.plusSeconds(1))) {
                            rows.add(map("channelname", station.channel_display_name, "now", shows.get(i).title,
                                    "next", shows.get((i + 1) % shows.size()).title));
                        }
                    }
                }
                return rows;
            case "channellist":
                for (Station station : guide.channels) {
                    if (!station.genre.equals(query.get("genre"))) continue;
                    List<Object> shows = new ArrayList<>();
                    for (Show show : station.programmes) {
                        if (show.to.isAfter(start)) shows.add(programme(show, MINUTE, base));
                    }
                    rows.add(map("id", station.id, "display_name", station.display_name,
                            "channel_display_name", station.channel_display_name,
                            "channel_log_ourl", base + station.logo, "programmeArrayList", shows));
                }
                return map("channels", rows);
            case "programs_in_category":
                for (Station station : guide.channels) {
                    for (Show show : station.programmes) {
                        if (!show.category.equals(query.get("categoryid")) || !show.overlaps(start, end)) continue;
                        rows.add(map("channelid", station.id, "programid", show.programid, "programmename", show.title,
                                "genre", show.genre, "starttime", ISO.format(show.from),
                                "imagefilepath", base + show.picture, "logofileurl", base + station.logo));
                    }
                }
                rows.sort(Comparator.comparing(row -> (String) ((Map<?, ?>) row).get("starttime")));
                return rows;
            case "nownext/detail":
                for (Station station : guide.channels) {
                    for (Show show : station.programmes) {
                        if (station.id.equals(query.get("channelid")) && show.programid.equals(query.get("programid"))) {
                            return map("title", show.title, "channel", station.channel_display_name, "start", ISO.format(show.from),
                                    "description", show.description, "picture", base + show.picture);
                        }
                    }
                }
                return null;
            case "channellist/detail":
                for (Station station : guide.channels) {
                    if (!station.channel_display_name.equals(query.get("channelname"))) continue;
                    for (Show show : station.programmes) {
                        if (show.overlaps(start, end)) rows.add(programme(show, ISO, base));
                    }
                }
                return map("programmes", rows);
            default:
                return null;
        }
    }

    private static Map<String, Object> programme(Show show, DateTimeFormatter startFormat, String base) {
        return map("start", startFormat.format(show.from), "title", show.title, "genre", show.genre,
                "programmeurl", base + show.picture, "languagename", show.language);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
