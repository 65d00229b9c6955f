/*
 * Persists the chat range as pretty-printed JSON in config/localchat.json, resolved against the
 * process working directory, through the private ConfigData holder. load reads and clamps the
 * stored value into the public chatRange, falling back to the default when the file is absent,
 * parses to null or throws; save writes the current chatRange, creating the parent directory
 * first, and only logs failures.
 */
package com.example.localchat.config;

import com.example.localchat.LocalChat;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.slf4j.Logger;

/**
 * Config class for Local Chat
 */
public class LocalChatConfig {
    
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = new File("config/localchat.json");
    
    public static int chatRange = LocalChat.DEFAULT_CHAT_RANGE;
    
    public static void load() {
        try {
            if (CONFIG_FILE.exists()) {
                try (FileReader reader = new FileReader(CONFIG_FILE)) {
                    ConfigData data = GSON.fromJson(reader, ConfigData.class);
                    if (data != null) {
                        // A stored 250 loads as 200 and a stored 0 as 20.
                        chatRange = Math.max(LocalChat.MIN_CHAT_RANGE, Math.min(LocalChat.MAX_CHAT_RANGE, data.chatRange));
                        LOGGER.info("Loaded config: chatRange={}", chatRange);
                        return;
                    }
                }
            }
            // Use defaults
            chatRange = LocalChat.DEFAULT_CHAT_RANGE;
            LOGGER.info("Using default config: chatRange=80");
        } catch (Exception e) {
            LOGGER.error("Failed to load config", e);
            chatRange = LocalChat.DEFAULT_CHAT_RANGE;
        }
    }
    
    public static void save() {
        try {
            // Creates the config directory on first save, since FileWriter cannot create it.
            CONFIG_FILE.getParentFile().mkdirs();
            ConfigData data = new ConfigData(chatRange);
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(data, writer);
            }
            LOGGER.info("Saved config: chatRange={}", chatRange);
        } catch (Exception e) {
            LOGGER.error("Failed to save config", e);
        }
    }
    
    /**
     * Mirrors the JSON shape, a single chatRange field, for Gson.
     */
    private static class ConfigData {
        public int chatRange;
        
        public ConfigData(int range) {
            this.chatRange = range;
        }
    }
}
