// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component f_96539_;
    public int f_96543_ = 427;
    public int f_96544_ = 240;

    protected Screen(Component title) { this.f_96539_ = title; }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
}
