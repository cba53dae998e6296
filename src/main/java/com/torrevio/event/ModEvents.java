/*
 * Gameplay logic for a set of steel items, wired to Forge events: passive effects for held tools,
 * raised shields, worn armour, a blood shield effect and an amulet; damage changes when a living
 * entity is hurt; right-click skills gated by per-player cooldowns; and an extra pool in a fixed
 * list of vanilla chest loot tables. onRightClickItem starts skills and fills the static cooldown
 * and pickaxe maps. onPlayerTick counts those maps down once per tick and holds the pickaxe's
 * durability while its skill runs, and onPlayerLoggedOut clears them. Longer-lived tick counters
 * for night vision, set bonus, blood shield phase and amulet sit in each player's persistent data
 * instead of the maps. onLivingHurt runs at highest priority, and a thread-local flag stops the
 * battle axe's sweep damage from sweeping again when it re-enters the handler.
 */
package com.torrevio.event;

import com.torrevio.SteelConfig;
import com.torrevio.effect.ModEffects;
import com.torrevio.item.ModItems;
import com.torrevio.item.SteelAmuletItem;
import com.torrevio.item.SteelStarItem;
import com.torrevio.item.tool.FireAxeItem;
import com.torrevio.item.tool.FireShovelItem;
import com.torrevio.item.tool.SteelPickaxeItem;
import com.torrevio.item.tool.SteelRoundShieldItem;
import com.torrevio.item.tool.SteelTowerShieldItem;
import com.torrevio.item.weapon.BattleAxeItem;
import com.torrevio.item.weapon.SteelKnifeItem;
import com.torrevio.item.weapon.SteelLongswordItem;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "steel")
public class ModEvents {
    
    /**
     * Guards the battle axe sweep in onLivingHurt. Each sweep hit calls m_6469_ on another entity,
     * which can raise a nested LivingHurtEvent on the same thread. While this flag is true the
     * nested call returns before the sweep block, so one swing never fans out into chains of
     * sweeps. It is per thread and starts false.
     */
    private static final ThreadLocal<Boolean> IS_SWEEP_ATTACK = ThreadLocal.withInitial(() -> false);
    /**
     * Each map holds ticks left per player UUID. They are counted down in onPlayerTick and written
     * only on the side where f_46443_ is false, but read on both, and in single player the two
     * sides run on two threads, hence concurrent maps. They live in memory only, so a restart
     * clears every cooldown.
     */
    private static final Map<UUID, Integer> FIRE_AXE_COOLDOWN = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> FIRE_SHOVEL_COOLDOWN = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> STEEL_LONGSWORD_COOLDOWN = new ConcurrentHashMap<>();
    /**
     * The battle axe and pickaxe entries are set to fixed tick counts in onRightClickItem (200 and
     * 1200), while the fire axe, fire shovel and longsword take theirs from SteelConfig.
     */
    private static final Map<UUID, Integer> BATTLE_AXE_COOLDOWN = new ConcurrentHashMap<>();
    private static final Map<UUID, Integer> STEEL_PICKAXE_COOLDOWN = new ConcurrentHashMap<>();
    /**
     * Ticks left on the pickaxe skill, the damage value the pickaxe is held at while the skill
     * runs, and the pickaxe the skill was used with.
     */
    private static final Map<UUID, Integer> STEEL_PICKAXE_SKILL = new ConcurrentHashMap<>();
    /**
     * The baseline is read after the skill has charged its own 25 durability, so that cost stays
     * on the tool and only wear taken afterwards is undone by onPlayerTick.
     */
    private static final Map<UUID, Integer> STEEL_PICKAXE_BASELINE = new ConcurrentHashMap<>();
    /**
     * Kept so onPlayerTick can compare with ==: only that exact stack object in the main hand is
     * held at the baseline, not another pickaxe of the same item.
     */
    private static final Map<UUID, ItemStack> STEEL_PICKAXE_SKILL_STACK = new ConcurrentHashMap<>();
    /**
     * Fixed ids let onPlayerTick find, add and remove its own reach modifiers each tick. Two
     * separate ids keep the +1 tool bonus and the +2 longsword bonus apart, so holding a fire tool
     * and a longsword at once stacks to +3, and each goes away on its own when its item is put
     * down.
     */
    private static final UUID REACH_MODIFIER_UUID = UUID.fromString("c82a4f9a-1f9c-4c7a-9e3d-2b5c8e7f0d1c");
    private static final UUID LONGSWORD_REACH_MODIFIER_UUID = UUID.fromString("d93b5e0b-2a0d-5d8b-0f4e-3c6d9f8a1e2d");
    /**
     * Looked up lazily on the first tick and then reused; while the registry returns null the
     * lookup is retried every tick and the reach code is skipped.
     */
    private static Attribute CACHED_REACH_ATTRIBUTE = null;
    
    /**
     * Drops all eight map entries for the leaving player, including the stored pickaxe stack, so
     * cooldowns and a running pickaxe skill do not carry over to the next login; counters in
     * persistent data are left as they are.
     */
    @SubscribeEvent
    public static void onPlayerLoggedOut(PlayerEvent.PlayerLoggedOutEvent event) {
        UUID playerUUID = event.getEntity().m_20148_();
        FIRE_AXE_COOLDOWN.remove(playerUUID);
        FIRE_SHOVEL_COOLDOWN.remove(playerUUID);
        STEEL_LONGSWORD_COOLDOWN.remove(playerUUID);
        BATTLE_AXE_COOLDOWN.remove(playerUUID);
        STEEL_PICKAXE_COOLDOWN.remove(playerUUID);
        STEEL_PICKAXE_SKILL.remove(playerUUID);
        STEEL_PICKAXE_BASELINE.remove(playerUUID);
        STEEL_PICKAXE_SKILL_STACK.remove(playerUUID);
    }
    
