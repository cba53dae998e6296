// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** A plain living entity: health, absorption, effects, equipment, item use and attributes. */
public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    protected final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final RandomSource random = RandomSource.m_216327_();
    private float health = 20.0F;
    private float maxHealth = 20.0F;
    private float absorption;
    private float lastHurt;
    private ItemStack useItem = ItemStack.f_41583_;

    public LivingEntity(Level level) { super(level); }

    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    public void setMaxHealth(float maxHealth) { this.maxHealth = maxHealth; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, maxHealth)); }
    /**
     * Posts no LivingHealEvent, which in Forge can change or cancel the heal.
     */
    public void m_5634_(float amount) { if (health > 0.0F) m_21153_(health + amount); }
    public boolean m_21224_() { return health <= 0.0F; }
    public float m_6103_() { return absorption; }
    public void m_7911_(float amount) { absorption = Math.max(0.0F, amount); }
    public RandomSource m_217043_() { return random; }

    /**
     * Posts LivingHurtEvent; the event's amount comes off absorption first, then health. A hit
     * starts 20 ticks of f_19802_: while more than 10 are left, a hit lands only by what it has
     * above the last one.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Forge also posts LivingAttackEvent and LivingDamageEvent, and the game takes off armour,
        // Resistance, protection enchantments and shield blocks; none of that happens in this
        // stub.
        if (m_9236_().f_46443_ || m_21224_()) return false;
        boolean invulnerable = f_19802_ > 10;
        if (invulnerable && amount <= lastHurt) return false;
        float dealt = invulnerable ? amount - lastHurt : amount;
        lastHurt = amount;
        if (!invulnerable) f_19802_ = 20;
        LivingHurtEvent event = new LivingHurtEvent(this, source, dealt);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        float damage = event.getAmount();
        float absorbed = Math.min(absorption, damage);
        absorption -= absorbed;
        m_21153_(health - (damage - absorbed));
        return true;
    }

    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance existing = effects.get(instance.m_19544_());
        if (existing == null) {
            existing = new MobEffectInstance(instance);
            effects.put(instance.m_19544_(), existing);
        } else if (!existing.m_19558_(instance)) {
            return false;
        }
        // Absorption is set to 4 per level here. The game's Absorption effect adds that much to
        // the current amount and takes it off again on removal, where this stub zeroes it. Forge's
        // effect events are not posted.
        if (instance.m_19544_() == MobEffects.f_19617_) absorption = 4.0F * (existing.m_19564_() + 1);
        return true;
    }

    public boolean m_21195_(MobEffect effect) {
        if (effects.remove(effect) == null) return false;
        if (effect == MobEffects.f_19617_) absorption = 0.0F;
        return true;
    }

    /** Counts tickCount up and every effect's duration down, removing the ones that run out. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        for (Iterator<MobEffectInstance> it = effects.values().iterator(); it.hasNext(); ) {
            MobEffectInstance effect = it.next();
            if (!effect.m_19552_(this, () -> {})) {
                it.remove();
                if (effect.m_19544_() == MobEffects.f_19617_) absorption = 0.0F;
            }
        }
    }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(slotOf(hand)); }
    public void m_21008_(InteractionHand hand, ItemStack stack) { m_8061_(slotOf(hand), stack); }

    private static EquipmentSlot slotOf(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (!stack.m_41619_() && !m_6117_()) useItem = stack;
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    public ItemStack m_21211_() { return useItem; }
    public void m_5810_() { useItem = ItemStack.f_41583_; }
    public boolean m_21254_() { return m_6117_() && useItem.m_41720_().m_6164_(useItem) == UseAnim.BLOCK; }

    /** Eating: the food's effects by their chance, then one item used up. */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null) {
            for (FoodProperties.Effect effect : food.effects()) {
                if (level.f_46441_.m_188501_() < effect.chance()) m_7292_(effect.effect().get());
            }
        }
        stack.m_41774_(1);
        return stack;
    }

    /**
     * Empty in this stub; the game sends the break animation and sound to clients.
     */
    public void m_21166_(EquipmentSlot slot) {}
    public void m_21190_(InteractionHand hand) {}

    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }

    public void m_147240_(double strength, double x, double z) {
        double length = Math.sqrt(x * x + z * z);
        if (strength <= 0 || length == 0) return;
        // Unlike the game, vertical speed is kept here, and knockback resistance and
        // LivingKnockBackEvent are skipped.
        m_20334_(m_20184_().f_82479_ / 2 - x / length * strength, m_20184_().f_82480_, m_20184_().f_82481_ / 2 - z / length * strength);
    }
}
