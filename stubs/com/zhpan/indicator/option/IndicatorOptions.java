// Stand-in for the zhpan indicator (com.zhpan.indicator): how a page indicator looks and where the pager is.
package com.zhpan.indicator.option;

public class IndicatorOptions {
    private int indicatorStyle;
    private int slideMode;
    private int pageSize;
    private int normalColor = 0x80FFFFFF;
    private int currentColor = 0xFFFFFFFF;
    private float normalWidth;
    private float checkedWidth;
    private float sliderGap;
    private float sliderHeight;
    private int currentPosition;
    private float slideProgress;

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /** How the checked slider moves between pages; the stand-in drawer jumps page to page. */
    public int getSlideMode() {
        return slideMode;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getCurrentColor() {
        return currentColor;
    }

    public void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
    }

    public float getNormalWidth() {
        return normalWidth;
    }

    public void setNormalWidth(float normalWidth) {
        this.normalWidth = normalWidth;
    }

    public float getCheckedWidth() {
        return checkedWidth;
    }

    public void setCheckedWidth(float checkedWidth) {
        this.checkedWidth = checkedWidth;
    }

    public float getSliderGap() {
        return sliderGap;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }

    /** The slider height, or half the normal width when none is set. */
    public float sliderHeight() {
        return sliderHeight > 0 ? sliderHeight : normalWidth / 2;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public float getSlideProgress() {
        return slideProgress;
    }

    public void setSlideProgress(float slideProgress) {
        this.slideProgress = slideProgress;
    }
}
