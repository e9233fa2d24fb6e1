// Stand-in for net.minecraftforge.common.capabilities.CapabilityToken (Forge 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Made as an anonymous subclass (new CapabilityToken<X>(){}) so that X can be read back. */
public abstract class CapabilityToken<T> {
    String getType() {
        Type t = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (t instanceof ParameterizedType p) t = p.getRawType();
        return t.getTypeName();
    }
}
