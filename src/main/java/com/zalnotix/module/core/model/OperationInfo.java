/*
 * Serializable container that groups operation content by placement. It holds several lists and
 * several single items, all of type OperationImpressionInfo; the field comments give the type
 * value each one holds.
 */
package com.zalnotix.module.core.model;

import java.io.Serializable;
import java.util.List;

public class OperationInfo implements Serializable {
    public List<OperationImpressionInfo> pops;

    public List<OperationImpressionInfo> banners;

    public List<OperationImpressionInfo> textBanners;

    public List<OperationImpressionInfo> textAndImageBanners;//type=4

    public List<OperationImpressionInfo> textMsBanners;//type=5


    public List<OperationImpressionInfo> imageBanners;

    public OperationImpressionInfo bubble;

    public OperationImpressionInfo floatBtn;//type=6

    public OperationImpressionInfo fullScreenImg;//type=fullScreenImg

    public OperationImpressionInfo guideImg;
}
