/*
 * Builds a title bar with a back icon, a chat icon, a title, an optional subtitle and a slot for
 * custom content, configured from XML attributes. The constructor inflates layout_title and looks
 * up the child views, then applies the attributes. These set the bar background, title colour and
 * back icon, either a custom content layout or a title string, chat icon visibility, and a bar
 * height from the theme's action bar size. onClick handles the back and chat icons, and the
 * setters let callers change the title, the back handler and a secure-title subtitle afterwards.
 */
package com.zalnotix.module.core.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.web.WebActivity;

import app.action.WebUrls;

import app.io.BigDecimalUtils;

import app.util.AppUtils;

import app.util.ViewUtils;

@Deprecated
public class TitleView extends LinearLayout implements View.OnClickListener {

    public ImageView chatIcon;
    public ImageView backIcon;
    public BoldTextView titleView;
    public TextView subTitleView;
    public RelativeLayout contentContainer;
    public View titleBar;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);

        // An exception during inflation or lookup is swallowed, leaving any field not yet assigned
        // as null.
        try {
            View.inflate(getContext(), R.layout.layout_title, this);
            chatIcon = findViewById(R.id.ivChat);
            backIcon = findViewById(R.id.ivLeft);
            titleView = findViewById(R.id.tvTitleName);
            subTitleView = findViewById(R.id.tvSubTitle);
            contentContainer = findViewById(R.id.rlTitleContent);
            titleBar = findViewById(R.id.llTitleView);

            // The back icon is mirrored before its listener is set; both icons share this view's
            // onClick.
            UiUtils.mirrorViewIfRtl(backIcon);
            backIcon.setOnClickListener(this);
            chatIcon.setOnClickListener(this);
        } catch (Exception e) {
            // 初始化失败时忽略
        }

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
            Drawable titleBackground = ta.getDrawable(R.styleable.TitleView_titleBackground);
            if (titleBackground != null) {
                titleBar.setBackground(titleBackground);
            }
            int resourceId;
            // Without a titleColor attribute, the title uses color_T1.
            int textColor = ta.getColor(R.styleable.TitleView_titleColor,
                    ContextCompat.getColor(getContext(), R.color.color_T1));
            if (titleView != null) {
                titleView.setTextColor(textColor);
            }
            // -1 marks an absent resource attribute, both here and for the layout attribute below.
            resourceId = ta.getResourceId(R.styleable.TitleView_leftImg, -1);
            if (resourceId != -1 && backIcon != null) {
                backIcon.setImageResource(resourceId);
            }
            // A custom layout takes the place of the title text, so titleName is not applied. The
            // layout is inflated against contentContainer so it gets that container's layout
            // params, and is then added.
            int layoutId = ta.getResourceId(R.styleable.TitleView_layout, -1);
            if (layoutId == -1) {
                int titleNameId = ta.getResourceId(R.styleable.TitleView_titleName, 0);
                if (titleNameId != 0) {
                    setTitleName(titleNameId);
                }
            } else {
                View content = LayoutInflater.from(context).inflate(layoutId, contentContainer, false);
                contentContainer.addView(content);
            }
            int rightImg = ta.getInteger(R.styleable.TitleView_rightImgDesc, -1);
            // The chat icon is shown only when rightImgDesc is exactly 1000; an absent attribute
            // reads as -1 and hides it.
            chatIcon.setVisibility(rightImg == 1000 ? View.VISIBLE : View.GONE);
            // The height comes from calculateTitleBarHeight and overrides whatever height the
            // layout gave the bar.
            titleBar.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    calculateTitleBarHeight(context)
            ));

            ta.recycle();
        }

    }

    /**
     * Resolves the theme's actionBarSize to pixels. If the theme does not define it, 48dp is used,
     * which is 144 pixels at a density of 3.0.
     */
    private int calculateTitleBarHeight(Context context) {
        // 计算 titleBar 的高度
        TypedValue tv = new TypedValue();
        float defaultHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());

        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        } else {
            return (int) defaultHeight;
        }
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view are gated by AppUtils.isClickAllowed(700, v).
        if (AppUtils.isClickAllowed(700, v)) {
            int viewId = v.getId();
            // The chat icon opens the online chat page. The back icon, or a clickView view using
            // this listener, calls onBackPressed, but only when the view's context is an Activity.
            if (viewId == R.id.ivChat) {
                // 在线客服
                WebActivity.Companion.startActivity(getContext(), WebUrls.getOnlineChatUrl(), false);
            } else if ((viewId == R.id.ivLeft || viewId == R.id.clickView)
                    && v.getContext() instanceof Activity) {
                // 关闭界面
                ((Activity) v.getContext()).onBackPressed();
            }
        }
    }

    public void setCustomerServiceViewId(String id) {
        // 设置客服的id
        BigDecimalUtils.setViewId(chatIcon, id);
    }

    /**
     * Replaces this view's own back handling, so onClick no longer runs for the back icon.
     */
    public void setLeftClickListener(OnClickListener listener) {
        // 设置左侧按钮的点击监听器
        backIcon.setOnClickListener(listener);
    }

    /**
     * Null becomes an empty title, and titleView is looked up again if it was not found during
     * construction.
     */
    public void setTitleName(CharSequence text) {
        // 设置标题栏的文本
        if (text == null) {
            text = "";
        }
        if (titleView == null) {
            titleView = findViewById(R.id.tvTitleName);
        }
        titleView.setText(text);
    }

    /**
     * Unlike the CharSequence version, this has no null handling or fresh lookup of titleView.
     */
    public void setTitleName(int resId) {
        // 设置标题名称
        titleView.setText(resId);
    }

    /**
     * True centres the title horizontally with a 2dp top margin and shows the subtitle. False
     * centres it fully and hides the subtitle, but leaves any earlier margin in place.
     */
    public void setTvSecureTitleName(boolean isSecure) {
        // 设置标题是否向上对齐
        if (isSecure) {
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            params.topMargin = ViewUtils.dpToPx(2.0F);
            titleView.setLayoutParams(params);

            subTitleView.setVisibility(VISIBLE);
        } else {
            titleView.setGravity(Gravity.CENTER);
            subTitleView.setVisibility(GONE);
        }
    }

    /**
     * Same layout as the boolean form, driven by the text: non-empty text is shown as the subtitle
     * with icon_safety_protect at its start, while null or empty text hides the subtitle.
     */
    public void setTvSecureTitleName(String text) {
        // 设置标题是否向上对齐
        if (!TextUtils.isEmpty(text)) {
            titleView.setGravity(Gravity.CENTER_HORIZONTAL);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
            params.topMargin = ViewUtils.dpToPx(2.0F);
            titleView.setLayoutParams(params);

            subTitleView.setVisibility(VISIBLE);
            subTitleView.setText(text);

            Drawable drawable = getResources().getDrawable(R.drawable.icon_safety_protect);
            // setCompoundDrawablesRelative draws with the drawable's existing bounds, so they are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            subTitleView.setCompoundDrawablesRelative(drawable, null, null, null);
        } else {
            titleView.setGravity(Gravity.CENTER);
            subTitleView.setVisibility(GONE);
        }
    }
}
