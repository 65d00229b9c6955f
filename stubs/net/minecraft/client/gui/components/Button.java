// Stand-in for Minecraft's Button and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button {
    public final Component label;
    public int x;
    public int y;
    private final OnPress onPress;

    private Button(Component label, OnPress onPress) {
        this.label = label;
        this.onPress = onPress;
    }

    public static Button m_253074_(Component label, OnPress onPress) {
        return new Button(label, onPress);
    }

    public Button m_252794_(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Button m_253046_(int width, int height) {
        // Width and height are ignored here; Minecraft's builder sets the button size.
        return this;
    }

    public Button m_253136_() {
        return this;
    }

    public void press() {
        onPress.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
