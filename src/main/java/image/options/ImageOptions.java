package image.options;

import props.OptionKey;

/**
 * Abstract and holding only static keys, so it is never instantiated directly.
 */
public abstract class ImageOptions {
    /**
     * Destination of the image.
     */
    public static final OptionKey<String> DESTINATION =
            new OptionKey<>("image-destination");

    /**
     * Whether the image's replacement text is a link.
     */
    public static final OptionKey<Boolean> REPLACEMENT_TEXT_IS_LINK =
            new OptionKey<>("image-replacement-text-is-link");

    /**
     * @see ImageSize
     */
    public static final OptionKey<ImageSize> SIZE =
            new OptionKey<>("image-size");
}
