package unnamed;

import android.content.res.Resources;

/**
 * dp/px 转换工具类，数据统一使用 {@link android.content.res.Resources#getSystem()} 作为基准。
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * 把 dp 转为像素（px），屏幕密度取整数部分
     *
     * @param dpValue 数值
     */
    public static int dpToPx(final int dpValue) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // Density is truncated before multiplying. For example, at 2.75 density, 10 dp becomes 10
        // * 2 = 20 px, not 27.
        return dpValue * (int) density;
    }

}
