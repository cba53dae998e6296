// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.server;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** The game's own actions on blocks, items and entities, in the order the game performs them. */
public class StandInHost {
    public static InteractionResult useBlock(Level level, Player player, BlockPos pos, InteractionHand hand) {
        BlockState state = level.m_8055_(pos);
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false);
        return state.m_60734_().m_6227_(state, level, pos, player, hand, hit);
    }

    /** playerWillDestroy, removal, then playerDestroy with a copy of the held stack when the player could harvest it. */
    public static void breakBlock(Level level, Player player, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        BlockEntity blockEntity = level.m_7702_(pos);
        ItemStack tool = player.m_21205_().m_41777_();
        boolean canHarvest = !state.m_60734_().requiresCorrectTool() || tool.m_41720_().m_8096_(state);
        state.m_60734_().m_5707_(level, pos, state, player);
        level.m_46597_(pos, Blocks.f_50016_.m_49966_());
        if (!player.m_7500_() && canHarvest) state.m_60734_().m_6240_(level, player, pos, state, blockEntity, tool);
    }

    /** setBlock, then setPlacedBy with the stack, which is used up. */
    public static void placeBlock(Level level, Player player, BlockPos pos, ItemStack stack) {
        BlockState state = ((BlockItem) stack.m_41720_()).m_40614_().m_49966_();
        level.m_46597_(pos, state);
        state.m_60734_().m_6402_(level, pos, state, player, stack);
        if (!player.m_7500_()) stack.m_41774_(1);
    }

    /** Posts RightClickItem; when it is canceled its result stands, else the item is used. */
    public static InteractionResult useItem(Level level, Player player, InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(player, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        InteractionResultHolder<ItemStack> result = player.m_21120_(hand).m_41720_().m_7203_(level, player, hand);
        player.m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /** Finishes the item in use; its result takes its place in the hand. */
    public static ItemStack finishUsingItem(Level level, Player player) {
        ItemStack stack = player.m_21211_();
        InteractionHand hand = player.m_21205_() == stack ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        ItemStack result = stack.m_41720_().m_5922_(stack, level, player);
        player.m_21008_(hand, result);
        player.m_5810_();
        return result;
    }

    /** A melee hit with the main hand; the weapon's hurtEnemy follows a hit that lands. */
    public static boolean attack(Player player, LivingEntity target, float damage) {
        if (!target.m_6469_(player.m_269291_().m_269075_(player), damage)) return false;
        ItemStack weapon = player.m_21205_();
        weapon.m_41720_().m_7579_(weapon, target, player);
        return true;
    }

    /** The recipe matching the grid, assembled, and onCraftedBy on the result; empty when none matches. */
    public static ItemStack craft(ServerLevel level, Player player, CraftingContainer grid) {
        ItemStack result = level.m_7654_().m_129894_().m_44015_(RecipeType.f_44107_, grid, level)
                .map(recipe -> recipe.m_5874_(grid, level.m_9598_())).orElse(ItemStack.f_41583_);
        if (!result.m_41619_()) result.m_41678_(level, player, result.m_41613_());
        return result;
    }
}
