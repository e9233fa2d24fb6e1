/*
 * Turns a user-supplied song link into a URL that can be streamed. QQ Music links are resolved
 * through two JSON posts to the musicu.fcg endpoint: the first fetches the track's media_mid, and
 * the second asks for a playable path built from it. NetEase links are rewritten into a direct
 * outer-url form without any request, and any other input comes back unchanged. Both service bases
 * can be redirected through the thip.music.host system property.
 */
package net.elrenor.client.audio;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetworkMusicResolver {
    /**
     * Captures the alphanumeric song id that follows songDetail/ or song/.
     */
    private static final Pattern QQ_SONG = Pattern.compile("(?:songDetail/|song/)([0-9A-Za-z]+)");
    /**
     * Captures the numeric id that follows ?id=, &id= or song/.
     */
    private static final Pattern NETEASE_ID = Pattern.compile("(?:[?&]id=|song/)(\\d+)");

    private NetworkMusicResolver() {
    }

    /**
     * The services' own host, or the one the thip.music.host property names (e.g. http://127.0.0.1:8163 for a local
     * replacement of both services).
     */
    private static String host(String own) {
        return System.getProperty("thip.music.host", own);
    }

    public static String resolve(String input) throws IOException {
        // This check runs before the NetEase branch, so any input containing songDetail/ or song/
        // followed by letters or digits takes the QQ path, whatever its host.
        Matcher qqMatcher = QQ_SONG.matcher(input);
        if (qqMatcher.find()) {
            return resolveQq(qqMatcher.group(1));
        }
        if (input.contains("music.163.com")) {
            Matcher neteaseMatcher = NETEASE_ID.matcher(input);
            if (neteaseMatcher.find()) {
                return host("https://music.163.com") + "/song/media/outer/url?id=" + neteaseMatcher.group(1) + ".mp3";
            }
        }
        return input;
    }

    private static String resolveQq(String songMid) throws IOException {
        // Missing members in either response are not checked, so an unexpected response shape
        // surfaces as a runtime exception rather than the IOException below.
        JsonObject trackInfo = requestTrack(songMid);
        String mediaMid = trackInfo.getAsJsonObject("file").get("media_mid").getAsString();
        JsonArray filenames = new JsonArray();
        // Two candidate filenames are requested, and songmid and songtype are each repeated so
        // every array holds one entry per filename.
        filenames.add("M800" + mediaMid + ".mp3");
        filenames.add("M500" + mediaMid + ".mp3");
        JsonArray songMids = new JsonArray();
        songMids.add(songMid);
        songMids.add(songMid);
        JsonArray songTypes = new JsonArray();
        songTypes.add(0);
        songTypes.add(0);

        JsonObject vkeyParam = new JsonObject();
        vkeyParam.add("filename", filenames);
        vkeyParam.addProperty("guid", "10000");
        vkeyParam.add("songmid", songMids);
        vkeyParam.add("songtype", songTypes);
        vkeyParam.addProperty("uin", "0");
        vkeyParam.addProperty("loginflag", 1);
        vkeyParam.addProperty("platform", "20");

        JsonObject body = baseBody();
        JsonObject req = new JsonObject();
        req.addProperty("module", "vkey.GetVkeyServer");
        req.addProperty("method", "CgiGetVkey");
        req.add("param", vkeyParam);
        body.add("req_1", req);

        JsonObject response = post(body).getAsJsonObject("req_1").getAsJsonObject("data");
        // Only the first sip entry is used as the base for the returned path.
        String sip = response.getAsJsonArray("sip").get(0).getAsString();
        for (JsonElement element : response.getAsJsonArray("midurlinfo")) {
            String purl = element.getAsJsonObject().get("purl").getAsString();
            if (!purl.isBlank()) {
                return sip.endsWith("/") ? sip + purl : sip + "/" + purl;
            }
        }

        throw new IOException("QQ Music did not return a public MP3 URL for " + songMid);
    }

    private static JsonObject requestTrack(String songMid) throws IOException {
        JsonObject param = new JsonObject();
        param.addProperty("song_mid", songMid);
        param.addProperty("song_id", 0);

        JsonObject req = new JsonObject();
        req.addProperty("module", "music.pf_song_detail_svr");
        req.addProperty("method", "get_song_detail");
        req.add("param", param);

        JsonObject body = baseBody();
        body.add("req_1", req);
        return post(body).getAsJsonObject("req_1").getAsJsonObject("data").getAsJsonObject("track_info");
    }

    /**
     * A new object is built on each call because each caller adds its own req_1 to it.
     */
    private static JsonObject baseBody() {
        JsonObject comm = new JsonObject();
        comm.addProperty("uin", "0");
        comm.addProperty("format", "json");
        comm.addProperty("ct", 24);
        comm.addProperty("cv", 0);
        JsonObject body = new JsonObject();
        body.addProperty("loginUin", "0");
        body.add("comm", comm);
        return body;
    }

    private static JsonObject post(JsonObject body) throws IOException {
        // The endpoint path is fixed, and only the scheme and host part can be replaced through
        // the property.
        URL url = URI.create(host("https://u.y.qq.com") + "/cgi-bin/musicu.fcg").toURL();
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(12000);
        connection.setReadTimeout(12000);
        // This must be set before getOutputStream, which otherwise refuses to open a request body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
        connection.setRequestProperty("User-Agent", "Mozilla/5.0");
        connection.setRequestProperty("Referer", "https://y.qq.com/");
        try (OutputStream output = connection.getOutputStream()) {
            output.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The output stream is already closed at this point; reading the input completes the
        // request, and a reply that is not a JSON object throws from getAsJsonObject.
        try (InputStream input = connection.getInputStream()) {
            return JsonParser.parseString(new String(input.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
