// Stand-in for net.minecraft.client.gui.components.Button (Minecraft 1.20.1): a plain replacement of the host API, written from the mod's calls.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** A button with a label and bounds; press() runs its action. */
public class Button {
    public final Component message;
    public final int x, y, width, height;
    private final OnPress onPress;

    protected Button(Component message, int x, int y, int width, int height, OnPress onPress) {
        this.message = message;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.onPress = onPress;
    }

    public static Builder m_253074_(Component message, OnPress onPress) {
        return new Builder(message, onPress);
    }

    // Host side: what a click on the button does.
    public void press() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private int x, y, width = 150, height = 20;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder m_252987_(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button m_253136_() {
            return new Button(message, x, y, width, height, onPress);
        }
    }
}
