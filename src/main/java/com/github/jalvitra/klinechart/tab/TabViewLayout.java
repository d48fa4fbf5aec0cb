/*
 * A tappable bar that shows the current tab's label and opens a PopTabSelected picker over the
 * same list of string resource ids. Subclasses fill the list through addTab after this constructor
 * runs. This still works because the picker holds the same list object. A confirmed pick flows
 * through onTabSelected, which updates the position and label, calls the subclass's select and
 * then the external listener. The view's context must be an AppCompatActivity, since the click
 * handler casts it to reach the fragment manager.
 */
package com.github.jalvitra.klinechart.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.jalvitra.klinechart.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 类描述：指标选择tab，抽取的一个通用型layout
 */
public abstract class TabViewLayout extends LinearLayout implements View.OnClickListener{

    private TextView tvTabName;

    /**
     * 
     * 当前位置
     * 
     */
    private int postion = 0;

    /**
     * tab 文字资源列表
     *
     */
    private List<Integer> tabs = new ArrayList<>();

    /**
     * Set to null on detach and rebuilt on attach, each time bound to the same tabs list and to
     * onTabSelected.
     */
    private PopTabSelected popTabSelected;

    private TabViewLayout.TabSelectListener mTabSelectListener = null;

    /**
     * Notified on every tap before the picker opens.
     */
    private OnIndexClickListener mIndexClickListener;

    public TabViewLayout(Context context) {
        this(context, null);
    }

    public TabViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_chart_tab, this, false));
        tvTabName = findViewById(R.id.tvTabName);
        popTabSelected = new PopTabSelected();
        // Passed while tabs is still empty. Entries added later through addTab show up because the
        // same list object is shared.
        popTabSelected.setTabs(tabs);
        setOnClickListener(this);

        popTabSelected.setTabSelectListener(
                (position, textId) -> {
                    onTabSelected(position, textId);
                });
    }

    public interface TabSelectListener {
        void onSelected(int position, int textId);
    }

    /**
     * Sets the position first, so the next tap opens the picker on the new choice. It then shows
     * the label, tells the subclass, and notifies any external listener.
     */
    private void onTabSelected(int position, int textId) {

        setPostion(position);
        tvTabName.setText(tabs.get(position));
        select(position,textId);
        if (mTabSelectListener != null) {
            mTabSelectListener.onSelected(position, textId);
        }
    }

    public abstract void select(int position, int textId);


    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setTabSelectListener(TabViewLayout.TabSelectListener listener) {
        mTabSelectListener = listener;
    }

    public interface OnIndexClickListener {
        void onClickListener();
    }


    public void updateTabName(String name){
        if(tvTabName != null){
            tvTabName.setText(name);
        }
    }

    /**
     *
     * @param tabArrays tab 文字资源 id
     * @param postion 位置
     *
     */
    public void addTab(Integer[] tabArrays, int postion) {
        // Appends to the existing entries. The label below is looked up in the whole accumulated
        // list, so the position counts from the first tab ever added.
        Collections.addAll(tabs, tabArrays);
        // Negative positions become 0. With eight tabs, for example, 9 becomes 7.
        if (postion < 0) {
            postion = 0;
        }
        if (postion > tabArrays.length) {
            postion = tabArrays.length - 1;
        }
        tvTabName.setText(tabs.get(postion));
    }

    @Override
    public void onClick(View view) {
        if (mIndexClickListener != null) {
            mIndexClickListener.onClickListener();
        }
        if (popTabSelected != null) {
            // The tag is the subclass's simple name plus "Dialog", for example
            // "TabMainViewDialog". Views of different subclasses therefore use separate tags,
            // while views of the same subclass replace each other's picker.
            popTabSelected.show((((AppCompatActivity) getContext()).getSupportFragmentManager()), getClass().getSimpleName().concat("Dialog"), postion);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only rebuilds the picker after a detach has cleared it. On the first attach, the one
        // made in the constructor is kept.
        if (popTabSelected == null) {
            popTabSelected = new PopTabSelected();
            popTabSelected.setTabs(tabs);
            popTabSelected.setTabSelectListener(
                    (position, textId) -> {
                        onTabSelected(position, textId);
                    });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (popTabSelected != null) {
            popTabSelected = null;
        }
    }

    public void setIndexClickListener(OnIndexClickListener indexClickListener) {
        mIndexClickListener = indexClickListener;
    }


}
