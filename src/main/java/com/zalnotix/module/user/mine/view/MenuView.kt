/*
 * Builds one settings-style menu row: a horizontal LinearLayout with a left icon, a title, an
 * optional tag image, a right-side indicator area, a flipping text area and a trailing arrow. The
 * constructor copies the MenuView XML attributes into private fields and pushes them into the
 * inflated binding. The public setters change the same views at runtime. Most right-side
 * indicators pass through setMenuType, which keeps at most one of badge, red dot, right icon,
 * right text, status text or tips icon visible. setRightDotVisible and setCouponCenterTip change
 * the dot and the flipper directly instead.
 */
package com.zalnotix.module.user.mine.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.zalnotix.module.base.BaseApplication
import com.bumptech.glide.Glide
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetMenuViewBinding
import app.util.ViewUtils.dimenToPixelSize

/**
 * 菜单
 */
class MenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * Values of the MenuType XML attribute and of setMenuType; each one except NONE picks the
     * single right-side view to show.
     */
    companion object {
        const val  MENU_TYPE_NONE = 0  //无
        const val  MENU_TYPE_TIPS = 1  //提示icon
        const val  MENU_TYPE_BADGE = 2  //徽章
        const val  MENU_TYPE_RED_DOT = 3  //小红点
        const val  MENU_TYPE_RIGHT_TEXT = 4 //右侧文本
        const val  MENU_TYPE_RIGHT_ICON = 5 //右侧icon
        const val  MENU_TYPE_RIGHT_STATUS_TEXT = 6 //右侧status文本
    }

    /**
     * Inflating with this as root attaches the layout's children directly to the row, and bind
     * then finds them by id.
     */
    private val binding = WidgetMenuViewBinding.bind(inflate(context, R.layout.widget_menu_view, this))

    /**
     * Resource ids and pixel sizes in these fields use -1 for an absent attribute, which init
     * checks before touching a view.
     */
    private var leftImgResId = -1 // 左侧的图标
    private var leftImgMarginEnd = -1 // [leftImgResId]右侧的间距
    private var menuTitle: String? = null // 标题
    private var titleTextSize = -1 // 标题的文字大小
    private var rightImgResId = -1 // 右侧的图标
    private var rightText: String? = null // 右侧文字
    private var menuType = 0
    private var arrowVisible = true // 菜单的箭头显示 ，默认显示

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dimenToPixelSize(R.dimen.base56dp)
        setPaddingRelative(dimenToPixelSize(R.dimen.base16dp), 0, dimenToPixelSize(R.dimen.base16dp), 0)

        // The typed array is recycled right after reading, so every attribute is copied into a
        // field before any view is changed.
        val t = context.obtainStyledAttributes(attrs, R.styleable.MenuView)
        leftImgResId = t.getResourceId(R.styleable.MenuView_MenuLeftImg, -1)
        leftImgMarginEnd = t.getDimensionPixelSize(R.styleable.MenuView_MenuLeftImgMarginEnd, -1)
        // A missing text attribute gives id 0, which becomes a null title instead of a getString
        // lookup that would throw.
        menuTitle = t.getResourceId(R.styleable.MenuView_MenuTitleText, 0).takeIf { it != 0 }?.let { context.getString(it) }
        titleTextSize = t.getDimensionPixelSize(R.styleable.MenuView_MenuTitleTextSize, -1)
        rightImgResId = t.getResourceId(R.styleable.MenuView_MenuRightImg, -1)
        rightText = t.getResourceId(R.styleable.MenuView_MenuRightText, 0).takeIf { it != 0 }?.let { context.getString(it) }
        menuType = t.getInt(R.styleable.MenuView_MenuType, MENU_TYPE_NONE)
        arrowVisible = t.getBoolean(R.styleable.MenuView_MenuArrowVisible, true)
        t.recycle()

        if (leftImgResId != -1) {
            binding.ivLeftIcon.isVisible = true
            binding.ivLeftIcon.setImageResource(leftImgResId)
        }
        // The right image is made visible here, but setMenuType below hides ivRightIcon for every
        // type except MENU_TYPE_RIGHT_ICON, so the image only stays on screen when MenuType is 5.
        if (rightImgResId != -1) {
            binding.ivRightIcon.isVisible = true
            binding.ivRightIcon.setImageResource(rightImgResId)
        }

        binding.tvTitle.text = menuTitle
        // The right text is filled even while hidden; it only appears with MENU_TYPE_RIGHT_TEXT.
        binding.tvRightDesc.text = rightText
        // Only a positive margin overrides the layout's own end margin; the -1 default and 0 leave
        // it unchanged.
        if (binding.ivLeftIcon.isVisible && leftImgMarginEnd > 0) {
            val layoutParams = binding.ivLeftIcon.layoutParams as LayoutParams
            layoutParams.marginEnd = leftImgMarginEnd
            binding.ivLeftIcon.layoutParams = layoutParams
        }
        if (titleTextSize > 0) {
            // getDimensionPixelSize already converted the value to pixels, so it is applied as PX
            // to avoid scaling it twice.
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize.toFloat())
        }
        // Runs after the right image and text are set because it decides which of them remains
        // visible.
        setMenuType(menuType)

        binding.ivRightArrow.isVisible = arrowVisible
        UiUtils.mirrorViewIfRtl(binding.ivRightArrow)

    }

    /**
     * A null or empty list hides the flipper but leaves the red dot as it was. A non-empty list
     * hides the dot and shows one flipping entry per item text. setMenuType is not called, so a
     * badge or right text already shown stays beside it.
     */
    fun setCouponCenterTip(redContents: List<OperationEntryInfo.RedInfo>?) {
        binding.viewFlipper.isVisible = !redContents.isNullOrEmpty()
        if (!redContents.isNullOrEmpty()) {
            setRightDotVisible(false)
            setViewFlipper(redContents.map { it.text })
        }
    }

    fun setMenuTitle(title: String?) {
        menuTitle = title
        binding.tvTitle.text = title
    }

    /**
     * 左侧图片
     */
    fun setMenuIcon(url: String?) {
        // The icon is shown before the load starts, so it takes its space before the image
        // arrives.
        binding.ivLeftIcon.isVisible = true
        Glide.with(BaseApplication.instance)
            .load(url)
            .into(binding.ivLeftIcon)
        // The visibility check is always true after the line above, so only a positive stored
        // margin decides whether it is applied.
        if (binding.ivLeftIcon.isVisible && leftImgMarginEnd > 0) {
            val layoutParams = binding.ivLeftIcon.layoutParams as LayoutParams
            layoutParams.marginEnd = leftImgMarginEnd
            binding.ivLeftIcon.layoutParams = layoutParams
        }
    }

    /**
     * The value is kept for later setMenuIcon calls and is applied now only if the icon is
     * visible. Zero or negative values are stored but never applied, so they cannot clear an
     * earlier margin.
     */
    fun setLeftImgMarginEnd(pxSize: Int) {
        leftImgMarginEnd = pxSize
        if (binding.ivLeftIcon.isVisible && leftImgMarginEnd > 0) {
            val layoutParams = binding.ivLeftIcon.layoutParams as LayoutParams
            layoutParams.marginEnd = leftImgMarginEnd
            binding.ivLeftIcon.layoutParams = layoutParams
        }
    }

    /**
     * The tag image is outside setMenuType, so changing the right-side type does not hide it.
     */
    fun setTagLabelImage(@DrawableRes resId: Int) {
        binding.ivTagIcon.isVisible = true
        binding.ivTagIcon.setImageResource(resId)
    }

    fun setTagLabelImageVisible(visible: Boolean) {
        binding.ivTagIcon.isVisible = visible
    }

    /**
     * Overrides the MenuArrowVisible attribute; setMenuType never touches the arrow.
     */
    fun setArrowVisible(visible: Boolean) {
        binding.ivRightArrow.isVisible = visible
    }

    /**
     *  设置包含背景媒体红点文字
     */
    fun setBadgeNum(num: Int) {
        setMenuType(MENU_TYPE_BADGE)
        // Counts above 99 are capped: 150 shows 99+, 99 shows 99, and 0 or negative numbers are
        // shown as given.
        binding.tvRightBadge.text = if (num > 99) "99+" else "$num"
    }

    /**
     *  设置右侧文本
     */
    fun setRightLabelText(text: String?) {
        // Switching the type first makes tvRightDesc the only visible right-side view, hiding any
        // badge or dot shown before.
        setMenuType(MENU_TYPE_RIGHT_TEXT)
        binding.tvRightDesc.text = text
    }

    /**
     * Bypasses setMenuType, so showing the dot leaves other right-side views visible; the next
     * setMenuType call sets the dot again.
     */
    fun setRightDotVisible(visible: Boolean) {
        binding.ivDot.isVisible = visible
    }

    fun setRightStatusLabelText(text: String?) {
        // Null or empty text falls back to MENU_TYPE_NONE, which hides every right-side indicator,
        // not just the status label.
        if (text.isNullOrEmpty()) {
            setMenuType(MENU_TYPE_NONE)
            binding.tvRightStatusLabel.text = null
        } else {
            setMenuType(MENU_TYPE_RIGHT_STATUS_TEXT)
            binding.tvRightStatusLabel.text = text
        }
    }

    /**
     * 设置右侧图标行为属性，互斥显示
     */
    private fun setMenuType(type: Int) {
        // Each known type shows exactly one of the six right-side views and hides the other five;
        // NONE and any unknown value hide all six. The arrow, tag image, left icon and flipper are
        // left as they are.
        when (type) {
            MENU_TYPE_NONE -> {
                binding.tvRightBadge.isVisible = false
                binding.ivDot.isVisible = false
                binding.ivRightIcon.isVisible = false
                binding.tvRightDesc.isVisible = false
                binding.tvRightStatusLabel.isVisible = false
                binding.ivTipsIcon.isVisible = false
            }
            MENU_TYPE_TIPS -> {
                binding.tvRightBadge.isVisible = false
                binding.ivDot.isVisible = false
                binding.ivRightIcon.isVisible = false
                binding.tvRightDesc.isVisible = false
                binding.tvRightStatusLabel.isVisible = false
                binding.ivTipsIcon.isVisible = true
            }
            MENU_TYPE_BADGE -> {
                binding.tvRightBadge.isVisible = true
                binding.ivDot.isVisible = false
                binding.ivRightIcon.isVisible = false
                binding.tvRightDesc.isVisible = false
                binding.tvRightStatusLabel.isVisible = false
                binding.ivTipsIcon.isVisible = false
            }
            MENU_TYPE_RED_DOT -> {
                binding.tvRightBadge.isVisible = false
                binding.ivDot.isVisible = true
                binding.ivRightIcon.isVisible = false
                binding.tvRightDesc.isVisible = false
                binding.tvRightStatusLabel.isVisible = false
                binding.ivTipsIcon.isVisible = false
            }
            MENU_TYPE_RIGHT_TEXT -> {
                binding.tvRightBadge.isVisible = false
                binding.ivDot.isVisible = false
                binding.ivRightIcon.isVisible = false
                binding.tvRightDesc.isVisible = true
                binding.tvRightStatusLabel.isVisible = false
                binding.ivTipsIcon.isVisible = false
            }
            MENU_TYPE_RIGHT_ICON -> {
                binding.tvRightBadge.isVisible = false
                binding.ivDot.isVisible = false
                binding.ivRightIcon.isVisible = true
                binding.tvRightDesc.isVisible = false
                binding.tvRightStatusLabel.isVisible = false
                binding.ivTipsIcon.isVisible = false
            }
            MENU_TYPE_RIGHT_STATUS_TEXT -> {
                binding.tvRightBadge.isVisible = false
                binding.ivDot.isVisible = false
                binding.ivRightIcon.isVisible = false
                binding.tvRightDesc.isVisible = false
                binding.tvRightStatusLabel.isVisible = true
                binding.ivTipsIcon.isVisible = false
            }
            else -> {
                binding.tvRightBadge.isVisible = false
                binding.ivDot.isVisible = false
                binding.ivRightIcon.isVisible = false
                binding.tvRightDesc.isVisible = false
                binding.tvRightStatusLabel.isVisible = false
                binding.ivTipsIcon.isVisible = false
            }
        }
    }

    private fun setViewFlipper(list: List<String>) {
        binding.viewFlipper.apply {
            // A new list replaces the entries of an earlier call.
            removeAllViews()
            list.forEach { itemText ->
                val linearLayout: LinearLayout = LayoutInflater.from(context).inflate(R.layout.item_flip_textview, this, false) as LinearLayout
                // Text is trimmed so surrounding whitespace does not shift the end-aligned entry.
                linearLayout.findViewById<TextView>(R.id.tvContent).text = itemText.trim()
                linearLayout.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                // The params from inflating with attachToRoot false are replaced so each entry
                // fills the flipper's width before addView.
                linearLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(linearLayout)
            }
            // Each entry stays 3000 ms before the next; a single entry is shown without flipping,
            // since auto start and startFlipping both need more than one.
            flipInterval = 3000
            isAutoStart = list.size > 1
            if (list.size > 1) {
                startFlipping()
            }
        }
    }
}
