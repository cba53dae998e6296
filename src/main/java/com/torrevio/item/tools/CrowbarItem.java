package com.torrevio.item.tools;

import com.torrevio.block.ModBlocks;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.ElderGuardian;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * SwordItem that also mines. It is fastest on CRATE, faster on some block tags, and deals bonus
 * hits to golems and guardians.
 */
public class CrowbarItem extends SwordItem {

    public CrowbarItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    /**
     * Checks run in order, so CRATE's 8x wins even if a crate also carries a tag below. Example: a
     * tier value of 6.0F gives 48, 12 and 9.
     */
    @Override
    public float m_8102_(ItemStack stack, BlockState state) {
        if (state.m_60713_(ModBlocks.CRATE.get())) {
            return this.m_43314_().m_6624_() * 8.0F;
        }
        // Double tier speed on these block tags
        if (state.m_204336_(BlockTags.f_144280_) || state.m_204336_(BlockTags.f_13090_)
                || state.m_204336_(BlockTags.f_13106_)) {
            return this.m_43314_().m_6624_() * 2.0F;
        }
        // One and a half times tier speed on these
        if (state.m_204336_(BlockTags.f_144282_) || state.m_60713_(Blocks.f_50075_)) {
            return this.m_43314_().m_6624_() * 1.5F;
        }
        return super.m_8102_(stack, state);
    }

    /**
     * Only CRATE and two of the tags are forced true here. f_13090_, f_13106_ and Blocks.f_50075_
     * still get a speed bonus above, but this answer for them comes from SwordItem.
     */
    @Override
    public boolean m_8096_(BlockState state) {
        if (state.m_60713_(ModBlocks.CRATE.get())) {
            return true;
        }
        if (state.m_204336_(BlockTags.f_144280_) || state.m_204336_(BlockTags.f_144282_)) {
            return true;
        }
        return super.m_8096_(state);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Extra damage against golems and guardians
        if (target instanceof IronGolem) {
            // A separate m_6469_ call from this attacker, apart from the attack's own damage. The
            // attack has just started the target's invulnerability window, which would cut the
            // bonus down to what it has above the attack, so it is cleared first.
            // IronGolem takes 8, guardians 6.
            target.f_19802_ = 0;
            target.m_6469_(attacker.m_269291_().m_269333_(attacker), 8.0F);
        } else if (target instanceof Guardian || target instanceof ElderGuardian) {
            target.f_19802_ = 0;
            target.m_6469_(attacker.m_269291_().m_269333_(attacker), 6.0F);
        }
        // Unlike the knife, this runs on every hit, bonus or not, with no side or chance check.
        stack.m_41622_(1, attacker, e -> e.m_21166_(EquipmentSlot.MAINHAND));
        return true;
    }
}
