// Stand-in for the game client's start with Forge's loader.
package net.minecraft.client.main;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import java.util.Scanner;

public class Main {
    private static final Minecraft MINECRAFT = Minecraft.m_91087_();

    /**
     * Reads stdin lines as input, unlike the real client, which opens a game window.
     */
    public static void main(String[] args) throws Exception {
        load(args);
        join();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            input(in.nextLine());
        }
    }

    public static void load(String... classNames) throws Exception {
        IEventBus modBus = FMLJavaModLoadingContext.modEventBus = new IEventBus();
        for (String name : classNames) {
            Class<?> type = Class.forName(name);
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor().newInstance();
            }
            // Dist and modid are not checked here, unlike Forge.
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
    }

    public static void join() {
        MINECRAFT.f_91074_ = new LocalPlayer();
        MINECRAFT.f_91073_ = new ClientLevel();
    }

    public static void input(String line) {
        if (line.length() == 1) {
            KeyMapping.press(Character.toUpperCase(line.charAt(0)));
        } else if (MINECRAFT.screen != null) {
            GuiGraphics frame = draw();
            for (Button button : MINECRAFT.screen.renderables) {
                if (line.equals(frame.at(button.x, button.y))) {
                    button.press();
                    break;
                }
            }
        }
        // One tick per input line; Minecraft ticks on a timer, twenty times a second.
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        if (MINECRAFT.screen != null) {
            System.out.print(draw());
        }
    }

    private static GuiGraphics draw() {
        GuiGraphics frame = new GuiGraphics();
        MINECRAFT.screen.m_88315_(frame, 0, 0, 0);
        return frame;
    }
}
