// Stand-in for net.minecraft.CrashReportCategory (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named group of details in a crash report. */
public class CrashReportCategory {
    private final String title;
    private final Map<String, Object> details = new LinkedHashMap<>();

    public CrashReportCategory(String title) { this.title = title; }

    public CrashReportCategory m_128159_(String name, Object value) { details.put(name, value); return this; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("-- ").append(title).append(" --\nDetails:\n");
        details.forEach((k, v) -> sb.append('\t').append(k).append(": ").append(v).append('\n'));
        return sb.toString();
    }
}
