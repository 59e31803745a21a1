/*
 * Base for fragments built on a view binding. onCreateView stores the binding that createBinding
 * returns, onViewCreated then calls initView before initData, and the first onResume calls
 * onLazyLoad. The binding exists only between onCreateView and onDestroyView.
 */
package com.obraren.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base fragment over a view binding: createBinding makes the view, then initView and initData run;
 * onLazyLoad runs once, when the fragment is first shown (resumed).
 */
public abstract class AbstractFragment<VB extends ViewBinding> extends Fragment {
    private VB binding;
    /**
     * Never reset in onDestroyView, so onLazyLoad runs once per fragment instance even when its
     * view is destroyed and recreated.
     */
    private boolean lazyLoaded;

    /**
     * Returns null before onCreateView and after onDestroyView, so subclasses should call it only
     * while the view exists.
     */
    public VB getBinding() {
        return binding;
    }

    protected abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onLazyLoad();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
