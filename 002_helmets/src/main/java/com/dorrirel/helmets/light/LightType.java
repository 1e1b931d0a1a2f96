/*
 * Lists the six light sources a helmet can carry, each with the id string stored in the helmet tag
 * and a fixed light level. fromId turns a stored id back into its constant for the recipe,
 * decorator and light-source code. getLightLevel returns the fixed level for every type except
 * CANDLE, whose level is worked out from the game tick.
 */
package com.dorrirel.helmets.light;

import java.util.Random;

public enum LightType {
    TORCH("torch", 14),
    LANTERN("lantern", 15),
    SOUL_TORCH("soul_torch", 10),
    SOUL_LANTERN("soul_lantern", 10),
    /**
     * The -1 is never returned, because getLightLevel computes the candle level instead.
     */
    CANDLE("candle", -1),
    GLOWSTONE("glowstone", 15);

    public final String id;
    public final int baseLightLevel;

    private static final Random RNG = new Random();

    LightType(String id, int baseLightLevel) {
        this.id = id;
        this.baseLightLevel = baseLightLevel;
    }

    /**
     * Returns the light level for this light type at the given tick.
     * For candle, uses a deterministic flicker based on animation step.
     */
    public int getLightLevel(long gameTick) {
        if (this != CANDLE) return baseLightLevel;

        // The step length cycles through 12 to 16 ticks and changes every 200 ticks. Reseeding the
        // shared Random from the step makes base the same for every call within one step. For
        // example, tick 1000 gives 1000/200 = 5, 5 % 5 = 0, so the step length is 12; the step is
        // 1000/12 = 83, which seeds base at 10 to 12. The sine term then adds 0 to 3.
        int animStep = (int)(12 + (gameTick / 200L % 5));
        long step = gameTick / animStep;
        RNG.setSeed(step * 2654435769L);
        int base = 10 + RNG.nextInt(3);
        int flicker = (int)((Math.sin(gameTick * 0.15) + 1.0) * 1.5);
        return Math.min(15, base + flicker);
    }

    /**
     * A linear search over the constants. An unknown id, or null, gives null because String.equals
     * returns false for both.
     */
    public static LightType fromId(String id) {
        for (LightType t : values()) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }
}
