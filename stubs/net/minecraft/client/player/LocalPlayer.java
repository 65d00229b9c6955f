// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;

public class LocalPlayer {
    public void m_5661_(Component message, boolean overlay) {
        // Prints to stdout; Minecraft shows it in chat or the action bar.
        System.out.println(message.text());
    }
}
