package com.zalnotix.module.core.model;

import java.io.Serializable;
import java.util.List;

/**
 * PopButton must stay Serializable for this to serialize. expire is a boxed Long, so it can be
 * null, while id and priority default to 0 when absent.
 */
public class OperationImpressionInfo implements Serializable {
    public long id;
    public Long expire;
    public int priority;
    public String image;
    public boolean isActivity;//活动广告 / 非活动弹窗
    public String linkMethod;//公用 http跳转网页 appJump 跳转app页面
    public String link;
    public String type;//0:普通弹窗 1:弹窗定制
    public String style;//弹窗类型 text（文字弹窗）、image（图片弹窗）
    public String title;//title适用于 弹窗 消息中心列表 消息中心详情 这是一个公用字段
    public String content;//txt_banner(文字) image_banner（图片）text_image_banner(图片+文字) type=5 时为富文本
    public List<PopButton> buttons;
    public String impressionStyle;//派牌（0）派牌+信息（1） 信息(2,3)，信息模块：2，信息条：3
    public String tip;//提示

    public String showPosition;//图标位置类型（left、right）

    public String event;



    public static class PopButton implements Serializable {
        public String text;
        public String event;
        public String link;
    }
}
