// Stand-in for net.minecraft.CrashReport (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A crash: its cause, a title and categories of details. */
public class CrashReport {
    private final String title;
    private final Throwable exception;
    private final List<CrashReportCategory> categories = new ArrayList<>();

    public CrashReport(String title, Throwable exception) { this.title = title; this.exception = exception; }

    public static CrashReport m_127521_(Throwable cause, String title) {
        return cause instanceof ReportedException r ? r.getReport() : new CrashReport(title, cause);
    }

    public CrashReportCategory m_127514_(String name) {
        CrashReportCategory c = new CrashReportCategory(name);
        categories.add(c);
        return c;
    }

    public String getTitle() { return title; }
    public Throwable getException() { return exception; }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("---- Crash report ----\nDescription: ").append(title).append("\n\n").append(exception).append('\n');
        for (CrashReportCategory c : categories) sb.append('\n').append(c);
        return sb.toString();
    }
}
