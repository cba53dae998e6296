// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** The share of the block broken per tick: the tool's speed over the hardness, slower without the right tool. */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        if (f_60439_.destroyTime < 0) return 0.0F;
        // Only the held item's own speed counts here, while the game's player dig speed also
        // applies enchantments, effects, being underwater and being off the ground.
        ItemStack tool = player.m_21205_();
        boolean correct = !f_60439_.requiresCorrectToolForDrops || tool.m_41720_().m_8096_(state);
        return tool.m_41720_().m_8102_(tool, state) / Math.max(f_60439_.destroyTime, 1.0E-6F) / (correct ? 30 : 100);
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }

    /**
     * Here skylight passes whenever the block does not occlude, while the game asks for a shape
     * short of a full block and no fluid.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return !f_60439_.canOcclude; }
    /**
     * Occlusion decides this in the stub, while the game shades at 0.2 only blocks whose collision
     * shape is a full cube.
     */
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) { return f_60439_.canOcclude ? 0.2F : 1.0F; }
    public boolean m_6104_(BlockState state, BlockState adjacent, Direction side) { return false; }
    public void m_5581_(Level level, BlockState state, BlockHitResult hit, Projectile projectile) {}
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public FluidState m_5888_(BlockState state) { return FluidState.EMPTY; }

    public static class Properties {
        public float destroyTime;
        public float explosionResistance;
        public SoundType soundType = SoundType.f_56742_;
        public boolean requiresCorrectToolForDrops;
        public boolean hasCollision = true;
        public boolean canOcclude = true;
        public ToIntFunction<BlockState> lightEmission = state -> 0;
        public MapColor mapColor;
        public PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties m_60918_(SoundType soundType) { this.soundType = soundType; return this; }
        public Properties m_60999_() { this.requiresCorrectToolForDrops = true; return this; }
        public Properties m_60966_() { return m_60913_(0.0F, 0.0F); }
        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) { this.lightEmission = lightEmission; return this; }
        public Properties m_284180_(MapColor mapColor) { this.mapColor = mapColor; return this; }
        public Properties m_60955_() { this.canOcclude = false; return this; }
        public Properties m_278166_(PushReaction pushReaction) { this.pushReaction = pushReaction; return this; }

        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }
    }
}
