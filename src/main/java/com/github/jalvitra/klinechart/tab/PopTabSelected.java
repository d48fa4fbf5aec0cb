/*
 * A bottom-sheet picker dialog that lists tab labels given as string resource ids and reports the
 * confirmed choice to a listener. The owner supplies the id list and listener through the fluent
 * setters, then calls show with a start position. onCreateDialog builds the sheet, feeds the
 * picker from the adapter and preselects that position. The Done button sends the picked index and
 * its resource id to the listener, then sets the window's system UI flags: fullscreen in
 * landscape, otherwise the flags captured at creation.
 */
package com.github.jalvitra.klinechart.tab;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.jalvitra.klinechart.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;
import java.util.List;

import top.defaults.view.PickerView;

/**
 * 类描述：指标选择弹框
 */
public class PopTabSelected extends DialogFragment {

    /**
     * Created in onCreateDialog. The Done handler reads its current selection.
     */
    private PickerView pickerView;

    /**
     * Gets the picked index and its string resource id when Done is pressed. If it is null, the
     * choice is dropped.
     */
    private TabViewLayout.TabSelectListener mTabSelectListener = null;

    private List<Integer> tabs;

    /**
     * The decor view's system UI visibility, captured in onCreateDialog. In portrait it is
     * restored when the dialog closes.
     */
    private int mOldUiFlag;

    /**
     * 当前位置
     *
     */
    private int position = 0;

    public PopTabSelected() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(R.layout.layout_tab_pop);
        // Captured before the sheet shows, so the flags are the activity's own and not those
        // changed while the sheet is open.
        mOldUiFlag = getActivity().getWindow().getDecorView().getSystemUiVisibility();
        pickerView = mBottomSheetDialog.findViewById(R.id.pickerView);
        pickerView.setItemHeight(getContext().getResources().getDimensionPixelSize(R.dimen.picker_text_height));
        pickerView.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.picker_text_size));
        pickerView.setAdapter(pickerAdapter);
        ActionClickListener listener = new ActionClickListener(mBottomSheetDialog);
        mBottomSheetDialog.findViewById(R.id.btn_picker_cancel).setOnClickListener(listener);
        mBottomSheetDialog.findViewById(R.id.btn_picker_done).setOnClickListener(listener);
        // Makes the picker re-read the count from tabs as it is now. This matters because the list
        // can grow after setTabs stored it.
        pickerView.getAdapter().notifyDataSetChanged();
        // Applies the position passed to show(manager, tag, position). Before any such call it is
        // 0.
        pickerView.setSelectedItemPosition(position);

        return mBottomSheetDialog;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs on every close path, including Cancel and onPause. Landscape always ends in
        // fullscreen; portrait gets back the flags saved at creation.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(mOldUiFlag);
        }
    }

    /**
     * 暂停时关闭弹框
     */
    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    /**
     * Turns each resource id in tabs into display text with getString. With no list set, the count
     * is 0 and no item is requested.
     */
    PickerView.Adapter pickerAdapter = new PickerView.Adapter() {
        @Override
        public PickerView.PickerItem getItem(int position) {
            // Builds the item lazily, so getString runs only when the picker asks for the item's
            // text.
            return () -> getSelectedText(position);
        }

        private String getSelectedText(int position) {
            return getString(tabs.get(position));
        }

        @Override
        public int getItemCount() {
            if (tabs == null) return 0;
            return tabs.size();
        }

        @Override
        public String getText(int position) {
            return getString(tabs.get(position));
        }
    };



    private class ActionClickListener implements View.OnClickListener {

        BottomSheetDialog mBottomSheetDialog;

        public ActionClickListener(BottomSheetDialog mBottomSheetDialog) {
            this.mBottomSheetDialog = mBottomSheetDialog;

        }

        @Override
        public void onClick(View v) {
            // Cancel only dismisses the sheet. The listener is not called, and the UI flags are
            // restored by onDestroyView.
            if (v.getId() == R.id.btn_picker_cancel) {
                mBottomSheetDialog.dismiss();
            } else if (v.getId() == R.id.btn_picker_done) {
                if (mTabSelectListener != null) {
                    // Reads the selection twice and sends both the index and tabs' resource id at
                    // that index. For example, selection 2 sends (2, tabs.get(2)).
                    mTabSelectListener.onSelected(pickerView.getSelectedItemPosition(), tabs.get(pickerView.getSelectedItemPosition()));
                }
                //横屏时全屏显示，否则恢复原来的标志
                if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                } else {
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(mOldUiFlag);
                }
                mBottomSheetDialog.dismiss();
            }
        }
    }

    /**
     * Stores the start position that onCreateDialog will apply. It then removes any fragment
     * already registered under the same tag, so the add in show(manager, tag) does not stack a
     * second copy.
     */
    public void show(FragmentManager manager, String tag, int position) {
        this.position = position;
        Fragment prev = manager.findFragmentByTag(tag);
        if (prev != null) {
            manager.beginTransaction().remove(prev).commit();
        }
        show(manager, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Sets two private flags on the superclass, DialogFragment, by reflection before adding
        // the fragment itself. If a field is missing or inaccessible, the stack trace is printed
        // and the add still goes ahead.
        try {
            if (this.getClass().getSuperclass() != null) {
                //noinspection JavaReflectionMemberAccess
                Field dismissed = this.getClass().getSuperclass().getDeclaredField("mDismissed");
                Field shown = this.getClass().getSuperclass().getDeclaredField("mShownByMe");
                dismissed.setAccessible(true);
                shown.setAccessible(true);
                dismissed.setBoolean(this, false);
                shown.setBoolean(this, true);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, where a plain commit would throw.
        ft.commitAllowingStateLoss();
    }

    public PopTabSelected setTabSelectListener(TabViewLayout.TabSelectListener listener) {
        mTabSelectListener = listener;
        return this;
    }

    /**
     * Stores the caller's list reference, not a copy, so tabs the caller adds later also appear in
     * the picker.
     */
    public PopTabSelected setTabs(List<Integer> tabs) {
        this.tabs = tabs;
        return this;
    }
}
