package com.torrevio;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.RegistryObject;

/**
 * Loads the mod once through the stand-in loader, as the game does, and builds the levels,
 * players and mobs the tests act on.
 */
public abstract class GameTestBase {
    protected static final StandInLoader LOADER = StandInLoader.load(SteelMod.class, Path.of("target", "test-game"));

    /** A fresh server's overworld, server side. */
    protected static ServerLevel serverLevel() {
        return new MinecraftServer(0L).m_129783_();
    }

    /** A client-side overworld. */
    protected static ServerLevel clientLevel() {
        return new ServerLevel(new MinecraftServer(0L), Level.f_46428_, true, 0L, RandomSource.m_216335_(0L));
    }

    protected static <T extends Entity> T spawn(Level level, T entity, double x, double y, double z) {
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    /** A player at the origin looking along +z, holding the stack in the main hand. */
    protected static Player player(Level level, ItemStack mainHand) {
        Player player = spawn(level, new Player(level), 0, 64, 0);
        player.m_150109_().f_35974_.set(0, mainHand);
        return player;
    }

    protected static LivingEntity mob(Level level, double x, double y, double z) {
        return spawn(level, new LivingEntity(level), x, y, z);
    }

    protected static ItemStack stack(RegistryObject<? extends Item> item) {
        return new ItemStack(item.get());
    }

    protected static void tick(Entity entity, int ticks) {
        for (int i = 0; i < ticks; i++) entity.m_8119_();
    }
}
