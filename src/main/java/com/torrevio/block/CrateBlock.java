/*
 * Crate block backed by a CrateBlockEntity whose contents survive or spill depending on the
 * breaker's main-hand item. Using it on the side where level.f_46443_ is false opens the entity as
 * a menu. A pickaxe drops the crate as an item whose "BlockEntityTag" holds the contents, and
 * m_6402_ loads them back on placement; any other item spills each stack at the position. Both
 * paths empty the handler slots before the base break call, so the removal hook m_6810_, which
 * drops whatever slots still hold, does not drop them again. m_6240_ then skips its base call for
 * hand, axe, crowbar and pickaxe, and m_5880_ returns a per-tool, per-tier value.
 */
package com.torrevio.block;

import com.torrevio.block.entity.CrateBlockEntity;
import com.torrevio.item.tools.CrowbarItem;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The slot loops below run over CrateBlockEntity.SLOT_COUNT, the size of the crate's item handler.
 */
public class CrateBlock extends BaseEntityBlock {

    public CrateBlock() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(2.5F, 5.0F)
                .m_60918_(SoundType.f_56736_));
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Each crate position gets its own CrateBlockEntity, which holds the item list and item
        // handler that the methods below read.
        return new CrateBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, InteractionHand hand, BlockHitResult hit) {
        // Menu opening and the sound happen only when level.f_46443_ is false; the other side just
        // returns the result of m_19078_ for that flag.
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            // A missing or different block entity at pos skips the menu without any message.
            if (blockEntity instanceof CrateBlockEntity crateEntity) {
                player.m_5893_(crateEntity);
                level.m_5594_(null, pos, SoundEvents.f_11725_,
                        SoundSource.BLOCKS, 0.5F, 1.0F);
            }
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity instanceof CrateBlockEntity crateEntity) {
            // Creative players and the f_46443_ side skip all tool handling and go straight to the
            // base call at the end.
            if (!level.f_46443_ && !player.m_7500_()) {
                ItemStack tool = player.m_21205_();

                // The branch is picked from the main-hand stack in this order: pickaxe, then axe
                // or crowbar, then anything else, including an empty hand.
                boolean isPickaxe = tool.m_41720_() instanceof PickaxeItem;
                boolean isAxe = tool.m_41720_() instanceof AxeItem;
                boolean isCrowbar = tool.m_41720_() instanceof CrowbarItem;

                if (isPickaxe) {
                    // Создаем предмет ящика с NBT-тегами
                    ItemStack crateStack = new ItemStack(this);
                    // The contents are written into a fresh tag, which is stored under
                    // "BlockEntityTag", the key m_6402_ reads on placement, only when m_128456_
                    // returns false.
                    CompoundTag tag = new CompoundTag();
                    ContainerHelper.m_18973_(tag, crateEntity.getItems());
                    if (!tag.m_128456_()) {
                        crateStack.m_41700_("BlockEntityTag", tag);
                    }

                    // The crate stack itself is dropped at pos, carrying the contents instead of
                    // spilling them.
                    m_49840_(level, pos, crateStack);
                    // Очищаем инвентарь ПЕРЕД удалением блока
                    for (int i = 0; i < CrateBlockEntity.SLOT_COUNT; i++) {
                        // The slots are emptied through the item handler because m_6810_ drops
                        // every non-empty handler slot on removal; slots left filled would drop
                        // their items alongside the crate stack.
                        crateEntity.getItemHandler().setStackInSlot(i, ItemStack.f_41583_);
                    }
                    // Calling the base here and returning keeps the shared base call at the end
                    // from running a second time.
                    super.m_5707_(level, pos, state, player);
                    return;

                } else if (isAxe || isCrowbar) {
                    // Выбрасываем предметы из ящика
                    NonNullList<ItemStack> drops = crateEntity.getItems();
                    // Axe and crowbar drop each non-empty stack at pos instead of keeping the
                    // stacks in the crate.
                    for (ItemStack item : drops) {
                        if (!item.m_41619_()) {
                            m_49840_(level, pos, item.m_41777_());
                        }
                    }
                    // Очищаем инвентарь ПЕРЕД удалением блока
                    for (int i = 0; i < CrateBlockEntity.SLOT_COUNT; i++) {
                        crateEntity.getItemHandler().setStackInSlot(i, ItemStack.f_41583_);
                    }
                    super.m_5707_(level, pos, state, player);
                    return;

                } else {
                    // Любой другой случай - выбрасываем предметы
                    NonNullList<ItemStack> drops = crateEntity.getItems();
                    // Any other main-hand stack spills the contents the same way but falls through
                    // to the single base call below instead of returning.
                    for (ItemStack item : drops) {
                        if (!item.m_41619_()) {
                            m_49840_(level, pos, item.m_41777_());
                        }
                    }
                    // Очищаем инвентарь ПЕРЕД удалением блока
                    for (int i = 0; i < CrateBlockEntity.SLOT_COUNT; i++) {
                        crateEntity.getItemHandler().setStackInSlot(i, ItemStack.f_41583_);
                    }
                }
            }
        }
        // Reached by the fall-through branch, by creative players, by the f_46443_ side, and when
        // no CrateBlockEntity sits at pos.
        super.m_5707_(level, pos, state, player);
    }

    /**
     * Returns a fixed value per held tool: crowbar 0.1, axes and pickaxes by the tier level from
     * m_6604_, anything else 0.005.
     */
    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        ItemStack tool = player.m_21205_();

        // The crowbar is checked first, and its 0.1 exceeds every axe and pickaxe value.
        if (tool.m_41720_() instanceof CrowbarItem) {
            return 0.1f;
        }

        // Axe values rise with tier level: level 2 gives 0.04, twice level 1's 0.02. Levels
        // outside 0 to 4 fall back to the level 0 value.
        if (tool.m_41720_() instanceof AxeItem axe) {
            Tier tier = axe.m_43314_();

            return switch (tier.m_6604_()) {
                case 0 -> 0.0100f;
                case 1 -> 0.0200f;
                case 2 -> 0.0400f;
                case 3 -> 0.0602f;
                case 4 -> 0.0800f;
                default -> 0.0100f;
            };
        }

        // For every tier level the pickaxe value sits slightly above the axe value, for example
        // 0.0444 against 0.04 at level 2; out-of-range levels also fall back to level 0.
        if (tool.m_41720_() instanceof PickaxeItem pickaxe) {
            Tier tier = pickaxe.m_43314_();

            return switch (tier.m_6604_()) {
                case 0 -> 0.0111f;
                case 1 -> 0.0222f;
                case 2 -> 0.0444f;
                case 3 -> 0.0667f;
                case 4 -> 0.0893f;
                default -> 0.0111f;
            };
        }

        // Any other item, and an empty hand, gets the smallest value.
        return 0.005f;
    }

    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state,
                        @Nullable BlockEntity blockEntity, ItemStack tool) {
        // For non-creative players on the non-f_46443_ side, these four cases skip the base call
        // because m_5707_ has already spilled the contents or dropped the crate stack for them;
        // other items still reach it.
        if (!level.f_46443_ && !player.m_7500_()) {
            // The check reads the player's main hand, not the tool argument.
            ItemStack handTool = player.m_21205_();
            boolean isEmptyHand = handTool.m_41619_();
            boolean isAxe = handTool.m_41720_() instanceof AxeItem;
            boolean isCrowbar = handTool.m_41720_() instanceof CrowbarItem;
            boolean isPickaxe = handTool.m_41720_() instanceof PickaxeItem;
            if (isEmptyHand || isAxe || isCrowbar || isPickaxe) {
                return;
            }
        }
        super.m_6240_(level, player, pos, state, blockEntity, tool);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Runs only when state.m_155947_() holds and either state fails m_60713_ against
        // newState's block or newState lacks m_155947_; a replacement that passes both checks
        // leaves the contents in place.
        if (state.m_155947_() && (!state.m_60713_(newState.m_60734_()) || !newState.m_155947_())) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof CrateBlockEntity crateEntity) {
                if (!level.f_46443_) {
                    // Только для серверной стороны
                    for (int i = 0; i < CrateBlockEntity.SLOT_COUNT; i++) {
                        // Any stack still in a slot is dropped at pos; when m_5707_ has cleared
                        // the slots first, nothing is dropped here, so contents appear only once.
                        ItemStack stack = crateEntity.getItemHandler().getStackInSlot(i);
                        if (!stack.m_41619_()) {
                            m_49840_(level, pos, stack);
                        }
                    }
                }
            }
            // m_46747_ is called for pos on both sides, whether or not a CrateBlockEntity was
            // found.
            level.m_46747_(pos);
        }
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                        @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);

        if (stack.m_41782_()) {
            CompoundTag blockEntityTag = stack.m_41737_("BlockEntityTag");
            if (blockEntityTag != null) {
                BlockEntity blockEntity = level.m_7702_(pos);
                if (blockEntity instanceof CrateBlockEntity crateEntity) {
                    // The list starts with SLOT_COUNT entries of ItemStack.f_41583_, the value the
                    // clearing loops write, so slots absent from the tag keep it and the list
                    // matches the slot count.
                    NonNullList<ItemStack> items = NonNullList.m_122780_(CrateBlockEntity.SLOT_COUNT, ItemStack.f_41583_);
                    ContainerHelper.m_18980_(blockEntityTag, items);
                    // Restores what the pickaxe branch of m_5707_ saved; a stack without the tag
                    // leaves the new crate as its entity was created.
                    crateEntity.setItems(items);
                }
            }
        }
    }
}
