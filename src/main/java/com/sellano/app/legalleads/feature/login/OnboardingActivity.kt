/*
 * Shows a five-page onboarding carousel, then leaves for the home or login screen. SlideAdapter
 * makes one OnboardingSlideFragment for each Slide entry, in declaration order. The Next button
 * moves forward one page and leaves from the last page. Skip leaves at once. Leaving records in
 * settings that onboarding was shown, then starts HomeActivity if the user is logged in or
 * LoginActivity otherwise, in a fresh task.
 */
package com.sellano.app.legalleads.feature.login

import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.sellano.app.R
import com.sellano.app.databinding.ActivityOnboardingBinding
import com.sellano.app.legalleads.feature.home.HomeActivity
import com.sellano.app.ui.activity.BaseActivity

class OnboardingActivity : BaseActivity() {

    /**
     * Each entry pairs a title string, a body string and an animation asset name for the slide
     * fragment. The order of the entries is the order of the pages.
     */
    enum class Slide(var mTitleResId: Int, var mTextResId: Int, var mAnimationJson: String) {

        PAGE_1(
            R.string.onboarding_page1_title,
            R.string.onboarding_page1_text,
            "1.1.json"),

        PAGE_2(
            R.string.onboarding_page2_title,
            R.string.onboarding_page2_text,
            "1.2.json"),

        PAGE_3(
            R.string.onboarding_page3_title,
            R.string.onboarding_page3_text,
            "2.2.json"),

        PAGE_4(
            R.string.onboarding_page4_title,
            R.string.onboarding_page4_text,
            "3.2.json"),

        PAGE_5(
            R.string.onboarding_page5_title,
            R.string.onboarding_page5_text,
            "4.2.json")
    }

    /**
     * The !! throws if no FragmentManager is passed. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets
     * only the visible page reach the resumed state, so each slide's onResume and onPause
     * animations run as it becomes current or stops being current.
     */
    private class SlideAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var slides: Array<Slide> = Slide.values()

        override fun getItem(position: Int): Fragment {
            return OnboardingSlideFragment.newInstance(
                slides[position].mTitleResId,
                slides[position].mTextResId,
                slides[position].mAnimationJson)
        }

        override fun getCount(): Int {
            return slides.size
        }

        /**
         * Every page has an empty title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }
    }

    private lateinit var binding: ActivityOnboardingBinding
    private lateinit var pagerAdapter: SlideAdapter

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
    }

    override fun initViews() {
        pagerAdapter = SlideAdapter(supportFragmentManager)


        binding.viewPager.setScrollerDuration(0)
        // Keeps one page on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = pagerAdapter
        binding.indicator.setViewPager(binding.viewPager)

        binding.buttonSkip.setOnClickListener { showNextView() }
        binding.buttonNext.setOnClickListener { nextSlide() }
    }

    private fun nextSlide(): Boolean {
        val currentItem = binding.viewPager.currentItem
        // With five slides, count - 1 is 4. Positions 0 to 3 step forward without smooth
        // scrolling, and position 4 leaves onboarding and returns false.
        return if (currentItem < pagerAdapter.count - 1) {
            binding.viewPager.setCurrentItem(currentItem + 1, false)
            true
        } else {
            showNextView()
            false
        }
    }

    private fun previousSlide(): Boolean {
        val currentItem = binding.viewPager.currentItem
        return if (currentItem > 0) {
            binding.viewPager.currentItem = currentItem - 1
            true
        } else {
            false
        }
    }

    private fun showNextView() {
        settings.isOnboardingScreenShown = true
        val intent = if (settings.isLoggedIn) Intent(this, HomeActivity::class.java)
        else Intent(this, LoginActivity::class.java)

        // CLEAR_TASK together with NEW_TASK removes onboarding from the back stack, so Back cannot
        // return to it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

}
