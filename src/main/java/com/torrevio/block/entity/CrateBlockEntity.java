/*
 * Holds a four-slot item store for a crate block, saves and loads it under the "Inventory" tag,
 * and opens a CrateMenu that works directly on that store. fillCrateWithRandomLoot fills every
 * slot on the server from a static weighted pool, which is built once on first use. The pool list
 * and its total weight are shared static state, and both are set inside getLootPool. Each slot
 * change goes through the handler's onContentsChanged, which calls m_6596_.
 */
package com.torrevio.block.entity;

import com.torrevio.item.ModItems;
import com.torrevio.menu.CrateMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.items.ItemStackHandler;

public class CrateBlockEntity extends BlockEntity implements MenuProvider {
    
    public static final int SLOT_COUNT = 4;
    
    /**
     * Every setStackInSlot call on this handler runs onContentsChanged, so setItems and the loot
     * fill also reach m_6596_ once per slot.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(SLOT_COUNT) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };
    
    /**
     * CRATE_BLOCK_ENTITY.get() is resolved on each construction, so the type has to be registered
     * through ModBlockEntities before any crate is created.
     */
    public CrateBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CRATE_BLOCK_ENTITY.get(), pos, state);
    }
    
    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        
        // The compound is read only when "Inventory" holds a compound; if it is missing, the slots
        // keep whatever they held before.
        if (tag.m_128425_("Inventory", 10)) { // 10 = CompoundTag
            itemHandler.deserializeNBT(tag.m_128469_("Inventory"));
        }
    }
    
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // The key must match the one read in m_142466_, or saved contents are not restored on
        // load.
        tag.m_128365_("Inventory", itemHandler.serializeNBT());
    }
    
    /**
     * Get the update tag for client synchronization
     */
    @Override
    public CompoundTag m_5995_() {
        // Only what super builds is returned, and the inventory tag is not added here;
        // handleUpdateTag below also only delegates.
        return super.m_5995_();
    }
    
    /**
     * Handle loading the update tag from server
     */
    @Override
    public void handleUpdateTag(CompoundTag tag) {
        super.handleUpdateTag(tag);
    }
    
    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }
    
    /**
     * Builds a list of exactly SLOT_COUNT entries, in slot order, each set from m_41777_ of that
     * slot's stack.
     */
    public NonNullList<ItemStack> getItems() {
        NonNullList<ItemStack> items = NonNullList.m_122780_(SLOT_COUNT, ItemStack.f_41583_);
        for (int i = 0; i < SLOT_COUNT; i++) {
            items.set(i, itemHandler.getStackInSlot(i).m_41777_());
        }
        return items;
    }
    
    /**
     * A shorter list fills the remaining slots with ItemStack.f_41583_, and a longer one has its
     * extra entries ignored. For example, a list of 2 sets slots 2 and 3 to f_41583_, and a list
     * of 6 drops entries 4 and 5.
     */
    public void setItems(NonNullList<ItemStack> newItems) {
        for (int i = 0; i < SLOT_COUNT; i++) {
            if (i < newItems.size()) {
                itemHandler.setStackInSlot(i, newItems.get(i).m_41777_());
            } else {
                itemHandler.setStackInSlot(i, ItemStack.f_41583_);
            }
        }
    }
    
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        // The menu gets the live itemHandler rather than the list from getItems.
        return new CrateMenu(id, playerInventory, itemHandler, ContainerLevelAccess.m_39289_(f_58857_, f_58858_));
    }
    
    @Override
    public Component m_5446_() {
        // The translation key uses the same "steel" namespace as the registers.
        return Component.m_237115_("block.steel.crate");
    }
    
    /**
     * Both statics are filled together on the first getLootPool call, and CACHED_TOTAL_WEIGHT
     * reads 0 until that call.
     */
    private static List<LootEntry> CACHED_LOOT_POOL = null;
    private static int CACHED_TOTAL_WEIGHT = 0;
    
    /**
     * The weights add up to 100 (25+15+10+10+20+3+1+5+5+6), so each weight is also the entry's
     * percent chance per slot.
     */
    private static List<LootEntry> getLootPool() {
        if (CACHED_LOOT_POOL == null) {
            CACHED_LOOT_POOL = new ArrayList<>();
            // 1. (25%)
            CACHED_LOOT_POOL.add(new LootEntry(() -> new ItemStack(Items.f_42406_, 1), 25));
            // 2. 钢锭 (15%)
            CACHED_LOOT_POOL.add(new LootEntry(() -> new ItemStack(ModItems.STEEL_INGOT.get(), 1), 15));
            // 3. 粗铁 (10%)
            CACHED_LOOT_POOL.add(new LootEntry(() -> new ItemStack(ModItems.RAW_IRON.get(), 2), 10));
            // 4. 铁-碳混合物 (10%)
            CACHED_LOOT_POOL.add(new LootEntry(() -> new ItemStack(ModItems.IRON_CARBON_MIXTURE.get(), 3), 10));
            // 5. (20%)
            CACHED_LOOT_POOL.add(new LootEntry(() -> new ItemStack(Items.f_151050_, 3), 20));
            // 6. (3%)
            CACHED_LOOT_POOL.add(new LootEntry(() -> new ItemStack(Items.f_42417_, 2), 3));
            // 7. (1%)
            CACHED_LOOT_POOL.add(new LootEntry(() -> new ItemStack(Items.f_42415_, 1), 1));
            // 8. 斧头 (5%)
            CACHED_LOOT_POOL.add(new LootEntry(() -> new ItemStack(ModItems.FIRE_AXE.get(), 1), 5));
            // 9. 钩棒 (5%)
            CACHED_LOOT_POOL.add(new LootEntry(() -> new ItemStack(ModItems.CROWBAR.get(), 1), 5));
            // 10. (6%)
            CACHED_LOOT_POOL.add(new LootEntry(() -> new ItemStack(Items.f_42616_, 6), 6));
            
            // 计算总权重
            CACHED_TOTAL_WEIGHT = CACHED_LOOT_POOL.stream().mapToInt(LootEntry::weight).sum();
        }
        return CACHED_LOOT_POOL;
    }
    
    /**
     * 填充随机物品到宝箱
     */
    public static void fillCrateWithRandomLoot(Level level, BlockPos pos) {
        // 只在服务器端执行
        if (level.f_46443_) return;
        
        // If the block entity is missing or is not a crate, the method returns without changing
        // anything.
        BlockEntity be = level.m_7702_(pos);
        if (!(be instanceof CrateBlockEntity crate)) return;
        
        RandomSource random = level.f_46441_;
        List<LootEntry> pool = getLootPool();
        // This read is valid only because getLootPool ran on the line before and set the total.
        int totalWeight = CACHED_TOTAL_WEIGHT;
        
        // 为每个槽位独立生成随机物品
        for (int i = 0; i < SLOT_COUNT; i++) {
            // 随机抽取概率
            int roll = random.m_188503_(totalWeight);
            int current = 0;
            
            // Walks the running sum of weights until it passes the roll. For example, roll 45
            // gives 25, then 40, then 50, and 45 < 50 selects the third entry. The last sum is 100
            // and rolls go up to 99, so every slot is replaced.
            for (LootEntry entry : pool) {
                current += entry.weight();
                if (roll < current) {
                    // The supplier builds a new stack on each call, so two slots that draw the
                    // same entry hold separate stacks.
                    crate.itemHandler.setStackInSlot(i, entry.supplier().get());
                    break;
                }
            }
        }
        
        // 通知方块实体数据已更改
        crate.m_6596_();
    }
    
    /**
     * 掉落表条目
     */
    private record LootEntry(Supplier<ItemStack> supplier, int weight) {}
}
