// Stand-in for net.minecraft.CrashReportCategory (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft;

public class CrashReportCategory {
}
