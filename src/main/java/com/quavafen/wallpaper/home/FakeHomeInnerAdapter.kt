package com.quavafen.wallpaper.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavafen.wallpaper.bean.WallPaperCategoryBean

/**
 * 描述: 按分类创建 FakeHomeSecInnerFragment 的 ViewPager2 Adapter
 */
class FakeHomeInnerAdapter(
    /**
     * 类型，透传给 FakeHomeSecInnerFragment
     */
    val type:Int,
    private val mTitleList: List<WallPaperCategoryBean>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = mTitleList.size

    override fun createFragment(position: Int): Fragment {
        return FakeHomeSecInnerFragment.createInstance(mTitleList[position].id, type, position, mTitleList[position].name)
    }
}
