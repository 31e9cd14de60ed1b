/*
 * Checks BidiFormatter from outside. It covers what unicodeWrap returns under each context
 * direction, and the direction that getEntryDirection and getExitDirection report for mixes of
 * Latin, Hebrew, digits, punctuation and embeddings. In these cases -1 goes with left-to-right
 * text, 1 with right-to-left text, and 0 with text that has no strong character.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BidiFormatterTest {
    static final String HEBREW = "\u05e9\u05dc\u05d5\u05dd";
    static final String LRE = "\u202a";
    static final String RLE = "\u202b";
    static final String PDF = "\u202c";

    @Test
    public void wrapsTextForTheContextDirection() {
        assertEquals("abc", BidiFormatter.LTR.unicodeWrap("abc").toString());
        assertEquals("\u200e" + RLE + HEBREW + PDF + "\u200e", BidiFormatter.LTR.unicodeWrap(HEBREW).toString());
        assertEquals("\u200f" + LRE + "abc" + PDF + "\u200f", new BidiFormatter(true).unicodeWrap("abc").toString());
        assertEquals(HEBREW, BidiFormatter.RTL.unicodeWrap(HEBREW).toString());
        assertEquals("abc " + HEBREW + "\u200e", BidiFormatter.LTR.unicodeWrap("abc " + HEBREW).toString());
        assertNull(BidiFormatter.LTR.unicodeWrap(null));
    }

    @Test
    public void tellsEntryDirection() {
        assertEquals(-1, BidiFormatter.getEntryDirection(" 12 abc " + HEBREW));
        assertEquals(1, BidiFormatter.getEntryDirection("(" + HEBREW + ") abc"));
        assertEquals(0, BidiFormatter.getEntryDirection(" 12, "));
        assertEquals(1, BidiFormatter.getEntryDirection(RLE + "abc" + PDF));
        // The embedding just opened was closed: the walk back finds the RLE around the text.
        assertEquals(1, BidiFormatter.getEntryDirection(RLE + LRE + PDF + "abc" + PDF));
        // The inner RLE is closed at once, so the enclosing LRE decides, giving -1 although only
        // digits follow.
        assertEquals(-1, BidiFormatter.getEntryDirection(LRE + RLE + PDF + "12" + PDF));
    }

    @Test
    public void tellsExitDirection() {
        assertEquals(1, BidiFormatter.getExitDirection("abc " + HEBREW + " 12."));
        assertEquals(-1, BidiFormatter.getExitDirection(HEBREW + " abc!"));
        assertEquals(0, BidiFormatter.getExitDirection(""));
        // The last strong text lies inside the LRE embedding, which the walk back reaches first,
        // so the result is -1 despite the Hebrew.
        assertEquals(-1, BidiFormatter.getExitDirection(HEBREW + LRE + HEBREW + "." + PDF));
        assertEquals(1, BidiFormatter.getExitDirection("abc" + RLE + "abc" + PDF + " "));
        // U+10900 is a right-to-left letter outside the BMP, read back as one code point.
        assertEquals(1, BidiFormatter.getExitDirection("abc\ud802\udd00"));
    }
}
