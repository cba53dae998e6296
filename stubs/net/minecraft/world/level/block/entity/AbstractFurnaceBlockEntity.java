// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;

/** Slot 0 the input, 1 the fuel, 2 the result. It burns fuel and counts its cooking progress up while it has input. */
public abstract class AbstractFurnaceBlockEntity extends BlockEntity implements Container {
    protected NonNullList<ItemStack> f_58310_ = NonNullList.m_122780_(3, ItemStack.f_41583_);
    int litTime;
    int f_58318_;

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }

    @Override public int m_6643_() { return 3; }
    @Override public ItemStack m_8020_(int slot) { return f_58310_.get(slot); }
    @Override public void m_6836_(int slot, ItemStack stack) { f_58310_.set(slot, stack); }

    /** The burn time the game asks of FurnaceFuelBurnTimeEvent; 0 for no fuel. */
    protected int m_7743_(ItemStack fuel) {
        if (fuel.m_41619_()) return 0;
        FurnaceFuelBurnTimeEvent event = new FurnaceFuelBurnTimeEvent(fuel, -1, RecipeType.f_44107_);
        MinecraftForge.EVENT_BUS.post(event);
        return Math.max(event.getBurnTime(), 0);
    }

    public static void m_155013_(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity furnace) {
        boolean hasInput = !furnace.m_8020_(0).m_41619_();
        if (furnace.litTime <= 0 && hasInput) {
            int burnTime = furnace.m_7743_(furnace.m_8020_(1));
            if (burnTime > 0) {
                furnace.litTime = burnTime;
                furnace.m_8020_(1).m_41774_(1);
            }
        }
        if (furnace.litTime > 0) {
            furnace.litTime--;
            furnace.f_58318_ = hasInput ? furnace.f_58318_ + 1 : 0;
        }
    }

    public int getCookingProgress() { return f_58318_; }
}
