// Stand-in for the game's API (Minecraft 1.20.1 / Forge 47), written for this mod; not the game's code.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final FoodData foodData = new FoodData();
    private boolean creative;
    private int nextContainerId;
    public AbstractContainerMenu f_36096_;

    public Player(Level level) {
        super(level);
        for (var attribute : new net.minecraft.world.entity.ai.attributes.Attribute[] {Attributes.f_22281_, Attributes.f_22282_,
                Attributes.f_22283_, ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("forge", "reach_distance"))}) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
    }

    public Inventory m_150109_() { return inventory; }
    public FoodData m_36324_() { return foodData; }
    public boolean m_7500_() { return creative; }
    public void setCreative(boolean creative) { this.creative = creative; }
    /**
     * Ignores the creative flag; in the game an invulnerable player can always eat.
     */
    public boolean m_36391_(boolean ignoreHunger) { return ignoreHunger || foodData.m_38702_() < 20; }
    /**
     * Adds exhaustion in creative too, which the game skips.
     */
    public void m_36399_(float exhaustion) { foodData.m_38703_(exhaustion); }

    @Override public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.f_35974_.get(inventory.f_35977_);
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    /** Builds the provider's menu and keeps it open. */
    public OptionalInt m_5893_(MenuProvider provider) {
        // Unlike the game, the open menu is not closed first, and a null menu is still stored and
        // given an id.
        nextContainerId = nextContainerId % 100 + 1;
        f_36096_ = provider.m_7208_(nextContainerId, inventory, this);
        return OptionalInt.of(nextContainerId);
    }

    /** Eating also feeds the player. */
    @Override public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.m_41720_().m_41473_();
        if (food != null) foodData.m_38707_(food.m_38744_(), food.m_38745_());
        // The game still applies food effects in creative and only keeps the item.
        if (creative) return stack;
        return super.m_5584_(level, stack);
    }

    /** A player's tick is wrapped in PlayerTickEvent START and END. */
    @Override public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
