/*
 * Contract for a chart's data source: items and date labels by position, a count, observer
 * registration for change notices, and clearing.
 */
package com.github.jalvitra.klinechart.base;

import android.database.DataSetObserver;

/**
 * 向View提供数据的Adapter
 *
 */

public interface IAdapter {
    int getCount();

    Object getItem(int position);

    String getDate(int position);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);

    void notifyDataSetChanged();

    void clear();

}
