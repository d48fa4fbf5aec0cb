/*
 * Shows a bottom-anchored dialog listing one line of trading hours per weekday, taken from the
 * "param_calendar" string list in the arguments. Before display, onCreateView rewrites the list so
 * that a session ending at 24:00 absorbs the 00:00 segment opening the following entry, which
 * keeps its remaining segments or becomes empty. WeekCalendarAdapter then binds each entry to a
 * row titled by its position, shows empty entries as market closed and highlights today's row.
 * show adds the fragment through its own transaction rather than the framework's show.
 */
package com.zalnotix.module.trade.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.enums.WeekEnum;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;

public class TradeCalendarDialog extends DialogFragment {

    /**
     * Serves both as the first list index and as a substring start; through it the last entry
     * wraps around to the first.
     */
    public static final int INITIAL_VALUE = 0;

    public RecyclerView calendarList;
    public TextView okButton;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullDialogStyle);
    }

    @Override
    public @Nullable
    final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_trade_calendar, null);

        calendarList = inflate.findViewById(R.id.rvCalendars);
        okButton = inflate.findViewById(R.id.btvOk);

        Bundle bundle = getArguments();
        // Without arguments or a context no adapter is set, and only the OK button is wired.
        if(bundle != null && getContext() != null) {
            ArrayList<String> resultTradeTimeList = bundle.getStringArrayList("param_calendar");

            if(resultTradeTimeList != null) {
                calendarList.setLayoutManager(new LinearLayoutManager(getContext()));
                String nextDayStr = getContext().getString(R.string.next_day);
                // move hours continuing after 24:00 onto the day that ends at 24:00
                int size = resultTradeTimeList.size();

                // Snapshot taken before the loop edits resultTradeTimeList in place; the catch
                // restores it, so a malformed entry leaves the original text shown.
                ArrayList<String> timeItemList = new ArrayList<>(resultTradeTimeList);

                if (!timeItemList.isEmpty()) {
                    try {

                        for (int i = 0; i < size; i++) {

                            String item = resultTradeTimeList.get(i);

                            if (!TextUtils.isEmpty(item) && item.endsWith("24:00")) {

                                // 但是如果是最后一个则不能再++取值
                                boolean isLastRecord = (i == size - 1);

                                int nextPosition = isLastRecord ? INITIAL_VALUE : (i + 1);

                                String nextItem = isLastRecord ? resultTradeTimeList.get(INITIAL_VALUE) : resultTradeTimeList.get(nextPosition);

                                if (!TextUtils.isEmpty(nextItem) && nextItem.startsWith("00:00 - ")) {
                                    // Example: item "08:00 - 24:00" with next "00:00 - 02:00,09:00
                                    // - 12:00,14:00 - 18:00" turns item into "08:00 - " plus
                                    // nextDayStr formatted with "02:00". Next becomes "09:00 -
                                    // 12:00,14:00 - 18:00", because every comma turns into a
                                    // newline and then the first newline turns back into a comma;
                                    // a third remaining segment would go on its own line.
                                    if (nextItem.contains(",")) {

                                        // item
                                        resultTradeTimeList.set(i, item.replace("24:00", String.format(nextDayStr, nextItem.substring(INITIAL_VALUE, nextItem.indexOf(",")).replace("00:00 - ", ""))));

                                        // next item
                                        nextItem = nextItem.substring(nextItem.indexOf(",") + 1).replace(",", "\n").replaceFirst("\n", ",");

                                        resultTradeTimeList.set(nextPosition, nextItem);

                                    } else {
                                        resultTradeTimeList.set(i, item.replace("24:00", String.format(nextDayStr, nextItem.replace("00:00 - ", ""))));

                                        // The next entry held only the 00:00 segment, so it is
                                        // emptied and the adapter shows it as market closed.
                                        resultTradeTimeList.set(nextPosition, "");
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        resultTradeTimeList = timeItemList;
                    }
                }else {
                    // An empty list becomes seven blank entries, so every weekday row shows market
                    // closed.
                    for (int i = 0; i < 7; i++) {
                        timeItemList.add("");
                    }
                    resultTradeTimeList = timeItemList;
                }

                WeekCalendarAdapter calendarAdapter = new WeekCalendarAdapter(resultTradeTimeList);
                calendarList.setAdapter(calendarAdapter);
            }
        }

        // Set outside the argument check so the button dismisses even when no list was supplied.
        okButton.setOnClickListener(v -> dismiss());

        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setWindowAnimations(R.style.main_menu_anim_style);
                WindowManager.LayoutParams params = window.getAttributes();
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                params.gravity = Gravity.BOTTOM;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                // This replaces the main_menu_anim_style set above, so DialogBottomAnim is the
                // animation that applies.
                window.setWindowAnimations(R.style.DialogBottomAnim);
            }
            setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }
    }

    @Override
    public final void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            if (getClass().getSuperclass() != null) {
                // Sets the private DialogFragment flags that the framework's show would set,
                // looked up on the direct superclass; if a field is missing, the exception is
                // caught below and the add is skipped.
                Field dismissed = getClass().getSuperclass().getDeclaredField("mDismissed");
                Field shownByMe = getClass().getSuperclass().getDeclaredField("mShownByMe");
                dismissed.setAccessible(true);
                shownByMe.setAccessible(true);
                dismissed.setBoolean(this, false);
                shownByMe.setBoolean(this, true);
            }
            FragmentTransaction ft = manager.beginTransaction();
            // Skips adding when a fragment with this tag already exists, so repeated calls don't
            // stack dialogs.
            if (manager.findFragmentByTag(tag) == null) {
                ft.add(this, tag);
            }
            // Allows committing after the host has saved its state, where commit would throw.
            ft.commitAllowingStateLoss();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class WeekCalendarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public WeekCalendarAdapter(@Nullable ArrayList<String> timeItemList) {
            super(R.layout.item_week_calendar, timeItemList);
        }

        @Override
        public final void convert(@NonNull BaseViewHolder helper, String item) {

            // The row position serves as the weekday index for both the title and the highlight.
            int position = helper.getLayoutPosition();

            int res = WeekEnum.weeKDayId(position);
            if(res != -1) {
                helper.setText(R.id.tvWeekTitle, res);
            }
            helper.setText(R.id.tvWeekContent, TextUtils.isEmpty(item) ? mContext.getString(R.string.market_close): item.trim());

            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7; subtracting 2 gives Monday 0 through
            // Saturday 5 and Sunday -1, which becomes 6.
            int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 2;
            if(currentDay < 0) {
                currentDay = 6;
            }

            // Each bind sets the background either way, so recycled views don't keep a stale
            // highlight.
            helper.itemView.setBackgroundResource(currentDay == position ? R.color.color_W16 : android.R.color.transparent);
        }
    }
}
