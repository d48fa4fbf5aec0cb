/*
 * Vertical form field that stacks a small hint label over a panel holding one EditText and a
 * status icon. The constructor adds the label at index 0. The first external child passed to
 * addView becomes index 1: an EditText is wrapped into the built-in FrameLayout panel, while a
 * ViewGroup becomes the panel itself once its EditText is found. Internal children carry the
 * "tag_hint" or "tag_panel" tag and go straight to LinearLayout. setHint moves the hint text
 * between the label and the EditText, and a global focus listener is registered only while the
 * view is attached.
 */
package com.zalnotix.module.core.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalnotix.module.core.R;

import app.ui.callbacks.FocusHintListener;

import app.util.ViewUtils;

public class ColorHintTextInputLayout
        extends LinearLayout
{
    public final TextView hintView;
    public final ImageView statusIcon;
    public ViewGroup panel;
    public EditText editText;
    public FocusHintListener focusChangeListener;

    /**
     * Cached copy of the EditText's hint, filled on the first setHint call.
     */
    public String hint;
    @SuppressWarnings("UnusedDeclaration")
    public void setOnValidateListener(OnValidateListener validateListener)
    {
    }
    /**
     * Depth-first search that returns a direct EditText child at once. A match from a nested group
     * is kept but replaced by any later nested match, so the last nested one wins unless a direct
     * EditText follows. Every visited group gets setAddStatesFromChildren(true), so the EditText's
     * states reach the panel background. Returns null when there is no EditText.
     */
    public static EditText findEditText(ViewGroup panel)
    {
        panel.setAddStatesFromChildren(true);
        final int childCount = panel.getChildCount();
        EditText editText = null;
        for (int i = 0; i < childCount; i++)
        {
            final View child = panel.getChildAt(i);
            if (child instanceof ViewGroup)
            {
                final EditText found = findEditText((ViewGroup) child);
                if (found != null)
                {
                    editText = found;
                }
            }
            else
            {
                if (child instanceof EditText)
                {
                    return (EditText) child;
                }
            }
        }
        return editText;
    }
    /**
     * Keeps the layout to a single EditText: a second call throws.
     */
    private void setEditText(EditText editText)
    {
        if (this.editText != null)
        {
            throw new IllegalArgumentException("ColorHintTextInputLayout can only have one EditText");
        }
        this.editText = editText;
    }
    public void addPanel(ViewGroup panel, LayoutParams layoutParams)
    {


        // The tag lets the addView call below take the pass-through branch instead of running the
        // single-child checks again.
        panel.setTag("tag_panel");
        panel.setAddStatesFromChildren(true);
        panel.setBackgroundResource(R.drawable.selector_color_hint_panel);
        layoutParams.topMargin = ViewUtils.dpToPx(5.0F);



        // Index 1 places the panel directly under the hint label added at index 0.
        addView(panel,1,layoutParams);

        ViewGroup.LayoutParams iConParams = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // The icon is inserted at index 0 of the panel, ahead of the EditText.
        panel.addView(statusIcon, 0, iConParams);
    }
    /**
     * On the first call an EditText with a non-null hint must already be attached. The hint is
     * cached once because showing the label blanks the EditText's own hint, and a later read would
     * then lose it.
     */
    public void setHint(boolean show)
    {
        if (TextUtils.isEmpty(hint))
        {
            hint = editText.getHint().toString();
        }

        if (show)
        {
            hintView.setText(hint);
            editText.setHint("");
        }
        else
        {
            hintView.setText("");
            editText.setHint(hint);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params)
    {
        final String tag = (String) child.getTag();
        if (TextUtils.equals(tag, "tag_hint") || TextUtils.equals(tag, "tag_panel"))
        {
            super.addView(child, index, params);
            return;
        }


        // The hint label already counts as one child, so only one external child fits and any
        // later one throws.
        if (getChildCount() > 1)
        {
            throw new IllegalStateException("ColorHintTextInputLayout can host only one child");
        }

        if (child instanceof EditText)
        {
            final EditText editText = (EditText) child;
            LinearLayout.LayoutParams layoutParams;

            layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addPanel(panel, layoutParams);

            // FrameLayout.LayoutParams built from plain params takes only width and height, so the
            // margins are copied by hand. params must be MarginLayoutParams or the casts throw.
            FrameLayout.LayoutParams editTextParams = new FrameLayout.LayoutParams(params);

            editTextParams.leftMargin = ((MarginLayoutParams) params).leftMargin;
            // Relative margins fill in when left or right is zero: setting only marginStart=16dp
            // yields leftMargin 16dp.
            if (editTextParams.leftMargin == 0)
            {
                editTextParams.leftMargin = ((MarginLayoutParams) params).getMarginStart();
            }

            editTextParams.rightMargin = ((MarginLayoutParams) params).rightMargin;
            if (editTextParams.rightMargin == 0)
            {
                editTextParams.rightMargin = ((MarginLayoutParams) params).getMarginEnd();
            }

            editTextParams.topMargin = ((MarginLayoutParams) params).topMargin;
            editTextParams.bottomMargin = ((MarginLayoutParams) params).bottomMargin;

            panel.addView(editText, editTextParams);
            setEditText(editText);
        }
        else if (child instanceof ViewGroup)
        {
            final ViewGroup panel = (ViewGroup) child;
            final EditText editText = findEditText(panel);
            if (editText == null)
            {
                throw new IllegalStateException("The ViewGroup in ColorHintTextInputLayout must have one EditText");
            }
            // A supplied ViewGroup replaces the default FrameLayout as the panel and keeps its own
            // layout params.
            this.panel = panel;

            LinearLayout.LayoutParams layoutParams;
            layoutParams = new LayoutParams(params);

            addPanel(panel, layoutParams);
            setEditText(editText);
        }
        else
        {
            throw new IllegalStateException("ColorHintTextInputLayout can host only an EditText or a ViewGroup containing EditText");
        }
    }

    public void updateStatusIcon(boolean hasIcon, boolean mismatch)
    {
        // Hidden when there is no icon; otherwise the drawable shows match or mismatch.
        if (!hasIcon)
        {
            statusIcon.setVisibility(View.GONE);
        }
        else
        {
            statusIcon.setVisibility(View.VISIBLE);
            if (mismatch)
            {
                statusIcon.setImageResource(R.drawable.icon_finished_mismatch);
            }
            else
            {
                statusIcon.setImageResource(R.drawable.icon_finished_match);
            }
        }
    }

    public EditText getEditText()
    {
        return editText;
    }

    public ColorHintTextInputLayout(Context context)
    {
        this(context, null);
    }

    public ColorHintTextInputLayout(Context context, @Nullable AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ColorHintTextInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr, 0);

        setOrientation(LinearLayout.VERTICAL);
        // The layout draws nothing itself, so its onDraw pass can be skipped.
        setWillNotDraw(true);

        hintView = new TextView(context);
        hintView.setTag("tag_hint");
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        hintView.setTextColor(ContextCompat.getColor(context, R.color.color_T2));
        LinearLayout.LayoutParams hintLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The tag must be set before adding. Without it, a plain TextView would reach the
        // exception for children that are neither an EditText nor a ViewGroup.
        addView(hintView, 0, hintLayoutParams);

        panel = new FrameLayout(context);
        statusIcon = new ImageView(context);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        // Detaching nulls the listener, so a view attached again gets a new one.
        if (focusChangeListener == null)
        {
            focusChangeListener = new FocusHintListener(this);
        }

        getViewTreeObserver().addOnGlobalFocusChangeListener(focusChangeListener);
    }

    @Override
    public void onDetachedFromWindow()
    {
        if (focusChangeListener != null)
        {
            getViewTreeObserver().removeOnGlobalFocusChangeListener(focusChangeListener);
            focusChangeListener = null;
        }
        super.onDetachedFromWindow();
    }

    public interface OnValidateListener
    {
    }
}
