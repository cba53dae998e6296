/*
 * Damageable item whose getMaxDamage is 10 and which can spare a player from death. The static
 * onPlayerDeath finds the first usable star in the inventory, restores the player, damages that
 * stack by 1 and applies three effects. It then strikes and launches nearby living entities, plays
 * a sound and spawns particles. It returns true for the caller to cancel the death, while false
 * means no usable star was found and nothing was changed.
 */
package com.torrevio.item;

import com.torrevio.effect.ModEffects;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SteelStarItem extends Item {
    public SteelStarItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isDamageable(ItemStack stack) {
        return true;
    }

    @Override
    public int getMaxDamage(ItemStack stack) {
        return 10;
    }

    @Override
    public boolean isRepairable(ItemStack stack) {
        return true;
    }

    // 在死亡事件中检查
    public static boolean onPlayerDeath(DamageSource source, Player player) {
        ItemStack starStack = null;
        // Slots are scanned from index 0 and the loop stops at the first match, so with two stars
        // only the earlier slot is spent; a stack whose m_41773_ has reached m_41776_ is skipped.
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_41720_() instanceof SteelStarItem && stack.m_41773_() < stack.m_41776_()) {
                starStack = stack;
                break;
            }
        }
        if (starStack == null) return false;

        // 1. 恢复生命
        player.m_21153_(player.m_21233_()); // 设置为最大生命

        // 2. 消耗耐久
        starStack.m_41622_(1, player, (p) -> {});

        // 3. 施加状态
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 300, 4)); // 15s，等级V
        player.m_7292_(new MobEffectInstance(MobEffects.f_19618_, 300, 0)); // 15s，等级I
        player.m_7292_(new MobEffectInstance(ModEffects.BLOODTHIRST.get(), 600, 4)); // 30s嗜血V

        // 4. 范围击退与伤害
        Vec3 playerPos = player.m_20182_();
        // The box reaches 4 blocks out each way from playerPos; for example, a player at (0,64,0)
        // covers (-4,60,-4) to (4,68,4).
        AABB area = new AABB(playerPos.f_82479_ - 4, playerPos.f_82480_ - 4, playerPos.f_82481_ - 4,
                             playerPos.f_82479_ + 4, playerPos.f_82480_ + 4, playerPos.f_82481_ + 4);
        List<LivingEntity> entities = player.m_9236_().m_45976_(LivingEntity.class, area);
        for (LivingEntity entity : entities) {
            // The player lies inside its own box, so it is skipped here.
            if (entity == player) continue;
            entity.m_6469_(player.m_9236_().m_269111_().m_269425_(), 20f); // 10心伤害
            // Only the x and z parts of this vector are used; the vertical speed is fixed at 1.0
            // on the next line.
            Vec3 pushVec = entity.m_20182_().m_82546_(playerPos).m_82541_().m_82490_(5.0); // 方向
            entity.m_20334_(pushVec.f_82479_, 1.0, pushVec.f_82481_); // 击飞
            entity.f_19864_ = true; // 启用速度传输
        }

        // 5. 音效和粒子
        player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0f, 1.0f);
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            // The loop places 30 particles at random angles, up to 3 blocks out and up to 2 blocks
            // above playerPos, and only on a ServerLevel.
            for (int i = 0; i < 30; i++) {
                double angle = Math.random() * Math.PI * 2;
                double dist = Math.random() * 3.0;
                double x = playerPos.f_82479_ + Math.cos(angle) * dist;
                double y = playerPos.f_82480_ + Math.random() * 2.0;
                double z = playerPos.f_82481_ + Math.sin(angle) * dist;
                serverLevel.m_8767_(ParticleTypes.f_123810_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            }
        }

        // 6. 取消死亡，玩家存活
        return true;
    }
}
