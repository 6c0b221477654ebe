/*
 * Replaces the player list HUD drawing with one built from the PlayerList the client holds. The
 * hook runs at the start of render and cancels on every path, so the vanilla list is never drawn.
 * It caps entries at 80 and splits them into columns of at most 20 rows, with each column as wide
 * as the widest name. It then draws an optional wrapped header, a background, a cell per entry and
 * an optional wrapped footer, all centred on the window width.
 */
package com.ralsadex.guimanager.mixin;

import com.mojang.blaze3d.systems.RenderSystem;
import com.ralsadex.guimanager.client.MythicalGUIClient;
import com.ralsadex.guimanager.client.utils.TextureUtils;
import com.ralsadex.guimanager.common.dto.PlayerList;
import com.ralsadex.guimanager.common.dto.PlayerListEntry;
import com.ralsadex.guimanager.utils.InternetUtils;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_269;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_355;
import net.minecraft.class_5481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_355.class)
public abstract class PlayerListHudMixin {
    @Inject(at = @At("HEAD"), method = "render", cancellable = true)
    public void render(class_332 context, int scaledWindowWidth, class_269 scoreboard, class_266 objective, CallbackInfo ci) {
        PlayerList playerList = MythicalGUIClient.getInstance().getPlayerList();
        // With no list received, nothing is drawn at all, not even the vanilla list.
        if (playerList == null) {
            ci.cancel();

            return;
        }

        List<PlayerListEntry> entries = playerList.getOrderedPlayerList();

        if (entries == null || entries.isEmpty()) {
            ci.cancel();

            return;
        }

        class_2561 header = playerList.getHeader();
        class_2561 footer = playerList.getFooter();

        // Only the first 80 entries are shown; any beyond that are dropped.
        entries = entries.subList(0, Math.min(entries.size(), 80));

        // Pixel width of the widest display name; it sets the width of every column.
        int maxNameWidth = 0;
        for (final PlayerListEntry entry : entries) {
            int nameWidth = class_310.method_1551().field_1772.method_27525(entry.getDisplayName());

            maxNameWidth = Math.max(maxNameWidth, nameWidth);
        }

        int tabListSize = entries.size();

        int rows = tabListSize;
        int columns = 1;

        // Adds columns until each holds at most 20 rows, with rows as a ceiling division. For 45
        // entries, 2 columns give 23 rows and 3 give 15, so the result is 3 columns of 15.
        while (rows > 20) {
            columns++;
            rows = (tabListSize + columns - 1) / columns;
        }

        // Client Connection
        boolean encryptedConnection = false;

        // encryptedConnection stays false when method_1562 returns null. When true, 9 extra pixels
        // per column are reserved for an avatar.
        if (class_310.method_1551().method_1562() != null) {
            encryptedConnection = class_310.method_1551().method_1542() || class_310.method_1551().method_1562().method_48296().method_10771();
        }

        // Sizes
        int maxRequiredWidth = columns * ((encryptedConnection ? 9 : 0) + maxNameWidth);
        // Total width is capped at the window width minus 50 before dividing. Example: 3 columns,
        // 60 px names, avatars on: required is 3 * 69 = 207, and a 427 px window allows 377, so
        // each column is 69 px.
        int width = Math.min(maxRequiredWidth, scaledWindowWidth - 50) / columns;

        // Centres the grid, counting the 5-pixel gaps between columns. With the numbers above, the
        // grid is 217 wide and startX = 213 - 108 = 105.
        int startX = scaledWindowWidth / 2 - (width * columns + (columns - 1) * 5) / 2;
        int startY = 10;

        // Starts as the grid width and grows to the widest header or footer line, so the
        // backgrounds cover all text.
        int maxWidth = width * columns + (columns - 1) * 5;

        List<class_5481> headerLines = null;

        // Header and footer are skipped when null or empty. Their lines come from method_1728 with
        // a width limit of scaledWindowWidth - 50.
        if (header != null && !header.getString().isEmpty()) {
            headerLines = class_310.method_1551().field_1772.method_1728(header, scaledWindowWidth - 50);

            for (final class_5481 line : headerLines) {
                maxWidth = Math.max(maxWidth, class_310.method_1551().field_1772.method_30880(line));
            }
        }

        List<class_5481> footerLines = null;

        if (footer != null && !footer.getString().isEmpty()) {
            footerLines = class_310.method_1551().field_1772.method_1728(footer, scaledWindowWidth - 50);

            for (final class_5481 line : footerLines) {
                maxWidth = Math.max(maxWidth, class_310.method_1551().field_1772.method_30880(line));
            }
        }

        // Render BG and header
        if (headerLines != null) {
            // Backgrounds use Integer.MIN_VALUE, bits 0x80000000, as their colour. Each text line
            // takes 9 pixels of height.
            context.method_25294(scaledWindowWidth / 2 - maxWidth / 2 - 1, startY - 1, scaledWindowWidth / 2 + maxWidth / 2 + 1, startY + headerLines.size() * 9, Integer.MIN_VALUE);

            for (final class_5481 line : headerLines) {
                int lineWidth = class_310.method_1551().field_1772.method_30880(line);

                context.method_35720(class_310.method_1551().field_1772, line, scaledWindowWidth / 2 - lineWidth / 2, startY, -1);
                startY += 9;
            }

            // Leaves a one-pixel gap between the header and the player grid.
            startY++;
        }

        // Render BG
        context.method_25294(scaledWindowWidth / 2 - maxWidth / 2 - 1, startY - 1, scaledWindowWidth / 2 + maxWidth / 2 + 1, startY + rows * 9, Integer.MIN_VALUE);

        // The cell fill colour comes from method_19344 with 0x20FFFFFF as its argument.
        int backgroundColor = class_310.method_1551().field_1690.method_19344(0x20FFFFFF);

        for (int i = 0; i < tabListSize; i++) {
            // Entries fill each column top to bottom: with 15 rows, index 17 lands in column 1,
            // row 2.
            int column = i / rows;
            int row = i % rows;

            int x = startX + column * width + column * 5;
            int y = startY + row * 9;

            // Render entry
            context.method_25294(x, y, x + width, y + 8, backgroundColor);
            // Resets the shader colour to opaque white and enables default blending before each
            // entry's avatar and name are drawn.
            RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();

            if (i < entries.size()) {
                final PlayerListEntry entry = entries.get(i);

                if (encryptedConnection) {
                    // Avatars are drawn only on an encrypted connection, from a texture looked up
                    // by the avatar URL for the entry's name. A null id draws no avatar and leaves
                    // the name at its original x.
                    class_2960 id = TextureUtils.getDynamicTexture(InternetUtils.getAvatarURL(entry.getName()));

                    if (id != null) {
                        context.method_25293(id, x, y, 8, 8, 0.0f, 0.0f, 8, 8, 8, 8);
                        // Moves the name past the 8-pixel icon plus a 1-pixel gap, which are the 9
                        // pixels reserved in the column width.
                        x += 9;
                    }
                }

                context.method_27535(class_310.method_1551().field_1772, entry.getDisplayName(), x, y, -1);
            }
        }

        // Render Footer
        if (footerLines != null) {
            // The footer starts one pixel below the last grid row, counted from rows, not from how
            // many entries the final column holds.
            startY += rows * 9 + 1;

            context.method_25294(scaledWindowWidth / 2 - maxWidth / 2 - 1, startY - 1, scaledWindowWidth / 2 + maxWidth / 2 + 1, startY + footerLines.size() * 9, Integer.MIN_VALUE);

            for (final class_5481 line : footerLines) {
                int lineWidth = class_310.method_1551().field_1772.method_30880(line);

                context.method_35720(class_310.method_1551().field_1772, line, scaledWindowWidth / 2 - lineWidth / 2, startY, -1);
                startY += 9;
            }
        }

        // Cancelling after drawing keeps the vanilla list from rendering over this one.
        ci.cancel();
    }
}
