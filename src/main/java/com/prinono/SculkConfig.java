/*
 * Builds the mod's single common configuration spec in a static initializer, in four sections
 * (monster, dive, corruptedMobs, abilities), each opened by push and closed by pop, so every key
 * is stored under its section's name. Every value has a default, and numeric values also have a
 * range whose bounds the spec enforces when the file is loaded. BUILDER has to be declared above
 * the static block because it is read there, while SPEC may be declared below it because the block
 * only assigns it. Durations are in ticks, at 20 per second.
 */
package com.prinono;

import net.neoforged.neoforge.common.ModConfigSpec;

/** Configuration commune du mod. */
public final class SculkConfig {
    private SculkConfig() {}

    /**
     * Used only while the static block runs; every value must be defined before build() is called,
     * or it would not be part of SPEC.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.DoubleValue WARDEN_STATS_FRACTION;
    public static final ModConfigSpec.BooleanValue MONSTERS_RETALIATE;
    public static final ModConfigSpec.BooleanValue BOSSES_STILL_ATTACK;
    public static final ModConfigSpec.DoubleValue KILL_CHARGE_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue DIVE_SPEED;
    public static final ModConfigSpec.IntValue DIVE_SPREAD_RADIUS;
    public static final ModConfigSpec.IntValue DIVE_REGEN_INTERVAL;
    public static final ModConfigSpec.BooleanValue EXPLOSIONS_HURT_WHILE_DIVING;
    public static final ModConfigSpec.DoubleValue PULSE_CORRUPT_CHANCE;
    public static final ModConfigSpec.DoubleValue INFECT_CHANCE;
    public static final ModConfigSpec.DoubleValue DEATH_WAVE_RADIUS;
    public static final ModConfigSpec.DoubleValue DEATH_WAVE_CORRUPT_CHANCE;
    public static final ModConfigSpec.DoubleValue DEATH_WAVE_DAMAGE;
    public static final ModConfigSpec.DoubleValue CORRUPTED_HEALTH_MULTIPLIER;
    public static final ModConfigSpec.IntValue PULSE_COOLDOWN;
    public static final ModConfigSpec.IntValue PULSE_CHARGE;
    public static final ModConfigSpec.IntValue PULSE_RADIUS;
    public static final ModConfigSpec.DoubleValue PULSE_DAMAGE;
    public static final ModConfigSpec.IntValue SONIC_BOOM_COOLDOWN;
    public static final ModConfigSpec.DoubleValue SONIC_BOOM_DAMAGE;
    public static final ModConfigSpec.IntValue SONIC_BOOM_RANGE;

    static {
        BUILDER.comment("Monstre de Corruption").push("monster");
        // At the maximum 1.0 the monster gets the Warden's full statistics, and at 0.0 none of
        // them.
        WARDEN_STATS_FRACTION = BUILDER
                .comment("Fraction des statistiques du Warden données au Monstre de Corruption",
                        "0.5 = la moitié : 250 points de vie, 15 dégâts, 50 % de résistance au recul, recul d'attaque 0.75")
                .defineInRange("wardenStatsFraction", 0.5, 0.0, 1.0);
        MONSTERS_RETALIATE = BUILDER
                .comment("Les monstres ignorent le Monstre de Corruption, mais ripostent s'il les frappe en premier")
                .define("monstersRetaliate", true);
        BOSSES_STILL_ATTACK = BUILDER
                .comment("Les boss (Wither, Ender Dragon...) attaquent quand même (sauf pendant la plongée)")
                .define("bossesStillAttack", true);
        // At 1.5 a kill releases one and a half times the usual charge; 0.0 releases none.
        KILL_CHARGE_MULTIPLIER = BUILDER
                .comment("Multiplicateur de la charge sculk libérée par les créatures que vous tuez (comme un catalyseur)")
                .defineInRange("killChargeMultiplier", 1.5, 0.0, 20.0);
        // Each pop closes the section opened by the matching push; a missing pop would nest the
        // next section inside this one.
        BUILDER.pop();

        BUILDER.comment("Plongée dans le sol (touche V par défaut), utilisable à volonté").push("dive");
        // The minimum of 0.05 is 1 block per second and the maximum of 1.0 is 20 blocks per
        // second.
        DIVE_SPEED = BUILDER
                .comment("Vitesse de nage dans le sol (blocs par tick, 0.4 = 8 blocs/s ; un sprint normal fait ~5,6 blocs/s). +25 % dans le sculk")
                .defineInRange("diveSpeed", 0.4, 0.05, 1.0);
        DIVE_SPREAD_RADIUS = BUILDER
                .comment("Rayon de sol transformé en sculk autour de vous pendant la plongée")
                .defineInRange("diveSpreadRadius", 4, 0, 8);
        // The default of 10 ticks heals 2 health points per second; the minimum of 1 would heal 20
        // per second.
        DIVE_REGEN_INTERVAL = BUILDER
                .comment("En plongée dans le sculk : 1 point de vie rendu toutes les X ticks (20 = 1 s)")
                .defineInRange("diveRegenInterval", 10, 1, 200);
        EXPLOSIONS_HURT_WHILE_DIVING = BUILDER.comment(
                "En plongée vous êtes intangible : mettre true pour que les explosions vous touchent quand même (comme dans Defile).",
                "Le vide (sous la bedrock) et /kill tuent toujours.")
                .define("explosionsHurtWhileDiving", false);
        BUILDER.pop();

        BUILDER.comment("Mobs corrompus").push("corruptedMobs");
        // Chances are probabilities from 0 to 1: the default of 0.25 corrupts about one mob in
        // four that the pulse hits.
        PULSE_CORRUPT_CHANCE = BUILDER
                .comment("Chance qu'un mob touché par la Pulsation de corruption devienne corrompu")
                .defineInRange("pulseCorruptChance", 0.25, 0.0, 1.0);
        // At 0.05, about one kill in twenty rises corrupted.
        INFECT_CHANCE = BUILDER
                .comment("Chance qu'une créature tuée par un mob corrompu se relève corrompue (jamais les joueurs)")
                .defineInRange("infectChance", 0.05, 0.0, 1.0);
        DEATH_WAVE_RADIUS = BUILDER
                .comment("Rayon de l'onde de corruption libérée par un mob corrompu en mourant")
                .defineInRange("deathWaveRadius", 6.0, 0.0, 32.0);
        DEATH_WAVE_CORRUPT_CHANCE = BUILDER
                .comment("Chance qu'un mob touché par l'onde de mort devienne corrompu")
                .defineInRange("deathWaveCorruptChance", 0.25, 0.0, 1.0);
        DEATH_WAVE_DAMAGE = BUILDER
                .comment("Dégâts de l'onde de mort sur ce qui n'est pas corrompu")
                .defineInRange("deathWaveDamage", 3.0, 0.0, 100.0);
        // The lower bound of 1.0 means corruption never reduces a mob's health; at the default of
        // 1.5, a mob with 20 health gets 30.
        CORRUPTED_HEALTH_MULTIPLIER = BUILDER
                .comment("Multiplicateur de vie des mobs corrompus")
                .defineInRange("corruptedHealthMultiplier", 1.5, 1.0, 10.0);
        BUILDER.pop();

        BUILDER.comment("Capacités (seulement des temps de recharge, 20 ticks = 1 s)").push("abilities");
        // The default of 200 ticks is 10 seconds; the upper bound of 12000 is 10 minutes.
        PULSE_COOLDOWN = BUILDER.comment("Temps de recharge de la Pulsation de corruption (touche R)")
                .defineInRange("pulseCooldown", 200, 0, 12000);
        PULSE_CHARGE = BUILDER.comment("Quantité de sculk propagée par la Pulsation")
                .defineInRange("pulseCharge", 80, 1, 1000);
        PULSE_RADIUS = BUILDER.comment("Rayon d'effet de la Pulsation sur les créatures")
                .defineInRange("pulseRadius", 8, 1, 32);
        PULSE_DAMAGE = BUILDER.comment("Dégâts de la Pulsation")
                .defineInRange("pulseDamage", 4.0, 0.0, 100.0);
        // 300 ticks is 15 seconds between sonic booms.
        SONIC_BOOM_COOLDOWN = BUILDER.comment("Temps de recharge de l'Onde sonique (touche G)")
                .defineInRange("sonicBoomCooldown", 300, 0, 12000);
        SONIC_BOOM_DAMAGE = BUILDER.comment("Dégâts de l'Onde sonique (ignore l'armure, comme le Warden)")
                .defineInRange("sonicBoomDamage", 10.0, 0.0, 200.0);
        SONIC_BOOM_RANGE = BUILDER.comment("Portée de l'Onde sonique (blocs)")
                .defineInRange("sonicBoomRange", 16, 1, 64);
        BUILDER.pop();

        // Built last, after every section has been popped, so SPEC holds all the values defined
        // above.
        SPEC = BUILDER.build();
    }

    public static final ModConfigSpec SPEC;
}
