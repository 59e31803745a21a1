package com.quavafen.wallpaper.home

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.depriv.comme.databinding.FragmentFakeHomeBinding
import com.quavafen.template.TemplateCipher
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.realpage.home.adapter.LazyHomeAdapter
import com.quavafen.wallpaper.realpage.search.vm.SearchViewModel
import com.tools.base.utils.TrackUtils
import com.obraren.tool.base.ext.onClick
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.base.live.Live

/**
 * 描述: 包含 2 个 FakeHomeInnerFragment 的 Fragment，顶部搜索栏轮播搜索词
 */
@Route(path = "/fake/homeFragment")
class FakeHomeFragment : AbstractFragment<FragmentFakeHomeBinding>(){

    private val searchViewModel = SearchViewModel()

    var viewInitialized = false
    private var currentPage = 0
    var tabIndex = 0
    private val handler = Handler(Looper.getMainLooper())
    var pageStep = 1

    // 每 5 秒轮换一次搜索栏中显示的搜索词
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val searchList = searchViewModel.getSearchWords().value
            if (searchList != null && searchList.size != 0) {
                if (currentPage >= searchList.size) {
                    currentPage = 0
                }
                binding.tvSearchHint.text = searchList[currentPage]
                currentPage++
                handler.postDelayed(this, 5000)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeHomeBinding {
        return FragmentFakeHomeBinding.inflate(inflater, container, false)
    }

    override fun initData() {
    }

    override fun initView() {
        setupSearch()
        viewInitialized = true
        bindClickListeners()
        setupViewPager()
    }

    private fun bindClickListeners() {
        binding.firstTab.setOnClickListener { onFirstTabClick(it) }
        binding.secondTab.setOnClickListener { onSecondTabClick(it) }
    }

    /**
     * 设置 ViewPager，包含两个 FakeHomeInnerFragment，禁止手势滑动
     */
    private fun setupViewPager() {
        if (tabIndex > 1) {
            tabIndex = 0
        }
        binding.viewPager.apply {
            val fragmentList = listOf(FakeHomeInnerFragment.createInstance(2, 0), FakeHomeInnerFragment.createInstance(1, 0))
            val adapter = LazyHomeAdapter(this@FakeHomeFragment)
            fragmentList.forEach {
                adapter.addFragment(it)
            }
            this.adapter = adapter

            isUserInputEnabled = false

            this.post {
                this@FakeHomeFragment.restoreCurrentItem()
            }
        }
    }

    private fun restoreCurrentItem() {
        binding.viewPager.setCurrentItem(tabIndex)
    }

    /**
     * 第一个标签点击：切换到第一页
     */
    private fun onFirstTabClick(view: View) {
        binding.viewPager.setCurrentItem(0)
        binding.tvSecondTab.setTextColor(Color.parseColor(TemplateCipher.decryptSecondary("")))
        binding.tvFirstTab.setTextColor(Color.parseColor(TemplateCipher.decryptSecondary("")))
        binding.tvFirstTab.textSize = 20f
        binding.tvSecondTab.textSize = 18f
    }

    /**
     * 第二个标签点击：切换到第二页
     */
    private fun onSecondTabClick(view: View) {
        binding.viewPager.setCurrentItem(1)
        binding.tvSecondTab.setTextColor(Color.parseColor(TemplateCipher.decryptSecondary("")))
        binding.tvFirstTab.setTextColor(Color.parseColor(TemplateCipher.decryptSecondary("")))
        binding.tvFirstTab.textSize = 18f
        binding.tvSecondTab.textSize = 20f
    }

    private fun setupSearch() {
        Live.observe(searchViewModel.getSearchWords()) {
            handler.removeCallbacks(autoScrollRunnable)
            handler.post(autoScrollRunnable)
        }
        searchViewModel.loadSearchWords()

        binding.searchBar.onClick {
            var str = resources.getString(R.string.search_wallpaper)
            val initialTxt = binding.tvSearchHint.text.toString()
            // 仍显示默认提示文案时不带入搜索词
            if (str == initialTxt) {
                str = ""
            } else {
                str = initialTxt
            }
            TrackUtils.track(
                TemplateCipher.decryptSecondary(""),
                TemplateCipher.decryptSecondary("")
            )
            ARouter.getInstance().build(TemplateCipher.decryptSecondary("")).withString(
                TemplateCipher.decryptSecondary(""),
                str
            ).navigation()

            activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        }

        binding.tvSearchHint.onClick {
            TrackUtils.track(
                TemplateCipher.decryptSecondary(""),
                TemplateCipher.decryptSecondary("")
            )
            ARouter.getInstance().build(TemplateCipher.decryptSecondary("")).navigation()

            activity?.overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
        }
    }

    override fun onLazyLoad() {
    }

    override fun onDestroyView() {
        handler.removeCallbacks(autoScrollRunnable)
        super.onDestroyView()
    }
}
