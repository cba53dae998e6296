/*
 * Registers three bloodthirst potions in the "steel" namespace, each wrapping one
 * MobEffectInstance of ModEffects.BLOODTHIRST. They differ only in duration and amplifier. The
 * effect is looked up lazily inside each supplier, when the register fires.
 */
package com.torrevio.effect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 钢强化改造 - 药水注册
 */
public class ModPotions {
    
    /**
     * Durations are in ticks: 900 for the base and strong potions and 1800 for the long one. The
     * strong one raises the amplifier from 0 to 1.
     */
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "steel");
    
    // 鲜血之渴 - Bloodthirst
    public static final RegistryObject<Potion> BLOODTHIRST = POTIONS.register("bloodthirst",
            () -> new Potion(new MobEffectInstance(ModEffects.BLOODTHIRST.get(), 900, 0))); // 45秒
    
    // 鲜血之渴（延长）- Bloodthirst Extended
    public static final RegistryObject<Potion> BLOODTHIRST_LONG = POTIONS.register("bloodthirst_long",
            () -> new Potion(new MobEffectInstance(ModEffects.BLOODTHIRST.get(), 1800, 0))); // 1分半
    
    // 鲜血之渴（增强）- Bloodthirst II
    public static final RegistryObject<Potion> BLOODTHIRST_STRONG = POTIONS.register("bloodthirst_strong",
            () -> new Potion(new MobEffectInstance(ModEffects.BLOODTHIRST.get(), 900, 1))); // 2级
    
    /**
     * Attaches POTIONS to the bus. The suppliers call ModEffects.BLOODTHIRST.get(), so that
     * register must be attached as well.
     */
    public static void register(IEventBus eventBus) {
        POTIONS.register(eventBus);
    }
}
