// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): what is shared to Zalo.
package com.zing.zalo.zalosdk.oauth;

public class FeedData {
    private String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
