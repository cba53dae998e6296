/*
 * Registers every item of the "steel" namespace with Forge through one DeferredRegister. Each
 * field pairs a registry name with a supplier, and the suppliers do not run at class load, so
 * block items can call ModBlocks getters and tiers can call ModItems getters inside them. Forge
 * fires block registration before item registration, so those block lookups resolve by the time
 * the suppliers run. Nothing goes live until register(IEventBus) hooks ITEMS to the bus. The
 * m_41487_ value, the rarity and, for some weapons, an m_41503_ value are set here, while behavior
 * lives in the item classes.
 */
package com.torrevio.item;

import com.torrevio.block.ModBlocks;
import com.torrevio.item.food.BloodShieldItem;
import com.torrevio.item.food.EnchantedSteelAppleIIItem;
import com.torrevio.item.food.EnchantedSteelAppleItem;
import com.torrevio.item.food.SteelAppleItem;
import com.torrevio.item.food.SteelDonutItem;
import com.torrevio.item.food.TimeAlloyItem;
import com.torrevio.item.tool.FireAxeItem;
import com.torrevio.item.tool.FireShovelItem;
import com.torrevio.item.tool.SteelPickaxeItem;
import com.torrevio.item.tool.SteelRoundShieldItem;
import com.torrevio.item.tool.SteelTowerShieldItem;
import com.torrevio.item.tools.CrowbarItem;
import com.torrevio.item.weapon.BattleAxeItem;
import com.torrevio.item.weapon.SteelKnifeItem;
import com.torrevio.item.weapon.SteelLongswordItem;
import com.torrevio.item.weapon.SteelSwordItem;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * A holder of static fields only: loading the class builds every RegistryObject handle, but no
 * item constructor runs until Forge's item registration event.
 */
