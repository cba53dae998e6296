/*
 * Acts as the Forge entry point for the mod with id steel. The constructor runs once at load and
 * attaches every deferred register, including the crate menu register defined here, to the mod
 * bus. It also sets up recipe types, recipes and ore generation, hooks three lifecycle listeners,
 * registers SteelConfig.SPEC and subscribes itself to the game bus. Later, common setup queues
 * three chained brewing recipes, client setup binds the crate menu to its screen, and each
 * tab-building event fills the matching creative tabs.
 */
package com.torrevio;

import com.mojang.logging.LogUtils;
import com.torrevio.block.ModBlocks;
import com.torrevio.block.entity.ModBlockEntities;
import com.torrevio.client.CrateScreen;
import com.torrevio.effect.ModEffects;
import com.torrevio.effect.ModPotions;
import com.torrevio.item.ModItems;
import com.torrevio.menu.CrateMenu;
import com.torrevio.ore.ModOreGeneration;
import com.torrevio.recipe.ModRecipeTypes;
import com.torrevio.recipe.ModRecipes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.crafting.StrictNBTIngredient;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod("steel")
public class SteelMod {
    public static final String MOD_ID = "steel";
    public static final String MOD_NAME = "Steel";
    public static final String VERSION = "1.0.0";

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.MENU_TYPES, MOD_ID);

    /**
     * Registers the crate menu as crate in the steel namespace. IForgeMenuType.create lets the
     * client build a CrateMenu through CrateMenu::create from the data the server sends, and get()
     * on this object only works once registration has run.
     */
    public static final RegistryObject<MenuType<CrateMenu>> CRATE_MENU = MENUS.register("crate", () -> IForgeMenuType.create(CrateMenu::create));

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Forge calls this when it loads the mod. Every deferred register has to be attached to the
     * mod bus here, before registry events fire, or its entries would never be registered.
     */
    public SteelMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        LOGGER.info("Steel mod initializing...");

        // Each of these calls attaches a deferred register to the mod bus. The brewing and
        // creative-tab code below calls get() on ModItems and ModPotions entries, which needs
        // these registers attached first.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModEffects.register(modEventBus);
        ModPotions.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        MENUS.register(modEventBus);

        ModRecipeTypes.register(modEventBus);
        ModRecipes.register();
        ModOreGeneration.register();

        // The lifecycle listeners go on the mod bus as method references, so they need no
        // @SubscribeEvent.
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        modEventBus.addListener(this::addCreative);

        // Registers SteelConfig.SPEC as a COMMON config, so its combat, world and armor values
        // come from the common config file on both client and server.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SteelConfig.SPEC);
        // Registering this instance on the game bus is what delivers ServerStartingEvent to the
        // @SubscribeEvent method at the end of the class.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Steel mod common setup complete");

        // enqueueWork defers the lambda to the main thread instead of the parallel setup thread,
        // so the brewing registry is changed from a single thread.
        event.enqueueWork(() -> {
            // Each input is wrapped in StrictNBTIngredient, so only a stack whose NBT equals the
            // built one, potion included, will match. For example, an Items.f_42589_ stack holding
            // Potions.f_43602_ plus a steel ingot yields an Items.f_42589_ stack holding
            // BLOODTHIRST.
            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43602_)),
                    Ingredient.m_43929_(ModItems.STEEL_INGOT.get()),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.BLOODTHIRST.get())
            );

            // Chains from the first recipe: the BLOODTHIRST stack it produces is the input here,
            // and the reagent Items.f_42451_ turns it into BLOODTHIRST_LONG.
            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.BLOODTHIRST.get())),
                    Ingredient.m_43929_(Items.f_42451_),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.BLOODTHIRST_LONG.get())
            );

            // Takes the same BLOODTHIRST input as the previous recipe and is told apart only by
            // its reagent, Items.f_42525_, which yields BLOODTHIRST_STRONG.
            BrewingRecipeRegistry.addRecipe(
                    StrictNBTIngredient.of(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.BLOODTHIRST.get())),
                    Ingredient.m_43929_(Items.f_42525_),
                    PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.BLOODTHIRST_STRONG.get())
            );

            LOGGER.info("Steel mod brewing recipes registered");
        });
    }

    /**
     * Runs only on the client. It hands MenuScreens.m_96206_ the crate menu type and a factory
     * that builds a CrateScreen from the menu, the player inventory and the title.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        MenuScreens.m_96206_(CRATE_MENU.get(),
                (menu, inventory, title) -> new CrateScreen(menu, inventory, title));

        LOGGER.info("Steel mod client setup complete");
    }

    /**
     * Forge fires this once for each creative tab being built. Each if checks the tab key, and
     * only the matching block appends its stacks, in the order listed. Several items, such as
     * FIRE_AXE, CROWBAR, the two shields and STEEL_DONUT, are added by two blocks and so show up
     * in two tabs.
     */
    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            event.m_246342_(new ItemStack(ModItems.IRON_CARBON_MIXTURE.get()));
            event.m_246342_(new ItemStack(ModItems.RAW_IRON.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_INGOT.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_NUGGET.get()));
            event.m_246342_(new ItemStack(ModItems.REFINED_STEEL_INGOT.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_GEAR.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_SPRING.get()));
            event.m_246342_(new ItemStack(ModItems.SULFUR.get()));
            event.m_246342_(new ItemStack(ModItems.SODIUM_NITRATE.get()));
            event.m_246342_(new ItemStack(ModItems.POTASSIUM_CHLORIDE.get()));
            event.m_246342_(new ItemStack(ModItems.POTASSIUM_NITRATE.get()));
            event.m_246342_(new ItemStack(ModItems.REFINED_FUEL.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_POWDER_FUEL.get()));
            event.m_246342_(new ItemStack(ModItems.PIG_IRON.get()));
        }

        if (event.getTabKey() == CreativeModeTabs.f_256788_) {
            event.m_246342_(new ItemStack(ModItems.STEEL_BLOCK_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.SULFUR_ORE_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.NITRE_ORE_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.POTASSIUM_SALT_ORE_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.CRATE_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.PURPLE_TORCH_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.RED_TORCH_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.GREEN_TORCH_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.BLUE_TORCH_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_GLASS_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.RICH_IRON_ORE_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.RICH_COAL_ORE_ITEM.get()));
            event.m_246342_(new ItemStack(ModItems.PIG_IRON_ORE_ITEM.get()));
        }

        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.m_246342_(new ItemStack(ModItems.STEEL_PICKAXE.get()));
            event.m_246342_(new ItemStack(ModItems.FIRE_AXE.get()));
            event.m_246342_(new ItemStack(ModItems.FIRE_SHOVEL.get()));
            event.m_246342_(new ItemStack(ModItems.CROWBAR.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_ROUND_SHIELD.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_TOWER_SHIELD.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_LONGSWORD.get()));
            event.m_246342_(new ItemStack(ModItems.BATTLE_AXE.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_AMULET.get()));
            event.m_246342_(new ItemStack(ModItems.ENCHANTED_STEEL_AMULET.get()));
        }

        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            event.m_246342_(new ItemStack(ModItems.STEEL_SWORD.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_KNIFE.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_LONGSWORD.get()));
            event.m_246342_(new ItemStack(ModItems.BATTLE_AXE.get()));
            event.m_246342_(new ItemStack(ModItems.FIRE_AXE.get()));
            event.m_246342_(new ItemStack(ModItems.FIRE_SHOVEL.get()));
            event.m_246342_(new ItemStack(ModItems.CROWBAR.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_ROUND_SHIELD.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_TOWER_SHIELD.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_HELMET.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_CHESTPLATE.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_LEGGINGS.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_BOOTS.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_DONUT.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_STAR.get()));
        }

        // Potion entries are Items.f_42589_ stacks that each carry a potion, built the same way as
        // the brewing outputs above, so they match what those recipes produce.
        if (event.getTabKey() == CreativeModeTabs.f_256839_) {
            event.m_246342_(new ItemStack(ModItems.STEEL_APPLE.get()));
            event.m_246342_(new ItemStack(ModItems.ENCHANTED_STEEL_APPLE.get()));
            event.m_246342_(new ItemStack(ModItems.ENCHANTED_STEEL_APPLE_II.get()));
            event.m_246342_(new ItemStack(ModItems.STEEL_DONUT.get()));
            event.m_246342_(new ItemStack(ModItems.BLOOD_SHIELD.get()));
            event.m_246342_(new ItemStack(ModItems.TIME_ALLOY.get()));
            event.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.BLOODTHIRST.get()));
            event.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.BLOODTHIRST_LONG.get()));
            event.m_246342_(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), ModPotions.BLOODTHIRST_STRONG.get()));
        }
    }

    /**
     * Only logs. The event arrives through the game-bus registration at the end of the
     * constructor.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Steel mod server starting");
    }
}
