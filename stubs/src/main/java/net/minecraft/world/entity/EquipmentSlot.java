// Stand-in for Minecraft 1.21.1 (not the real game): the equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND(Type.HAND), OFFHAND(Type.HAND), FEET(Type.HUMANOID_ARMOR), LEGS(Type.HUMANOID_ARMOR),
    CHEST(Type.HUMANOID_ARMOR), HEAD(Type.HUMANOID_ARMOR), BODY(Type.ANIMAL_ARMOR);

    private final Type type;

    EquipmentSlot(Type type) { this.type = type; }

    public Type getType() { return type; }

    public enum Type { HAND, HUMANOID_ARMOR, ANIMAL_ARMOR }
}
