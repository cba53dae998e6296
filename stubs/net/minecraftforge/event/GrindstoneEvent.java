// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraftforge.event;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * Unlike Forge's event, carries no experience value; getXp and setXp are absent.
 */
public class GrindstoneEvent extends Event {
    private final ItemStack top;
    private final ItemStack bottom;

    public GrindstoneEvent(ItemStack top, ItemStack bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    public ItemStack getTopItem() { return top; }
    public ItemStack getBottomItem() { return bottom; }

    public static class OnPlaceItem extends GrindstoneEvent {
        private ItemStack output = ItemStack.f_41583_;

        public OnPlaceItem(ItemStack top, ItemStack bottom) { super(top, bottom); }

        public ItemStack getOutput() { return output; }
        public void setOutput(ItemStack output) { this.output = output; }
    }
}
