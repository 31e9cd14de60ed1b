package unnamed;

/**
 * Walks a text by code point for BidiFormatter, keeping the position and the last char read.
 */
public final class BidiTextScanner {
    public static final byte[] DIRECTIONALITY_CACHE = new byte[1792];
    public final CharSequence text;
    public final int length;
    public int index;
    public char lastChar;

    static {
        for (int i = 0; i < DIRECTIONALITY_CACHE.length; i++) {
            DIRECTIONALITY_CACHE[i] = Character.getDirectionality(i);
        }
    }

    public BidiTextScanner(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /**
     * Steps back over one code point, a surrogate pair counting as one, and returns its
     * directionality.
     */
    public byte previousDirectionality() {
        this.lastChar = this.text.charAt(this.index - 1);
        if (Character.isLowSurrogate(this.lastChar)) {
            int codePoint = Character.codePointBefore(this.text, this.index);
            this.index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        this.index--;
        return this.lastChar < DIRECTIONALITY_CACHE.length ? DIRECTIONALITY_CACHE[this.lastChar] : Character.getDirectionality(this.lastChar);
    }
}
