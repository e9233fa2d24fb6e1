// Stand-in for net.minecraftforge.eventbus.api.Event (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    /** Events that may be cancelled override this to return true. */
    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) throw new UnsupportedOperationException("Event " + getClass().getName() + " is not cancelable");
        canceled = cancel;
    }
}
