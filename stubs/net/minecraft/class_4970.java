// Stand-in for the game's AbstractBlock and AbstractBlock.Settings.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    protected final class_2251 field_23155;

    public class_4970(class_2251 settings) { this.field_23155 = settings; }

    public static class class_2251 {
        /**
         * Only four settings are kept here; the game's Settings holds many more, such as sounds
         * and collision.
         */
        float hardness;
        float resistance;
        boolean toolRequired;
        ToIntFunction<class_2680> luminance = state -> 0;

        public class_2251() {}

        protected class_2251(class_2251 other) {
            hardness = other.hardness;
            resistance = other.resistance;
            toolRequired = other.toolRequired;
            luminance = other.luminance;
        }

        /** Copies the settings of a block. */
        public static class_2251 method_9630(class_4970 block) { return new class_2251(block.field_23155); }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_29292() {
            toolRequired = true;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }
    }
}
