package com.github.jalvitra.klinechart;

import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.ColorFactory;
import com.github.jalvitra.klinechart.interfaces.DataFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultColorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultDataFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultSelectFactory;
import com.github.jalvitra.klinechart.interfaces.SelectFactory;

/**
 * Holds the four factories in one shared instance, so every caller of instantiate() reads and
 * replaces the same objects.
 */
public class KLineChartManager {

    //<editor-fold defaultState="collapsed" desc="单例">

    private static volatile KLineChartManager INSTANCE;

    /**
     * Creates the instance on first call and returns that same object on every later call.
     */
    public static KLineChartManager instantiate() {
        if (INSTANCE == null) {
            synchronized (KLineChartManager.class) {
                // Checked again under the lock so two threads that both saw null before locking
                // still create only one instance.
                if (INSTANCE == null) {
                    INSTANCE = new KLineChartManager();
                }
            }
        }
        return INSTANCE;
    }
    //</editor-fold>

    //数据工厂
    private DataFactory dataFactory;
    //字体颜色工厂
    private ColorFactory colorFactory;
    //选择器Text生成工厂
    private SelectFactory selectFactory;
    //子图指标类型
    private ChildIndicatorFactory mChildIndicatorFactory;

    {
        // Defaults are set at construction, so each getter returns a non-null factory until a
        // setter is given null.
        dataFactory = new DefaultDataFactory();
        colorFactory = new DefaultColorFactory();
        selectFactory = new DefaultSelectFactory();
        mChildIndicatorFactory = new DefaultChildIndicatorFactory();
    }

    /**
     * 子图指标 工厂
     *
     * @return {@link ChildIndicatorFactory}
     */
    public ChildIndicatorFactory getChildIndicatorFactory() {
        return mChildIndicatorFactory;
    }

    /**
     * 字体颜色 工厂
     *
     * @return {@link ColorFactory}
     */
    public ColorFactory getColorFactory() {
        return colorFactory;
    }

    /**
     * 数据 工厂
     *
     * @return {@link DataFactory}
     */
    public DataFactory getDataFactory() {
        return dataFactory;
    }

    /**
     * 选中文字显示 工厂
     *
     * @return {@link SelectFactory}
     */
    public SelectFactory getSelectFactory() {
        return selectFactory;
    }

    /**
     * 设置 子图指标 工厂
     *
     * @param childIndicatorFactory {@link ChildIndicatorFactory}
     */
    public void setChildIndicatorFactory(ChildIndicatorFactory childIndicatorFactory) {
        // Stored without a null check; a null here is what later getter calls return.
        mChildIndicatorFactory = childIndicatorFactory;
    }

    /**
     * 设置 字体颜色 工厂
     *
     * @param colorFactory {@link ColorFactory}
     */
    public void setColorFactory(ColorFactory colorFactory) {
        this.colorFactory = colorFactory;
    }

    /**
     * 设置 数据 工厂
     *
     * @param dataFactory {@link DataFactory}
     */
    public void setDataFactory(DataFactory dataFactory) {
        this.dataFactory = dataFactory;
    }

    /**
     * 设置 选中文字显示 工厂
     *
     * @param selectFactory {@link SelectFactory}
     */
    public void setSelectFactory(SelectFactory selectFactory) {
        this.selectFactory = selectFactory;
    }

}
