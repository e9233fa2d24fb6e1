// Stand-in for software.bernie.geckolib.core.object.DataTicket (GeckoLib 4): a plain replacement of the library API, written from the mod's calls.
package software.bernie.geckolib.core.object;

/** A typed key for extra data handed to animation handlers and renderers. */
public class DataTicket<D> {
    private final String id;
    private final Class<? extends D> type;

    public DataTicket(String id, Class<? extends D> type) {
        this.id = id;
        this.type = type;
    }

    public String id() {
        return id;
    }

    public Class<? extends D> objectType() {
        return type;
    }

    @Override
    public String toString() {
        return "DataTicket[" + id + "]";
    }
}
