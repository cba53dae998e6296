/*
 * Checks the crate block from use to break to placement on small server and client levels.
 * `crate()` sets up the shared fixture: a crate at POS with a five-stack in slot 0, a steel ingot
 * in slot 2 and slot 1 left empty. `contents()` reads back just those two slots so they can be
 * compared with CONTENTS, and `drops()` collects every item entity a break leaves behind. The
 * tests cover the menu and save tag, the crate item kept by the steel pickaxe, the loose drops
 * from every other tool or in creative, and destroy progress per tool and tier.
 */
package com.torrevio;

import static org.junit.jupiter.api.Assertions.*;

import com.torrevio.block.ModBlocks;
import com.torrevio.block.entity.CrateBlockEntity;
import com.torrevio.item.ModItems;
import com.torrevio.menu.CrateMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.StandInHost;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.items.SlotItemHandler;

import org.junit.jupiter.api.Test;

class CrateTest extends GameTestBase {
    private static final BlockPos POS = new BlockPos(0, 64, 2);
    /**
     * Slot 0 comes first and slot 2 second, matching what `crate()` fills and the order in which
     * `contents()` reads. The empty slot 1 is not part of the list.
     */
    private static final List<String> CONTENTS = List.of("5 minecraft:f_42416_", "1 steel:steel_ingot");

    private static CrateBlockEntity crate(Level level) {
        level.m_46597_(POS, ModBlocks.CRATE.get().m_49966_());
        CrateBlockEntity crate = (CrateBlockEntity) level.m_7702_(POS);
        crate.getItemHandler().setStackInSlot(0, new ItemStack(Items.f_42416_, 5));
        crate.getItemHandler().setStackInSlot(2, stack(ModItems.STEEL_INGOT));
        return crate;
    }

    /**
     * Takes `Object` so the result of `m_7702_` at any position can be passed in directly. The
     * cast throws if no crate entity is there.
     */
    private static List<String> contents(Object crate) {
        List<ItemStack> items = ((CrateBlockEntity) crate).getItems();
        return List.of(items.get(0).toString(), items.get(2).toString());
    }

