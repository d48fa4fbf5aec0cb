/*
 * Shows a bottom-anchored, screen-filling dialog whose RecyclerView lists three margin-call
 * levels, with selectedLevel as the one piece of state tying it together. onCreateView seeds
 * selectedLevel from the arguments, buildItems turns it into levelItems, and each row tap rewrites
 * it, rebuilds the list and refreshes the adapter, while the confirm view is wired to
 * ViewClickDispatcher2 with case 0. show() replaces the framework path with a tag-guarded
 * transaction that tolerates state loss, and onStart sizes and anchors the window.
 */
package com.zalnotix.module.user.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.message.notifications.model.MarginCallItemInfo;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Full-screen bottom sheet offering three levels; reads the starting level from "leverage_param"
 * and hands the confirmed one to callback.
 */
public class SelectMarginCallDialog extends DialogFragment {

    public TextView sureView;
    public RecyclerView recyclerView;
    public LevelAdapter adapter;
    public View placeHolderView;
    public ImageView closeIcon;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public listener.MarginCallListener callback = null;
    /**
     * Degree of the row shown as selected: 2 from the constructor, replaced by the
     * "leverage_param" argument in onCreateView and by each row tap.
     */
    public int selectedLevel;

    /**
     * Handed to the adapter in onCreateView and refilled in place by buildItems, so the list
     * object itself never changes after construction.
     */
    public final ArrayList<MarginCallItemInfo> levelItems = new ArrayList<>();
    /**
     * Always rebuilds in the fixed order 2, 1, 0 and marks the row whose degree equals
     * selectedLevel; for example selectedLevel 1 yields [2 unselected, 1 selected, 0 unselected],
     * and a value outside 0 to 2 leaves every row unselected.
     */
    public final void buildItems() {
        levelItems.clear();
        levelItems.add(new MarginCallItemInfo(2, selectedLevel == 2));
        levelItems.add(new MarginCallItemInfo(1, selectedLevel == 1));
        levelItems.add(new MarginCallItemInfo(0, selectedLevel == 0));
    }


    public SelectMarginCallDialog() {
        this.selectedLevel = 2;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before DialogFragment builds its dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullDialogStyle);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_select_margin_call_level, null);
        closeIcon = rootView.findViewById(R.id.ivCloseDialog);
        recyclerView = rootView.findViewById(R.id.rvSelectMarginCall);
        placeHolderView = rootView.findViewById(R.id.viewPlaceHolder);
        sureView = rootView.findViewById(R.id.tvSure);

        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("leverage_param");
            if(serializable != null) {
                // The cast unboxes an Integer; any other Serializable under this key throws
                // ClassCastException, and a missing key keeps the current level.
                selectedLevel = (int) serializable;
            }
        }
        buildItems();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LevelAdapter(R.layout.item_margin_call_level, levelItems);
        // Must come before any row is bound, since convert passes this context to getDegreePair
        // and ContextCompat.getColor.
        adapter.setContext(getContext());
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's adapter parameter shadows the field; position indexes its data, which
            // is levelItems. Rebuilding the whole list clears the old selection as well as setting
            // the new one.
            MarginCallItemInfo item = (MarginCallItemInfo) adapter.getData().get(position);
            if (item != null) {
                selectedLevel = item.getDegree();
                buildItems();
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        // Closing by the icon or the placeholder area dismisses without going through the sure
        // view's handler.
        closeIcon.setOnClickListener(v -> {
            this.dismiss();
        });
        placeHolderView.setOnClickListener(v -> {
            this.dismiss();
        });
        // The current level is sent even if the user never changed it (ViewClickDispatcher2 case 0).
        sureView.setOnClickListener(new ViewClickDispatcher2(this, 0));
        return rootView;
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Update DialogFragment's private show state, since the transaction below bypasses super.show()
        try {
            // The fields are looked up on the direct superclass of the runtime class, which is
            // DialogFragment when this class is not subclassed; a lookup or access failure is only
            // printed and the add below still runs.
            if (this.getClass().getSuperclass() != null) {
                Field mDismissedField = this.getClass().getSuperclass().getDeclaredField("mDismissed");
                Field mShownByMeField = this.getClass().getSuperclass().getDeclaredField("mShownByMe");
                mDismissedField.setAccessible(true);
                mShownByMeField.setAccessible(true);
                mDismissedField.setBoolean(this, false);
                mShownByMeField.setBoolean(this, true);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // A fragment already registered under this tag means nothing is added, although the flags
        // above were already set.
        if (manager.findFragmentByTag(tag) == null) {
            try {
                FragmentTransaction ft = manager.beginTransaction();
                ft.add(this, tag);
                // Commits even after the host's state is saved instead of throwing
                // IllegalStateException, though the add may then be lost on restore; any other
                // exception from the transaction is swallowed.
                ft.commitAllowingStateLoss();
            } catch (Exception e) {
            }

        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if(getDialog() != null) {
            Dialog dialog = getDialog();
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                dialogWindow.setWindowAnimations(R.style.main_menu_anim_style);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The window fills the screen anchored at the bottom.
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                // Overrides the animation set a few steps earlier, so DialogBottomAnim is the one
                // in effect.
                dialogWindow.setWindowAnimations(R.style.DialogBottomAnim);
            }
            setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    public static final class LevelAdapter extends BaseQuickAdapter<MarginCallItemInfo, BaseViewHolder> {

        private Context context;

        public void setContext(Context context) {
            this.context = context;
        }

        public LevelAdapter(int layoutResId, @Nullable List<MarginCallItemInfo> data) {
            super(layoutResId, data);
        }

        @Override
        public final void convert(@NonNull BaseViewHolder helper, MarginCallItemInfo item) {
            helper.setVisible(com.zalnotix.module.user.R.id.ivSelected, item.isSelected())
                    .setGone(com.zalnotix.module.user.R.id.tvRecommendTip, item.isRecommendDegree());
            TextView tvDegree = (TextView) helper.getView(com.zalnotix.module.user.R.id.tvMarginDegree);
            Pair<String, String> pair = item.getDegreePair(context);
            tvDegree.setText(pair.getFirst());
            // Selected row text uses color_B1 and the others color_T1.
            tvDegree.setTextColor(ContextCompat.getColor(context, item.isSelected() ? com.zalnotix.module.user.R.color.color_B1 : com.zalnotix.module.user.R.color.color_T1));
            helper.setText(com.zalnotix.module.user.R.id.tvDesc, pair.getSecond());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each tracking override calls super first and then reports the same event to
        // FragmentTrackHelper.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
