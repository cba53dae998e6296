/*
 * A single, damageable item that works both as food and as a weapon. Eating costs 10 durability
 * rather than consuming the stack, and it restores hunger directly. A hit costs 1 durability, and
 * while the item is held in the main hand it adds fixed attack damage, speed and knockback
 * modifiers. m_7203_ refuses to start eating unless at least 10 durability remains, so the bite
 * that uses the last 10 points breaks the item.
 */
package com.torrevio.item.food;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class SteelDonutItem extends Item {
    /**
     * Constant UUIDs give each of the three modifiers a stable identity across every call to
     * getAttributeModifiers.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");
    private static final UUID ATTACK_KNOCKBACK_UUID = UUID.fromString("8BDE9581-1B6D-4B6F-8C1A-8C5F0E1A1B0C");

    /**
     * Built once in the constructor and shared by every main-hand query; as an ImmutableMultimap
     * it cannot be modified by callers.
     */
    private final Multimap<Attribute, AttributeModifier> defaultModifiers;

    public SteelDonutItem() {
        // Stack size 1 with 150 durability; nutrition and saturation are 0 because m_5922_
        // restores food itself.
        super(new Properties().m_41487_(1).m_41503_(150).m_41497_(Rarity.UNCOMMON).m_41489_(new FoodProperties.Builder().m_38760_(0).m_38758_(0).m_38767_()));
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(ATTACK_DAMAGE_UUID, "Weapon modifier", 3.0, AttributeModifier.Operation.ADDITION));
        // Values are added to the base attributes: +3 damage, -2 attack speed (slower swings) and
        // +5 knockback.
        builder.put(Attributes.f_22283_, new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier", -2.0, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22282_, new AttributeModifier(ATTACK_KNOCKBACK_UUID, "Weapon modifier", 5.0, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Eating takes 32 ticks of use before m_5922_ runs.
        return 32;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Fails when fewer than 10 durability points remain: with a maximum of 150, damage 141 (9
        // left) is refused, and damage 140 is allowed and then reaches 150 on eating.
        if (itemstack.m_41773_() > itemstack.m_41776_() - 10) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_ && entity instanceof Player player) {
            FoodData foodData = player.m_36324_();
            // Food is restored here with 20 and 2.0 because the food properties carry zeros.
            foodData.m_38707_(20, 2.0f);
            player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 100, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, 0));
            player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 600, 0));
        }
        // Matches by instance identity; any stack that is not the exact main-hand object is
        // treated as the offhand for the break animation.
        EquipmentSlot slot = entity.m_21205_() == stack ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
        // Runs on both sides, unlike the effects above, and returns the same stack so the donut
        // stays usable until its durability runs out.
        stack.m_41622_(10, entity, e -> e.m_21166_(slot));
        return stack;
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Each successful hit costs 1 durability, and a break shows in the main hand.
        stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // The modifiers apply only in the main hand; every other slot falls back to the base
        // item's modifiers.
        return slot == EquipmentSlot.MAINHAND ? defaultModifiers : super.getAttributeModifiers(slot, stack);
    }

    @Override
    public int m_6473_() {
        // Enchantability of 14, used when the item is enchanted.
        return 14;
    }
}
