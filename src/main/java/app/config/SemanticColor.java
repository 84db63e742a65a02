/*
 * Lists semantic colors, each holding the config key string that getConfig returns.
 * ConfigStore.getSemanticColor takes one of these constants. The entries list is built once from
 * values() through the Kotlin enum-entries helper.
 */
package app.config;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SemanticColor {
    RED("config-semantic-color-red"),
    YELLOW("config-semantic-color-yellow"),
    ORANGE("config-semantic-color-orange"),
    BLUE("config-semantic-color-blue"),
    VIOLET("config-semantic-color-violet"),
    PINK("config-semantic-color-pink"),
    BLUEGREEN("config-semantic-color-bluegreen"),
    GREEN("config-semantic-color-green"),
    GREY("config-semantic-color-grey"),
    BLACK("config-semantic-color-black"),
    /**
     * Its key does not follow the semantic-color prefix used by the others.
     */
    PRIMARY("config-primary-color");

    private static final EnumEntries<SemanticColor> entries = EnumEntriesKt.enumEntries(values());
    private final String config;

    SemanticColor(String config) {
        this.config = config;
    }

    public static EnumEntries<SemanticColor> getEntries() {
        return entries;
    }

    public final String getConfig() {
        return config;
    }
}
