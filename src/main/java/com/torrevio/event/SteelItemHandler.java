/*
 * Changes anvil and grindstone results for a fixed set of steel items. The anvil merges two copies
 * of the same steel item with a 12% durability bonus, or repairs one by 25% with an iron or steel
 * ingot. The grindstone merges two copies with a 5% bonus and keeps only the enchantments that
 * pass m_6589_. Every result is built from a copy of the left or top stack, and in each case
 * durability is capped at the maximum.
 */
package com.torrevio.event;

import com.torrevio.item.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.GrindstoneEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 处理钢物品的特殊规则：
 * - 铁砧：钢物品之间相加 +12%，铁锭或钢锭修复 +25%
 * - 磨石：钢物品之间相加 +5%，保留诅咒附魔
 */
@Mod.EventBusSubscriber(modid = "steel")
public class SteelItemHandler {
    
    /**
     * 判断物品是否是钢物品
     */
    private static boolean isSteelItem(ItemStack stack) {
        // Items are matched by identity against the listed ModItems entries, and an empty stack is
        // never a steel item.
        if (stack.m_41619_()) return false;
        return stack.m_41720_() == ModItems.STEEL_SWORD.get() ||
               stack.m_41720_() == ModItems.STEEL_KNIFE.get() ||
               stack.m_41720_() == ModItems.STEEL_LONGSWORD.get() ||
               stack.m_41720_() == ModItems.BATTLE_AXE.get() ||
               stack.m_41720_() == ModItems.STEEL_PICKAXE.get() ||
               stack.m_41720_() == ModItems.FIRE_AXE.get() ||
               stack.m_41720_() == ModItems.FIRE_SHOVEL.get() ||
               stack.m_41720_() == ModItems.CROWBAR.get() ||
               stack.m_41720_() == ModItems.STEEL_DONUT.get() ||
               stack.m_41720_() == ModItems.STEEL_HELMET.get() ||
               stack.m_41720_() == ModItems.STEEL_CHESTPLATE.get() ||
               stack.m_41720_() == ModItems.STEEL_LEGGINGS.get() ||
               stack.m_41720_() == ModItems.STEEL_BOOTS.get() ||
               stack.m_41720_() == ModItems.STEEL_ROUND_SHIELD.get() ||
               stack.m_41720_() == ModItems.STEEL_TOWER_SHIELD.get();
    }
    
    /**
     * 铁砧处理：
     * 1. 钢物品之间相加 +12% 耐久
     * 2. 使用铁锭或钢锭修复钢物品（原版不支持该修复材料时），每次修复 25% 耐久
     */
    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();  // 物品 1
        ItemStack right = event.getRight();  // 物品 2 或材料
        
        // If the left item is empty or not steel, the event is left unchanged and the anvil keeps
        // its normal result.
        if (left.m_41619_()) return;
        if (!isSteelItem(left)) return;
        
        // 情况1：钢物品之间相加 +12%
        if (right.m_41720_() == left.m_41720_() && isSteelItem(right)) {
            // Both stacks are the same item, so the left maximum serves for the right as well.
            int maxDurability = left.m_41776_();
            
            if (maxDurability <= 0) return;
            
            // 获取当前剩余耐久
            int leftRemaining = maxDurability - left.m_41773_();
            // Worked example with a maximum of 1000: damages of 600 and 700 leave 400 and 300
            // remaining. The bonus is ceil(120) = 120, the total is 820, and the output damage is
            // 180.
            int rightRemaining = maxDurability - right.m_41773_();
            
            // 计算 +12% 额外耐久加成 (ceil确保至少+1耐久)
            int bonus = (int) Math.ceil(maxDurability * 0.12);
            
            // 合并耐久，但不超过最大值
            int totalRemaining = Math.min(leftRemaining + rightRemaining + bonus, maxDurability);
            
            // 创建输出物品
            ItemStack output = left.m_41777_();
            // The merged result is stored as damage, meaning the maximum minus the capped
            // remaining durability.
            output.m_41721_(maxDurability - totalRemaining);
            
            // 清除工作惩罚
            if (output.m_41783_() != null && output.m_41783_().m_128441_("RepairCost")) {
                // The tag is removed only when it exists, so a stack with no tag is left as it is.
                output.m_41783_().m_128473_("RepairCost");
            }
            
            // A cost of 1 and a material cost of 1 apply to every merge, whatever the durability
            // gained. The early return keeps the ingot branch from running.
            event.setOutput(output);
            event.setCost(1);
            event.setMaterialCost(1);
            return;
        }
        
