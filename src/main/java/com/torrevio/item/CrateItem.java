/*
 * Item form of the crate block: it returns false from m_142095_ and, when a stack holds a
 * "BlockEntityTag" entry, adds a translated tooltip line before the base class appends its own
 * lines.
 */
package com.torrevio.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class CrateItem extends BlockItem {
    public CrateItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public boolean m_142095_() {
        return false; // 不能放入其他容器物品中
    }

    /**
     * The && short-circuits, so m_41783_ is only read once m_41782_ has returned true, and the
     * custom line always lands above the superclass lines.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // 先添加自定义的 Tooltip
        if (stack.m_41782_() && stack.m_41783_().m_128441_("BlockEntityTag")) {
            tooltip.add(Component.m_237115_("tooltip.steel.crate.has_items"));
        }
        // 然后调用父类的方法处理其他 Tooltip
        super.m_7373_(stack, level, tooltip, flag);
    }
}
