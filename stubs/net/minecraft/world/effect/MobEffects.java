// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The effects the mod names, each a distinct registered constant under its field name. */
public class MobEffects {
    public static final MobEffect f_19596_ = register("f_19596_");
    public static final MobEffect f_19597_ = register("f_19597_");
    public static final MobEffect f_19598_ = register("f_19598_");
    public static final MobEffect f_19600_ = register("f_19600_");
    public static final MobEffect f_19605_ = register("f_19605_");
    public static final MobEffect f_19606_ = register("f_19606_");
    public static final MobEffect f_19607_ = register("f_19607_");
    public static final MobEffect f_19608_ = register("f_19608_");
    public static final MobEffect f_19611_ = register("f_19611_");
    public static final MobEffect f_19612_ = register("f_19612_");
    public static final MobEffect f_19616_ = register("f_19616_");
    /** Absorption: while active, the entity's absorption pool is 4 per level. */
    public static final MobEffect f_19617_ = register("f_19617_");
    public static final MobEffect f_19618_ = register("f_19618_");
    public static final MobEffect f_19621_ = register("f_19621_");

    private static MobEffect register(String name) {
        MobEffect effect = new MobEffect(MobEffectCategory.NEUTRAL, 0);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), effect);
        return effect;
    }
}
