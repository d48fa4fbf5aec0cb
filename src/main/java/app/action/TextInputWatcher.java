/*
 * Keeps a TextView's color and enabled state in step with the text it watches. Only onTextChanged
 * acts: empty text gives color_T1 and disabled, and any other text gives color_B1 and enabled. The
 * activity is used only to resolve the colors.
 */
package app.action;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.core.R;

/**
 * 内容变化时更新按钮颜色与可用状态。
 */
public final class TextInputWatcher implements TextWatcher {
    public final TextView textView;
    public final FragmentActivity activity;

    public TextInputWatcher(TextView textView, FragmentActivity activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace counts as content, so a single space makes isEmpty false and the view turns
        // color_B1 and enabled.
        boolean isEmpty = TextUtils.isEmpty(s.toString());
        int color = ContextCompat.getColor(activity, isEmpty
                ? R.color.color_T1
                : R.color.color_B1);
        textView.setTextColor(color);
        textView.setEnabled(!TextUtils.isEmpty(s.toString()));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
