/*
 * Holds one HomeOperationConfigInfo, given to the constructor, in a public field that callers can
 * read or replace.
 */
package com.zalnotix.module.user.mine.model;

import com.zalnotix.module.core.model.HomeOperationConfigInfo;

public class MineBannerInfo {
    public HomeOperationConfigInfo mOperationConfigInfo;

    public MineBannerInfo(HomeOperationConfigInfo operationConfigInfo) {
        this.mOperationConfigInfo = operationConfigInfo;
    }

}
