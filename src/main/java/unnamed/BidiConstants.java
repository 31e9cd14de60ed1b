package unnamed;

/**
 * The text direction heuristics that BidiFormatter asks.
 */
public final class BidiConstants {
    /**
     * Right-to-left when the first strong character is R or AL, left-to-right when it is L or there
     * is none.
     */
    public static final TextDirectionHeuristic DEFAULT = (length, text) -> {
        for (int i = 0; i < length; ) {
            int codePoint = Character.codePointAt(text, i);
            switch (Character.getDirectionality(codePoint)) {
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                    return false;
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                    return true;
                default:
                    i += Character.charCount(codePoint);
            }
        }
        return false;
    };
    public static final TextDirectionHeuristic LTR = (length, text) -> false;
    public static final TextDirectionHeuristic RTL = (length, text) -> true;
}
