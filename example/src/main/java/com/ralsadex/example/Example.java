package com.ralsadex.example;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import net.fabricmc.loader.GameHost;
import net.minecraft.class_3222;
import net.minecraft.class_437;

/**
 * Plays the game's part around the mod: starts it with one player, opens the shop GUI, moves the
 * mouse and clicks, printing what each step gives.
 */
public class Example {
    private static GameHost host;

    public static void main(String[] args) throws Exception {
        host = GameHost.start(1920, 1080, 2);
        class_3222 player = host.join("Steve", UUID.nameUUIDFromBytes("Steve".getBytes()));

        step("The server opens the shop GUI for " + player);
        new ShopGUI(player, "page 1").open();
        frameUntil(() -> host.client.field_1755 != null);
        class_437 shop = host.client.field_1755;
        System.out.println("client screen: " + shop.getClass().getSimpleName());

        step("A frame with the mouse over the buy button (tooltip drawn, cursor HAND)");
        host.frame(480, 270);
        step("A frame with the mouse elsewhere (no tooltip, cursor NONE)");
        host.frame(20, 20);

        step("Click on the buy button: the server method runs");
        host.click(480, 270, 0);
        frameUntil(() -> ShopGUI.purchases.get() == 1);

        step("Click outside every button: nothing runs");
        host.click(20, 20, 0);
        Thread.sleep(300);
        System.out.println("purchases: " + ShopGUI.purchases.get());

        step("Click on the open button: a new shop GUI opens with the argument \"page 2\"");
        host.click(600, 370, 0);
        frameUntil(() -> host.client.field_1755 != shop);
        host.frame(20, 20);

        System.exit(0);
    }

    private static void step(String title) {
        System.out.println();
        System.out.println("== " + title);
    }

    private static void frameUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            host.frame(20, 20);
        }
    }
}
