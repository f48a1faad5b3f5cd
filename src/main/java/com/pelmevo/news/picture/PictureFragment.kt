package com.pelmevo.news.picture

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.pelmevo.news.databinding.FragmentImageDetailBinding

/** One page of the picture browser: the picture at url, or the local picture file at bitmapPath. */
class PictureFragment : Fragment() {

    private var _binding: FragmentImageDetailBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentImageDetailBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        val path = arguments?.getString(KEY_PATH)
        val url = arguments?.getString(KEY_URL)
        if (!path.isNullOrEmpty()) {
            binding.imageDetail.setImageBitmap(BitmapFactory.decodeFile(path))
        } else if (!url.isNullOrEmpty()) {
            Glide.with(requireContext()).load(url).into(binding.imageDetail)
        }
        binding.imageDetail.setOnClickListener { activity?.finish() }
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_PATH = "bitmapPath"

        @JvmStatic
        fun newInstance(url: String?, bitmapPath: String?): PictureFragment = PictureFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_PATH, bitmapPath)
            }
        }
    }
}
