/*
 * Binds the views of the fragment_fake_home layout to typed fields. inflate inflates the layout
 * and passes its root to bind. bind looks up each of the seven required children by id and builds
 * the binding only when every one is found; otherwise it throws. The root must be a LinearLayout,
 * since bind casts it, and getRoot returns that same view.
 */
package com.depriv.comme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.depriv.comme.R;

/** The view binding of layout fragment_fake_home, as view binding generates it. */
public final class FragmentFakeHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout firstTab;
    @NonNull
    public final LinearLayout searchBar;
    @NonNull
    public final LinearLayout secondTab;
    @NonNull
    public final TextView tvFirstTab;
    @NonNull
    public final TextView tvSearchHint;
    @NonNull
    public final TextView tvSecondTab;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, which calls this only after every lookup has
     * returned a view; every field is therefore non-null.
     */
    private FragmentFakeHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstTab,
            @NonNull LinearLayout searchBar, @NonNull LinearLayout secondTab, @NonNull TextView tvFirstTab,
            @NonNull TextView tvSearchHint, @NonNull TextView tvSecondTab, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.firstTab = firstTab;
        this.searchBar = searchBar;
        this.secondTab = secondTab;
        this.tvFirstTab = tvFirstTab;
        this.tvSearchHint = tvSearchHint;
        this.tvSecondTab = tvSecondTab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added by hand afterwards. With attachToParent
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_fake_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFakeHomeBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. A miss breaks out of the labelled block with id
        // still naming that view, so the code after the block reports it. Example: if first_tab is
        // found but search_bar is not, id equals R.id.search_bar at the break, and the exception
        // names that resource.
        int id = R.id.first_tab;
        missingId:
        {
            LinearLayout firstTab = rootView.findViewById(id);
            if (firstTab == null) {
                break missingId;
            }
            id = R.id.search_bar;
            LinearLayout searchBar = rootView.findViewById(id);
            if (searchBar == null) {
                break missingId;
            }
            id = R.id.second_tab;
            LinearLayout secondTab = rootView.findViewById(id);
            if (secondTab == null) {
                break missingId;
            }
            id = R.id.tv_first_tab;
            TextView tvFirstTab = rootView.findViewById(id);
            if (tvFirstTab == null) {
                break missingId;
            }
            id = R.id.tv_search_hint;
            TextView tvSearchHint = rootView.findViewById(id);
            if (tvSearchHint == null) {
                break missingId;
            }
            id = R.id.tv_second_tab;
            TextView tvSecondTab = rootView.findViewById(id);
            if (tvSecondTab == null) {
                break missingId;
            }
            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast runs only after all seven children are found; a root of any other type
            // throws ClassCastException here.
            return new FragmentFakeHomeBinding((LinearLayout) rootView, firstTab, searchBar, secondTab, tvFirstTab,
                    tvSearchHint, tvSecondTab, viewPager);
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is an error rather than a null binding, so callers never receive a
        // half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
