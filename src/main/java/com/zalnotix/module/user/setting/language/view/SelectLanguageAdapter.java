/*
 * Binds each LanguageInfo to a row showing its type name and a radio button set from its checked
 * flag, with a background chosen by row position.
 */
package com.zalnotix.module.user.setting.language.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.setting.language.model.LanguageInfo;

import java.util.List;

public class SelectLanguageAdapter extends BaseQuickAdapter<LanguageInfo, BaseViewHolder> {

    public SelectLanguageAdapter(int layoutResId, List<LanguageInfo> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LanguageInfo item) {
        helper.setText(R.id.tv_name, item.getType().getTypeName());
        helper.setChecked(R.id.rbtn_choice, item.isChecked());

        int position = helper.getLayoutPosition();
        int backgroundRes;
        // The first row gets the top-rounded shape and the last the bottom-rounded one; three rows
        // give top, plain, bottom, and a single row takes the top shape because position 0 is
        // tested first.
        if (position == 0) {
            backgroundRes = R.drawable.shape_w2_top_corner10;
        } else if (position == getData().size() - 1) {
            backgroundRes = R.drawable.shape_w2_bottom_corner10;
        } else {
            backgroundRes = R.drawable.shape_w2_rectange;
        }
        helper.setBackgroundRes(R.id.rlLanguageRoot, backgroundRes);

    }
}
