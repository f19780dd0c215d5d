/*
 * Shows one onboarding page: a title, a message and an animation asset, all read from the
 * fragment's arguments. The text fades in and the animation plays when the view is created and
 * again on each resume. The text fades out on pause. Arguments must be set through newInstance.
 */
package com.sellano.app.legalleads.feature.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import com.sellano.app.R
import com.sellano.app.databinding.FragmentOnboardingBinding
import com.sellano.app.ui.fragment.BaseFragment

class OnboardingSlideFragment : BaseFragment() {

    /**
     * These getters read the Bundle on every access. requireArguments throws if no arguments were
     * set, and a missing int key gives 0.
     */
    private val title: Int get() = requireArguments().getInt("title")
    private val message: Int get() = requireArguments().getInt("message")
    private val animationJson: String? get() = requireArguments().getString("animationJson")

    private lateinit var binding: FragmentOnboardingBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)

        // If the fragment has no context, the view is returned without registering an options
        // menu.
        context ?: return binding.root
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // Animations also start in onResume, so on first display they are started twice: here and
        // then on resume.
        loadAnimations()
    }

    override fun initViews(rootView: View) {
        binding.textTitle.setText(title)
        binding.textMessage.setText(message)
        // The asset name is passed through as is and may be null if the key is missing.
        binding.animationView.setAnimation(animationJson)
    }

    override fun onResume() {
        super.onResume()
        loadAnimations()
    }

    override fun onPause() {
        // One Animation instance drives both text views, so they fade out together.
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_out)
        binding.textTitle.startAnimation(animation)
        binding.textMessage.startAnimation(animation)
        super.onPause()
    }

    private fun loadAnimations() {
        val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        binding.textTitle.startAnimation(animation)
        binding.textMessage.startAnimation(animation)
        // Only the text fades. The animation view is restarted here but is not stopped in onPause.
        binding.animationView.playAnimation()
    }

    companion object {

        /**
         * Arguments are stored in the fragment's Bundle, so they are kept when the system recreates
         * the fragment.
         */
        fun newInstance(title: Int, message: Int, animationJson: String): OnboardingSlideFragment {
            val fragment = OnboardingSlideFragment()
            val args = Bundle()
            args.putInt("title", title)
            args.putInt("message", message)
            args.putString("animationJson", animationJson)
            fragment.arguments = args
            return fragment
        }
    }


}
