/*
 * Enumerates the supported display languages, each with a native display name, a language-region
 * tag, a numeric index and a short label. Two lookups turn a stored name or index back into a
 * constant. Three switch methods translate a constant into the locale codes that separate
 * consumers expect, and in each of them only English reaches the "en" default branch.
 */
package app.locale;

public enum Language {

    /**
     * Each index equals the constant's declaration position (0 to 17) and must stay unique,
     * because fromTypeName(int) returns the first constant whose index matches.
     */
    English("English", "en-US", 0,"EN"),
    SimplifiedChinese("简体中文", "zh-CN", 1,"简体"),
    TraditionalChinese("繁體中文", "zh-TW", 2,"繁體"),
    Korean("한국어", "ko-KR", 3,"KR"),
    Thai("ภาษาไทย", "th-TH", 4,"TH"),
    Vietnamese("Tiếng Việt", "vi-VN", 5,"VN"),
    Indonesia("Bahasa Indonesia", "id-ID", 6,"ID"),
    Malay("Bahasa Melayu", "ms-MY", 7,"MY"),
    Hindi("हिन्दी", "hi-IN", 8,"HI"),
    Spanish("Español", "es-ES", 9,"ES"),
    Portuguese("Português (Brasil)", "pt-BR", 10,"BR"),
    German("Deutsch", "de-DE", 11,"DE"),
    Poland("Polski", "pl-PL", 12,"PL"),
    Italiano("Italiano", "it-IT", 13,"IT"),
    Portugal("Português", "pt-PT", 14,"PT"),
    Arabic("العربية", "ar-AR", 15,"AR"),
    Francais("Français", "fr-FR",16,"FR"),

    Nederlands("Nederlands","nl-NL", 17,"NL");


    private final String typeName;
    private final String type;
    private final String typeNameShort;
    private final int index;

    Language(String lang, String type, int index ,String shortName) {
        this.index = index;
        this.typeName = lang;
        this.type = type;
        this.typeNameShort = shortName;
    }

    /**
     * Matches the native display name exactly and case-sensitively. Returns null when nothing
     * matches, including for a null argument, so callers must handle null, unlike the int
     * overload.
     */
    public static Language fromTypeName(String lang) {
        for (Language p : Language.values()) {
            if (p.getTypeName().equals(lang)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Falls back to English for any unknown index, such as 18 or -1, so this overload never
     * returns null.
     */
    public static Language fromTypeName(int index) {
        for (Language p : Language.values()) {
            if (p.index == index) {
                return p;
            }
        }
        return Language.English;
    }

    public String getHCaptchaLocale() {
        switch (this) {
            case Arabic:
                return "ar";
            // Brazilian and European Portuguese both collapse to "pt" here.
            case Portuguese:
            case Portugal:
                return "pt";
            // Both Chinese variants return their full tag, "zh-CN" or "zh-TW", rather than a bare
            // language code.
            case SimplifiedChinese:
            case TraditionalChinese:
                return type;
            case Indonesia:
                return "id";
            case Malay:
                return "ms";
            case Korean:
                return "ko";
            case Spanish:
                return "es";
            case German:
                return "de";
            case Hindi:
                return "hi";
            case Poland:
                return "pl";
            case Vietnamese:
                return "vi";
            case Thai:
                return "th";
            case Italiano:
                return "it";
            case Francais:
                return "fr";
            case Nederlands:
                return "nl";
            default:
                return "en";
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * Codes here are not uniform: some are two letters and some are full tags. Several also differ
     * from the language part of the tag; for example SimplifiedChinese gives "cn",
     * TraditionalChinese gives "zh" and Malay gives "my".
     */
    public String getLandingPageLang() {
        switch (this) {
            case SimplifiedChinese:
                return "cn";
            case TraditionalChinese:
                return "zh";
            case Korean:
                return "kr";
            case Thai:
                return "th";
            case Vietnamese:
                return "vn";
            case Indonesia:
                return "id";
            case Portuguese:
                return "pt-BR";
            case Hindi:
                return "hi";
            case Malay:
                return "my";
            case German:
                return "de";
            case Spanish:
                return "es";
            case Italiano:
                return "it";
            case Portugal:
                return "pt-PT";
            case Arabic:
                return "ar-AR";
            case Poland:
                return "pl";
            case Francais:
                return "fr-FR";
            case Nederlands:
                return "nl-NL";
            default:
                return "en";
        }
    }

    /**
     * Returns the language-region tag such as "en-US"; getHCaptchaLocale also reuses it for the
     * Chinese variants.
     */
    public String getType() {
        return type;
    }


    public String getTypeName() {
        return typeName;
    }


    public String getTypeNameShort() {
        return typeNameShort;
    }

    /**
     * Indonesia, Malay, Korean, Hindi, Vietnamese and Thai all map to "en" here. The two
     * Portuguese variants stay apart as lowercase "pt-br" and "pt", unlike in getHCaptchaLocale.
     */
    public String getUsercentricsLocale() {
        switch (this) {
            case Arabic:
                return "ar";
            case Portuguese:
                return "pt-br";
            case Portugal:
                return "pt";
            case SimplifiedChinese:
            case TraditionalChinese:
                return "zh";
            case Indonesia:
            case Malay:
                return "en";
            case Korean:
                return "en";
            case Spanish:
                return "es";
            case German:
                return "de";
            case Hindi:
                return "en";
            case Poland:
                return "pl";
            case Vietnamese:
                return "en";
            case Thai:
                return "en";
            case Italiano:
                return "it";
            case Francais:
                return "fr";
            case Nederlands:
                return "nl";
            default:
                return "en";
        }
    }
}
