/*
 * Holds the client-side chat state, a range in blocks kept within 20..200 and a local/global mode
 * flag, as public statics that LocalChatConfig and ChatRangeScreen read and write directly. Key
 * mappings are created in onRegisterKeyMappings, and onClientTick, registered as an instance by
 * ModClass, polls them at each tick end to flip the mode or open ChatRangeScreen. loadConfig and
 * saveConfig copy the range to and from LocalChatConfig, clamping both ways.
 */
package com.example.localchat;

import com.example.localchat.config.LocalChatConfig;
import com.example.localchat.gui.ChatRangeScreen;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Main class for Local Chat mod
 */
@Mod.EventBusSubscriber(modid = "localchat", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class LocalChat {
    
    // Default chat range in blocks
    public static final int DEFAULT_CHAT_RANGE = 80;
    /**
     * Bounds shared by the clamps here, in LocalChatConfig and in ChatRangeScreen.
     */
    public static final int MIN_CHAT_RANGE = 20;
    public static final int MAX_CHAT_RANGE = 200;
    
    // Current chat range (loaded from config)
    public static int chatRange = DEFAULT_CHAT_RANGE;
    
    // Global chat mode flag
    public static boolean globalChat = false;
    
    // Singleton instance
    private static final LocalChat INSTANCE = new LocalChat();
    public static LocalChat getInstance() {
        return INSTANCE;
    }
    
    // Key mappings
    public static KeyMapping TOGGLE_CHAT_RANGE_KEY;
    /**
     * Both stay null until onRegisterKeyMappings runs, which is why onClientTick null-checks them.
     */
    public static KeyMapping OPEN_SETTINGS_KEY;
    
    private LocalChat() {
        // Private constructor for singleton
    }
    
    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        TOGGLE_CHAT_RANGE_KEY = new KeyMapping(
            "key.localchat.toggle_range",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_R,
            "key.localchat.category"
        );
        
        OPEN_SETTINGS_KEY = new KeyMapping(
            "key.localchat.open_settings",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_O,
            "key.localchat.category"
        );
        
        event.register(TOGGLE_CHAT_RANGE_KEY);
        event.register(OPEN_SETTINGS_KEY);
    }
    
    public static void loadConfig() {
        LocalChatConfig.load();
        // Clamps again although load() already clamps, so chatRange is in range whatever
        // LocalChatConfig.chatRange holds: 500 becomes min(200, 500) = 200 and 5 becomes max(20,
        // 5) = 20.
        chatRange = Math.max(MIN_CHAT_RANGE, Math.min(MAX_CHAT_RANGE, LocalChatConfig.chatRange));
    }
    
    public static void saveConfig() {
        // chatRange is public and writable from anywhere, so it is clamped before being copied and
        // written to disk.
        chatRange = Math.max(MIN_CHAT_RANGE, Math.min(MAX_CHAT_RANGE, chatRange));
        LocalChatConfig.chatRange = chatRange;
        LocalChatConfig.save();
    }
    
    public static void toggleChatRange() {
        globalChat = !globalChat;
        String mode = globalChat ? "Global" : "Local";
        sendSystemMessage("Mode: " + mode);
    }
    
    private static void sendSystemMessage(String message) {
        Minecraft mc = Minecraft.m_91087_();
        // When f_91074_ is null the message is dropped, yet the mode flag has still been flipped.
        if (mc.f_91074_ != null) {
            mc.f_91074_.m_5661_(
                Component.m_237113_("[LocalChat] " + message),
                false
            );
        }
    }
    
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            return;
        }
        
        // Handle keyboard shortcuts
        if (TOGGLE_CHAT_RANGE_KEY != null) {
            // Loops while m_90859_ returns true, so two true results in one tick toggle twice and
            // leave the mode as it was.
            while (TOGGLE_CHAT_RANGE_KEY.m_90859_()) {
                toggleChatRange();
            }
        }
        
        if (OPEN_SETTINGS_KEY != null) {
            while (OPEN_SETTINGS_KEY.m_90859_()) {
                mc.m_91152_(new ChatRangeScreen());
            }
        }
    }
}
