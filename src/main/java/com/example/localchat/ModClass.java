/*
 * Mod entry point: the constructor hooks commonSetup onto the mod event bus and registers the
 * LocalChat singleton on the Forge event bus, and commonSetup then loads the saved range through
 * LocalChat.loadConfig.
 */
package com.example.localchat;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("localchat")
public class ModClass {
    
    public static final String MOD_ID = "localchat";
    private static final Logger LOGGER = LogUtils.getLogger();
    
    public ModClass() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        
        modEventBus.addListener(this::commonSetup);
        // Registering the instance, not the class, is what delivers events to the non-static
        // onClientTick.
        MinecraftForge.EVENT_BUS.register(LocalChat.getInstance());
        
        LOGGER.info("LocalChat Mod initialized!");
    }
    
    private void commonSetup(final FMLCommonSetupEvent event) {
        LocalChat.loadConfig();
        LOGGER.info("LocalChat config loaded. Default range: {}", LocalChat.DEFAULT_CHAT_RANGE);
    }
}
