/*
 * Assigns custom burn times to refined fuel, steel powder fuel and gunpowder, and speeds up
 * furnaces that hold one of them in their fuel slot. At the end of each server tick it
 * reflectively reads every level's ticker list, finds the furnace block entities, and raises their
 * private cooking progress field. The Field objects are found once and cached in statics. One
 * shared flag stops all reflective work after the first failure.
 */
package com.torrevio.event;

import com.mojang.logging.LogUtils;
import com.torrevio.item.ModItems;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * 燃料系统处理器：
 * - 精炼燃料、钢粉燃料、火药的燃烧时间
 * - 精炼燃料：烧炉速度+50%
 * - 钢粉燃料：烧炉速度+100%
 */
@Mod.EventBusSubscriber(modid = "steel")
public class FuelHandler {
    /**
     * Logs the one error that comes with the first reflection failure.
     */
    private static final Logger LOGGER = LogUtils.getLogger();
    
    // 精炼燃料：160秒燃烧时间
    private static final int REFINED_FUEL_BURN_TIME = 3200;
    // 钢粉燃料：2倍精炼燃料的燃烧时间
    private static final int STEEL_POWDER_FUEL_BURN_TIME = 6400;
    // 火药：10秒燃烧时间
    private static final int GUNPOWDER_BURN_TIME = 200;
    
    // 反射字段缓存
    private static Field COOKING_PROGRESS_FIELD = null;
    /**
     * Looked up on first use and reused afterwards. It holds the Field object only, not the list
     * inside it.
     */
    private static Field TICKABLE_BLOCK_ENTITIES_FIELD = null;
    /**
     * One shared flag. The first reflection failure in any helper is logged and turns off all three
     * for the rest of the run, and the speed bonus then stops.
     */
    private static boolean REFLECTION_AVAILABLE = true;
    
    /**
     * Any item other than the three fuels leaves the event untouched, so other burn times still
     * apply.
     */
    @SubscribeEvent
    public static void onFurnaceFuelBurnTime(FurnaceFuelBurnTimeEvent event) {
        ItemStack stack = event.getItemStack();
        
        if (stack.m_150930_(ModItems.REFINED_FUEL.get())) {
            event.setBurnTime(REFINED_FUEL_BURN_TIME);
        } else if (stack.m_150930_(ModItems.STEEL_POWDER_FUEL.get())) {
            event.setBurnTime(STEEL_POWDER_FUEL_BURN_TIME);
        } else if (stack.m_150930_(Items.f_42403_)) {
            // 火药：10秒燃烧时间
            event.setBurnTime(GUNPOWDER_BURN_TIME);
        }
    }
    
