// Stand-in for AutoSize (me.jessyan:autosize): scales an activity's density so that the screen is
// the design size wide (manifest meta-data design_width_in_dp, default 360) or, for an activity with
// its own ExternalAdaptInfo, that size along its chosen side.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptInfo;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        autoConvertDensity(activity, designWidthInDp(activity), true);
    }

    public static void autoConvertDensityOfExternalAdaptInfo(Activity activity, ExternalAdaptInfo info) {
        float size = info.getSizeInDp() > 0 ? info.getSizeInDp() : designWidthInDp(activity);
        autoConvertDensity(activity, size, info.isBaseOnWidth());
    }

    private static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int screen = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (screen <= 0 || sizeInDp <= 0) {
            return;
        }
        float density = screen / sizeInDp;
        float fontScale = metrics.density > 0 ? metrics.scaledDensity / metrics.density : 1f;
        apply(metrics, density, fontScale);
        apply(activity.getApplication().getResources().getDisplayMetrics(), density, fontScale);
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }

    private static float designWidthInDp(Activity activity) {
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("design_width_in_dp")) {
                return info.metaData.getInt("design_width_in_dp");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return 360f;
    }
}
