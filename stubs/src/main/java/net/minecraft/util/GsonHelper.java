// Stand-in for net.minecraft.util.GsonHelper (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/** Typed reads of JSON object members. */
public class GsonHelper {
    public static int m_13824_(JsonObject json, String member, int fallback) {
        JsonElement e = json.get(member);
        if (e == null) return fallback;
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isNumber()) throw new JsonSyntaxException("Expected " + member + " to be an int, was " + e);
        return e.getAsInt();
    }

    public static JsonObject m_13930_(JsonObject json, String member) {
        JsonElement e = json.get(member);
        // A missing member gets the same "Expected … was null" error as a wrong type in this stub,
        // where Minecraft's message says the member is missing.
        if (e == null || !e.isJsonObject()) throw new JsonSyntaxException("Expected " + member + " to be a JsonObject, was " + e);
        return e.getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject json, String member) {
        JsonElement e = json.get(member);
        if (e == null || !e.isJsonArray()) throw new JsonSyntaxException("Expected " + member + " to be a JsonArray, was " + e);
        return e.getAsJsonArray();
    }
}
