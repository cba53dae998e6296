/*
 * Declares the mod's blocks in a DeferredRegister under the namespace "steel". Each register call
 * stores a supplier and returns a RegistryObject, and the suppliers run only after
 * register(IEventBus) has attached the register to the bus and the block registry event fires. The
 * ores share one property chain and the torches another, while steel, steel glass and crate build
 * their own properties in their constructors.
 */
package com.torrevio.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    /**
     * The namespace "steel" prefixes every name below, so the crate is registered as steel:crate.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "steel");

    public static final RegistryObject<Block> STEEL_BLOCK = BLOCKS.register("steel_block", SteelBlock::new);

    /**
     * Sulfur, nitre, potassium salt, rich iron and rich coal ores use this same chain with 3.0F,
     * 3.0F; the pig iron ore below differs only in using 4.0F, 4.0F.
     */
    public static final RegistryObject<Block> SULFUR_ORE = BLOCKS.register("sulfur_ore",
            () -> new Block(Block.Properties.m_284310_()
                    .m_60913_(3.0F, 3.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> NITRE_ORE = BLOCKS.register("nitre_ore",
            () -> new Block(Block.Properties.m_284310_()
                    .m_60913_(3.0F, 3.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> POTASSIUM_SALT_ORE = BLOCKS.register("potassium_salt_ore",
            () -> new Block(Block.Properties.m_284310_()
                    .m_60913_(3.0F, 3.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    /**
     * Method references defer construction just as the lambdas do; CrateBlock sets its properties
     * itself.
     */
    public static final RegistryObject<Block> CRATE = BLOCKS.register("crate", CrateBlock::new);

    public static final RegistryObject<Block> RICH_IRON_ORE = BLOCKS.register("rich_iron_ore",
            () -> new Block(Block.Properties.m_284310_()
                    .m_60913_(3.0F, 3.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> RICH_COAL_ORE = BLOCKS.register("rich_coal_ore",
            () -> new Block(Block.Properties.m_284310_()
                    .m_60913_(3.0F, 3.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    public static final RegistryObject<Block> PIG_IRON_ORE = BLOCKS.register("pig_iron_ore",
            () -> new Block(Block.Properties.m_284310_()
                    .m_60913_(4.0F, 4.0F)
                    .m_60918_(SoundType.f_56742_)
                    .m_60999_()));

    /**
     * All four torches share one chain whose m_60953_ function returns 14 for every state; only
     * the block class, and with it the particle set, differs.
     */
    public static final RegistryObject<Block> PURPLE_TORCH = BLOCKS.register("purple_torch",
            () -> new PurpleTorchBlock(Block.Properties.m_284310_()
                    .m_60910_()
                    .m_60966_()
                    .m_60953_(state -> 14)
                    .m_60918_(SoundType.f_56736_)));

    public static final RegistryObject<Block> RED_TORCH = BLOCKS.register("red_torch",
            () -> new RedTorchBlock(Block.Properties.m_284310_()
                    .m_60910_()
                    .m_60966_()
                    .m_60953_(state -> 14)
                    .m_60918_(SoundType.f_56736_)));

    public static final RegistryObject<Block> GREEN_TORCH = BLOCKS.register("green_torch",
            () -> new GreenTorchBlock(Block.Properties.m_284310_()
                    .m_60910_()
                    .m_60966_()
                    .m_60953_(state -> 14)
                    .m_60918_(SoundType.f_56736_)));

    public static final RegistryObject<Block> BLUE_TORCH = BLOCKS.register("blue_torch",
            () -> new BlueTorchBlock(Block.Properties.m_284310_()
                    .m_60910_()
                    .m_60966_()
                    .m_60953_(state -> 14)
                    .m_60918_(SoundType.f_56736_)));

    public static final RegistryObject<Block> STEEL_GLASS = BLOCKS.register("steel_glass", SteelGlassBlock::new);

    /**
     * Must be called once with the mod event bus during setup; until then no supplier runs and the
     * RegistryObjects stay empty.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
