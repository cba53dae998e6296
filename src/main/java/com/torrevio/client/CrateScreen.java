/*
 * Draws the crate menu's screen on the client by overriding one parent hook, m_7286_. That hook
 * hands the crate texture to the graphics object, together with the inherited f_97735_, f_97736_,
 * f_97726_ and f_97727_ values and texture offset 0, 0.
 */
package com.torrevio.client;

import com.torrevio.SteelMod;
import com.torrevio.menu.CrateMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/**
 * Client-only screen for CrateMenu. The title and the inventory labels are drawn by the parent.
 */
public class CrateScreen extends AbstractContainerScreen<CrateMenu> {
    /**
     * Points at textures/gui/crate.png under the mod's own namespace rather than the game's.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(SteelMod.MOD_ID, "textures/gui/crate.png");

    public CrateScreen(CrateMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.m_280218_(TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
    }
}