    /**
     * Recomputes reach modifiers and passive effects from held items, raised shields and armour,
     * advances the persistent-data timers, counts down the cooldown maps, and drives the blood
     * shield drain and amulet rolls. Most refresh checks test for 40 ticks or fewer left, so an
     * effect applied for 200 ticks is renewed about every 160 ticks, while one applied for 40
     * ticks passes the test and is renewed every tick.
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Tick events fire in a START and an END phase; handling only END keeps every counter
        // below from advancing twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        
        Player player = event.player;
        // Everything after this, including the map countdowns, runs only where f_46443_ is false,
        // the same side that writes the maps.
        if (player.m_9236_().f_46443_) return;
        
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();
        

        // Either hand counts for these passive bonuses, although the right-click skills later fire
        // only from the main hand.
        boolean hasFireAxe = (mainHand.m_41720_() instanceof FireAxeItem) || (offHand.m_41720_() instanceof FireAxeItem);
        boolean hasFireShovel = (mainHand.m_41720_() instanceof FireShovelItem) || (offHand.m_41720_() instanceof FireShovelItem);
        boolean hasSteelLongsword = (mainHand.m_41720_() instanceof SteelLongswordItem) || (offHand.m_41720_() instanceof SteelLongswordItem);
        boolean hasBattleAxe = (mainHand.m_41720_() instanceof BattleAxeItem) || (offHand.m_41720_() instanceof BattleAxeItem);
        boolean shouldHaveReachBonus = hasFireAxe || hasFireShovel;
        
        if (CACHED_REACH_ATTRIBUTE == null) {
            CACHED_REACH_ATTRIBUTE = ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("forge", "reach_distance"));
        }
        
        if (CACHED_REACH_ATTRIBUTE != null) {
            AttributeInstance reachInstance = player.m_21051_(CACHED_REACH_ATTRIBUTE);
            if (reachInstance != null) {

                // Each modifier is added only when its id is missing and removed only when
                // present, so repeated ticks leave at most one copy, and putting the item away
                // takes the bonus off on the next tick.
                AttributeModifier toolModifier = reachInstance.m_22111_(REACH_MODIFIER_UUID);
                if (shouldHaveReachBonus && toolModifier == null) {
                    reachInstance.m_22118_(new AttributeModifier(REACH_MODIFIER_UUID, "Steel tool reach bonus", 1.0, AttributeModifier.Operation.ADDITION));
                } else if (!shouldHaveReachBonus && toolModifier != null) {
                    reachInstance.m_22120_(REACH_MODIFIER_UUID);
                }

                AttributeModifier longswordModifier = reachInstance.m_22111_(LONGSWORD_REACH_MODIFIER_UUID);
                if (hasSteelLongsword && longswordModifier == null) {
                    reachInstance.m_22118_(new AttributeModifier(LONGSWORD_REACH_MODIFIER_UUID, "Steel longsword reach bonus", 2.0, AttributeModifier.Operation.ADDITION));
                } else if (!hasSteelLongsword && longswordModifier != null) {
                    reachInstance.m_22120_(LONGSWORD_REACH_MODIFIER_UUID);
                }
            }
        }
        

        // Only one held-weapon Strength applies, in the order battle axe, longsword, fire axe. It
        // is reapplied when absent, or when it is below amplifier 2 and has 40 ticks or fewer
        // left. A weaker Strength with more time, say amplifier 0 with 100 ticks, is left until it
        // drops to 40, and a Strength at amplifier 2 or above is left until it expires.
        if (hasBattleAxe) {
            MobEffectInstance existing = player.m_21124_(MobEffects.f_19600_);
            if (existing == null || (existing.m_19564_() < 2 && existing.m_19557_() <= 40)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 2, false, false, true)); // Strength III
            }
        } else if (hasSteelLongsword) {

            MobEffectInstance existing = player.m_21124_(MobEffects.f_19600_);
            if (existing == null || (existing.m_19564_() < 2 && existing.m_19557_() <= 40)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 2, false, false, true)); // Strength III
            }
        } else if (hasFireAxe) {

            MobEffectInstance existing = player.m_21124_(MobEffects.f_19600_);
            // The fire axe only replaces an existing Strength at amplifier 0, so any stronger
            // Strength from another source keeps priority until it ends.
            if (existing == null || (existing.m_19564_() == 0 && existing.m_19557_() <= 40)) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 40, 0, false, false, true)); // Strength I
            }
        }
        

        // Shield bonuses depend on the stack currently in use, so they apply only while the shield
        // is held up. Each lasts 40 ticks and the 40-tick threshold renews it every tick, so it
        // ends at most 40 ticks after the shield is lowered.
        if (player.m_6117_()) {
            ItemStack usedItem = player.m_21211_();

            if (usedItem.m_41720_() instanceof SteelRoundShieldItem) {

                MobEffectInstance absorption = player.m_21124_(MobEffects.f_19617_);
                if (absorption == null || absorption.m_19564_() < 0 || absorption.m_19557_() <= 40) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 40, 0, false, false, true)); // Absorption I
                }

                MobEffectInstance speed = player.m_21124_(MobEffects.f_19596_);
                if (speed == null || speed.m_19564_() < 0 || speed.m_19557_() <= 40) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 0, false, false, true)); // Speed I
                }
            } else if (usedItem.m_41720_() instanceof SteelTowerShieldItem) {

                // The tower shield's three effects use the same every-tick renewal; its amplifier
                // tests of below 1 also let it replace a weaker Absorption or Resistance from
                // another source at once.
                MobEffectInstance absorption = player.m_21124_(MobEffects.f_19617_);
                if (absorption == null || absorption.m_19564_() < 1 || absorption.m_19557_() <= 40) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 40, 1, false, false, true)); // Absorption II
                }
                
                MobEffectInstance resistance = player.m_21124_(MobEffects.f_19606_);
                if (resistance == null || resistance.m_19564_() < 1 || resistance.m_19557_() <= 40) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 40, 1, false, false, true)); // Resistance II
                }

                MobEffectInstance slowness = player.m_21124_(MobEffects.f_19597_);
                if (slowness == null || slowness.m_19564_() < 0 || slowness.m_19557_() <= 40) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 40, 0, false, false, true)); // Slowness I
                }
            }
        }
        
        // Armour pieces are matched by exact item against the registered steel armour, not by
        // subclass as the held tools are.
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chestplate = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack leggings = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots = player.m_6844_(EquipmentSlot.FEET);
        
        boolean hasSteelHelmet = helmet.m_41720_() == ModItems.STEEL_HELMET.get();
        boolean hasSteelChest = chestplate.m_41720_() == ModItems.STEEL_CHESTPLATE.get();
        boolean hasSteelLeggings = leggings.m_41720_() == ModItems.STEEL_LEGGINGS.get();
        boolean hasSteelBoots = boots.m_41720_() == ModItems.STEEL_BOOTS.get();
        boolean fullSet = hasSteelHelmet && hasSteelChest && hasSteelLeggings && hasSteelBoots;

        // Water breathing is given for 200 ticks and renewed at 40 or fewer left. Night vision is
        // applied for 900 ticks and renewed when the persistent counter reaches 600 or when the
        // effect is missing, so about 300 ticks remain at each planned renewal, and the counter
        // restarts at 0 whenever it is applied.
        if (hasSteelHelmet) {

            MobEffectInstance waterBreathing = player.m_21124_(MobEffects.f_19608_);
            if (waterBreathing == null || waterBreathing.m_19557_() <= 40) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, 200, 0, false, false, true)); // Water Breathing
            }

            int nightVisionTicks = player.getPersistentData().m_128451_("SteelNightVisionTimer");
            nightVisionTicks++;
            
            if (nightVisionTicks >= 600 || player.m_21124_(MobEffects.f_19611_) == null) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 900, 0, false, false, true)); // Night Vision
                nightVisionTicks = 0;
            }
            
            player.getPersistentData().m_128405_("SteelNightVisionTimer", nightVisionTicks);
        } else {

            // Taking the helmet off removes the counter, so counting starts over the next time it
            // is worn.
            if (player.getPersistentData().m_128441_("SteelNightVisionTimer")) {
                player.getPersistentData().m_128473_("SteelNightVisionTimer");
            }
        }
        
        // The chestplate's tests use ||, so they replace any weaker or nearly spent instance at
        // once. Its 200-tick Strength III also stops the held-weapon Strength branches above from
        // reapplying, since its amplifier is not below 2.
        if (hasSteelChest) {

            MobEffectInstance resistance = player.m_21124_(MobEffects.f_19606_);
            if (resistance == null || resistance.m_19564_() < 1 || resistance.m_19557_() <= 40) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1, false, false, true)); // Resistance II
            }

            MobEffectInstance strength = player.m_21124_(MobEffects.f_19600_);
            if (strength == null || strength.m_19564_() < 2 || strength.m_19557_() <= 40) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 200, 2, false, false, true)); // Strength III
            }
        }
        
        // Chestplate and leggings grant Resistance II with the same test; when both are worn the
        // chestplate applies it first and the leggings then see 200 ticks left and skip, so it is
        // applied once per renewal.
        if (hasSteelLeggings) {

            MobEffectInstance resistance = player.m_21124_(MobEffects.f_19606_);
            if (resistance == null || resistance.m_19564_() < 1 || resistance.m_19557_() <= 40) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1, false, false, true)); // Resistance II
            }

            MobEffectInstance haste = player.m_21124_(MobEffects.f_19598_);
            if (haste == null || haste.m_19564_() < 0 || haste.m_19557_() <= 40) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 200, 0, false, false, true)); // Haste I
            }
        }
        
        if (hasSteelBoots) {

            MobEffectInstance speed = player.m_21124_(MobEffects.f_19596_);
            if (speed == null || speed.m_19564_() < 0 || speed.m_19557_() <= 40) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0, false, false, true)); // Speed I
            }
        }

        // With all four pieces worn the counter rises each tick, and the bonus fires on tick 600
        // rather than when the set is first completed. It gives Resistance at amplifier 3, or 4 on
        // a 25% draw, plus Absorption I, both for 600 ticks, so each bonus roughly runs out as the
        // next arrives. Example: wearing the set for 1800 ticks gives bonuses at 600, 1200 and
        // 1800.
        if (fullSet) {
            int counter = player.getPersistentData().m_128451_("SteelSetBonusTimer");
            counter++;
            
            if (counter >= 600) {

                int resistanceLevel = 3;
                if (player.m_9236_().f_46441_.m_188501_() < 0.25f) {
                    resistanceLevel = 4;
                }
               
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, resistanceLevel, false, false, true)); // Resistance
                player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 600, 0, false, false, true)); // Absorption I

                // The granted amplifier is saved so the else branch can later remove exactly this
                // Resistance and not one from another source.
                player.getPersistentData().m_128405_("SteelSetBonusResistanceAmplifier", resistanceLevel);

                counter = 0;

                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123748_,
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                        30, 1.0, 1.0, 1.0, 0.1);
                    serverLevel.m_8767_(ParticleTypes.f_123808_,
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                        15, 0.5, 0.5, 0.5, 0.2);
                }

                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12275_, SoundSource.PLAYERS, 0.8f, 1.5f);
            }
            
            player.getPersistentData().m_128405_("SteelSetBonusTimer", counter);
        } else {

            // Runs on every tick without the full set. A saved amplifier of 3 or more means a set
            // bonus was granted. Its Resistance is removed only if the amplifier still matches,
            // and Absorption only if it is amplifier 0 with 600 or fewer ticks left, which fits
            // the bonus's own. The saved key is then removed, so this cleanup happens once per
            // break.
            int savedAmplifier = player.getPersistentData().m_128451_("SteelSetBonusResistanceAmplifier");

            if (savedAmplifier >= 3) {
                MobEffectInstance resistanceEffect = player.m_21124_(MobEffects.f_19606_);
                if (resistanceEffect != null && resistanceEffect.m_19564_() == savedAmplifier) {

                    player.m_21195_(MobEffects.f_19606_);
                }

                MobEffectInstance absorptionEffect = player.m_21124_(MobEffects.f_19617_);
                if (absorptionEffect != null && absorptionEffect.m_19564_() == 0 && absorptionEffect.m_19557_() <= 600) {

                    player.m_21195_(MobEffects.f_19617_);
                }

                player.getPersistentData().m_128473_("SteelSetBonusResistanceAmplifier");
            }

            // Dropping the counter means a reassembled set starts a new 600-tick wait.
            player.getPersistentData().m_128473_("SteelSetBonusTimer");
        }
        
        // Each cooldown drops by one per tick, and its entry is removed one tick after reaching 0.
        // A skill is usable as soon as the value is 0, because onRightClickItem treats 0 and a
        // missing entry alike. Example: after 200 ticks a 200-tick cooldown reads 0 and the skill
        // works again; the entry is removed on the following tick.
        UUID playerUUID = player.m_20148_();
        if (FIRE_AXE_COOLDOWN.containsKey(playerUUID)) {
            int cooldown = FIRE_AXE_COOLDOWN.get(playerUUID);
            if (cooldown > 0) {
                FIRE_AXE_COOLDOWN.put(playerUUID, cooldown - 1);
            } else {
                FIRE_AXE_COOLDOWN.remove(playerUUID);
            }
        }
        
        if (FIRE_SHOVEL_COOLDOWN.containsKey(playerUUID)) {
            int cooldown = FIRE_SHOVEL_COOLDOWN.get(playerUUID);
            if (cooldown > 0) {
                FIRE_SHOVEL_COOLDOWN.put(playerUUID, cooldown - 1);
            } else {
                FIRE_SHOVEL_COOLDOWN.remove(playerUUID);
            }
        }
        
        if (STEEL_LONGSWORD_COOLDOWN.containsKey(playerUUID)) {
            int cooldown = STEEL_LONGSWORD_COOLDOWN.get(playerUUID);
            if (cooldown > 0) {
                STEEL_LONGSWORD_COOLDOWN.put(playerUUID, cooldown - 1);

                // cooldown holds the value before this tick's decrement, so 1 means it has just
                // reached 0: the sound marks the tick the longsword skill becomes usable again.
                if (cooldown == 1) {
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12216_.get(), SoundSource.PLAYERS, 1.0f, 2.0f);
                }
            } else {
                STEEL_LONGSWORD_COOLDOWN.remove(playerUUID);
            }
        }
        
        if (BATTLE_AXE_COOLDOWN.containsKey(playerUUID)) {
            int cooldown = BATTLE_AXE_COOLDOWN.get(playerUUID);
            if (cooldown > 0) {
                BATTLE_AXE_COOLDOWN.put(playerUUID, cooldown - 1);
            } else {
                BATTLE_AXE_COOLDOWN.remove(playerUUID);
            }
        }
        
        if (STEEL_PICKAXE_COOLDOWN.containsKey(playerUUID)) {
            int cooldown = STEEL_PICKAXE_COOLDOWN.get(playerUUID);
            if (cooldown > 0) {
                STEEL_PICKAXE_COOLDOWN.put(playerUUID, cooldown - 1);
            } else {
                STEEL_PICKAXE_COOLDOWN.remove(playerUUID);
            }
        }
        
        // The pickaxe skill timer is set to 1200 together with a 1200-tick cooldown, so both run
        // out on the same tick.
        if (STEEL_PICKAXE_SKILL.containsKey(playerUUID)) {
            int ticks = STEEL_PICKAXE_SKILL.get(playerUUID);
            if (ticks > 0) {
                STEEL_PICKAXE_SKILL.put(playerUUID, ticks - 1);
                

                // The check is on the pickaxe the skill was used with, while it is in the main hand.
                // While the skill has ticks left, any damage above the baseline is reset to it.
                // Ticks spent with another item in hand still count down.
                if (player.m_21205_() == STEEL_PICKAXE_SKILL_STACK.get(playerUUID)) {
                    ItemStack pickaxe = player.m_21205_();
                    int baselineDamage = STEEL_PICKAXE_BASELINE.getOrDefault(playerUUID, 0);
                    
                    // While the skill is active, the pickaxe takes no durability damage
                    if (pickaxe.m_41773_() > baselineDamage) {
                        pickaxe.m_41721_(baselineDamage);
                    }
                }
            } else {
                // When the timer reaches 0 all three pickaxe entries are removed together,
                // releasing the stored stack.
                STEEL_PICKAXE_SKILL.remove(playerUUID);
                STEEL_PICKAXE_BASELINE.remove(playerUUID);
                STEEL_PICKAXE_SKILL_STACK.remove(playerUUID);
            }
        }
        
        // Nothing past this point runs while m_21224_ is true; the countdowns above still run, so
        // cooldowns keep expiring either way.
        if (player.m_21224_()) {
            return;
        }
        
        // Blood shield works in phases kept in persistent data. In phase 0 it takes 1 health every
        // 20 ticks of f_19797_, never below 1, until 6 has been counted, and sets Absorption to
        // (lost / 6) * 10, truncated: 1 lost gives amplifier 1, 2 gives 3, 3 gives 5, 4 gives 6, 5
        // gives 8. At 6 it moves to phase 2 with amplifier 10, which onLivingHurt uses. Absorption
        // takes the blood shield's remaining duration so both end together.
        MobEffectInstance bloodShieldEffect = player.m_21124_(ModEffects.BLOOD_SHIELD.get());
        if (bloodShieldEffect != null) {
            int phase = player.getPersistentData().m_128451_("BloodShieldPhase");
            float lostHealth = player.getPersistentData().m_128457_("BloodShieldLostHealth");
            
            if (phase == 0) {
                if (player.f_19797_ % 20 == 0 && lostHealth < 6.0f) {
                    player.m_21153_(Math.max(1.0f, player.m_21223_() - 1.0f));
                    // The count rises even when health was already at 1 and nothing was taken, so
                    // the drain ends after six steps whatever the health.
                    lostHealth += 1.0f;
                    player.getPersistentData().m_128350_("BloodShieldLostHealth", lostHealth);
                    
                    int absorptionLevel = (int)((lostHealth / 6.0f) * 10.0f);
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, bloodShieldEffect.m_19557_(), Math.min(absorptionLevel, 10), false, false, true));
                    
                    if (lostHealth >= 6.0f) {
                        player.getPersistentData().m_128405_("BloodShieldPhase", 2);
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, bloodShieldEffect.m_19557_(), 10, false, false, true));
                    }
                }
            }
        } else {
            // Once the blood shield is gone its phase and lost-health keys are cleared, so the
            // next blood shield starts again from phase 0.
            if (player.getPersistentData().m_128441_("BloodShieldPhase")) {
                player.getPersistentData().m_128473_("BloodShieldPhase");
                player.getPersistentData().m_128473_("BloodShieldLostHealth");
            }
        }
        
        // While an enchanted amulet is found, a persistent counter fires every 1200 ticks. Each of
        // the four effects then rolls separately at 15%, so anything from none to all four can
        // arrive at once; the chance of none is 0.85^4, about 52%.
        if (SteelAmuletItem.hasEnchantedAmulet(player)) {
            int timer = player.getPersistentData().m_128451_("EnchantedAmuletTimer");
            timer++;
            
            if (timer >= 1200) {
                RandomSource random = player.m_9236_().f_46441_;
                float chance = 0.15f;

                if (random.m_188501_() < chance) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 300, 0, false, false, true));
                }

                if (random.m_188501_() < chance) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 600, 0, false, false, true));
                }

                if (random.m_188501_() < chance) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 0, false, false, true));
                }

                if (random.m_188501_() < chance) {
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 1200, 0, false, false, true));
                }
                
                timer = 0;
            }
            
            player.getPersistentData().m_128405_("EnchantedAmuletTimer", timer);
        } else {
            if (player.getPersistentData().m_128441_("EnchantedAmuletTimer")) {
                player.getPersistentData().m_128473_("EnchantedAmuletTimer");
            }
        }
    }
    
    /**
     * Runs at highest priority, so it sees the damage before normal-priority listeners, and it
     * returns on events already canceled. Sections run in order: victim amulet reduction and death
     * save, blood shield gain, tower shield counter-damage, attacker bloodthirst and knife
     * effects, then the battle axe sweep. A return in an early section skips all later ones for
     * that hit, and later sections read the amount as changed by earlier ones.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.isCanceled()) {
            return;
        }
        Entity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;
        
        if (entity instanceof Player victim) {
            float damage = event.getAmount();
            float victimHealth = victim.m_21223_();
            // The amulet reduction is a fraction of the hit: with 0.25, an 8-damage hit becomes 6.
            // The lethal check and blood shield below use this reduced value.
            float amuletReduction = SteelAmuletItem.getTotalReduction(victim);
            if (amuletReduction > 0) {
                event.setAmount(damage * (1.0f - amuletReduction));
                damage = event.getAmount();
            }
            // Only hits that would take the player to 0 health or below go on to the death save.
            if (victimHealth <= damage) {
                MobEffectInstance absorptionEffect = victim.m_21124_(MobEffects.f_19617_);
                if (absorptionEffect != null) {

                    // The absorption pool is what the player has left, so hearts already used
                    // up do not count. If health plus the pool beats the damage, the whole
                    // handler returns here. That also skips blood shield, tower shield,
                    // bloodthirst, knife and sweep handling for this hit.
                    float absorptionHealth = victim.m_6103_();
                    // Example: 4 health, 3 absorption and a 6-damage hit give 7, above 6, so the
                    // handler returns; with 2 absorption the total is 6, not above 6, so the death
                    // save is tried.
                    float totalHealth = victimHealth + absorptionHealth;

                    if (totalHealth > damage) {
                        return;
                    }
                }
                // If SteelStarItem.onPlayerDeath returns true the whole hurt event is canceled and
                // no damage is dealt. Without an absorption effect the check above is skipped and
                // the save is tried at once.
                if (SteelStarItem.onPlayerDeath(event.getSource(), victim)) {
                    event.setCanceled(true);
                    return;
                }
            }

            MobEffectInstance bloodShieldEffect = victim.m_21124_(ModEffects.BLOOD_SHIELD.get());
            if (bloodShieldEffect != null) {
                int phase = victim.getPersistentData().m_128451_("BloodShieldPhase");
                
                if (phase == 2) {
                    // In phase 2 each hit raises the Absorption amplifier: the damage, capped at
                    // current health and truncated, is added, and the total is capped at 20.
                    // Example: amplifier 10 and a 3.7 hit at 20 health give 13. The hit itself is
                    // not reduced here.
                    float actualDamage = Math.min(damage, victimHealth);
                    
                    if (actualDamage > 0) {
                        MobEffectInstance currentAbsorption = victim.m_21124_(MobEffects.f_19617_);
                        int currentLevel = (currentAbsorption != null) ? currentAbsorption.m_19564_() : 0;
                        
                        int newLevel = Math.min(currentLevel + (int)actualDamage, 20);
                        
                        victim.m_7292_(new MobEffectInstance(MobEffects.f_19617_, bloodShieldEffect.m_19557_(), newLevel, false, false, true));
                    }
                }
            }
        }

        // While blocking with a tower shield in use, a living attacker from m_7639_ that is 3
        // blocks or closer takes 3 damage from a source built with m_269374_; attackers further
        // off, such as distant shooters, are untouched.
        if (entity instanceof Player playerBlocking) {
            if (playerBlocking.m_21254_()) {
                ItemStack shield = playerBlocking.m_21211_();
                if (shield.m_41720_() instanceof SteelTowerShieldItem) {
                    var attacker = event.getSource().m_7639_();
                    if (attacker instanceof LivingEntity attackEntity) {
                        double distance = playerBlocking.m_20270_(attackEntity);
                        if (distance <= 3.0) {
                            attackEntity.m_6469_(playerBlocking.m_269291_().m_269374_(playerBlocking), 3.0f);
                        }
                    }
                }
            }
        }
        
        DamageSource source = event.getSource();
        Entity attacker = source.m_7639_();
        
        // Bloodthirst on the attacker applies to whatever it hits, and its level is amplifier + 1.
        // The attacker heals by level when below max health. Absorption at amplifier level - 1 for
        // 300 ticks is applied when none exists, when the existing one is not stronger, or when
        // its pool from m_6103_ is empty; an existing one is removed first, then added again.
        if (attacker instanceof LivingEntity attackerEntity) {
            MobEffectInstance bloodthirstEffect = attackerEntity.m_21124_(ModEffects.BLOODTHIRST.get());
            
            if (bloodthirstEffect != null) {
                int level = bloodthirstEffect.m_19564_() + 1;
                
                if (attackerEntity.m_21223_() < attackerEntity.m_21233_()) {
                    attackerEntity.m_5634_(level);
                }

                MobEffectInstance existingAbsorption = attackerEntity.m_21124_(MobEffects.f_19617_);
                if (existingAbsorption == null || existingAbsorption.m_19564_() <= level - 1 || attackerEntity.m_6103_() <= 0) {
                    if (existingAbsorption != null) {
                        attackerEntity.m_21195_(MobEffects.f_19617_);
                    }
                    attackerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 300, level - 1, false, false, true));
                }
                
                // The roll adds nothing 55% of the time, +level 30% of the time (0.55 up to 0.85)
                // and +2 × level 15% of the time. Example: Bloodthirst amplifier 1 gives level 2,
                // so hits gain 0, 2 or 4 with those odds, shown by 0, 8 or 20 particles.
                float rand = attackerEntity.m_9236_().f_46441_.m_188501_();
                float extraDamage = 0.0f;
                int particleCount = 0;
                if (rand < 0.55f) {
                    extraDamage = 0.0f;
                    particleCount = 0;
                } else if (rand < 0.85f) {
                    extraDamage = level;
                    particleCount = 8;
                } else {
                    extraDamage = level * 2;
                    particleCount = 20;
                }
                
                if (extraDamage > 0.0f) {
                    event.setAmount(event.getAmount() + extraDamage);
                    
                    if (particleCount > 0 && !attackerEntity.m_9236_().f_46443_) {
                        // Particles centre on the hurt entity at half its height, each offset up
                        // to 0.5 across and 0.75 up or down.
                        Vec3 targetPos = event.getEntity().m_20182_().m_82520_(0, event.getEntity().m_20206_() / 2.0, 0);
                        if (attackerEntity.m_9236_() instanceof ServerLevel serverLevel) {
                            for (int i = 0; i < particleCount; i++) {
                                double offsetX = (Math.random() - 0.5) * 1.0;
                                double offsetY = (Math.random() - 0.5) * 1.5;
                                double offsetZ = (Math.random() - 0.5) * 1.0;
                                serverLevel.m_8767_(ParticleTypes.f_123798_,
                                    targetPos.f_82479_ + offsetX, targetPos.f_82480_ + offsetY, targetPos.f_82481_ + offsetZ,
                                    1, 0.0, 0.0, 0.0, 0.0);
                            }
                        }
                    }
                }
            }

            if (attackerEntity instanceof Player playerAttacker && !playerAttacker.m_9236_().f_46443_) {
                ItemStack weapon = playerAttacker.m_21205_();
                if (weapon.m_41720_() instanceof SteelKnifeItem) {
                    MobEffectInstance strengthEffect = attackerEntity.m_21124_(MobEffects.f_19600_);
                    if (strengthEffect != null) {
                        int newDuration = Math.max(strengthEffect.m_19557_(), 0) + 300;
                        int newAmplifier = strengthEffect.m_19564_();
                        
                        boolean upgraded = false;
                        if (attackerEntity.m_217043_().m_188501_() < 0.1f) {
                            newAmplifier = strengthEffect.m_19564_() + 1;
                            upgraded = true;
                        }
                        
                        attackerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, newDuration, newAmplifier, strengthEffect.m_19571_(), strengthEffect.m_19572_(), strengthEffect.m_19575_()));
                        
                        if (upgraded && attackerEntity.m_9236_() instanceof ServerLevel serverLevel) {
                            serverLevel.m_8767_(ParticleTypes.f_123748_,
                                attackerEntity.m_20185_(), attackerEntity.m_20186_() + 1.0, attackerEntity.m_20189_(),
                                10, 0.5, 0.5, 0.5, 0.1);
                        }
                    }
                }
            }
        }
        
        // Sweep for the battle axe; the nested hurt events its own hits cause find IS_SWEEP_ATTACK
        // set and return here.
        if (attacker instanceof Player playerAttacker) {
            if (playerAttacker.m_9236_().f_46443_) return;
            
            if (IS_SWEEP_ATTACK.get()) {
                return;
            }
            
            ItemStack weapon = playerAttacker.m_21205_();
            
            // Targets are other living entities, not the one already hit, within 5 blocks of the
            // attacker's mid-body and inside a 30-degree half-angle cone around the view. Each
            // takes 60% of the current amount, so a 10-damage hit sweeps for 6, and m_147240_ is
            // called with 1.2 and the negated view x and z.
            if (weapon.m_41720_() instanceof BattleAxeItem) {
                Vec3 viewDirection = playerAttacker.m_20252_(1.0f);
                Vec3 playerPos = playerAttacker.m_20182_().m_82520_(0, playerAttacker.m_20192_() * 0.5, 0);
                double range = 5.0;
                double angleThreshold = Math.toRadians(30.0);

                AABB searchBox = new AABB(
                    playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range,
                    playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range
                );

                // The flag is set around the loop and reset in finally, even if a hit throws, so
                // later unrelated hurt events on this thread sweep normally.
                IS_SWEEP_ATTACK.set(true);
                try {
                    for (Entity nearbyEntity : playerAttacker.m_9236_().m_45933_(playerAttacker, searchBox)) {
                        if (nearbyEntity instanceof LivingEntity livingEntity && nearbyEntity != event.getEntity()) {
                            Vec3 entityPos = livingEntity.m_20182_().m_82520_(0, livingEntity.m_20192_() * 0.5, 0);
                            Vec3 toEntity = entityPos.m_82546_(playerPos).m_82541_();

                            double dotProduct = viewDirection.m_82526_(toEntity);
                            // The dot product of two unit vectors is clamped to [-1, 1] before
                            // acos because rounding can push it just past 1, and acos would then
                            // return NaN and fail the angle test.
                            double angle = Math.acos(Math.min(1.0, Math.max(-1.0, dotProduct)));
                            double distance = playerPos.m_82554_(entityPos);
                            
                            if (distance <= range && angle <= angleThreshold) {
                                livingEntity.m_6469_(playerAttacker.m_269291_().m_269075_(playerAttacker), event.getAmount() * 0.6f);
                                livingEntity.m_147240_(1.2, -viewDirection.f_82479_, -viewDirection.f_82481_);
                            }
                        }
                    }
                } finally {
                    IS_SWEEP_ATTACK.set(false);
                }
            }
        }
    }
    
    /**
     * Handles main-hand right-click skills for five tools, each checked in turn. For a match,
     * sneaking or an active cooldown returns and leaves the use alone. Otherwise the event is
     * canceled on both sides with a result from m_19078_, and the effect, durability cost and new
     * cooldown happen only where f_46443_ is false.
     */
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();
        Level level = player.m_9236_();
        InteractionHand hand = event.getHand();

