// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) list of candles behind a chart, with older data added at the head and newer at the tail.
package com.github.jalvitra.klinechart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.github.jalvitra.klinechart.base.IAdapter;

import java.util.ArrayList;
import java.util.List;

public class KLineChartAdapter<T extends KLineEntity> implements IAdapter {

    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private final List<T> datas = new ArrayList<>();

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public String getDate(int position) {
        T item = getItem(position);
        return item == null ? null : item.getDate();
    }

    public List<T> getDatas() {
        return datas;
    }

    /** Appends newer candles; those from a time the list already holds (a refreshed tail) replace it from there on. */
    public void addFooterData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            String from = time(data.get(0));
            for (int i = 0; from != null && i < datas.size(); i++) {
                if (from.equals(time(datas.get(i)))) {
                    datas.subList(i, datas.size()).clear();
                    break;
                }
            }
            datas.addAll(data);
            notifyDataSetChanged();
        }
    }

    /** Prepends older candles. */
    public void addHeaderData(List<T> data) {
        if (data != null && !data.isEmpty()) {
            datas.addAll(0, data);
            notifyDataSetChanged();
        }
    }

    /** Replaces everything with data. */
    public void refreshData(List<T> data) {
        datas.clear();
        if (data != null) {
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Replaces the newest candle; an empty list gets it as its first. */
    public void changeLastItem(T item) {
        if (item == null) {
            return;
        }
        if (datas.isEmpty()) {
            datas.add(item);
        } else {
            datas.set(datas.size() - 1, item);
        }
        notifyDataSetChanged();
    }

    private static String time(KLineEntity bar) {
        return bar.getTimestamp() != null ? bar.getTimestamp() : bar.getDate();
    }

    public void clearData() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        clearData();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    @Override
    public void notifyDataSetChanged() {
        if (getCount() > 0) {
            mDataSetObservable.notifyChanged();
        } else {
            mDataSetObservable.notifyInvalidated();
        }
    }
}
