/*
 * Wraps text for display inside a left-to-right or right-to-left context using Unicode bidi marks.
 * unicodeWrap uses heuristics to decide the text's direction. It adds an LRM or RLM before and
 * after the text when the entry or exit direction clashes with the context. It encloses text whose
 * direction differs from the context in an LRE or RLE ... PDF embedding. getEntryDirection and
 * getExitDirection scan the text forward and backward with a BidiTextScanner and track explicit
 * embedding levels. Each returns 1 for right-to-left, -1 for left-to-right and 0 when undecided.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    /**
     * Left-to-right mark (U+200E); unicodeWrap adds it next to the text when the context is
     * left-to-right.
     */
    public static final String LRM = Character.toString('\u200e');
    /**
     * Shared instance for a left-to-right context; the static block below assigns it.
     */
    public static final BidiFormatter LTR;
    public static final String RLM = Character.toString('\u200f');
    public static final BidiFormatter RTL = new BidiFormatter(true);
    /**
     * Direction of the surrounding context; unicodeWrap uses it to choose LRM versus RLM and to
     * decide whether to embed the text.
     */
    public final boolean isRtl;

    static {
        LTR = new BidiFormatter(false);
    }

    public BidiFormatter(boolean isRtl) {
        this.isRtl = isRtl;
    }

    // Directionality values follow java.lang.Character's DIRECTIONALITY_* constants;
    // returns 1 for right-to-left, -1 for left-to-right and 0 when unknown.
    public static int getEntryDirection(CharSequence str) {
        // Scanning starts at index 0, and the loop below advances the scanner's index itself.
        BidiTextScanner bidiTextScanner = new BidiTextScanner(str);
        bidiTextScanner.index = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = bidiTextScanner.index;
            if (index >= bidiTextScanner.length || firstNonEmptyLevel != 0) {
                break;
            }
            CharSequence charSequence = bidiTextScanner.text;
            char charAt = charSequence.charAt(index);
            bidiTextScanner.lastChar = charAt;
            byte directionality;
            // A high surrogate is read as a whole code point, so a supplementary character
            // advances the index by two and gets its own directionality.
            if (Character.isHighSurrogate(charAt)) {
                int codePointAt = Character.codePointAt(charSequence, bidiTextScanner.index);
                bidiTextScanner.index += Character.charCount(codePointAt);
                directionality = Character.getDirectionality(codePointAt);
            } else {
                bidiTextScanner.index++;
                // Characters below 1792 take their directionality from DIRECTIONALITY_CACHE
                // instead of asking Character.
                directionality = charAt < 1792 ? BidiTextScanner.DIRECTIONALITY_CACHE[charAt] : Character.getDirectionality(charAt);
            }
            if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                    // A boundary neutral never ends the search.
                    if (directionality == Character.DIRECTIONALITY_BOUNDARY_NEUTRAL) {
                        continue;
                    }
                    // An explicit embedding or override raises the level and remembers its
                    // direction. A PDF lowers the level by one and clears the remembered
                    // direction.
                    switch (directionality) {
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                            embeddingLevel++;
                            embeddingDirection = -1;
                            continue;
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                            embeddingLevel++;
                            embeddingDirection = 1;
                            continue;
                        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                            embeddingLevel--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (embeddingLevel == 0) {
                    return 1;
                }
            } else if (embeddingLevel == 0) {
                return -1;
            }
            // At top level a neutral is skipped. Inside an embedding, any other character records
            // its level and stops the scan.
            firstNonEmptyLevel = embeddingLevel;
        }
        // A nonzero recorded level means a character inside an embedding stopped the scan. The
        // direction of the last embedding seen is returned unless a PDF cleared it. In that case
        // the scan walks backward to the embedding that opened the recorded level. Example: for
        // LRE RLE PDF x, the forward scan ends at level 1 with direction 0. Going backward, x is
        // skipped and PDF raises the level to 2. RLE doesn't match level 1 and lowers the level to
        // 1. LRE then matches, and -1 is returned.
        if (firstNonEmptyLevel != 0) {
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            while (bidiTextScanner.index > 0) {
                switch (bidiTextScanner.previousDirectionality()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
        }
        return 0;
    }

    /**
     * Scans backward from the end and returns 1, -1 or 0 like getEntryDirection, but for the
     * direction in effect where the text ends.
     */
    public static int getExitDirection(CharSequence str) {
        BidiTextScanner bidiTextScanner = new BidiTextScanner(str);
        bidiTextScanner.index = bidiTextScanner.length;
        int embeddingLevel = 0;
        scan:
        while (true) {
            // Restarting through the scan label stores the current level as the level where the
            // text's last content sits. The restarts below happen only while that value is still
            // 0.
            int lastNonEmptyLevel = embeddingLevel;
            while (bidiTextScanner.index > 0) {
                byte directionality = bidiTextScanner.previousDirectionality();
                if (directionality != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                    if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT && directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                        // Boundary neutrals are skipped without changing any level.
                        if (directionality != Character.DIRECTIONALITY_BOUNDARY_NEUTRAL) {
                            switch (directionality) {
                                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return -1;
                                    }
                                    break;
                                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                                    if (lastNonEmptyLevel == embeddingLevel) {
                                        return 1;
                                    }
                                    break;
                                // Read backward, a PDF marks entry into an embedding, so the level
                                // rises. An embedding or override that doesn't match the recorded
                                // level closes one level and lowers it.
                                case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                                    embeddingLevel++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            embeddingLevel--;
                        }
                        continue;
                    }
                    // Inside an embedding, a strong right-to-left character doesn't decide the
                    // result; it only fixes the level to look for. Example: for abc RLE alef PDF,
                    // PDF raises the level to 1 and alef sets lastNonEmptyLevel to 1. RLE then
                    // matches that level and returns 1.
                    if (embeddingLevel != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue scan;
                }
            }
            // Reaching the start without a decision leaves the exit direction unknown.
            return 0;
        }
    }

    /**
     * Returns null for null input. Otherwise it returns a new builder holding an optional leading
     * mark, the text (possibly embedded) and an optional trailing mark.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        TextDirectionHeuristic textDirectionHeuristic = BidiConstants.DEFAULT;
        if (charSequence == null) {
            return null;
        }
        // The overall direction from BidiConstants.DEFAULT selects which heuristic, RTL or LTR,
        // computes startIsRtl and endIsRtl.
        boolean textIsRtl = textDirectionHeuristic.isRtl(charSequence.length(), charSequence);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        boolean startIsRtl = (textIsRtl ? BidiConstants.RTL : BidiConstants.LTR).isRtl(charSequence.length(), charSequence);
        String markAfter = "";
        boolean rtlContext = this.isRtl;
        // In an LTR context, an LRM goes first when startIsRtl holds or the entry direction is 1.
        // In an RTL context, an RLM goes first when startIsRtl is false or the entry direction is
        // -1. Otherwise nothing is added.
        spannableStringBuilder.append(!rtlContext && (startIsRtl || getEntryDirection(charSequence) == 1) ? LRM : rtlContext && (!startIsRtl || getEntryDirection(charSequence) == -1) ? RLM : "");
        // Text whose direction differs from the context is enclosed in RLE (U+202B) or LRE
        // (U+202A) and closed by PDF (U+202C). For example, RTL text in an LTR context becomes RLE
        // text PDF.
        if (textIsRtl != rtlContext) {
            spannableStringBuilder.append(textIsRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean endIsRtl = (textIsRtl ? BidiConstants.RTL : BidiConstants.LTR).isRtl(charSequence.length(), charSequence);
        // The trailing mark follows the same rule as the leading one, but it is chosen by
        // getExitDirection.
        if (!rtlContext && (endIsRtl || getExitDirection(charSequence) == 1)) {
            markAfter = LRM;
        } else if (rtlContext && (!endIsRtl || getExitDirection(charSequence) == -1)) {
            markAfter = RLM;
        }
        spannableStringBuilder.append(markAfter);
        return spannableStringBuilder;
    }
}
