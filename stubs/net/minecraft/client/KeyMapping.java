// Stand-in for Minecraft's KeyMapping: counts the presses of its key once registered.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final int key;
    private int presses;

    /**
     * Name, type and category are ignored, unlike Minecraft, which stores them.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.key = key;
    }

    public static void press(int key) {
        for (KeyMapping mapping : REGISTERED) {
            if (mapping.key == key) {
                mapping.presses++;
            }
        }
    }

    public boolean m_90859_() {
        return presses > 0 && presses-- > 0;
    }
}
