/*
 * Drives the LocalChat mod through the stub client: start writes a config with chatRange 500,
 * loads ModClass and LocalChat via Main.load, records the loaded range and joins a world. Each
 * test feeds lines to Main.input through run, where a one-letter line is a key press and any other
 * line presses the button whose drawn label matches it, then reads the captured stdout of player
 * messages and drawn frames. LocalChat's statics, the Minecraft singleton and the config file
 * persist across tests, so reset first restores a closed screen, local mode and range 80.
 */
package com.example.localchat;

import com.example.localchat.config.LocalChatConfig;
import com.example.localchat.gui.ChatRangeScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LocalChatTest {
    static final Path CONFIG = Path.of("config/localchat.json");
    static final Minecraft MC = Minecraft.m_91087_();
    static int loadedRange;

    @BeforeAll
    static void start() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // 500 is above the 200 that the range buttons cap at, so the first test expects loading to
        // clamp it.
        Files.writeString(CONFIG, "{\"chatRange\": 500}");
        Main.load(ModClass.class.getName(), LocalChat.class.getName());
        loadedRange = LocalChat.chatRange;
        Main.join();
    }

    @BeforeEach
    void reset() {
        MC.m_91152_(null);
        LocalChat.globalChat = false;
        LocalChat.chatRange = 80;
    }

    static String run(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        for (String line : lines) {
            Main.input(line);
        }
        System.setOut(out);
        return printed.toString();
    }

    @Test
    void loadingReadsConfigHeldTo200() {
        assertEquals(200, loadedRange);
    }

    @Test
    void keysRegistered() {
        assertTrue(KeyMapping.REGISTERED.containsAll(List.of(LocalChat.TOGGLE_CHAT_RANGE_KEY, LocalChat.OPEN_SETTINGS_KEY)));
    }

    @Test
    void rTogglesMode() {
        assertTrue(run("R").contains("[LocalChat] Mode: Global"));
    }

    @Test
    void oOpensSettings() {
        String frame = run("O");
        assertInstanceOf(ChatRangeScreen.class, MC.screen);
        assertTrue(frame.contains("Chat Range Settings") && frame.contains("Chat Range: 80 blocks") && frame.contains("Mode: Local"));
    }

    @Test
    void rangeButtonsStayWithin20To200() {
        LocalChat.chatRange = 190;
        // 190 plus 10 is 200 and the second press must not pass it; the screen stays open, so the
        // next run needs no O.
        run("O", "+10", "+10");
        assertEquals(200, LocalChat.chatRange);
        LocalChat.chatRange = 30;
        run("-10", "-10");
        assertEquals(20, LocalChat.chatRange);
    }

    @Test
    void modeButtonToggles() {
        assertTrue(run("O", "Local").contains("Mode: Global"));
        run("Global");
        assertFalse(LocalChat.globalChat);
    }

    @Test
    void saveWritesConfigAndCloses() throws Exception {
        run("O", "+10", "Save");
        assertNull(MC.screen);
        assertTrue(Files.readString(CONFIG).contains("\"chatRange\": 90"));
    }

    @Test
    void backClosesOrReturnsToParent() {
        run("O", "Back");
        assertNull(MC.screen);
        ChatRangeScreen parent = new ChatRangeScreen();
        MC.m_91152_(new ChatRangeScreen(parent));
        run("Back");
        assertSame(parent, MC.screen);
    }

    @Test
    void configSavedAndLoaded() {
        LocalChat.chatRange = 120;
        LocalChat.saveConfig();
        LocalChat.chatRange = 30;
        LocalChat.loadConfig();
        assertEquals(120, LocalChat.chatRange);
    }

    @Test
    void missingOrUnreadableConfigGives80() throws Exception {
        Files.deleteIfExists(CONFIG);
        for (int i = 0; i < 2; i++) {
            // Pass one has no file and pass two has non-JSON text; the 150 checks that a failed
            // load does not keep that value.
            LocalChatConfig.chatRange = 150;
            LocalChat.loadConfig();
            assertEquals(80, LocalChat.chatRange);
            Files.writeString(CONFIG, "not json");
        }
    }

    @Test
    void keysDoNothingOutsideAWorld() {
        MC.f_91073_ = null;
        run("R", "O");
        assertFalse(LocalChat.globalChat);
        assertNull(MC.screen);
        Main.join();
        // Any press the mod left unconsumed without a world stays counted in KeyMapping; one tick
        // after rejoining handles it now, not in a later test.
        run("");
    }
}
