/*
 * Covers four small pieces under Robolectric: DensityUtil's rounding, ResourceProvider's choice
 * between one kept generator and the empty fetcher, DebugLog's output format and its debug switch,
 * and ErrorUnwrapper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.util.Log;

import com.bumptech.glide.load.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void dpToPxRoundsAtFractionalDensity() {
        // Sets the shared system density: 10 dp × 2.75 = 27.5 rounds to 28, and 1 dp gives 2.75,
        // which rounds to 3.
        Resources.getSystem().getDisplayMetrics().density = 2.75f;
        assertEquals(28, DensityUtil.dpToPx(10));
        assertEquals(3, DensityUtil.dpToPx(1));
    }

    @Test
    public void resourceProviderKeepsOneGeneratorForFirstLoads() {
        ResourceProvider<String> provider = new ResourceProvider<>(new ResourceGenerator.Factory() { });
        ResourceFetcher<String> generator = provider.fetch(DataSource.REMOTE, true);
        assertTrue(generator instanceof ResourceGenerator);
        // LOCAL gets the same generator instance as REMOTE when caching is allowed.
        assertSame(generator, provider.fetch(DataSource.LOCAL, true));
        // MEMORY_CACHE, or any source with isMemoryCacheable false, gets the shared empty fetcher.
        assertSame(EmptyResourceFetcher.get(), provider.fetch(DataSource.MEMORY_CACHE, true));
        assertSame(EmptyResourceFetcher.get(), provider.fetch(DataSource.REMOTE, false));
    }

    @Test
    public void debugLogWritesOnlyWhileDebugIsEnabled() {
        ShadowLog.clear();
        Throwable error = new IllegalStateException("boom");
        // The formatter writes whatever the debug switch says; a null argument prints as "null",
        // and a space follows each argument.
        DebugLog.LogFormatter.format("Tag", "load", 1, "a", null);
        DebugLog.LogFormatter.errorText("Tag", "save", "failed", error);
        assertEquals(2, ShadowLog.getLogsForTag("Tag").size());
        ShadowLog.LogItem debug = ShadowLog.getLogsForTag("Tag").get(0);
        assertEquals(Log.DEBUG, debug.type);
        assertEquals("Tag# load(), 1 a null ", debug.msg);
        ShadowLog.LogItem err = ShadowLog.getLogsForTag("Tag").get(1);
        assertEquals(Log.ERROR, err.type);
        assertEquals("Tag save failed", err.msg);
        assertSame(error, err.throwable);

        ShadowLog.clear();
        // logMessage and logError write nothing here, so the debug switch is off in this run.
        DebugLog.logMessage("Tag", "load", 1);
        DebugLog.logError("Tag", "save", "failed", error);
        assertTrue(ShadowLog.getLogsForTag("Tag").isEmpty());
    }

    @Test
    public void errorUnwrapperHandsBackTheHoldersError() {
        Throwable error = new RuntimeException();
        // A lambda can stand in for ErrorHolder, since getError is its only method.
        assertSame(error, ErrorUnwrapper.unwrapThrowable(() -> error));
    }
}
