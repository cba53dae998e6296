// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraftforge.items;

import net.minecraft.world.Container;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** A menu slot over one slot of an item handler. */
public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        super(new Container() {
            @Override public int m_6643_() { return 0; }
            @Override public ItemStack m_8020_(int slot) { return ItemStack.f_41583_; }
            @Override public void m_6836_(int slot, ItemStack stack) {}
        }, index, x, y);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(index); }
    @Override public void m_5852_(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack); }
    @Override public void m_6654_() {}
    @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(index, stack); }
    /**
     * Forge works this out by simulating an insert into the handler, but this stub just takes the
     * smaller of the slot limit and the item's maximum stack size.
     */
    @Override public int m_5866_(ItemStack stack) { return Math.min(itemHandler.getSlotLimit(index), stack.m_41741_()); }

    public IItemHandler getItemHandler() { return itemHandler; }
}