    /**
     * 在服务器 tick 结束时处理额外燃烧逻辑
     * 精炼燃料：+50% 烧炉速度（每 2 tick 额外增加 1 点进度）
     * 钢粉燃料：+100% 烧炉速度（每 tick 额外增加 1 点进度）
     * 火药：+900%（1000% - 100%）烧炉速度（每 tick 额外增加 9 点进度）
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs once per tick, in the END phase. Without this check, the bonus would be added in
        // both phases.
        if (event.phase != TickEvent.Phase.END) return;
        
        // The time is read once and shared by every level in this tick. It drives the
        // every-other-tick bonus for refined fuel.
        long gameTime = event.getServer().m_129783_().m_46467_();
        
        // Each level's ticker list is read fresh, so newly placed furnaces are found on the next
        // tick.
        for (ServerLevel level : event.getServer().m_129785_()) {
            List<BlockEntity> tickableBlockEntities = getTickableBlockEntities(level);
            
            for (BlockEntity be : tickableBlockEntities) {
                if (be instanceof AbstractFurnaceBlockEntity furnace) {
                    // Slot 1 is the furnace's fuel slot. The bonus follows the item now sitting
                    // there, not the item that is burning.
                    ItemStack fuelStack = furnace.m_8020_(1);
                    if (fuelStack.m_41619_()) {
                        continue;
                    }
                    
                    boolean isRefinedFuel = fuelStack.m_150930_(ModItems.REFINED_FUEL.get());
                    boolean isSteelPowderFuel = fuelStack.m_150930_(ModItems.STEEL_POWDER_FUEL.get());
                    boolean isGunpowder = fuelStack.m_150930_(Items.f_42403_);
                    
                    // 检查燃料类型
                    if (!isRefinedFuel && !isSteelPowderFuel && !isGunpowder) {
                        // Ordinary fuels get no bonus, and for them the reflective progress read
                        // is skipped.
                        continue;
                    }
                    
                    int cookingProgress = getCookingProgress(furnace);
                    
                    // A progress of 0 means nothing is cooking, so an idle furnace is not started.
                    // After a reflection failure the read also returns 0, which ends up here.
                    if (cookingProgress <= 0) {
                        continue;
                    }
                    
                    // A stack holds one item type, so at most one of the three flags is true and
                    // the order of this chain does not change the outcome.
                    if (isGunpowder) {
                        // 火药：每 tick 额外增加 9 点进度（+900%速度，等效于 10 倍）
                        setCookingProgress(furnace, cookingProgress + 9);
                    } else if (isSteelPowderFuel) {
                        // 钢粉燃料：每 tick 额外增加 1 点进度
                        setCookingProgress(furnace, cookingProgress + 1);
                    } else if (isRefinedFuel) {
                        // 精炼燃料：每2个 tick 额外增加 1 点进度（即+50%）
                        if (gameTime % 2 == 0) {
                            // For example, progress 10 becomes 11 only on even game times, so this
                            // adds half a point per tick on average.
                            setCookingProgress(furnace, cookingProgress + 1);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 获取可 tick 的方块实体列表
     */
    private static List<BlockEntity> getTickableBlockEntities(Level level) {
        // After a failure, an empty list makes onServerTick skip every level.
        if (!REFLECTION_AVAILABLE) {
            return new ArrayList<>();
        }
        
        try {
            if (TICKABLE_BLOCK_ENTITIES_FIELD == null) {
                // The game runs with SRG names: this is the level's list of block entity tickers.
                TICKABLE_BLOCK_ENTITIES_FIELD = Level.class.getDeclaredField("f_151512_");
                TICKABLE_BLOCK_ENTITIES_FIELD.setAccessible(true);
            }
            // The field is cached, but the list itself is read fresh on each call. Each ticker's
            // block entity is looked up at its position.
            List<BlockEntity> blockEntities = new ArrayList<>();
            // The cast is unchecked. A list of another element type would throw inside this try
            // and disable the feature.
            for (TickingBlockEntity ticker : (List<TickingBlockEntity>) TICKABLE_BLOCK_ENTITIES_FIELD.get(level)) {
                // A position with no block entity adds null here, and the instanceof check in
                // onServerTick skips it.
                blockEntities.add(level.m_7702_(ticker.m_142689_()));
            }
            return blockEntities;
        } catch (Exception e) {
            LOGGER.error("Steel fuel speed bonus disabled: reflection failed", e);
            REFLECTION_AVAILABLE = false;
            return new ArrayList<>();
        }
    }
    
    /**
     * 获取熔炉的 cookingProgress 字段值
     */
    private static int getCookingProgress(AbstractFurnaceBlockEntity furnace) {
        // Returning 0 makes the caller treat the furnace as idle.
        if (!REFLECTION_AVAILABLE) {
            return 0;
        }
        
        try {
            if (COOKING_PROGRESS_FIELD == null) {
                COOKING_PROGRESS_FIELD = AbstractFurnaceBlockEntity.class.getDeclaredField("f_58318_");
                COOKING_PROGRESS_FIELD.setAccessible(true);
            }
            // The getter and setter share this cached Field, so either one may be the first to
            // look it up.
            return COOKING_PROGRESS_FIELD.getInt(furnace);
        } catch (Exception e) {
            LOGGER.error("Steel fuel speed bonus disabled: reflection failed", e);
            REFLECTION_AVAILABLE = false;
            return 0;
        }
    }
    
    /**
     * 设置熔炉的 cookingProgress 字段值
     */
    private static void setCookingProgress(AbstractFurnaceBlockEntity furnace, int value) {
        // After a failure, the new value is silently dropped.
        if (!REFLECTION_AVAILABLE) {
            return;
        }
        
        try {
            if (COOKING_PROGRESS_FIELD == null) {
                COOKING_PROGRESS_FIELD = AbstractFurnaceBlockEntity.class.getDeclaredField("f_58318_");
                COOKING_PROGRESS_FIELD.setAccessible(true);
            }
            // The value is written without any upper bound, so a +9 step can push it past the cook
            // total.
            COOKING_PROGRESS_FIELD.setInt(furnace, value);
        } catch (Exception e) {
            LOGGER.error("Steel fuel speed bonus disabled: reflection failed", e);
            REFLECTION_AVAILABLE = false;
        }
    }
}
