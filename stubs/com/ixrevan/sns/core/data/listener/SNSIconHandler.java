// Stand-in for the ID-verification SDK's (com.ixrevan.sns) icon lookup by image name, with the names the screens ask for.
package com.ixrevan.sns.core.data.listener;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface SNSIconHandler {

    /** The drawable for imageName, or null to keep the SDK's own. */
    Drawable onResolveIcon(Context context, String imageName);

    enum SNSCommonIcons {
        CLOSE("default/close"),
        SEARCH("default/search"),
        MORE("default/more"),
        DISCLOSURE("default/disclosure");

        private final String imageName;

        SNSCommonIcons(String imageName) {
            this.imageName = imageName;
        }

        public String getImageName() {
            return imageName;
        }
    }

    enum SNSResultIcons {
        SUCCESS("default/result/success");

        private final String imageName;

        SNSResultIcons(String imageName) {
            this.imageName = imageName;
        }

        public String getImageName() {
            return imageName;
        }
    }
}
