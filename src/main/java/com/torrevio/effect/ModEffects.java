/*
 * Declares the "steel" mob effect register and its two entries. ModPotions reads BLOODTHIRST from
 * it, so these effects have to be registered before the potions are built.
 */
package com.torrevio.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 钢强化改造 - 模组效果
 */
public class ModEffects {
    
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "steel");
    
    // 鲜血之渴 - BUFF
    public static final RegistryObject<MobEffect> BLOODTHIRST = MOB_EFFECTS.register("bloodthirst",
            BloodthirstEffect::new);
    
    // 血液护盾 - BUFF
    public static final RegistryObject<MobEffect> BLOOD_SHIELD = MOB_EFFECTS.register("blood_shield",
            BloodShieldEffect::new);
    
    /**
     * Attaches MOB_EFFECTS to the bus. Without this call, neither effect exists and
     * BLOODTHIRST.get() cannot resolve.
     */
    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