    private static List<ItemStack> drops(Level level) {
        // Item entities keep the order the level lists them in, which is why later tests can pick
        // a drop by index.
        return level.entities().stream().filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).m_32055_()).toList();
    }

    @Test
    void useOpensTheCratesOwnMenuAndContentsSaveUnderInventory() {
        Level level = serverLevel();
        Player player = player(level, ItemStack.f_41583_);
        CrateBlockEntity crate = crate(level);
        // On the server, use returns CONSUME, opens a menu and plays exactly one sound. On the
        // client (further down) it returns SUCCESS and does neither.
        assertEquals(InteractionResult.CONSUME, StandInHost.useBlock(level, player, POS, InteractionHand.MAIN_HAND));
        CrateMenu menu = assertInstanceOf(CrateMenu.class, player.f_36096_);
        assertEquals(40, menu.f_38839_.size());
        // `assertSame` requires slot 3 of the menu to be backed by the crate's own handler
        // instance, not a copy of it.
        assertSame(crate.getItemHandler(), ((SlotItemHandler) menu.m_38853_(3)).getItemHandler());
        assertEquals(List.of(SoundEvents.f_11725_), level.sounds);
        // Round trip: a fresh entity loads the crate's saved tag and must end up with the same two
        // slots.
        CrateBlockEntity loaded = new CrateBlockEntity(POS, crate.m_58900_());
        loaded.m_142466_(crate.m_187482_());
        assertTrue(crate.m_187482_().m_128441_("Inventory"));
        assertEquals(CONTENTS, contents(loaded));

        Level client = clientLevel();
        Player viewer = player(client, ItemStack.f_41583_);
        crate(client);
        assertEquals(InteractionResult.SUCCESS, StandInHost.useBlock(client, viewer, POS, InteractionHand.MAIN_HAND));
        assertNull(viewer.f_36096_);
        assertTrue(client.sounds.isEmpty());
    }

    @Test
    void pickaxeDropsTheCrateWithItsContentsAndPlacingRestoresThem() {
        Level level = serverLevel();
        Player player = player(level, stack(ModItems.STEEL_PICKAXE));
        crate(level);
        StandInHost.breakBlock(level, player, POS);
        // The steel pickaxe leaves exactly one drop, the crate item itself, and none of the
        // contents as loose stacks.
        assertEquals("[1 steel:crate]", drops(level).toString());
        ItemStack dropped = drops(level).get(0);
        List<Component> tooltip = new ArrayList<>();
        dropped.m_41720_().m_7373_(dropped, level, tooltip, () -> false);
        assertEquals("Contains items", tooltip.get(0).getString());
        BlockPos at = new BlockPos(3, 64, 3);
        // Placing the dropped crate item at a new position must give the new crate the same slot 0
        // and slot 2 as the broken one.
        StandInHost.placeBlock(level, player, at, dropped);
        assertEquals(CONTENTS, contents(level.m_7702_(at)));

        // This second crate is set directly and never filled, so its drop (index 1, after the
        // first crate item) must fail `m_41782_`.
        level.m_46597_(POS, ModBlocks.CRATE.get().m_49966_());
        StandInHost.breakBlock(level, player, POS);
        assertFalse(drops(level).get(1).m_41782_());
    }

    @Test
    void otherToolsAndCreativeDropTheStacksOnceWithoutACrate() {
        ItemStack[] tools = {stack(ModItems.FIRE_AXE), stack(ModItems.CROWBAR), ItemStack.f_41583_,
                stack(ModItems.STEEL_NUGGET), stack(ModItems.STEEL_PICKAXE)};
        // Parallel to `tools`. Only the nugget case expects exhaustion, 0.005. The empty hand, the
        // other tools and the creative pickaxe expect 0.
        float[] exhaustion = {0F, 0F, 0F, 0.005F, 0F};
        for (int i = 0; i < 5; i++) {
            Level level = serverLevel();
            Player player = player(level, tools[i]);
            // The pickaxe is held by a creative player.
            player.setCreative(i == 4);
            crate(level);
            StandInHost.breakBlock(level, player, POS);
            // Comparing whole lists also catches the contents being dropped twice, or a crate item
            // being dropped alongside them.
            assertEquals(CONTENTS.toString(), drops(level).toString(), "case " + i);
            assertEquals(exhaustion[i], player.m_36324_().getExhaustionLevel(), "case " + i);
        }
    }

    @Test
    void destroyProgressFollowsToolAndTier() {
        // Indexed by tier 0 to 5. The values roughly double from tier to tier, and tier 5 gives
        // the tier 0 value again for both tools. `assertEquals` on floats has no tolerance, so
        // each expected value must match exactly.
        float[] axe = {0.01F, 0.02F, 0.04F, 0.0602F, 0.08F, 0.01F};
        float[] pickaxe = {0.0111F, 0.0222F, 0.0444F, 0.0667F, 0.0893F, 0.0111F};
        for (int tier = 0; tier <= 5; tier++) {
            // Only the tier level changes between iterations; every other tier argument stays the
            // same.
            ForgeTier t = new ForgeTier(tier, 100, 1F, 0F, 1, null, null);
            assertEquals(axe[tier], progress(new AxeItem(t, 1F, 1F, new Item.Properties())), "axe " + tier);
            assertEquals(pickaxe[tier], progress(new PickaxeItem(t, 1, 1F, new Item.Properties())), "pickaxe " + tier);
        }
        // The crowbar gives a flat 0.1. An ingot, which is not a tool here, gives 0.005.
        assertEquals(0.1F, progress(ModItems.CROWBAR.get()));
        assertEquals(0.005F, progress(ModItems.STEEL_INGOT.get()));
    }

    /**
     * Uses a fresh level on each call and passes the crate's default state straight in, so no
     * crate needs to be placed at POS.
     */
    private static float progress(Item tool) {
        Level level = serverLevel();
        return ModBlocks.CRATE.get().m_5880_(ModBlocks.CRATE.get().m_49966_(), player(level, new ItemStack(tool)), level, POS);
    }
}
