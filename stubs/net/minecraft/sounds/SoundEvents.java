// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

/** The sounds the mod names, each a distinct constant. */
public class SoundEvents {
    public static final SoundEvent f_11668_ = new SoundEvent();
    public static final SoundEvent f_11677_ = new SoundEvent();
    public static final SoundEvent f_11725_ = new SoundEvent();
    public static final SoundEvent f_11887_ = new SoundEvent();
    public static final SoundEvent f_11913_ = new SoundEvent();
    public static final Holder.Reference<SoundEvent> f_12216_ = new Holder.Reference<>(new SoundEvent());
    public static final SoundEvent f_12275_ = new SoundEvent();
    public static final SoundEvent f_12317_ = new SoundEvent();
    public static final SoundEvent f_12406_ = new SoundEvent();
    public static final SoundEvent f_12513_ = new SoundEvent();
    public static final SoundEvent f_144059_ = new SoundEvent();
}
