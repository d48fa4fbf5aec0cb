/*
 * Immutable pair of optional width and height, each a Dimension made of a float value and an
 * optional unit, with readable toString output.
 */
package image.options;

import androidx.annotation.Nullable;

public final class ImageSize {
    public final Dimension width;
    public final Dimension height;

    /**
     * Either side may be null; toString then prints null for it.
     */
    public ImageSize(@Nullable Dimension width, @Nullable Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return "ImageSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }

    public static final class Dimension {
        /**
         * Unit of the width or height, may be null.
         */
        @Nullable
        public final String unit;

        /**
         * Value of the width or height.
         */
        public final float value;

        public Dimension(float value, @Nullable String unit) {
            this.value = value;
            this.unit = unit;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Dimension{");
            sb.append("value=").append(this.value);
            // The unit is always quoted, so a null unit prints as unit='null'. For example, value
            // 12 with unit px prints as Dimension{value=12.0, unit='px'}.
            sb.append(", unit='").append(this.unit).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }
}
