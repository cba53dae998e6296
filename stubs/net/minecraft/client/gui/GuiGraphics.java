// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;

/** Drawing does nothing in this stand-in. */
public class GuiGraphics {
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {}
}
