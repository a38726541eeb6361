// Stand-in for Minecraft 1.21.1 (not the real game): a player: name, abilities, hunger, inventory and
// the messages it was shown; its tick posts PlayerTickEvent around the living tick and, on Peaceful,
// heals 1.0 every 20 ticks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    /** Where mixins would inject before the living tick; the host points it at the mod's hook. */
    public static Consumer<Player> beforeLivingTick = player -> {};
    public String name = "Player";
    public final List<Component> messages = new ArrayList<>();
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    public boolean spectator;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public void displayClientMessage(Component message, boolean actionBar) { messages.add(message); }
    public Abilities getAbilities() { return abilities; }
    public void onUpdateAbilities() {}
    public boolean mayBuild() { return abilities.mayBuild; }
    public boolean isCreative() { return abilities.instabuild; }
    @Override public boolean isSpectator() { return spectator; }
    public FoodData getFoodData() { return foodData; }
    public Inventory getInventory() { return inventory; }

    public ItemEntity drop(ItemStack stack, boolean randomly) {
        ItemEntity item = new ItemEntity(level(), getX(), getEyePosition().y - 0.3, getZ(), stack);
        level().addFreshEntity(item);
        return item;
    }

    /** A melee hit: listeners may cancel it, else the target takes the attack damage. */
    public void attack(Entity target) {
        if (NeoForge.EVENT_BUS.post(new AttackEntityEvent(this, target)).isCanceled()) return;
        if (target instanceof LivingEntity living) living.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        noPhysics = isSpectator();
        beforeLivingTick.accept(this);
        if (!level().isClientSide() && level().getDifficulty() == Difficulty.PEACEFUL && getHealth() < getMaxHealth() && tickCount % 20 == 0) heal(1.0F);
        super.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    @Override
    public boolean isControlledByLocalInstance() { return level().isClientSide(); }

    @Override
    protected void die() {}
}
