// Stand-in for Minecraft's GuiGraphics: a frame of text, kept by row and column.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

import java.util.TreeMap;

public class GuiGraphics {
    private final TreeMap<Integer, TreeMap<Integer, String>> rows = new TreeMap<>();

    public void m_280430_(Font font, Component text, int x, int y, int color) {
        // Stores text by position, ignoring font and color, where Minecraft draws it.
        rows.computeIfAbsent(y, row -> new TreeMap<>()).put(x, text.text());
    }

    public String at(int x, int y) {
        return rows.getOrDefault(y, new TreeMap<>()).get(x);
    }

    @Override
    public String toString() {
        StringBuilder frame = new StringBuilder();
        rows.values().forEach(row -> {
            StringBuilder line = new StringBuilder();
            row.forEach((x, text) -> line.append(" ".repeat(Math.max(1, x / 6 - line.length()))).append(text));
            frame.append(line).append('\n');
        });
        return frame.toString();
    }
}
