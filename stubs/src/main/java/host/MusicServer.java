// Stand-in for the music services the mod streams from (Netease's song URLs, QQ Music's API and media host), which these machines cannot reach: serves the MP3 files of one folder.
package host;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * An HTTP server on this machine's loopback that answers, from a folder of {@code <song id>.mp3} files:
 * Netease's {@code /song/media/outer/url?id=<id>.mp3} with the file; QQ Music's {@code /cgi-bin/musicu.fcg} track
 * detail (the song's media id is its song id) and vkey requests (a purl per filename whose song is in the folder,
 * blank otherwise, and this server as sip); and the media host's {@code /<quality prefix><media id>.mp3} with the file.
 * Start: {@code host.MusicServer <folder> [port]}; the mod reaches it when thip.music.host is http://127.0.0.1:port.
 */
public final class MusicServer {
    private final Path folder;

    private MusicServer(Path folder) {
        this.folder = folder;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8163);
        System.out.println("Serving " + args[0] + " on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts serving the folder on the loopback port (0: any free one). */
    public static HttpServer start(Path folder, int port) throws IOException {
        MusicServer music = new MusicServer(folder.toAbsolutePath());
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try (exchange) {
                music.answer(exchange);
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/cgi-bin/musicu.fcg")) {
            JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 0);
            for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("module")) reply.add(e.getKey(), musicu(e.getValue().getAsJsonObject(), exchange));
            }
            send(exchange, 200, "application/json", reply.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/song/media/outer/url")) {
            String query = exchange.getRequestURI().getQuery();
            sendSong(exchange, query != null && query.startsWith("id=") ? query.substring(3) : "");
        } else {
            sendSong(exchange, path.substring(1).replaceFirst("^[A-Z]\\d{3}", ""));
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getResponseCode());
    }

    /** One request of QQ Music's API: a track's detail, or the vkey of its files. */
    private JsonObject musicu(JsonObject request, HttpExchange exchange) {
        JsonObject param = request.getAsJsonObject("param");
        JsonObject data = new JsonObject();
        switch (request.get("module").getAsString()) {
            case "music.pf_song_detail_svr" -> {
                String mid = param.get("song_mid").getAsString();
                if (has(mid + ".mp3")) {
                    JsonObject file = new JsonObject();
                    file.addProperty("media_mid", mid);
                    JsonObject track = new JsonObject();
                    track.add("file", file);
                    data.add("track_info", track);
                }
            }
            case "vkey.GetVkeyServer" -> {
                JsonArray sip = new JsonArray();
                sip.add("http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
                data.add("sip", sip);
                JsonArray infos = new JsonArray();
                JsonArray mids = param.getAsJsonArray("songmid");
                JsonArray filenames = param.getAsJsonArray("filename");
                for (int i = 0; i < filenames.size(); i++) {
                    String filename = filenames.get(i).getAsString();
                    JsonObject info = new JsonObject();
                    info.addProperty("songmid", mids.get(i).getAsString());
                    info.addProperty("filename", filename);
                    info.addProperty("purl", has(filename.replaceFirst("^[A-Z]\\d{3}", "")) ? filename : "");
                    infos.add(info);
                }
                data.add("midurlinfo", infos);
            }
            default -> {
                JsonObject unknown = new JsonObject();
                unknown.addProperty("code", 404);
                return unknown;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.add("data", data);
        return answer;
    }

    private boolean has(String name) {
        return Files.isRegularFile(folder.resolve(Path.of(name).getFileName()));
    }

    private void sendSong(HttpExchange exchange, String name) throws IOException {
        if (name.isEmpty() || !has(name)) send(exchange, 404, "text/plain", ("no " + name + " in " + folder).getBytes(StandardCharsets.UTF_8));
        else send(exchange, 200, "audio/mpeg", Files.readAllBytes(folder.resolve(Path.of(name).getFileName())));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
