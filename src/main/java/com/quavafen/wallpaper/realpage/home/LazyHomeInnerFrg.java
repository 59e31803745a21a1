/*
 * A home page for one type. initView sets up a horizontal RecyclerView of category labels above a
 * ViewPager2, so that clicking a label switches the page. loadCategories fills the shared
 * categoryList from resource arrays chosen by type, selects the first category and gives the pager
 * one page per category. Because isLazyLoadEnabled returns true here, the load runs from
 * onLazyLoad on the first resume rather than from initData.
 */
package com.quavafen.wallpaper.realpage.home;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obraren.tool.base.fragment.AbstractFragment;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperCategoryBean;
import com.quavafen.wallpaper.home.FakeHomeInnerAdapter;
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One home page of a type: a row of category labels over a pager with a page per category. The type's
 * categories load at once, or on first show when lazy loading is enabled.
 */
public class LazyHomeInnerFrg extends AbstractFragment<ViewBinding> {
    /**
     * The label adapter and the pager adapter both hold this same list instance, so it is cleared
     * and refilled in place and never replaced.
     */
    private final List<WallPaperCategoryBean> categoryList = new ArrayList<>();
    private int type;
    private int position;
    private LazyLabelAdapter labelAdapter;
    private ViewPager2 categoryPager;

    /**
     * Subclasses can override this to return false, which moves the load into initData.
     */
    public boolean isLazyLoadEnabled() {
        return true;
    }

    public LazyLabelAdapter createLabelAdapter() {
        return new LazyLabelAdapter(requireContext(), categoryList, R.layout.adapter_lazy_label_item_110735);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<WallPaperCategoryBean> getCategoryList() {
        return categoryList;
    }

    @Override
    protected ViewBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_lazy_home_inner, container, false);
        // ViewBinding declares only getRoot, so a lambda that returns the inflated view serves as
        // the binding.
        return () -> root;
    }

    @Override
    protected void initView() {
        View root = getBinding().getRoot();
        categoryPager = root.findViewById(R.id.vp_categories);
        RecyclerView labels = root.findViewById(R.id.rv_labels);
        labels.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        labelAdapter = createLabelAdapter();
        // Label positions match pager pages because both are built from categoryList in the same
        // order.
        labelAdapter.setOnItemClickListener((index, item) -> categoryPager.setCurrentItem(index));
        labels.setAdapter(labelAdapter);
    }

    @Override
    protected void initData() {
        if (!isLazyLoadEnabled()) {
            loadCategories();
        }
    }

    @Override
    protected void onLazyLoad() {
        if (isLazyLoadEnabled()) {
            loadCategories();
        }
    }

    private void loadCategories() {
        Resources resources = getResources();
        // A type of 1 picks the type-1 arrays; any other value, including the default 0, picks the
        // type-2 arrays.
        int[] ids = resources.getIntArray(type == 1 ? R.array.category_ids_type_1 : R.array.category_ids_type_2);
        String[] names = resources.getStringArray(type == 1 ? R.array.category_names_type_1 : R.array.category_names_type_2);
        categoryList.clear();
        // The loop runs over ids, so names needs at least as many entries or names[i] throws
        // ArrayIndexOutOfBoundsException. Example: 5 ids and 5 names give 5 categories, with the
        // first one selected.
        for (int i = 0; i < ids.length; i++) {
            categoryList.add(new WallPaperCategoryBean(ids[i], names[i]));
        }
        if (!categoryList.isEmpty()) {
            categoryList.get(0).setSelect(true);
        }
        // The adapter's selection is reset to match bean 0, because its click handler clears the
        // bean at selectedPosition.
        labelAdapter.setSelectedPosition(0);
        labelAdapter.notifyDataSetChanged();
        // Each load attaches a new pager adapter built from the refilled list.
        categoryPager.setAdapter(new FakeHomeInnerAdapter(type, categoryList, requireActivity()));
    }
}
