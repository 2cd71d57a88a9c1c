package com.sydatia.bible

import android.view.LayoutInflater
import app.binding.ParagraphListBinding

/**
 * Passed to BaseActivity as the function that inflates this screen's view binding.
 */
internal object BindingInflater : (LayoutInflater) -> ParagraphListBinding {
    override fun invoke(it: LayoutInflater): ParagraphListBinding = ParagraphListBinding.inflate(it)
}