        // 情况2：铁锭或钢锭修复钢物品，每次修复 25% 耐久
        if (right.m_150930_(Items.f_42416_) || right.m_150930_(ModItems.STEEL_INGOT.get())) {
            // Any right item other than the two ingots falls through with no output, leaving the
            // anvil unchanged.
            int maxDurability = left.m_41776_();
            
            if (maxDurability <= 0) return;
            // An undamaged item gets no ingot result.
            if (left.m_41773_() <= 0) return; // 已经满耐久
            
            // 原版已支持该修复材料时交给原版逻辑处理
            if (left.m_41720_().m_6832_(left, right)) {
                return;
            }
            
            // 计算 25% 耐久（ceil确保至少+1耐久）
            int repairAmount = (int) Math.ceil(maxDurability * 0.25);
            
            // Example with a maximum of 250: the repair is ceil(62.5) = 63. A damage of 100
            // becomes 37, and a damage of 40 is clamped to 0.
            int newDamage = Math.max(0, left.m_41773_() - repairAmount);
            
            ItemStack output = left.m_41777_();
            // Each operation takes one ingot, so a full repair from heavy damage needs several
            // passes.
            output.m_41721_(newDamage);
            
            event.setOutput(output);
            event.setCost(1);
            event.setMaterialCost(1);
        }
    }
    
    /**
     * 磨石处理：
     * 1. 钢物品之间相加 +5% 耐久
     * 2. 只保留诅咒附魔
     */
    @SubscribeEvent
    public static void onGrindstonePlace(GrindstoneEvent.OnPlaceItem event) {
        ItemStack top = event.getTopItem();
        ItemStack bottom = event.getBottomItem();
        
        // Both slots must hold a steel item of the same kind; otherwise the grindstone keeps its
        // normal output.
        if (top.m_41619_() || bottom.m_41619_()) return;
        if (!isSteelItem(top) || !isSteelItem(bottom)) return;
        // Same-item check, which lets the top maximum stand in for both stacks.
        if (top.m_41720_() != bottom.m_41720_()) return;
        
        int maxDurability = top.m_41776_();
        if (maxDurability <= 0) return;
        
        // 获取当前剩余耐久
        int remaining1 = maxDurability - top.m_41773_();
        // Example with a maximum of 1000: the bonus is ceil(50) = 50. Remainders of 300 and 200
        // give 550, stored as damage 450.
        int remaining2 = maxDurability - bottom.m_41773_();
        
        // 计算 +5% 额外耐久加成（ceil确保至少+1耐久）
        int bonus = (int) Math.ceil(maxDurability * 0.05);
        
        // 合并耐久，但不超过最大值
        int totalRemaining = Math.min(remaining1 + remaining2 + bonus, maxDurability);
        
        // 创建输出物品
        ItemStack output = top.m_41777_();
        
        // 处理附魔：只保留诅咒附魔
        Map<Enchantment, Integer> curses = new HashMap<>();
        // Enchantments are read only from the top copy, so those on the bottom item are not
        // carried over.
        Map<Enchantment, Integer> allEnch = EnchantmentHelper.m_44831_(output);
        
        for (Map.Entry<Enchantment, Integer> entry : allEnch.entrySet()) {
            if (entry.getKey().m_6589_()) {
                curses.put(entry.getKey(), entry.getValue());
            }
        }
        
        // 清除所有附魔，然后重新添加诅咒
        output.m_41749_("Enchantments");
        // Both tags are removed after the map is collected. Clearing first would leave nothing to
        // filter.
        output.m_41749_("StoredEnchantments");
        
        for (Map.Entry<Enchantment, Integer> entry : curses.entrySet()) {
            // Only the entries kept above are written back, at their original levels.
            output.m_41663_(entry.getKey(), entry.getValue());
        }
        
        // Damage is set last, on the same copy that holds the filtered enchantments.
        output.m_41721_(maxDurability - totalRemaining);
        
        event.setOutput(output);
    }
}
