/*
 * Offers static entry points for setting, previewing and controlling a video live wallpaper served
 * by VideoWallpaperService. Most settings are written to or read from WallpaperPrefs. The service
 * is told to reload or re-apply sound only when isVideoWallpaperSet confirms it is the system's
 * current live wallpaper. A preview either reloads that running service or launches the system
 * live-wallpaper intent that names the service, and reports through WallpaperCallback. The
 * playlist is a process-wide static list: setPlaylist fills it, while switchWallpaper and
 * shouldSwitchWallpaper read it, so both do nothing until setPlaylist has run with a non-empty
 * list.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.quavafen.template.TemplateCipher;
import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.obraren.wallpapersdk.service.WallpaperHost;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 壁纸 API：业务侧通过本类完成设置动态壁纸、轮播控制、静音等。
 * 内部由 VideoWallpaperService / DynamicWallpaperPreviewActivity 处理视频壁纸逻辑。
 */
public class WallpaperController {
    /**
     * Only cleared and refilled, never replaced, so getPlaylist returns this same list object and
     * changes made through it reach switchWallpaper.
     */
    private static List<String> playlist = new ArrayList<>();

    /** 壁纸预览请求码，请求方 onActivityResult 中识别。 */
    public static final int PREVIEW_REQUEST_CODE = 2048;
    /** 仅进入预览流程，不直接设置成壁纸。 */
    public static final int MODE_PREVIEW_ONLY = 1;
    /** 直接设置为视频壁纸。 */
    public static final int MODE_WALLPAPER_ONLY = 2;
    /** 设置壁纸并进入预览确认流程。 */
    public static final int MODE_BOTH = 3;

