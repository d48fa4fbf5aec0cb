/*
 * A title bar that inflates a fixed layout holding a title, a subtitle, a left icon, a right icon
 * and a right text button. When the view is built from XML, its attributes set the texts, colors,
 * images and right button size once in the constructor. Public setters and getters then change
 * those child views directly. Clicks on the three clickable children all go to one onClick, which
 * drops repeated fast clicks and passes the rest to whichever optional listener matches the
 * child's id.
 */
package com.zalnotix.module.core.widgets;

import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.databinding.LayoutTitle2Binding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.ViewUtils;

public class TitleView2 extends RelativeLayout implements View.OnClickListener {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * RelativeLayout. The field initializer runs after super() and before the constructor body, so
     * the binding already exists when attributes are applied.
     */
    public final LayoutTitle2Binding binding = LayoutTitle2Binding.inflate(
            LayoutInflater.from(getContext()), this, true);

    public TitleView2(Context context) {
        // With null attrs the attribute block is skipped and the layout's own defaults stay, but
        // the click listeners and RTL mirroring are still set up.
        this(context,null);
    }

    public TitleView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView2);
            // getResourceId returns the default 0 when the attribute is absent or is not a
            // resource reference, so the layout's text is kept.
            int titleTxtId = a.getResourceId(R.styleable.TitleView2_titleText, 0);
            if (titleTxtId != 0) {
                binding.tvTitle.setText(titleTxtId);
            }
            // The default color_T1 is applied even when the attribute is absent. A literal color
            // value is not a resource reference, so it also falls back to the default.
            int titleTxtColor = a.getResourceId(R.styleable.TitleView2_titleTextColor, R.color.color_T1);
            binding.tvTitle.setTextColor(getResources().getColor(titleTxtColor,null));
            int subTitleTxtId = a.getResourceId(R.styleable.TitleView2_subtitleText, 0);
            if (subTitleTxtId != 0) {
                binding.tvSubTitle.setText(subTitleTxtId);
                // The subtitle is made visible only when text is given. Otherwise it keeps
                // whatever visibility the layout declares.
                binding.tvSubTitle.setVisibility(VISIBLE);
            }
            int subTitleTxtColor = a.getResourceId(R.styleable.TitleView2_subtitleTextColor, R.color.color_T1);
            binding.tvSubTitle.setTextColor(getResources().getColor(subTitleTxtColor,null));
            // Here -1 marks that no image was given, unlike the 0 used for the text attributes.
            int leftImgId = a.getResourceId(R.styleable.TitleView2_leftImgSrc, -1);
            if (leftImgId != -1) {
                binding.ivLeft.setImageResource(leftImgId);
            }
            int rightImgId = a.getResourceId(R.styleable.TitleView2_rightImgSrc, -1);
            if (rightImgId != -1) {
                binding.ivRight.setImageResource(rightImgId);
                binding.ivRight.setVisibility(VISIBLE);
            }
            int rightBtnTextId = a.getResourceId(R.styleable.TitleView2_rightBtnTxt, 0);
            // The right button text wins over the right image. If both attributes are set, the
            // icon shown just above is hidden again, so this must run after the image step.
            if (rightBtnTextId != 0) {
                binding.tvRightBtn.setVisibility(VISIBLE);
                binding.tvRightBtn.setText(rightBtnTextId);
                binding.ivRight.setVisibility(GONE);
            } else {
                binding.tvRightBtn.setVisibility(GONE);
            }
            // This is read as a color state list, so a selector can give different colors for each
            // button state.
            int rightBtnColor = a.getResourceId(R.styleable.TitleView2_rightBtnTxtColor, R.color.selector_text_color_language);
            binding.tvRightBtn.setTextColor(getResources().getColorStateList(rightBtnColor,null));

            // getDimensionPixelSize turns a dp or sp value into whole pixels. The default is 15dp,
            // which is 30px at density 2.0.
            int rightBtnTxtSize = a.getDimensionPixelSize(R.styleable.TitleView2_rightBtnTxtSize, ViewUtils.dpToPx(15f));
            // The unit is set to PX because the value is already in pixels. The default sp unit
            // would scale it a second time.
            binding.tvRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightBtnTxtSize);

            // The TypedArray is returned to the pool here and must not be read after this.
            a.recycle();
        }
        // Runs whether or not attrs were given, so the left icon is flipped in right-to-left
        // layouts for both constructors.
        UiUtils.mirrorViewIfRtl(binding.ivLeft);
        // All three children share this one listener, and onClick tells them apart by view id.
        binding.ivRight.setOnClickListener(this);
        binding.ivLeft.setOnClickListener(this);
        binding.tvRightBtn.setOnClickListener(this);
    }

    public void setTitle(int resId){
        binding.tvTitle.setText(resId);
    }

    public void setTitle(CharSequence charSequence){
        // A null is shown as empty text instead of being passed on to setText.
        binding.tvTitle.setText(charSequence==null?"":charSequence);
    }

    public void setSubTitle(int resId){
        binding.tvSubTitle.setText(resId);
    }

    public void setSubTitle(CharSequence charSequence){
        binding.tvSubTitle.setText(charSequence==null?"":charSequence);
    }

    public void setRightText(CharSequence charSequence) {
        binding.tvRightBtn.setText(charSequence==null?"":charSequence);
    }

    public void setRightText(int resId) {
        binding.tvRightBtn.setText(resId);
    }

    public void setRightTextVisibility(int visibility) {
        binding.tvRightBtn.setVisibility(visibility);
    }

    /**
     * The size is in pixels, not sp, the same unit the constructor uses.
     */
    public void setRightTextSize(int sizeInPixel) {
        binding.tvRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizeInPixel);
    }

    public void setLeftIcon(boolean show){
       // INVISIBLE keeps the icon's space in the layout, unlike GONE, so hiding it does not move
       // the views placed next to it.
       binding.ivLeft.setVisibility(show?VISIBLE:INVISIBLE);
    }

    public TextView getRightText() {
        return binding.tvRightBtn;
    }

    public TextView getTitle() {
        return binding.tvTitle;
    }

    public TextView getSubTitle() {
        return binding.tvSubTitle;
    }

    /**
     * These are public and may be null. A null listener means the matching click is ignored, apart
     * from the left icon's back fallback.
     */
    public OnLeftIconClickListener leftIconClickListener;
    public OnRightTextClickListener rightTextClickListener;
    public OnRightIconClickListener rightIconClickListener;


    public void setOnLeftIconClickListener(OnLeftIconClickListener listener){
        this.leftIconClickListener = listener;
    }
    public void setOnRightTextClickListener(OnRightTextClickListener listener){
        this.rightTextClickListener=listener;
    }

    public void setOnRightIconClickListener(OnRightIconClickListener listener) {
        this.rightIconClickListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        FTAutoTrack.trackViewOnClick(v);
        // When AppUtils.isFastClick(700L, v) is true, the click is dropped. The closing tracking
        // call still runs before return, so each exit makes both tracking calls.
        if (AppUtils.isFastClick(700L, v)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        int id = v.getId();
        // Each branch calls its listener only if one is set. An id not listed here gets tracking
        // only.
        if (id == R.id.tvRightBtn) {
            if (rightTextClickListener != null) {
                rightTextClickListener.onRightTextClick();
            }
        } else if (id == R.id.ivRight) {
            if (rightIconClickListener != null) {
                rightIconClickListener.onRightIconClick();
            }
        }else if (id == R.id.ivLeft) {
            // A set left-icon listener takes the click; without one, back is only triggered when
            // the view's context is an Activity. Otherwise the click does nothing beyond tracking.
            if (leftIconClickListener != null) {
                leftIconClickListener.onLeftIconClick();
            } else if (v.getContext() instanceof Activity) {
                ((Activity) v.getContext()).onBackPressed();
            }
        }
        // Runs on the normal path after any listener has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnLeftIconClickListener{
        void onLeftIconClick();
    }

    public interface OnRightTextClickListener {
        void onRightTextClick();
    }

    public interface OnRightIconClickListener {
        void onRightIconClick();
    }
}
