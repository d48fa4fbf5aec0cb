/*
 * TextInputEditText whose getHint reads TextView's private mHint field by reflection, but only on
 * Meizu devices below Android P. This bypasses the Material override, which can return the
 * enclosing TextInputLayout's hint. Any reflection failure falls back to super.getHint(), which is
 * also what every other device uses.
 */
package com.zalnotix.module.core.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

public class FixedTextInputEditText
        extends TextInputEditText
{
    public FixedTextInputEditText(Context context)
    {
        super(context);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FixedTextInputEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }
    private CharSequence getSuperHintHack() throws NoSuchFieldException, IllegalAccessException
    {
        // The lookup targets TextView directly because getDeclaredField only sees fields declared
        // on the class it is called on.
        Field field = android.widget.TextView.class.getDeclaredField("mHint");
        field.setAccessible(true);
        return (CharSequence) field.get(this);
    }

    @Override

    public CharSequence getHint()
    {
        if (Build.MANUFACTURER.toUpperCase().contains("MEIZU") && Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
        {
            try
            {
                return getSuperHintHack();
            }
            catch (Exception ignored)
            {
            }
        }

        return super.getHint();
    }
}