    /**
     * A failure to clear is only printed; the caller gets no signal.
     */
    public static void clearWallpaper(Context ctx) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(ctx);
        if (wallpaperManager != null) {
            try {
                wallpaperManager.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 按模式设置壁纸和/或进入预览，activity 需实现 WallpaperHost。
     */
    public static void applyWithMode(String path, boolean muted, Activity activity, int requestCode, WallpaperCallback callback, int mode) {
        // Does nothing for activities that are not a WallpaperHost, since applyToActivity later
        // casts to that interface.
        if (!(activity instanceof WallpaperHost)) {//动态壁纸预览只支持 WallpaperHost
            return;
        }

        if (mode == WallpaperController.MODE_PREVIEW_ONLY) { // 仅预览
            startPreview(path, muted, activity, requestCode, callback);
        } else if (mode == WallpaperController.MODE_WALLPAPER_ONLY) { // 仅设置墙纸
            // muted is inverted here into the enable-sound flag, while startPreview receives muted
            // as is and inverts it itself.
            applyToActivity(path, !muted, activity, true);
        } else { // 设置墙纸 并进入预览界面
            // Any mode other than the two above, not only MODE_BOTH, stores the path without
            // invoking the host and then opens the preview.
            applyToActivity(path, !muted, activity, false);
            startPreview(path, muted, activity, requestCode, callback);
        }
    }

    /**
     * 保存视频路径后，已是本应用壁纸时直接刷新，否则打开系统动态壁纸预览。
     */
    private static void startPreview(String videoPath, boolean muted, Activity activity, int requestCode, WallpaperCallback callback) {
        // The path and sound choice are saved before the branch, so that either the reloaded
        // service or a newly chosen one reads them from WallpaperPrefs.
        WallpaperPrefs.setCurrentPath(videoPath, activity);
        WallpaperPrefs.setSoundOption(!muted, activity);
        // When this app's service is already the live wallpaper, reloading it applies the new path
        // and the system chooser is skipped.
        if (isVideoWallpaperSet(activity)) {
            try {
                VideoWallpaperService.reload(activity);
                callback.onReady(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(TemplateCipher.decryptSecondary("1u8xJPtHRZ7XGQ446dDX29e5dpqr6J7+C3K131RdE7mmsc8d0MOdOREpYrJzb0RV"));
            // May pin the intent to one specific handling activity when several can handle it.
            resolveTargetActivity(intent);
            // This extra names this package's VideoWallpaperService as the live wallpaper to
            // preview.
            intent.putExtra(TemplateCipher.decryptSecondary("1u8xJPtHRZ7XGQ446dDX2/X4H/aN1GOkyKKXYL2kjHvZMXilJ09mZLq4fYmKZKW3TFiNj2UqFe+xcORm6GmYMA=="), new ComponentName(activity, VideoWallpaperService.class));
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // When the launch fails, the activity's result is still set to RESULT_OK, and the
                // error goes to the callback if one was passed.
                activity.setResult(Activity.RESULT_OK);
                if (callback != null) {
                    callback.onError(TemplateCipher.decryptSecondary("blGV8PO+t35nwtcvxKtYIbGZ2LW8wJt7GdBoSOOtMa+29QO+UFBFl8bQcdtseXXG"));
                }
            }
        }
    }

    /**
     * 从 Fragment 进入预览；已是本应用壁纸时以 PREVIEW_REQUEST_CODE 打开 DynamicWallpaperPreviewActivity。
     */
    public static void startPreviewFromFragment(String videoPath, boolean muted, Fragment fragment, int requestCode, WallpaperCallback callback) {
        WallpaperPrefs.setCurrentPath(videoPath, fragment.getActivity());
        WallpaperPrefs.setSoundOption(!muted, fragment.getActivity());
        // Unlike startPreview, this path opens DynamicWallpaperPreviewActivity with the fixed
        // PREVIEW_REQUEST_CODE, ignores requestCode, and does not reload the service itself.
        if (isVideoWallpaperSet(fragment.getActivity())) {
            DynamicWallpaperPreviewActivity.startForResult(fragment, PREVIEW_REQUEST_CODE, callback);
        } else {
            // This intent is not passed through resolveTargetActivity, so the system picks the
            // handling activity.
            Intent intent = new Intent(TemplateCipher.decryptSecondary("1u8xJPtHRZ7XGQ446dDX29e5dpqr6J7+C3K131RdE7mmsc8d0MOdOREpYrJzb0RV"));
            intent.putExtra(TemplateCipher.decryptSecondary("1u8xJPtHRZ7XGQ446dDX2/X4H/aN1GOkyKKXYL2kjHvZMXilJ09mZLq4fYmKZKW3TFiNj2UqFe+xcORm6GmYMA=="), new ComponentName(fragment.getActivity(), VideoWallpaperService.class));
            try {
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // As in startPreview, the activity is still marked RESULT_OK and the error goes to
                // the callback.
                fragment.getActivity().setResult(Activity.RESULT_OK);
                if (callback != null) {
                    callback.onError(TemplateCipher.decryptSecondary("blGV8PO+t35nwtcvxKtYIbGZ2LW8wJt7GdBoSOOtMa+29QO+UFBFl8bQcdtseXXG"));
                }
            }
        }
    }

    /**
     * @return 是否可用
     */
    public static boolean isAvailable(Context context) {
        return WallpaperPrefs.isAvailable(context);
    }

    /**
     * 系统当前设置的壁纸是否为本应用的 VideoWallpaperService。
     *
     * @return true 表示当前正在运行视频壁纸
     */
    public static boolean isVideoWallpaperSet(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
            // getWallpaperInfo is null for a static wallpaper. Otherwise both the service class
            // name and the package must match, ignoring case, so another app's service with the
            // same class name does not count.
            if (wallpaperInfo != null && context != null && VideoWallpaperService.class.getName().equalsIgnoreCase(wallpaperInfo.getServiceName()) && context.getPackageName().equalsIgnoreCase(wallpaperInfo.getPackageName())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 获取当前使用的路径
     */
    public static String getCurrentPath(Context context) {
        return WallpaperPrefs.getCurrentPath(context);
    }

    /**
     * 获取本地保存路径
     */
    public static String getSavedPath(Context context) {
        return WallpaperPrefs.getSavedPath(context);
    }

    /**
     * 获取播放索引
     */
    public static int getPlaylistIndex(Context context) {
        return WallpaperPrefs.getPlaylistIndex(context);
    }

    /**
     * 设置静音模式 (true表示静音)
     */
    public static void setMuted(boolean mute, Context context) {
        WallpaperPrefs.setMuted(mute, context);
    }

    /**
     * @return 是否已开启播放
     */
    public static boolean isPlaybackEnabled(Context context) {
        return WallpaperPrefs.isPlaybackEnabled(context);
    }

    /**
     * 设置声音开关
     */
    public static void setAudioEnabled(boolean audioEnabled, Context context) {
        WallpaperPrefs.setAudioEnabled(audioEnabled, context);
    }

    /**
     * 刷新视频显示
     */
    public static void refreshVideoWallpaper(boolean withAudio, Context context) {
        WallpaperPrefs.setSoundOption(withAudio, context);
        // The preference is always stored, but the running service is told to apply it only when
        // it is the current wallpaper.
        if (isVideoWallpaperSet(context)) {
            VideoWallpaperService.applySoundOption(context);
        }
    }

    /**
     * 切换壁纸
     */
    public static void switchWallpaper(int index, Context context) {
        // index must be non-negative: Java's % keeps the sign, so -1 % 3 is -1 and get would then
        // throw.
        if (playlist == null || playlist.isEmpty()) return;
        // With 3 entries, index 5 selects entry 2, and 2 is what gets stored as the playlist
        // index.
        int wallpaperIndex = index % playlist.size();
        WallpaperPrefs.setCurrentPath(playlist.get(wallpaperIndex), context);
        WallpaperPrefs.setPlaylistIndex(wallpaperIndex, context);
    }

    /**
     * 关闭动态壁纸
     */
    public static void disableLiveWallpaper(Context context) {
        WallpaperPrefs.setLiveWallpaperEnabled(false, context);
    }

    /**
     * 单独更新自动播放的时间间隔
     */
    public static void setIntervalMillis(long intervalMillis, Context context) {
        WallpaperPrefs.setIntervalMillis(intervalMillis, context);
    }

    /**
     * 检查是否需要切换壁纸
     */
    public static boolean shouldSwitchWallpaper(Context context) {
        // Returns false while playback is inactive or while no playlist has been set.
        if (!WallpaperPrefs.isVideoWallpaperActive(context) || playlist.isEmpty()) {
            return false;
        }

        long lastChange = WallpaperPrefs.getLastSwitchTime(context);
        long now = System.currentTimeMillis();
        long intervalMillis = WallpaperPrefs.getIntervalMillis(context);
        // The switch is due once the interval has fully passed. With the last switch at 10000, now
        // at 70000 and an interval of 60000, the difference 60000 is >= 60000, so the result is
        // true.
        return now - lastChange >= intervalMillis;
    }

    /**
     * 恢复壁纸播放
     */
    public static void resumeVideoWallpaper(Context context) {
        // A null context, or a wallpaper that is not this app's service, leaves everything
        // untouched.
        if (context != null) {
            if (isVideoWallpaperSet(context)) {
                VideoWallpaperService.reload(context);
            }
        }
    }

    public static long getLastSwitchTime(Context context) {
        return WallpaperPrefs.getLastSwitchTime(context);
    }

    public static List<String> getPlaylist() {
        // Returns the shared list itself, not a copy, so changes made by callers alter the
        // playlist.
        return playlist == null ? new ArrayList<>() : playlist;
    }

    /**
     * 获取壁纸播放运行状态
     */
    public static boolean isVideoWallpaperActive(Context context) {
        return WallpaperPrefs.isVideoWallpaperActive(context);
    }

    /**
     * 获取动态壁纸服务运行状态
     */
    public static boolean isServiceRunning(Context context) {
        return WallpaperPrefs.isServiceRunning(context);
    }

    /**
     * 应用到视频壁纸的播放 (true表示设置成壁纸)
     */
    private static void applyToActivity(String path, boolean enableSound, Activity activity, boolean setAsWallpaper) {
        // Only stages the path as pending; unlike startPreview, it does not set the current path.
        WallpaperPrefs.setPendingPath(path, activity);
        WallpaperPrefs.setAudioEnabled(enableSound, activity);
        // Only in this case is the host's onApplyWallpaper(true) called. The cast relies on the
        // instanceof check in applyWithMode, and any exception is printed and swallowed.
        if (setAsWallpaper) {
            try {
                ((WallpaperHost) activity).onApplyWallpaper(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化播放列表
     */
    public static void setPlaylist(List<String> list, Context context) {
        // A null or empty list leaves the previous playlist unchanged instead of clearing it.
        if (list == null || list.isEmpty()) return;
        // Replacing the contents rather than the reference keeps lists already returned by
        // getPlaylist up to date.
        playlist.clear();
        playlist.addAll(list);
        // 重置到第一个视频
        switchWallpaper(0, context);
    }

    /**
     * 单独更新当前要设置的路径
     */
    public static void applyWallpaper(String path, Context context) {
        if (context == null || TextUtils.isEmpty(path)) return;
        // The path is not stored when this app's service is not the current wallpaper, so it is
        // dropped rather than queued.
        if (!isVideoWallpaperSet(context)) return;
        WallpaperPrefs.setCurrentPath(path, context);
        VideoWallpaperService.reload(context);
    }

    private static void resolveTargetActivity(Intent intent) {
        // Queries through the application's PackageManager, so the result does not depend on which
        // Context the caller holds.
        PackageManager packageManager = Utils.getApp().getPackageManager();
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        // With zero or one handler, the intent is left for the system to resolve.
        if (queryIntentActivities.size() > 1) {
            Iterator<ResolveInfo> it = queryIntentActivities.iterator();
            ResolveInfo target = null;
            while (true) {
                if (!it.hasNext()) {
                    target = null;
                    break;
                }

                ResolveInfo info = it.next();
                // Matches one handler by both its activity class and its package name, each taken
                // from TemplateCipher.
                if (info != null && info.activityInfo != null &&
                        TemplateCipher.decryptSecondary("xNG2/8lok8FRJ1bRIJFO8T5HshvQpuFTfFBGb4R5w7CzhVRapsoezztaZ4qpvKeJOR/SWQ7XXUO3/zfAOaxVMQ==").equals(info.activityInfo.name) &&
                        TemplateCipher.decryptSecondary("xNG2/8lok8FRJ1bRIJFO8T5HshvQpuFTfFBGb4R5w7DfFKjpkybPcR3QuLZAEzdl").equals(info.activityInfo.packageName)) {
                    target = info;
                    break;
                }
            }
            // With no match the intent stays unpinned, and the system chooses the handler.
            if (target != null) {
                ActivityInfo ai = target.activityInfo;
                intent.setClassName(ai.packageName, ai.name);
            }
        }
    }

    /**
     * 动态壁纸设置/预览流程的结果回调。
     * <p>
     * <ul>
     *   <li>{@link #onReady(Activity)}：壁纸已就绪</li>
     *   <li>{@link #onError(String)}：错误</li>
     * </ul>
     */
    public interface WallpaperCallback {
        // 动态壁纸设置成功
        void onReady(Activity context);

        /**
         * Receives a fixed message string when the system wallpaper activity cannot be started.
         */
        void onError(String message);
    }
}
