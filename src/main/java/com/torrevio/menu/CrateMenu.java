package com.torrevio.menu;

import com.torrevio.SteelMod;
import com.torrevio.block.ModBlocks;
import com.torrevio.block.entity.CrateBlockEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The crate's 4 slots on the handler it is given, then the player's 27 inventory and 9 hotbar
 * slots. The slots read and write the handler itself, so a change here is a change in the crate.
 */
public class CrateMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;

    public CrateMenu(int id, Inventory playerInventory, IItemHandler itemHandler, ContainerLevelAccess access) {
        super(SteelMod.CRATE_MENU.get(), id);
        this.access = access;

        // The crate's slots sit in one row in the middle of the screen.
        for (int i = 0; i < CrateBlockEntity.SLOT_COUNT; i++) {
            m_38897_(new SlotItemHandler(itemHandler, i, 53 + i * 18, 35));
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * The client's factory: the same menu on a fresh handler, since the crate's own handler lives
     * on the server.
     */
    public static CrateMenu create(int id, Inventory playerInventory, FriendlyByteBuf buffer) {
        return new CrateMenu(id, playerInventory, new ItemStackHandler(CrateBlockEntity.SLOT_COUNT), ContainerLevelAccess.f_39287_);
    }

    /**
     * Shift-click moves a crate stack to the player's slots, and a player's stack to the crate.
     * An empty result tells the game nothing more can move.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) {
            return ItemStack.f_41583_;
        }
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        int crateSlots = CrateBlockEntity.SLOT_COUNT;
        if (index < crateSlots) {
            if (!this.m_38903_(stack, crateSlots, this.f_38839_.size(), true)) {
                return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(stack, 0, crateSlots, false)) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        return original;
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(access, player, ModBlocks.CRATE.get());
    }
}
