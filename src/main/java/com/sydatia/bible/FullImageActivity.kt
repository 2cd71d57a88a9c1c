/*
 * Shows artwork images full screen in a swipeable ViewPager and keeps the title, artist-with-year
 * and location labels in step with the visible page. The image list, the art metadata list and the
 * starting index all come from the launching intent. Images and metadata are matched by position.
 * On each open there is a one-in-ten chance of requesting an interstitial.
 */
package com.sydatia.bible

import adapter.ImageAdapter
import android.os.Bundle
import android.view.WindowManager
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import databinding.FullImageBinding
import model.ArtDTO
import java.util.Random

class FullImageActivity : BaseActivity<FullImageBinding>(FullImageBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar!!.hide()

        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) // Full screen mode
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Index of the image to open on, passed as a string under "ImgaeTag"; the !! below throws
        // if it is absent, and toInt throws if it is not a number.
        val imageTag        = this.intent.getStringExtra("ImgaeTag")
        val imgArray        = this.intent.getSerializableExtra("FullImageList") as ArrayList<Int>
        val artsArray       = this.intent.getSerializableExtra("Arts") as ArrayList<ArtDTO>


        binding.title.text = artsArray[imageTag!!.toInt()].artOfName
        binding.artistArt.text =
            "${artsArray[imageTag.toInt()].artist} (${artsArray[imageTag.toInt()].year}作)"
        binding.artLoca.text = artsArray[imageTag.toInt()].location

        binding.fullImgVp.adapter = ImageAdapter(imgArray, layoutInflater)
        // The listener is attached after jumping to the start page, so that page's labels come
        // from the assignments above rather than from onPageSelected.
        binding.fullImgVp.setCurrentItem(imageTag.toInt())
        binding.fullImgVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // artsArray is indexed by page number, so it needs at least as many entries as
                // imgArray has images.
                binding.title.text = artsArray[position].artOfName
                binding.artistArt.text = "${artsArray[position].artist} (${artsArray[position].year}作)"
                binding.artLoca.text = artsArray[position].location
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // nextInt(10) returns 0 to 9, so roughly one open in ten requests an interstitial.
        if (Random().nextInt(10) == 0) this.loadInterstitialAd("YOUR_FULL_IMAGE_INTERSTITIAL_AD_UNIT_ID")
    }
}
