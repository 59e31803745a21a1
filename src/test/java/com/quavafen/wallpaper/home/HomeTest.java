/*
 * Drives MainActivity's home screen and LazyHomeInnerFrg pages under Robolectric, stepping the
 * paused main looper by hand to check timing. The search hint must rotate through the search_words
 * array every five seconds, stop when its view goes away, and run as a single rotation on the next
 * view. The home pager must hold two tabs. An inner page must build one category page per entry in
 * its category arrays. A page made by createInstance does this at once, while one built directly
 * with type 2 waits until it is resumed and visible. startHome and host return the fragment or
 * controller that each test then steps further.
 */
package com.quavafen.wallpaper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.quavafen.wallpaper.MainActivity;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.realpage.home.LazyHomeInnerFrg;
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeAdapter;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The home as the launcher creates it, started but not yet laid out (labels bind hidden colours). */
    private FakeHomeFragment startHome() {
        // Only create() and start() run, with no resume, so tests control when the looper
        // advances.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().get();
        // The cast requires home_container to hold a FakeHomeFragment; any other fragment there
        // makes it throw.
        return (FakeHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    private static ActivityController<FragmentActivity> host(LazyHomeInnerFrg page) {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        // commitNow adds the page synchronously, so its view exists before start(); the controller
        // comes back unresumed so a test can choose when the page is shown.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return controller.start();
    }

    @Test
    public void searchHintShowsTheWordsInTurnEveryFiveSeconds() {
        TextView hint = startHome().getBinding().tvSearchHint;
        String[] words = hint.getResources().getStringArray(R.array.search_words);
        // Runs the tasks already due, so the first word is on screen before timing starts.
        ShadowLooper.idleMainLooper();
        // The loop runs to words.length inclusive to check wrap-around: with three words, i=3
        // expects words[0] again.
        for (int i = 0; i <= words.length; i++) {
            assertEquals(words[i % words.length], hint.getText().toString());
            // 4.9 s after a change the word must not have moved yet; the next 0.1 s completes the
            // five-second step.
            ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
            assertEquals(words[i % words.length], hint.getText().toString());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void searchHintStopsWithItsViewAndRunsOnceOnTheNextView() {
        FakeHomeFragment home = startHome();
        ShadowLooper.idleMainLooper();
        home.getParentFragmentManager().beginTransaction().detach(home).commitNow();
        // Five seconds pass while the view is detached.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        home.getParentFragmentManager().beginTransaction().attach(home).commitNow();
        ShadowLooper.idleMainLooper();
        TextView hint = home.getBinding().tvSearchHint;
        String[] words = hint.getResources().getStringArray(R.array.search_words);
        // indexOf returns -1 when the text is not one of the words, and the next assertion then
        // expects words[0], since (-1+1) % n = 0.
        int shown = Arrays.asList(words).indexOf(hint.getText().toString());
        // One five-second step must advance the hint by exactly one word; a rotation left running
        // from the detached view would advance it again.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(words[(shown + 1) % words.length], hint.getText().toString());
    }

    @Test
    public void homePagerHoldsOneInnerPagePerTab() {
        ViewPager2 pager = startHome().getBinding().viewPager;
        LazyHomeAdapter adapter = (LazyHomeAdapter) pager.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Tab 0 holds type 2 and tab 1 holds type 1, the reverse of the type numbers.
        assertEquals(2, ((FakeHomeInnerFragment) adapter.createFragment(0)).getType());
        assertEquals(1, ((FakeHomeInnerFragment) adapter.createFragment(1)).getType());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void innerPageLoadsAtOnceAndMakesOnePagePerCategory() {
        LazyHomeInnerFrg page = FakeHomeInnerFragment.Companion.createInstance(1, 0);
        // The page is never resumed, because a page made by createInstance has its categories
        // before it is shown.
        host(page);
        String[] names = page.getResources().getStringArray(R.array.category_names_type_1);
        int[] ids = page.getResources().getIntArray(R.array.category_ids_type_1);
        // The cast requires vp_categories to use a FakeHomeInnerAdapter.
        FakeHomeInnerAdapter adapter = (FakeHomeInnerAdapter) ((ViewPager2) page.requireView().findViewById(R.id.vp_categories)).getAdapter();
        assertEquals(names.length, adapter.getItemCount());
        for (int i = 0; i < names.length; i++) {
            // Each created page carries the category id, the page type, its index and the name
            // from the same index in both arrays.
            Bundle args = adapter.createFragment(i).requireArguments();
            assertEquals(ids[i], args.getInt(FakeHomeSecInnerFragment.KEY_ID));
            assertEquals(1, args.getInt(FakeHomeSecInnerFragment.KEY_TYPE));
            assertEquals(i, args.getInt(FakeHomeSecInnerFragment.KEY_POSITION));
            assertEquals(names[i], args.getString(FakeHomeSecInnerFragment.KEY_NAME));
        }
    }

    @Test
    public void lazyPageLoadsOnFirstShowAndLabelClickShowsItsPage() {
        LazyHomeInnerFrg page = new LazyHomeInnerFrg();
        page.setType(2);
        ActivityController<FragmentActivity> controller = host(page);
        // Started but not resumed, the lazy page has no categories yet.
        assertTrue(page.getCategoryList().isEmpty());
        // resume().visible() is the first show that starts loading, and idling the looper runs the
        // load that was posted.
        controller.resume().visible();
        ShadowLooper.idleMainLooper();
        assertEquals(2, page.getCategoryList().size());

        RecyclerView labels = page.requireView().findViewById(R.id.rv_labels);
        // Clicking label 1 must move the pager to page 1 and also mark that category selected.
        labels.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((ViewPager2) page.requireView().findViewById(R.id.vp_categories)).getCurrentItem());
        assertTrue(page.getCategoryList().get(1).isSelect());
    }
}
