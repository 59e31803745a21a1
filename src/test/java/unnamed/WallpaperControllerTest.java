/*
 * Drives WallpaperController, the VideoWallpaperService engine and the preview activity under
 * Robolectric, then checks the saved settings, the started activities and the shadow media players
 * that result. Whether the service counts as the live wallpaper depends only on
 * WallpaperShadow.wallpaper: makeServiceTheWallpaper sets it from the manifest, and stopEngine
 * clears it after each test. startEngine must run before player() is read, because players fills
 * only as the engine creates MediaPlayers; the engine it stores is destroyed after the test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.obraren.wallpapersdk.service.WallpaperHost;
import com.quavafen.wallpaper.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperControllerTest.WallpaperShadow.class)
public class WallpaperControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * A one-element array lets the anonymous callback record the activity given to onReady; null
     * means onReady was not called.
     */
    private final Activity[] ready = new Activity[1];
    /**
     * onError is left empty: these tests assert only whether, and with which activity, onReady
     * fires.
     */
    private final WallpaperController.WallpaperCallback callback = new WallpaperController.WallpaperCallback() {
        @Override
        public void onReady(Activity context) {
            ready[0] = context;
        }

        @Override
        public void onError(String message) {
        }
    };
    private WallpaperService.Engine engine;

    /** Robolectric 4.18.1's own WallpaperManager shadow links an API 36 class that SDK 35 lacks. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static, so the shadow instance Robolectric creates and the test share one value; null
         * means no live wallpaper is set.
         */
        static WallpaperInfo wallpaper;

        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return wallpaper;
        }

        @Implementation
        protected void clear() {
            wallpaper = null;
        }
    }

    public static class Host extends FragmentActivity implements WallpaperHost {
        /**
         * A Boolean rather than a boolean, so that null can show onApplyWallpaper never ran, as
         * previewOpensThePickerWhenAnotherWallpaperIsSet checks.
         */
        Boolean applied;

        @Override
        public void onApplyWallpaper(boolean setAsWallpaper) {
            applied = setAsWallpaper;
        }
    }

    public static class ResultFragment extends Fragment {
        /**
         * Holds the request code of the last result routed to this fragment, showing which code
         * the host passed on.
         */
        int requestCode;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }

    @After
    public void stopEngine() {
        WallpaperShadow.wallpaper = null;
        // Null when the test never called startEngine.
        if (engine != null) {
            engine.onDestroy();
        }
    }

    private void makeServiceTheWallpaper() throws Exception {
        Intent service = new Intent().setComponent(new ComponentName(app, VideoWallpaperService.class));
        // Builds the WallpaperInfo from the service's manifest entry: GET_META_DATA loads the
        // metadata WallpaperInfo reads, and get(0) requires the manifest to declare
        // VideoWallpaperService.
        WallpaperShadow.wallpaper = new WallpaperInfo(app, app.getPackageManager().queryIntentServices(service, PackageManager.GET_META_DATA).get(0));
    }

    /** Starts the service's engine on its surface; the players it creates land in {@link #players}. */
    private void startEngine(String... paths) {
        for (String path : paths) {
            // Registers each path with a 1000 ms duration and no preparation delay, so shadow
            // players can take it as a data source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // Players are appended in creation order, so players made by later reloads land at the
        // end, where player() looks.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        engine = Robolectric.setupService(VideoWallpaperService.class).onCreateEngine();
        // Calls onCreate and then onSurfaceCreated, the order the system uses; the tests read the
        // first player only after both calls.
        engine.onCreate(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
    }

    private ShadowMediaPlayer player() {
        // Returns the newest player, since reloads create fresh ones; throws if no player has been
        // created yet.
        return shadowOf(players.get(players.size() - 1));
    }

    @Test
    public void setOnlyStoresPathAndSoundAndCallsTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // In wallpaper-only mode with a WallpaperHost, the path is saved, audio stays off even
        // though true is passed, and the host is asked to apply with true.
        WallpaperController.applyWithMode("/v/a.mp4", true, host, 1, callback, WallpaperController.MODE_WALLPAPER_ONLY);
        assertEquals("/v/a.mp4", WallpaperController.getSavedPath(host));
        assertFalse(WallpaperPrefs.isAudioEnabled(host));
        assertEquals(Boolean.TRUE, host.applied);

        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity is not a WallpaperHost, so MODE_BOTH with it keeps the saved path at
        // "/v/a.mp4" and starts nothing for a result.
        WallpaperController.applyWithMode("/v/b.mp4", true, plain, 1, callback, WallpaperController.MODE_BOTH);
        assertEquals("/v/a.mp4", WallpaperController.getSavedPath(host));
        assertNull(shadowOf(plain).getNextStartedActivityForResult());
    }

    @Test
    public void previewReloadsTheRunningWallpaper() throws Exception {
        // Making the service the wallpaper and saving "/v/a.mp4" before startEngine makes the
        // engine open that file first, looping.
        makeServiceTheWallpaper();
        WallpaperPrefs.setCurrentPath("/v/a.mp4", app);
        startEngine("/v/a.mp4", "/v/b.mp4");
        assertEquals(DataSource.toDataSource("/v/a.mp4"), player().getDataSource());
        assertTrue(players.get(0).isLooping());
        assertTrue(WallpaperController.isVideoWallpaperActive(app));
        assertTrue(WallpaperController.isServiceRunning(app));

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // In preview mode while the service is the live wallpaper, the running engine moves to
        // "/v/b.mp4" on a newer player at full volume, the current path follows, and onReady gets
        // the host directly.
        WallpaperController.applyWithMode("/v/b.mp4", false, host, 1, callback, WallpaperController.MODE_PREVIEW_ONLY);
        assertEquals("/v/b.mp4", WallpaperController.getCurrentPath(app));
        assertEquals(DataSource.toDataSource("/v/b.mp4"), player().getDataSource());
        assertEquals(1f, player().getLeftVolume(), 0);
        assertSame(host, ready[0]);
    }

    @Test
    public void previewOpensThePickerWhenAnotherWallpaperIsSet() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // No wallpaper is set in the shadow, so MODE_BOTH saves the path but opens the
        // live-wallpaper picker with request code 7 instead of calling the host or onReady.
        WallpaperController.applyWithMode("/v/a.mp4", false, host, 7, callback, WallpaperController.MODE_BOTH);
        assertEquals("/v/a.mp4", WallpaperController.getSavedPath(host));
        assertNull(host.applied);
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(7, picker.requestCode);
        // The first extra key is read without naming it; its value must be the service's
        // ComponentName.
        String extra = picker.intent.getExtras().keySet().iterator().next();
        assertEquals(new ComponentName(host, VideoWallpaperService.class), picker.intent.getExtras().get(extra));
        assertNull(ready[0]);
    }

    @Test
    public void previewFromFragmentOpensPickerOrPreviewActivity() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ResultFragment fragment = new ResultFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        // Without the service as wallpaper, the fragment path opens the picker, an intent with no
        // explicit component. A result delivered to the host reaches the fragment with its code 9.
        WallpaperController.startPreviewFromFragment("/v/a.mp4", true, fragment, 9, callback);
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertNull(picker.getComponent());
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, null);
        assertEquals(9, fragment.requestCode);

        makeServiceTheWallpaper();
        // Once the service is the wallpaper, the same call opens DynamicWallpaperPreviewActivity
        // instead, and its result arrives under PREVIEW_REQUEST_CODE, not 9.
        WallpaperController.startPreviewFromFragment("/v/a.mp4", true, fragment, 9, callback);
        Intent preview = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(DynamicWallpaperPreviewActivity.class.getName(), preview.getComponent().getClassName());
        shadowOf(host).receiveResult(preview, Activity.RESULT_OK, null);
        assertEquals(WallpaperController.PREVIEW_REQUEST_CODE, fragment.requestCode);

        // disableLiveWallpaper turns playback off (see soundAndPlaybackFollowTheSettings), so the
        // last assertion shows that the set button turns it back on, besides calling onReady,
        // returning RESULT_OK and finishing.
        WallpaperController.disableLiveWallpaper(app);
        DynamicWallpaperPreviewActivity activity = Robolectric.buildActivity(DynamicWallpaperPreviewActivity.class, preview).setup().get();
        activity.findViewById(R.id.btn_set).performClick();
        assertSame(activity, ready[0]);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTrue(WallpaperController.isPlaybackEnabled(app));
    }

    @Test
    public void playlistSwitchesAndWrapsAround() {
        // getPlaylist takes no context, so it is emptied first to keep earlier contents out. With
        // an empty playlist, even an active wallpaper gives no switch.
        WallpaperController.getPlaylist().clear();
        WallpaperPrefs.setVideoWallpaperActive(true, app);
        assertFalse(WallpaperController.shouldSwitchWallpaper(app));

        long before = System.currentTimeMillis();
        WallpaperController.setPlaylist(Arrays.asList("a", "b", "c"), app);
        assertEquals("a", WallpaperController.getCurrentPath(app));
        assertEquals(0, WallpaperController.getPlaylistIndex(app));
        // With three entries, a step of 5 lands on index 2, "c". The switch also stamps the
        // last-switch time, which is checked against the time span around the call.
        WallpaperController.switchWallpaper(5, app);
        assertEquals("c", WallpaperController.getCurrentPath(app));
        assertEquals(2, WallpaperController.getPlaylistIndex(app));
        long last = WallpaperController.getLastSwitchTime(app);
        assertTrue(last >= before && last <= System.currentTimeMillis());
        WallpaperController.setPlaylist(Collections.emptyList(), app);
        assertEquals(3, WallpaperController.getPlaylist().size());

        // Just after a switch, a 60 s interval has not yet passed but an interval of 0 has; once
        // the wallpaper is inactive, no switch happens whatever the interval.
        WallpaperController.setIntervalMillis(60_000, app);
        assertFalse(WallpaperController.shouldSwitchWallpaper(app));
        WallpaperController.setIntervalMillis(0, app);
        assertTrue(WallpaperController.shouldSwitchWallpaper(app));
        WallpaperPrefs.setVideoWallpaperActive(false, app);
        assertFalse(WallpaperController.shouldSwitchWallpaper(app));
    }

    @Test
    public void soundAndPlaybackFollowTheSettings() throws Exception {
        // Muting wins over enabled audio, so the first player starts at volume 0.
        WallpaperPrefs.setCurrentPath("/v/a.mp4", app);
        WallpaperController.setAudioEnabled(true, app);
        WallpaperController.setMuted(true, app);
        startEngine("/v/a.mp4", "/v/b.mp4");
        assertEquals(0f, player().getLeftVolume(), 0);

        WallpaperController.setMuted(false, app);
        // While WallpaperShadow holds no wallpaper, unmuting plus refreshVideoWallpaper leaves the
        // volume at 0, and applyWallpaper keeps "/v/a.mp4" as the current path.
        WallpaperController.refreshVideoWallpaper(true, app);
        assertEquals(0f, player().getLeftVolume(), 0);
        WallpaperController.applyWallpaper("/v/b.mp4", app);
        assertEquals("/v/a.mp4", WallpaperController.getCurrentPath(app));
        makeServiceTheWallpaper();
        // After the service becomes the live wallpaper, the same refresh reaches the engine and
        // the volume rises to 1.
        WallpaperController.refreshVideoWallpaper(true, app);
        assertEquals(1f, player().getLeftVolume(), 0);

        WallpaperController.applyWallpaper("/v/b.mp4", app);
        assertEquals(DataSource.toDataSource("/v/b.mp4"), player().getDataSource());
        int created = players.size();
        // Resuming builds one fresh player rather than reusing the last one.
        WallpaperController.resumeVideoWallpaper(app);
        assertEquals(created + 1, players.size());

        // Disabling turns off playback, availability and the active flag, and leaves the newest
        // player released (END).
        WallpaperController.disableLiveWallpaper(app);
        assertFalse(WallpaperController.isPlaybackEnabled(app));
        assertFalse(WallpaperController.isAvailable(app));
        assertFalse(WallpaperController.isVideoWallpaperActive(app));
        assertEquals(ShadowMediaPlayer.State.END, player().getState());

        WallpaperController.clearWallpaper(app);
        assertFalse(WallpaperController.isVideoWallpaperSet(app));
    }
}
