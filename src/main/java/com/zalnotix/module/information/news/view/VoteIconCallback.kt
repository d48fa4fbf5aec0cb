/*
 * Loads an animated GIF into the up or down vote icon. The GIF and its paired static drawable are
 * picked from the vote string and the current MarketColorUtils colour mode and colour type. The
 * static drawable id goes to a GifLoadListener attached to the Glide request. Each call starts one
 * Glide request into a single ImageView.
 */
package com.zalnotix.module.information.news.view

import android.widget.ImageView
import app.action.MarketColorUtils
import com.zalnotix.module.core.utils.getRequestManager
import com.zalnotix.module.information.R

class VoteIconCallback(
    private val adapter: NewsAdapter,
    private val isLookUp: Boolean,
    private val ivLookUp: ImageView,
    private val ivLookDown: ImageView
) : (String) -> Unit {

    override fun invoke(it: String) {
        // The target view comes from isLookUp alone, while the drawables below come from the
        // string argument, so the two are chosen independently.
        val localImageView = if (isLookUp) ivLookUp else ivLookDown
        try {

            // Both ids start unassigned. Every branch of the nested when blocks assigns both,
            // which the compiler requires before they are read at the Glide call.
            val startRes:Int
            val endRes:Int
            // Only the exact lowercase string "up" takes this branch. Any other value, such as
            // "down", "Up" or an empty string, selects the look-down drawables.
            if (it == "up") {
                // colorMode 1 selects the rg drawables, and any other mode selects gr. colorType
                // 1 and 2 have their own drawables, and other values fall to the plain set.
                if (MarketColorUtils.colorMode == 1) {
                    when (MarketColorUtils.colorType) {
                        1 -> {
                            startRes = R.drawable.ani_look_up_rg1
                            endRes = R.drawable.ic_look_up_click_rg1
                        }
                        2 -> {
                            startRes = R.drawable.ani_look_up_rg2
                            endRes = R.drawable.ic_look_up_click_rg2
                        }
                        // For the rg up set, colour type 3 maps to the same plain pair as the else
                        // branch.
                        3 -> {
                            startRes = R.drawable.ani_look_up_rg
                            endRes = R.drawable.ic_look_up_click_rg
                        }
                        else -> {
                            startRes = R.drawable.ani_look_up_rg
                            endRes = R.drawable.ic_look_up_click_rg
                        }
                    }
                } else {
                    when (MarketColorUtils.colorType) {
                        1 -> {
                            startRes = R.drawable.ani_look_up_gr1
                            endRes = R.drawable.ic_look_up_click_gr1
                        }
                        2 -> {
                            startRes = R.drawable.ani_look_up_gr2
                            endRes = R.drawable.ic_look_up_click_gr2
                        }
                        // For the gr up set, colour type 3 has its own gr3 pair, unlike the rg up
                        // set.
                        3 -> {
                            startRes = R.drawable.ani_look_up_gr3
                            endRes = R.drawable.ic_look_up_click_gr3
                        }
                        else -> {
                            startRes = R.drawable.ani_look_up_gr
                            endRes = R.drawable.ic_look_up_click_gr
                        }
                    }
                }
            } else {
                if (MarketColorUtils.colorMode == 1) {
                    when (MarketColorUtils.colorType) {
                        1 -> {
                            startRes = R.drawable.ani_look_down_rg1
                            endRes = R.drawable.ic_look_down_click_rg1
                        }
                        2 -> {
                            startRes = R.drawable.ani_look_down_rg2
                            endRes = R.drawable.ic_look_down_click_rg2
                        }
                        // The rg down set has a dedicated rg3 pair for colour type 3.
                        3 -> {
                            startRes = R.drawable.ani_look_down_rg3
                            endRes = R.drawable.ic_look_down_click_rg3
                        }
                        else -> {
                            startRes = R.drawable.ani_look_down_rg
                            endRes = R.drawable.ic_look_down_click_rg
                        }
                    }
                } else {
                    // The gr down set has no case for 3, so colour type 3 falls to the plain gr
                    // pair. For example, mode 2 with type 3 on a down vote loads ani_look_down_gr.
                    when (MarketColorUtils.colorType) {
                        1 -> {
                            startRes = R.drawable.ani_look_down_gr1
                            endRes = R.drawable.ic_look_down_click_gr1
                        }
                        2 -> {
                            startRes = R.drawable.ani_look_down_gr2
                            endRes = R.drawable.ic_look_down_click_gr2
                        }
                        else -> {
                            startRes = R.drawable.ani_look_down_gr
                            endRes = R.drawable.ic_look_down_click_gr
                        }
                    }
                }
            }

            // Loads startRes as a GIF and hands endRes to the listener. Any exception thrown while
            // building or starting the request is caught and dropped, so the icon stays as it was.
            getRequestManager()
                .asGif()
                .listener(GifLoadListener(localImageView, endRes))
                .load(startRes)
                .into(localImageView)
        } catch (exception: Exception) {

        }
    }

}
