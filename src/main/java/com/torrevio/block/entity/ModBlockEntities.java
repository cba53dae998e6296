/*
 * Creates the deferred register for block entity types in the "steel" namespace and declares the
 * crate type, which is built from CrateBlockEntity::new and tied to ModBlocks.CRATE. The supplier
 * runs only once the register fires.
 */
package com.torrevio.block.entity;

import com.torrevio.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = 
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "steel");
    
    public static final RegistryObject<BlockEntityType<CrateBlockEntity>> CRATE_BLOCK_ENTITY = 
        BLOCK_ENTITIES.register("crate", () -> 
            BlockEntityType.Builder.m_155273_(CrateBlockEntity::new, ModBlocks.CRATE.get()).m_58966_(null));
    
    /**
     * Attaches the register to the given bus. Until this runs, CRATE_BLOCK_ENTITY.get() has
     * nothing to return.
     */
    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
