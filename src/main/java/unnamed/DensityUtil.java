package unnamed;

import android.content.res.Resources;

/**
 * dp/px 转换工具类，数据统一使用 {@link android.content.res.Resources#getSystem()} 作为基准。
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /**
     * 把 dp 转为像素（px），按屏幕密度相乘后四舍五入
     *
     * @param dpValue 数值
     */
    public static int dpToPx(final int dpValue) {
        final float density = Resources.getSystem().getDisplayMetrics().density;
        // The product is rounded. For example, at 2.75 density, 10 dp becomes 27.5, so 28 px.
        return Math.round(dpValue * density);
    }

}
