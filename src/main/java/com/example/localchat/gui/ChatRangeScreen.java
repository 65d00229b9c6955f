/*
 * Settings screen that edits LocalChat's shared statics in place: -10 and +10 change chatRange,
 * the mode button calls LocalChat.toggleChatRange, and Save calls LocalChat.saveConfig and then
 * m_7379_. Back only calls m_7379_, so an edited range stays in memory but is not written to disk.
 * m_7856_ builds the buttons around the screen center and m_88315_ draws the title, range and
 * mode, reading the statics on every call so the labels follow each change.
 */
package com.example.localchat.gui;

import com.example.localchat.LocalChat;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * GUI Screen for configuring chat range
 */
public class ChatRangeScreen extends Screen {
    
    private final Screen parent;
    
    public ChatRangeScreen() {
        this(null);
    }
    
    /**
     * parent may be null, as with the no-arg constructor; m_7379_ checks it.
     */
    public ChatRangeScreen(Screen parent) {
        super(Component.m_237113_("Chat Range Settings"));
        this.parent = parent;
    }
    
    @Override
    protected void m_7856_() {
        int centerX = this.f_96543_ / 2;
        // Every row hangs from startY, half of f_96544_ minus 50; button rows step down by 30 and
        // the range text sits 20 above.
        int startY = this.f_96544_ / 2 - 50;
        
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("-10"),
            this::onDecrease
        ).m_252794_(centerX - 100, startY).m_253046_(40, 20).m_253136_());
        
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("+10"),
            this::onIncrease
        ).m_252794_(centerX + 60, startY).m_253046_(40, 20).m_253136_());
        
        // Mode toggle button (Local/Global)
        this.m_142416_(Button.m_253074_(
            Component.m_237113_(LocalChat.globalChat ? "Global" : "Local"),
            button -> {
                LocalChat.toggleChatRange();
                this.m_7856_(); // Refresh to update button text
            }
        ).m_252794_(centerX - 50, startY + 30).m_253046_(100, 20).m_253136_());
        
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Save"),
            button -> {
                LocalChat.saveConfig();
                this.m_7379_();
            }
        ).m_252794_(centerX - 50, startY + 60).m_253046_(100, 20).m_253136_());
        
        this.m_142416_(Button.m_253074_(
            Component.m_237113_("Back"),
            button -> this.m_7379_()
        ).m_252794_(centerX - 50, startY + 90).m_253046_(100, 20).m_253136_());
    }
    
    private void onDecrease(Button button) {
        changeRange(-10);
    }
    
    private void onIncrease(Button button) {
        changeRange(10);
    }
    
    /**
     * Clamps after adding, so from 195 a +10 gives min(200, 205) = 200 and from 25 a -10 gives
     * max(20, 15) = 20.
     */
    private void changeRange(int delta) {
        LocalChat.chatRange = Math.max(
            LocalChat.MIN_CHAT_RANGE,
            Math.min(LocalChat.MAX_CHAT_RANGE, LocalChat.chatRange + delta)
        );
    }
    
    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        
        // Recomputed on each call with the same formulas as m_7856_ so the text lines up with the
        // buttons.
        int centerX = this.f_96543_ / 2;
        int startY = this.f_96544_ / 2 - 50;
        
        // Title
        guiGraphics.m_280430_(
            this.f_96547_,
            this.f_96539_,
            centerX - this.f_96547_.m_92852_(this.f_96539_) / 2,
            20,
            0xFFFFFF
        );
        
        // Range display
        Component rangeText = Component.m_237113_("Chat Range: " + LocalChat.chatRange + " blocks");
        guiGraphics.m_280430_(
            this.f_96547_,
            rangeText,
            centerX - this.f_96547_.m_92852_(rangeText) / 2,
            startY - 20,
            0xCCCCCC
        );
        
        // Mode display
        Component modeText = Component.m_237113_("Mode: " + (LocalChat.globalChat ? "Global" : "Local"));
        guiGraphics.m_280430_(
            this.f_96547_,
            modeText,
            centerX - this.f_96547_.m_92852_(modeText) / 2,
            startY + 120,
            0xCCCCCC
        );
    }
    
    @Override
    public void m_7379_() {
        // With a parent, m_91152_ on f_96541_ switches back to it; without one the superclass
        // m_7379_ runs.
        if (this.parent != null) {
            this.f_96541_.m_91152_(this.parent);
        } else {
            super.m_7379_();
        }
    }
    
    @Override
    public boolean m_7043_() {
        return false;
    }
}
