// Stand-in for net.minecraft.ReportedException (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft;

/** An exception that carries a crash report. */
public class ReportedException extends RuntimeException {
    private final CrashReport report;

    public ReportedException(CrashReport report) {
        super(report.getTitle(), report.getException());
        this.report = report;
    }

    public CrashReport getReport() { return report; }

    @Override public String getMessage() { return report.toString(); }
}
