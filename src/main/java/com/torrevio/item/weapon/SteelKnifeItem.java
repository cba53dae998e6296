/*
 * A sword that also runs a use cycle. m_7203_ starts using it, m_6164_ and m_8105_ give the EAT
 * animation and a length of 32, and m_5922_ applies food and two effects on the server side when
 * it is called. Hits and calls to m_5922_ each have a 20% chance to cost one point through
 * m_41622_, both drawn from one shared Random. A private tier supplies the fixed numbers, and
 * m_7836_ adds one enchantment to a stack for which m_41793_() is false.
 */
package com.torrevio.item.weapon;

import com.torrevio.item.ModItems;

import java.util.Random;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

/**
 * Steel Knife - a sword that can also be "eaten" to feed the player and grant effects,
 * costing durability only some of the time.
 */
public class SteelKnifeItem extends SwordItem {

    /**
     * One generator shared by every knife; both 20% rolls draw from it.
     */
    private static final Random RANDOM = new Random();

    public SteelKnifeItem() {
        // Base values 5 and -1.5 go to SwordItem along with STEEL_KNIFE; the FoodProperties here
        // carry 0 and 0.0, while m_5922_ uses its own amounts (6 and 0.6) without reading them.
        super(ModTier.STEEL_KNIFE, 5, -1.5F,
                new Item.Properties()
                        .m_41487_(1)
                        .m_41503_(500)
                        .m_41497_(Rarity.UNCOMMON)
                        .m_41489_(new FoodProperties.Builder()
                                .m_38760_(0)
                                .m_38758_(0.0F)
                                .m_38765_()
                                .m_38767_()));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only a 20% chance to lose durability per hit
        if (!attacker.m_9236_().f_46443_ && RANDOM.nextFloat() < 0.2f) {
            // Reached only when f_46443_ is false for the attacker's level and the draw is under
            // 0.2: a draw of 0.15 costs one point, 0.35 costs none.
            stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        }
        // Returns true whether or not the roll costs a point.
        return true;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Fixed at 32 for every stack.
        return 32;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Refuses to start near the end of durability: with m_41776_() returning 500, an
        // m_41773_() of 499 or more fails, so a use never starts on the last point.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 1) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        // Otherwise begins using the item in this hand and reports success with m_19096_.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemstack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Feeding, effects and the durability roll all need f_46443_ false and a Player user; any
        // other entity, or the other side, gets the stack back with nothing applied.
        if (!level.f_46443_ && entity instanceof Player player) {
            FoodData foodData = player.m_36324_();
            foodData.m_38707_(6, 0.6f);

            // Raise the effect level by one if it is already active
            MobEffectInstance existing = player.m_21124_(MobEffects.f_19600_);
            // Stacks on each call: no active effect gives amplifier 0, an active amplifier 0 gives
            // 1, then 2, with no upper limit in this code.
            int newAmplifier = existing != null ? existing.m_19564_() + 1 : 0;
            player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 600, newAmplifier, false, true, true));

            // The second effect is always applied fresh at amplifier 0 for 600, without the
            // stacking used above.
            player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 0, false, true, true));

            // 20% chance to lose durability per use
            if (RANDOM.nextFloat() < 0.2f) {
                // No separate side check is needed here, since the enclosing if already requires
                // f_46443_ to be false.
                stack.m_41622_(1, player, e -> e.m_21166_(EquipmentSlot.MAINHAND));
            }
        }
        // The same stack is returned with its count untouched, so finishing a use does not shrink
        // the stack.
        return stack;
    }

    @Override
    public void m_7836_(ItemStack stack, Level level, Player player) {
        // Adds f_44983_ only while m_41793_() is false, so later calls do not add it again.
        if (!stack.m_41793_()) {
            stack.m_41663_(Enchantments.f_44983_, 1);
        }
        super.m_7836_(stack, level, player);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        // Overrides the glint even once m_7836_ has added an enchantment.
        return false; // No enchantment glint
    }

    // Tier used only by the knife
    private static class ModTier {
        /**
         * Its six methods return fixed values: 100, 6.0, 2.0, 2 and 14, plus an Ingredient of a
         * single steel ingot from m_6282_.
         */
        private static final Tier STEEL_KNIFE = new Tier() {
            @Override
            public int m_6609_() { return 100; }
            @Override
            public float m_6624_() { return 6.0F; }
            @Override
            public float m_6631_() { return 2.0F; }
            @Override
            public int m_6604_() { return 2; }
            @Override
            public int m_6601_() { return 14; }
            @Override
            public Ingredient m_6282_() {
                // Resolves ModItems.STEEL_INGOT on each call, so that item must already be
                // registered when this is called.
                return Ingredient.m_43929_(ModItems.STEEL_INGOT.get());
            }
        };
    }
}