public class ModItems {
    /**
     * Every id below is placed under this namespace, so "steel_ingot" becomes steel:steel_ingot,
     * the same namespace that the armor material name "steel:steel" and the tooltip keys use.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "steel");

    // 资源物品
    public static final RegistryObject<Item> IRON_CARBON_MIXTURE = ITEMS.register("iron_carbon_mixture",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    /**
     * A plain Item with no subclass; the only per-item choices are the m_41487_ value and the
     * rarity, which is COMMON here as it is for most raw resources.
     */
    public static final RegistryObject<Item> RAW_IRON = ITEMS.register("raw_iron",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    public static final RegistryObject<Item> SULFUR = ITEMS.register("sulfur",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    public static final RegistryObject<Item> SODIUM_NITRATE = ITEMS.register("sodium_nitrate",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    public static final RegistryObject<Item> POTASSIUM_CHLORIDE = ITEMS.register("potassium_chloride",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    public static final RegistryObject<Item> POTASSIUM_NITRATE = ITEMS.register("potassium_nitrate",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    /**
     * This is the one entry that other code in this package reads directly: ModTiers and
     * SteelArmorMaterial both build their repair ingredient from it, so renaming or removing it
     * breaks both.
     */
    public static final RegistryObject<Item> STEEL_INGOT = ITEMS.register("steel_ingot",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> STEEL_NUGGET = ITEMS.register("steel_nugget",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));

    // 方块物品
    public static final RegistryObject<Item> STEEL_BLOCK_ITEM = ITEMS.register("steel_block",
            () -> new BlockItem(ModBlocks.STEEL_BLOCK.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    /**
     * Each ore item wraps ModBlocks.X.get() inside its supplier; calling get() in the field
     * initializer instead would resolve the block before its registry has fired.
     */
    public static final RegistryObject<Item> SULFUR_ORE_ITEM = ITEMS.register("sulfur_ore",
            () -> new BlockItem(ModBlocks.SULFUR_ORE.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    public static final RegistryObject<Item> NITRE_ORE_ITEM = ITEMS.register("nitre_ore",
            () -> new BlockItem(ModBlocks.NITRE_ORE.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    public static final RegistryObject<Item> POTASSIUM_SALT_ORE_ITEM = ITEMS.register("potassium_salt_ore",
            () -> new BlockItem(ModBlocks.POTASSIUM_SALT_ORE.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    /**
     * Uses CrateItem instead of a plain BlockItem so that crates show the BlockEntityTag tooltip
     * line; it keeps the same 64 and COMMON values as the other block items.
     */
    public static final RegistryObject<Item> CRATE_ITEM = ITEMS.register("crate",
            () -> new CrateItem(ModBlocks.CRATE.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));

    // 工具物品
    public static final RegistryObject<PickaxeItem> STEEL_PICKAXE = ITEMS.register("steel_pickaxe",
            () -> new SteelPickaxeItem());
    /**
     * A constructor reference such as FireAxeItem::new needs a no-argument constructor, so this
     * item's tier and properties come from that class and not from this file.
     */
    public static final RegistryObject<Item> FIRE_AXE = ITEMS.register("fire_axe",
            FireAxeItem::new);
    /**
     * The generic type of each field must be a supertype of what its supplier returns, so
     * CrowbarItem has to be a SwordItem for this to compile, even though its tier is shared with
     * the other weapons.
     */
    public static final RegistryObject<SwordItem> CROWBAR = ITEMS.register("crowbar",
            () -> new CrowbarItem(ModTiers.STEEL, 5, -1.5f,
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON)));

    // 食物物品
    public static final RegistryObject<Item> STEEL_APPLE = ITEMS.register("steel_apple",
            SteelAppleItem::new);
    public static final RegistryObject<Item> ENCHANTED_STEEL_APPLE = ITEMS.register("enchanted_steel_apple",
            EnchantedSteelAppleItem::new);
    public static final RegistryObject<Item> ENCHANTED_STEEL_APPLE_II = ITEMS.register("enchanted_steel_apple_ii",
            EnchantedSteelAppleIIItem::new);
    public static final RegistryObject<Item> STEEL_DONUT = ITEMS.register("steel_donut",
            SteelDonutItem::new);

    // 武器物品
    public static final RegistryObject<SwordItem> STEEL_SWORD = ITEMS.register("steel_sword",
            () -> new SteelSwordItem(ModTiers.STEEL, 10, -2.4f,
                    new Item.Properties().m_41487_(1).m_41503_(1800).m_41497_(Rarity.UNCOMMON)));
    /**
     * The knife takes no arguments here, unlike the sword and longsword around it, which pass
     * ModTiers.STEEL and 1800 directly.
     */
    public static final RegistryObject<SwordItem> STEEL_KNIFE = ITEMS.register("steel_knife",
            SteelKnifeItem::new);
    /**
     * This uses the same tier, 10 and 1800 as the sword; only the float differs, -2.9F against
     * -2.4f.
     */
    public static final RegistryObject<SwordItem> STEEL_LONGSWORD = ITEMS.register("steel_longsword",
            () -> new SteelLongswordItem(ModTiers.STEEL, 10, -2.9F,
                    new Item.Properties().m_41487_(1).m_41503_(1800).m_41497_(Rarity.UNCOMMON)));
    /**
     * These are the largest numbers in the file: 23, -3.5f and 4000 with EPIC rarity, against 10,
     * -2.4f and 1800 for the sword.
     */
    public static final RegistryObject<SwordItem> BATTLE_AXE = ITEMS.register("battle_axe",
            () -> new BattleAxeItem(ModTiers.STEEL, 23, -3.5f,
                    new Item.Properties().m_41487_(1).m_41503_(4000).m_41497_(Rarity.EPIC)));
    /**
     * The shields are typed as plain Item, so code holding this RegistryObject sees only Item
     * methods unless it casts.
     */
    public static final RegistryObject<Item> STEEL_ROUND_SHIELD = ITEMS.register("steel_round_shield",
            SteelRoundShieldItem::new);
    public static final RegistryObject<Item> STEEL_TOWER_SHIELD = ITEMS.register("steel_tower_shield",
            SteelTowerShieldItem::new);
    public static final RegistryObject<ShovelItem> FIRE_SHOVEL = ITEMS.register("fire_shovel",
            FireShovelItem::new);

    // 盔甲物品
    public static final RegistryObject<ArmorItem> STEEL_HELMET = ITEMS.register("steel_helmet",
            () -> new SteelArmorItem(SteelArmorMaterial.STEEL_HELMET, ArmorItem.Type.HELMET,
                    new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * Each armor piece pairs the material constant of the same name with the matching
     * ArmorItem.Type. Because the material getters ignore the type, swapping constants would move
     * a piece's defense to another slot.
     */
    public static final RegistryObject<ArmorItem> STEEL_CHESTPLATE = ITEMS.register("steel_chestplate",
            () -> new SteelArmorItem(SteelArmorMaterial.STEEL_CHESTPLATE, ArmorItem.Type.CHESTPLATE,
                    new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    /**
     * None of the armor entries call m_41487_, unlike most entries, so the Item.Properties default
     * stands for them.
     */
    public static final RegistryObject<ArmorItem> STEEL_LEGGINGS = ITEMS.register("steel_leggings",
            () -> new SteelArmorItem(SteelArmorMaterial.STEEL_LEGGINGS, ArmorItem.Type.LEGGINGS,
                    new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<ArmorItem> STEEL_BOOTS = ITEMS.register("steel_boots",
            () -> new SteelArmorItem(SteelArmorMaterial.STEEL_BOOTS, ArmorItem.Type.BOOTS,
                    new Item.Properties().m_41497_(Rarity.UNCOMMON)));

    // 材料物品
    public static final RegistryObject<Item> REFINED_STEEL_INGOT = ITEMS.register("refined_steel_ingot",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> STEEL_GEAR = ITEMS.register("steel_gear",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> STEEL_SPRING = ITEMS.register("steel_spring",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> REFINED_FUEL = ITEMS.register("refined_fuel",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> STEEL_POWDER_FUEL = ITEMS.register("steel_powder_fuel",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> PIG_IRON = ITEMS.register("pig_iron",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    /**
     * The steel star is the only entry in the materials section with a subclass and an m_41487_
     * value of 1. Its behavior lives in the static SteelStarItem.onPlayerDeath, which this
     * registration does not call.
     */
    public static final RegistryObject<Item> STEEL_STAR = ITEMS.register("steel_star",
            () -> new SteelStarItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    // 药水物品
    public static final RegistryObject<Item> BLOODTHIRST_POTION = ITEMS.register("potion_of_bloodthirst",
            () -> new PotionItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    /**
     * The three bloodthirst potions are bare PotionItem instances that differ only in id and
     * rarity; nothing here ties them to ModEffects.BLOODTHIRST.
     */
    public static final RegistryObject<Item> BLOODTHIRST_LONG_POTION = ITEMS.register("potion_of_bloodthirst_long",
            () -> new PotionItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE)));
    /**
     * The strong variant differs from the other two only by its EPIC rarity.
     */
    public static final RegistryObject<Item> BLOODTHIRST_STRONG_POTION = ITEMS.register("potion_of_bloodthirst_strong",
            () -> new PotionItem(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC)));

    /**
     * The lambda form and the ::new form are equivalent suppliers here; both rely on the
     * no-argument constructor.
     */
    public static final RegistryObject<Item> BLOOD_SHIELD = ITEMS.register("blood_shield",
            () -> new BloodShieldItem());

    // 合金物品
    public static final RegistryObject<Item> TIME_ALLOY = ITEMS.register("time_alloy",
            () -> new TimeAlloyItem());

    // 火把物品
    public static final RegistryObject<Item> PURPLE_TORCH_ITEM = ITEMS.register("purple_torch",
            () -> new BlockItem(ModBlocks.PURPLE_TORCH.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    /**
     * Each torch item follows the purple torch's pattern: a BlockItem around the matching
     * ModBlocks torch, with UNCOMMON rarity.
     */
    public static final RegistryObject<Item> RED_TORCH_ITEM = ITEMS.register("red_torch",
            () -> new BlockItem(ModBlocks.RED_TORCH.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> GREEN_TORCH_ITEM = ITEMS.register("green_torch",
            () -> new BlockItem(ModBlocks.GREEN_TORCH.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> BLUE_TORCH_ITEM = ITEMS.register("blue_torch",
            () -> new BlockItem(ModBlocks.BLUE_TORCH.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));

    // 原矿物品
    public static final RegistryObject<Item> RICH_IRON_ORE_ITEM = ITEMS.register("rich_iron_ore",
            () -> new BlockItem(ModBlocks.RICH_IRON_ORE.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    public static final RegistryObject<Item> RICH_COAL_ORE_ITEM = ITEMS.register("rich_coal_ore",
            () -> new BlockItem(ModBlocks.RICH_COAL_ORE.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));
    public static final RegistryObject<Item> PIG_IRON_ORE_ITEM = ITEMS.register("pig_iron_ore",
            () -> new BlockItem(ModBlocks.PIG_IRON_ORE.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON)));

    // 钢玻璃物品
    public static final RegistryObject<Item> STEEL_GLASS_ITEM = ITEMS.register("steel_glass",
            () -> new BlockItem(ModBlocks.STEEL_GLASS.get(),
                    new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));

    // 护身符
    public static final RegistryObject<Item> STEEL_AMULET = ITEMS.register("steel_amulet",
            SteelAmuletItem::new);

    // 附魔版护身符
    public static final RegistryObject<Item> ENCHANTED_STEEL_AMULET = ITEMS.register("enchanted_steel_amulet",
            EnchantedSteelAmuletItem::new);

    /**
     * Pass the mod event bus here. ITEMS hooks onto it and runs every supplier above when Forge
     * registers items, so no field's get() works until this method has run and that event has
     * fired.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
