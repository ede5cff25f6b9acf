/*
 * Goes through the float's decimal string, so 0.1f prints 0.1; toPlainString keeps 100 from
 * showing as 1E+2.
 */
package voiceread.ad.core.helper;

import java.math.BigDecimal;

/**
 * Numbers as the reward texts show them: no trailing zeros (12.50 shows 12.5, 3.0 shows 3).
 */
public final class NumberFormatter {

    public static String format(float value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }
}
