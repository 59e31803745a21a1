/*
 * Chooses directories for caching files on disk. It prefers a folder on external storage when that
 * storage is mounted and write permission is granted, and otherwise falls back to the internal
 * cache directory. getCacheDirectoryForName builds a named subfolder on top of
 * getDefaultCacheDirectory, which calls getCacheDirectory with the external preference on.
 * getOwnCacheDirectory and getCustomCacheDirectory instead place the folder directly under the
 * external storage root. Failures to create folders are logged through ErrorLogger or answered
 * with a fallback directory; they are not thrown.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public final class DiskCacheUtils {
    /**
     * Subfolder name used by getIndividualCacheDirectory.
     */
    private static final String DEFAULT_CACHE_DIR = "uil-images";
    private static final String WRITE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static File getCacheDirectory(Context context, boolean preferExternal) {
        String externalStorageState;
        // A NullPointerException or IncompatibleClassChangeError from the state query is treated
        // as storage not mounted, which keeps the method on internal storage.
        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            externalStorageState = "";
        } catch (IncompatibleClassChangeError e2) {
            externalStorageState = "";
        }
        File file = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasWriteExternalPermission(context)) {
            file = getExternalCacheDir(context);
        }
        // Reached when external storage was not asked for, could not be used, or
        // getExternalCacheDir returned null.
        if (file == null) {
            file = context.getCacheDir();
        }
        if (file == null) {
            // Last resort when getCacheDir returns null: a path built by hand from the package
            // name and logged as a warning; the directory is not created here.
            String basePath = "/data/data/" + context.getPackageName() + "/cache/";
            ErrorLogger.warn("Can't define system cache directory! '%s' will be used.", basePath);
            return new File(basePath);
        }
        return file;
    }

    public static File getIndividualCacheDirectory(Context context) {
        return getCacheDirectoryForName(context, DEFAULT_CACHE_DIR);
    }

    public static File getDefaultCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * checkCallingOrSelfPermission covers both the calling process and this app; only an exact
     * PERMISSION_GRANTED counts.
     */
    private static boolean hasWriteExternalPermission(Context context) {
        return context.checkCallingOrSelfPermission(WRITE_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    public static File getCacheDirectoryForName(Context context, String name) {
        File defaultCacheDirectory = getDefaultCacheDirectory(context);
        File cacheDirectoryForName = new File(defaultCacheDirectory, name);
        // mkdir, not mkdirs, is used, so the parent must already exist. If the subfolder neither
        // exists nor can be made, the parent is returned, so callers may get a shared directory
        // instead of the named one.
        if (cacheDirectoryForName.exists() || cacheDirectoryForName.mkdir()) {
            return cacheDirectoryForName;
        }
        return defaultCacheDirectory;
    }

    private static File getExternalCacheDir(Context context) {
        // Builds the path <external root>/Android/data/<package name>/cache.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                ErrorLogger.warn("Unable to create external cache directory");
                return null;
            }
            // The .nomedia marker is written only when the folder is first created, so media
            // scanners skip its files. If it cannot be created, that is logged at info level and
            // the folder is still used.
            try {
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                ErrorLogger.info("Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    /**
     * Holds static helpers only and cannot be instantiated.
     */
    private DiskCacheUtils() {
    }

    public static File getOwnCacheDirectory(Context context, String cacheDir, boolean preferExternal) {
        File appCacheDir = null;
        // cacheDir is resolved directly under the external storage root, not under Android/data.
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasWriteExternalPermission(context)) {
            appCacheDir = new File(Environment.getExternalStorageDirectory(), cacheDir);
        }
        // Falls back to internal cache when the external folder was skipped, or when it is missing
        // and mkdirs fails; a folder that already exists is returned without creating anything.
        if (appCacheDir == null || (!appCacheDir.exists() && !appCacheDir.mkdirs())) {
            return context.getCacheDir();
        }
        return appCacheDir;
    }

    /**
     * Behaves like getOwnCacheDirectory with preferExternal always true.
     */
    public static File getCustomCacheDirectory(Context context, String cacheDir) {
        File baseDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && hasWriteExternalPermission(context)) {
            baseDir = new File(Environment.getExternalStorageDirectory(), cacheDir);
        }
        if (baseDir == null || (!baseDir.exists() && !baseDir.mkdirs())) {
            return context.getCacheDir();
        }
        return baseDir;
    }
}
