package com.quavafen.wallpaper.home

import android.content.Context
import android.graphics.Color
import android.view.View
import com.depriv.comme.R
import com.quavafen.template.TemplateCipher
import com.quavafen.wallpaper.bean.WallPaperCategoryBean
import com.quavafen.wallpaper.realpage.home.LazyHomeInnerFrg
import com.quavafen.wallpaper.realpage.home.adapter.LazyLabelAdapter

/**
 * 描述: 不启用懒加载、使用 FakeLazyLabelAdapter 展示分类标签的 LazyHomeInnerFrg
 */
class FakeHomeInnerFragment : LazyHomeInnerFrg(){


    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun createLabelAdapter(): LazyLabelAdapter {
        return FakeLazyLabelAdapter(requireContext(), getCategoryList(), R.layout.adapter_lazy_label_item_110735)
    }

    override fun onLazyLoad() {

    }

    companion object{
        fun createInstance(type: Int,position: Int=1): LazyHomeInnerFrg {
            return FakeHomeInnerFragment().apply {
                setType(type)
                setPosition(position)
            }
        }
    }



    /*** 标题Adapter*/
    class FakeLazyLabelAdapter(context: Context, categoryList: List<WallPaperCategoryBean>?, resource: Int) : LazyLabelAdapter(context, categoryList, resource) {

        override fun onBindViewHolder(holder: LabelHorizonListViewHolder, position: Int) {
            val item = getDataList()?.get(position)
            if (item == null) {
                return
            }
            holder.getTitleView()?.text = item.name

            if (item.isSelect) {
                holder.getTitleView()?.apply {
                    textSize = 16f
                    setTextColor(Color.parseColor(TemplateCipher.decryptSecondary("")))
                }
            } else {
                // 重置为未选中样式
                holder.getTitleView()?.apply {
                    textSize = 14f
                    setTextColor(Color.parseColor(TemplateCipher.decryptSecondary("")))
                }
            }

            holder.getItemLayout()?.setOnClickListener {
                val oldPos = getSelectedPosition()
                if (oldPos != position) {
                    getDataList()?.get(getSelectedPosition())?.isSelect = false
                    setSelectedPosition(position)
                    getDataList()?.get(getSelectedPosition())?.isSelect = true
                }
                getOnItemClickListener()?.onItemClick(position, getDataList()?.get(position)!!)
                notifyDataSetChanged()
            }

            // 更新选中指示线显示状态
            holder.itemView.findViewById<View>(R.id.indicator).visibility = if (item.isSelect) View.VISIBLE else View.INVISIBLE

        }


    }

}
