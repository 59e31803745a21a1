/*
 * Checks under Robolectric where DiskCacheUtils places its cache directories, and which files and
 * folders it creates along the way. The internal cache directory is expected unless external
 * storage is mounted, WRITE_EXTERNAL_STORAGE is granted and the caller asks for external storage.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheUtilsTest {
    private static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void externalCacheOnlyWhenMountedAndPermitted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage is mounted but permission is not yet granted, so the internal cache directory
        // comes back.
        assertEquals(app.getCacheDir(), DiskCacheUtils.getCacheDirectory(app, true));

        shadowOf(app).grantPermissions(WRITE);
        File external = DiskCacheUtils.getCacheDirectory(app, true);
        File expected = new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/cache");
        assertEquals(expected, external);
        // A .nomedia file is created inside the external cache directory.
        assertTrue(new File(external, ".nomedia").exists());
        // Passing false keeps the internal directory even with storage and permission available.
        assertEquals(app.getCacheDir(), DiskCacheUtils.getCacheDirectory(app, false));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Once storage is unmounted, the default directory falls back to internal.
        assertEquals(app.getCacheDir(), DiskCacheUtils.getDefaultCacheDirectory(app));
    }

    @Test
    public void namedOwnAndCustomDirectories() {
        File named = DiskCacheUtils.getIndividualCacheDirectory(app);
        // The "uil-images" directory is created under the internal cache directory.
        assertEquals(new File(app.getCacheDir(), "uil-images"), named);
        assertTrue(named.isDirectory());
        // Without mounted storage and permission, both the own and the custom directory are the
        // internal cache directory itself, not a subfolder of it.
        assertEquals(app.getCacheDir(), DiskCacheUtils.getOwnCacheDirectory(app, "own", true));
        assertEquals(app.getCacheDir(), DiskCacheUtils.getCustomCacheDirectory(app, "custom"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(WRITE);
        File own = DiskCacheUtils.getOwnCacheDirectory(app, "own", true);
        // With both available, own and custom directories sit at the external storage root, not
        // under Android/data.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "own"), own);
        assertTrue(own.isDirectory());
        assertEquals(app.getCacheDir(), DiskCacheUtils.getOwnCacheDirectory(app, "own", false));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "custom"), DiskCacheUtils.getCustomCacheDirectory(app, "custom"));
    }
}
