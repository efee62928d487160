/*
 * Parses a color string with Color.parseColor; if parsing throws, the exception is printed and
 * opaque gray #666666 is returned instead.
 */
package app.common2;

import android.graphics.Color;

public class ColorUtils2 {

    /**
     * 解析颜色,不用主动捕获异常
     *
     * @param color 颜色值
     * @return 默认是666666
     */
    public static int parseColorOrDefault(String color) {
        try {
            return Color.parseColor(color);

        } catch (Exception e) {
            e.printStackTrace();
            return Color.parseColor("#666666");
        }
    }
}