        if (hand != InteractionHand.MAIN_HAND) return;

        if (stack.m_41720_() instanceof FireAxeItem) {
            if (player.m_6144_()) return;

            UUID playerUUID = player.m_20148_();
            int cooldown = FIRE_AXE_COOLDOWN.getOrDefault(playerUUID, 0);
            
            if (cooldown > 0) {
                return;
            }

            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));

            if (!level.f_46443_) {
                float damage = SteelConfig.FIRE_AXE_DAMAGE.get().floatValue();
                // The skill costs 25 durability, and the lambda runs if the stack breaks; m_41619_
                // is checked after the effects so the destroy event still fires once the stack is
                // empty.
                stack.m_41622_(25, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));

                Vec3 viewDirection = player.m_20252_(1.0f);
                double range = 3.0;
                Vec3 start = player.m_20182_().m_82520_(0, player.m_20192_(), 0);
                Vec3 end = start.m_82549_(viewDirection.m_82490_(range));

                // The box spans the 3-block line from the eyes along the view, widened 1.5
                // sideways, 1 below and 2 above. Example: eyes at (0, 64, 0) looking along +x give
                // end (3, 64, 0) and a box from (-1.5, 63, -1.5) to (4.5, 66, 1.5). There is no
                // angle test, so anything inside, even slightly behind, is hit with the configured
                // damage.
                AABB box = new AABB(
                    Math.min(start.f_82479_, end.f_82479_) - 1.5,
                    Math.min(start.f_82480_, end.f_82480_) - 1.0,
                    Math.min(start.f_82481_, end.f_82481_) - 1.5,
                    Math.max(start.f_82479_, end.f_82479_) + 1.5,
                    Math.max(start.f_82480_, end.f_82480_) + 2.0,
                    Math.max(start.f_82481_, end.f_82481_) + 1.5
                );

                for (Entity entity : level.m_45933_(player, box)) {
                    if (entity instanceof LivingEntity livingEntity) {
                        livingEntity.m_6469_(player.m_269291_().m_269075_(player), damage);

                        livingEntity.m_147240_(1.0, -viewDirection.f_82479_, -viewDirection.f_82481_);
                    }
                }

                if (level instanceof ServerLevel serverLevel) {
                    serverLevel.m_8767_(ParticleTypes.f_123813_, end.f_82479_, end.f_82480_, end.f_82481_, 5, 0.5, 0.5, 0.5, 0.1);
                    serverLevel.m_8767_(ParticleTypes.f_123744_, end.f_82479_, end.f_82480_, end.f_82481_, 30, 0.8, 0.8, 0.8, 0.15);
                    serverLevel.m_8767_(ParticleTypes.f_123756_, end.f_82479_, end.f_82480_, end.f_82481_, 10, 0.3, 0.3, 0.3, 0.1);
                }

                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 1.0f, 0.8f);

                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144059_, SoundSource.PLAYERS, 1.0f, 1.2f);

                int fireAxeCooldown = SteelConfig.FIRE_AXE_COOLDOWN.get();
                FIRE_AXE_COOLDOWN.put(playerUUID, fireAxeCooldown);

                if (stack.m_41619_()) {
                    ForgeEventFactory.onPlayerDestroyItem(player, stack, InteractionHand.MAIN_HAND);
                }
            }
        }

        // The fire shovel hits within 3.5 blocks of mid-body and a 60-degree half-angle cone, a
        // 120-degree fan, with configured damage and push strength 0.5, for 15 durability.
        if (stack.m_41720_() instanceof FireShovelItem) {
            if (player.m_6144_()) return;

            UUID playerUUID = player.m_20148_();
            int cooldown = FIRE_SHOVEL_COOLDOWN.getOrDefault(playerUUID, 0);

            if (cooldown > 0) {
                return;
            }

            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));

            if (!level.f_46443_) {
                float damage = SteelConfig.FIRE_SHOVEL_DAMAGE.get().floatValue();
                stack.m_41622_(15, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));

                Vec3 viewDirection = player.m_20252_(1.0f);
                double range = 3.5;
                Vec3 playerPos = player.m_20182_().m_82520_(0, player.m_20192_() * 0.5, 0);

                AABB searchBox = new AABB(
                    playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range,
                    playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range
                );

                int hitCount = 0;
                for (Entity entity : level.m_45933_(player, searchBox)) {
                    if (entity instanceof LivingEntity livingEntity) {
                        Vec3 entityPos = livingEntity.m_20182_().m_82520_(0, livingEntity.m_20192_() * 0.5, 0);
                        Vec3 toEntity = entityPos.m_82546_(playerPos).m_82541_();

                        double dotProduct = viewDirection.m_82526_(toEntity);
                        double angle = Math.acos(Math.min(1.0, Math.max(-1.0, dotProduct)));
                        double angleThreshold = Math.toRadians(60.0);

                        double distance = playerPos.m_82554_(entityPos);
                        if (distance <= range && angle <= angleThreshold) {
                            livingEntity.m_6469_(player.m_269291_().m_269075_(player), damage);

                            livingEntity.m_147240_(0.5, -viewDirection.f_82479_, -viewDirection.f_82481_);
                            hitCount++;
                        }
                    }
                }

                ServerLevel serverLevel = (ServerLevel) level;

                // The 40 particles follow the same fan: yaw spread ±60 and pitch spread ±30
                // degrees around the view, at random distances up to the range.
                for (int i = 0; i < 40; i++) {
                    double angle = Math.toRadians(-player.m_146908_() + (Math.random() - 0.5) * 120);
                    double pitch = Math.toRadians(-player.m_146909_() + (Math.random() - 0.5) * 60);

                    double distance = Math.random() * range;

                    double offsetX = Math.sin(angle) * Math.cos(pitch) * distance;
                    double offsetY = Math.sin(pitch) * distance + (Math.random() - 0.5) * 0.5;
                    double offsetZ = Math.cos(angle) * Math.cos(pitch) * distance;

                    serverLevel.m_8767_(ParticleTypes.f_123766_,
                        playerPos.f_82479_ + offsetX, playerPos.f_82480_ + offsetY, playerPos.f_82481_ + offsetZ,
                        1, 0.0, 0.0, 0.0, 0.0);
                }

                // The extra burst at the player only shows when at least one entity was hit.
                if (hitCount > 0) {
                    serverLevel.m_8767_(ParticleTypes.f_123797_,
                        playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_,
                        10, 0.5, 0.5, 0.5, 0.2);
                }

                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0f, 0.8f);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12406_, SoundSource.PLAYERS, 1.0f, 1.2f);

                int fireShovelCooldown = SteelConfig.FIRE_SHOVEL_COOLDOWN.get();
                FIRE_SHOVEL_COOLDOWN.put(playerUUID, fireShovelCooldown);

                if (stack.m_41619_()) {
                    ForgeEventFactory.onPlayerDestroyItem(player, stack, InteractionHand.MAIN_HAND);
                }
            }
        }

        // Handle steel longsword right click ability
        if (stack.m_41720_() instanceof SteelLongswordItem) {
            if (player.m_6144_()) return;

            UUID playerUUID = player.m_20148_();
            int cooldown = STEEL_LONGSWORD_COOLDOWN.getOrDefault(playerUUID, 0);

            if (cooldown > 0) {
                return;
            }

            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));

            if (!level.f_46443_) {
                // Find living entities within 5 blocks in front of the player
                Vec3 viewDirection = player.m_20252_(1.0f);
                double range = 5.0;
                Vec3 playerPos = player.m_20182_().m_82520_(0, player.m_20192_() * 0.5, 0);

                AABB searchBox = new AABB(
                    playerPos.f_82479_ - range, playerPos.f_82480_ - range, playerPos.f_82481_ - range,
                    playerPos.f_82479_ + range, playerPos.f_82480_ + range, playerPos.f_82481_ + range
                );

                // Any living entity in range counts, hostile or not, and none are damaged; the
                // count only scales the buffs below.
                int entityCount = 0;
                for (Entity entity : level.m_45933_(player, searchBox)) {
                    if (entity instanceof LivingEntity livingEntity) {
                        // Check if entity is in front of the player (within 90 degree cone)
                        Vec3 entityPos = livingEntity.m_20182_().m_82520_(0, livingEntity.m_20192_() * 0.5, 0);
                        Vec3 toEntity = entityPos.m_82546_(playerPos).m_82541_();

                        double dotProduct = viewDirection.m_82526_(toEntity);
                        double angle = Math.acos(Math.min(1.0, Math.max(-1.0, dotProduct)));
                        double angleThreshold = Math.toRadians(45.0); // 90 degree cone

                        double distance = playerPos.m_82554_(entityPos);
                        if (distance <= range && angle <= angleThreshold) {
                            entityCount++;
                        }
                    }
                }

                // Example: 1 target gives amplifier 0 for Absorption and Strength and no
                // Resistance, as 1 / 2 - 1 is -1; 3 targets give 2, 2 and 0; 12 give 11, 11 and
                // the Resistance cap of 4. Integer division means 2 and 3 targets give the same
                // Resistance.
                if (entityCount > 0) {
                    // Apply effects based on number of entities with caps
                    int absorptionAmplifier = entityCount - 1;
                    int strengthAmplifier = entityCount - 1;
                    int resistanceAmplifier = Math.min(entityCount / 2 - 1, 4);  // Max is level 5

                    // Apply Absorption
                    if (absorptionAmplifier >= 0) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 300, absorptionAmplifier, false, false, true)); // 15 seconds
                    }

                    // Apply Strength
                    if (strengthAmplifier >= 0) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, strengthAmplifier, false, false, true)); // 15 seconds
                    }

                    // Apply Resistance (max level 5)
                    if (resistanceAmplifier >= 0) {
                        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, resistanceAmplifier, false, false, true)); // 15 seconds
                    }

                    // Apply durability cost only if entities were found
                    stack.m_41622_(10, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
                }

                // Play sound effect (always play sound even if no entities found)
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0f, 0.7f);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11668_, SoundSource.PLAYERS, 0.8f, 1.2f);

                // Add visual effects
                if (level instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 20; i++) {
                        double spreadYaw = player.m_146908_() + (Math.random() - 0.5) * 90;
                        double angle = Math.toRadians(-spreadYaw);
                        double pitch = Math.toRadians(-player.m_146909_());

                        double offsetX = Math.sin(angle) * Math.cos(pitch) * (Math.random() * range);
                        double offsetY = Math.sin(pitch) * (Math.random() * range) + (Math.random() - 0.5) * 1.0;
                        double offsetZ = Math.cos(angle) * Math.cos(pitch) * (Math.random() * range);

                        serverLevel.m_8767_(ParticleTypes.f_123808_,
                            playerPos.f_82479_ + offsetX, playerPos.f_82480_ + offsetY, playerPos.f_82481_ + offsetZ,
                            1, 0.0, 0.0, 0.0, 0.0);
                    }
                }

                // Set cooldown (even with no hits)
                int longswordCooldown = SteelConfig.STEEL_LONGSWORD_COOLDOWN.get();
                STEEL_LONGSWORD_COOLDOWN.put(playerUUID, longswordCooldown);

                if (stack.m_41619_()) {
                    ForgeEventFactory.onPlayerDestroyItem(player, stack, InteractionHand.MAIN_HAND);
                }
            }
        }

        // Handle battle axe right click ability
        if (stack.m_41720_() instanceof BattleAxeItem) {
            if (player.m_6144_()) return;

            UUID playerUUID = player.m_20148_();
            int cooldown = BATTLE_AXE_COOLDOWN.getOrDefault(playerUUID, 0);

            if (cooldown > 0) {
                return;
            }

            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));

            if (!level.f_46443_) {
                // The battle axe charges 10 durability and fires the destroy event before its
                // blast, while the other tools do it after their effects.
                stack.m_41622_(10, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
                if (stack.m_41619_()) {
                    ForgeEventFactory.onPlayerDestroyItem(player, stack, InteractionHand.MAIN_HAND);
                }

                Vec3 playerPos = player.m_20182_().m_82520_(0, player.m_20192_() * 0.5, 0);
                double radius = 3.0;

                AABB box = new AABB(
                    playerPos.f_82479_ - radius, playerPos.f_82480_ - radius, playerPos.f_82481_ - radius,
                    playerPos.f_82479_ + radius, playerPos.f_82480_ + radius, playerPos.f_82481_ + radius
                );

                // Each living entity whose mid-body lies within 3 blocks of the player's takes a
                // flat 10 damage, not a configured value, and m_5997_ is given 1.2 times the x and
                // z of the direction away from the player, with 0.5 for y.
                for (Entity entity : level.m_45933_(player, box)) {
                    if (entity instanceof LivingEntity livingEntity) {
                        double dist = playerPos.m_82554_(livingEntity.m_20182_().m_82520_(0, livingEntity.m_20192_() * 0.5, 0));
                        if (dist <= radius) {
                            livingEntity.m_6469_(player.m_269291_().m_269075_(player), 10.0f);

                            Vec3 knockbackDir = livingEntity.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                            livingEntity.m_5997_(knockbackDir.f_82479_ * 1.2, 0.5, knockbackDir.f_82481_ * 1.2);
                        }
                    }
                }

                if (level instanceof ServerLevel serverLevel) {
                    for (int i = 0; i < 50; i++) {
                        double angle = Math.random() * Math.PI * 2;
                        double dist = Math.random() * radius;
                        double offsetX = Math.cos(angle) * dist;
                        double offsetZ = Math.sin(angle) * dist;
                        double offsetY = Math.random() * 1.5;
                        serverLevel.m_8767_(ParticleTypes.f_123797_,
                            playerPos.f_82479_ + offsetX, playerPos.f_82480_ + offsetY, playerPos.f_82481_ + offsetZ,
                            1, 0.0, 0.0, 0.0, 0.0);
                    }

                    serverLevel.m_8767_(ParticleTypes.f_123766_,
                        playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_,
                        5, 1.5, 0.5, 1.5, 0.0);

                    serverLevel.m_8767_(ParticleTypes.f_123813_,
                        playerPos.f_82479_, playerPos.f_82480_, playerPos.f_82481_,
                        3, 1.0, 0.5, 1.0, 0.1);
                }

                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0f, 0.8f);
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11668_, SoundSource.PLAYERS, 0.5f, 1.2f);

                // Each use raises Bloodthirst by one amplifier and resets it to 1200 ticks; the
                // first use starts at amplifier 1, which onLivingHurt reads as level 2. Example:
                // three uses within 1200 ticks reach amplifier 3, level 4.
                MobEffectInstance existingBloodthirst = player.m_21124_(ModEffects.BLOODTHIRST.get());
                if (existingBloodthirst != null) {
                    int newLevel = existingBloodthirst.m_19564_() + 1;
                    player.m_7292_(new MobEffectInstance(ModEffects.BLOODTHIRST.get(), 1200, newLevel, false, false, true));
                } else {
                    player.m_7292_(new MobEffectInstance(ModEffects.BLOODTHIRST.get(), 1200, 1, false, false, true));
                }

                BATTLE_AXE_COOLDOWN.put(playerUUID, 200);
            }
        }

        // Handle steel pickaxe right click skill
        if (stack.m_41720_() instanceof SteelPickaxeItem) {
            if (player.m_6144_()) return;

            UUID playerUUID = player.m_20148_();
            int cooldown = STEEL_PICKAXE_COOLDOWN.getOrDefault(playerUUID, 0);

            if (cooldown > 0) {
                return;
            }

            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.m_19078_(level.f_46443_));

            if (!level.f_46443_) {
                // All four effects last 1200 ticks, the same length as the skill timer and the
                // cooldown set below.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 1200, 1, false, false, true)); // Haste II
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 1200, 0, false, false, true)); // Fire Resistance
                player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 1200, 0, false, false, true)); // Night Vision
                player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1200, 0, false, false, true)); // Strength I

                STEEL_PICKAXE_SKILL.put(playerUUID, 1200);

                if (level instanceof ServerLevel serverLevel) {
                    Vec3 pos = player.m_20182_().m_82520_(0, player.m_20192_() * 0.5, 0);
                    for (int i = 0; i < 20; i++) {
                        double offsetX = (Math.random() - 0.5) * 2.0;
                        double offsetY = Math.random() * 2.0;
                        double offsetZ = (Math.random() - 0.5) * 2.0;
                        serverLevel.m_8767_(ParticleTypes.f_123809_,
                            pos.f_82479_ + offsetX, pos.f_82480_ + offsetY, pos.f_82481_ + offsetZ,
                            1, 0.0, 0.0, 0.0, 0.0);
                    }

                    serverLevel.m_8767_(ParticleTypes.f_123748_,
                        pos.f_82479_, pos.f_82480_ + 1.0, pos.f_82481_,
                        5, 0.5, 0.5, 0.5, 0.1);
                }

                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11887_, SoundSource.PLAYERS, 1.0f, 1.2f);

                stack.m_41622_(25, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
                if (stack.m_41619_()) {
                    ForgeEventFactory.onPlayerDestroyItem(player, stack, InteractionHand.MAIN_HAND);
                }

                // Recorded after the 25-point cost. From now until the skill ends, onPlayerTick
                // pulls any higher damage back to this value, but only while this exact stack is
                // in the main hand.
                STEEL_PICKAXE_BASELINE.put(playerUUID, stack.m_41773_());
                STEEL_PICKAXE_SKILL_STACK.put(playerUUID, stack);

                STEEL_PICKAXE_COOLDOWN.put(playerUUID, 1200);
            }
        }
    }
    
    private static final ResourceLocation STEEL_CHEST_LOOT = new ResourceLocation("steel", "chests/steel_chest_loot");
    
    /**
     * Ids are compared whole against the loaded table's name; adding an entry here is all it takes
     * to add the steel pool to another table.
     */
    private static final String[] VANILLA_CHESTS = {
        "minecraft:chests/simple_dungeon",
        "minecraft:chests/abandoned_mineshaft",
        "minecraft:chests/stronghold_corridor",
        "minecraft:chests/stronghold_crossing",
        "minecraft:chests/stronghold_library",
        "minecraft:chests/stronghold_storage",
        "minecraft:chests/village/village_weaponsmith",
        "minecraft:chests/village/village_toolsmith",
        "minecraft:chests/village/village_armorer",
        "minecraft:chests/woodland_mansion",
        "minecraft:chests/jungle_temple",
        "minecraft:chests/desert_pyramid",
        "minecraft:chests/underwater_ruin_big",
        "minecraft:chests/underwater_ruin_small",
        "minecraft:chests/shipwreck_supply",
        "minecraft:chests/shipwreck_treasure",
        "minecraft:chests/bastion_treasure",
        "minecraft:chests/bastion_other",
        "minecraft:chests/nether_bridge",
        "minecraft:chests/end_city_treasure"
    };
    
    /**
     * Each time a listed table loads, one pool is added that references the steel table and rolls
     * between 1 and 3 times, uniformly. The break stops after the first match, as no id appears
     * twice in the list.
     */
    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        ResourceLocation name = event.getName();
        
        for (String chestId : VANILLA_CHESTS) {
            // A ResourceLocation is built from each string on every check; a table outside the
            // list goes through all 20 comparisons and is left untouched.
            if (name.equals(new ResourceLocation(chestId))) {
                event.getTable().addPool(LootPool.m_79043_()
                    .m_79076_(LootTableReference.m_79776_(STEEL_CHEST_LOOT))
                    .m_165133_(UniformGenerator.m_165780_(1.0f, 3.0f))
                    .m_79082_());
                break;
            }
        }
    }
}
