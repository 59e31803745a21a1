/*
 * A page for one category. createInstance stores the category's id, type, position and name in the
 * arguments bundle, and onCreateView shows only the name.
 */
package com.quavafen.wallpaper.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quavafen.wallpaper.R

/**
 * 描述: 一个分类的页面，显示分类名
 */
class FakeHomeSecInnerFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_fake_home_sec_inner, container, false)
        // requireArguments throws IllegalStateException for an instance made without
        // createInstance's bundle; a null name leaves the text empty.
        view.findViewById<TextView>(R.id.tv_category_name).text = requireArguments().getString(KEY_NAME)
        return view
    }

    companion object {
        const val KEY_ID = "id"
        const val KEY_TYPE = "type"
        const val KEY_POSITION = "position"
        const val KEY_NAME = "name"

        /**
         * Values go into arguments rather than constructor parameters because arguments survive
         * the system recreating the fragment.
         */
        fun createInstance(id: Int, type: Int, position: Int, name: String?): FakeHomeSecInnerFragment {
            return FakeHomeSecInnerFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ID, id)
                    putInt(KEY_TYPE, type)
                    putInt(KEY_POSITION, position)
                    putString(KEY_NAME, name)
                }
            }
        }
    }
}
