// Stand-in for net.minecraft.client.KeyMapping (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A named key binding that keeps whether it is held and how many clicks are waiting. */
public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

    private final String name;
    private final InputConstants.Type type;
    private final int keyCode;
    private final String category;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.type = type;
        this.keyCode = keyCode;
        this.category = category;
        ALL.put(name, this);
    }

    public void m_7249_(boolean down) {
        this.down = down;
    }

    public boolean m_90857_() {
        return down;
    }

    /** Takes one waiting click; false when none is left. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    // Host side: a press adds a click and holds the key; m_7249_(false) releases it.
    public void press() {
        clickCount++;
        m_7249_(true);
    }

    public String name() {
        return name;
    }

    public String category() {
        return category;
    }

    public InputConstants.Type type() {
        return type;
    }

    public int keyCode() {
        return keyCode;
    }

    public static KeyMapping byName(String name) {
        return ALL.get(name);
    }

    public static Collection<KeyMapping> all() {
        return Collections.unmodifiableCollection(ALL.values());
    }

    /** Whether a keyboard key is held through any mapping bound to it. */
    public static boolean isKeyDown(int keyCode) {
        for (KeyMapping mapping : ALL.values()) {
            if (mapping.type != InputConstants.Type.MOUSE && mapping.keyCode == keyCode && mapping.down) {
                return true;
            }
        }
        return false;
    }
}
