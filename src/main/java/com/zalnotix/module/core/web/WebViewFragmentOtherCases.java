// Kinds 3 and 4 of WebViewFragment's bridge.WebEventBridgeHandler registrations from another version: bridge.WebEventBridgeHandler exists nowhere, and nothing in the tree tells which page calls these two kinds answer (kinds 0-2 are the switchAccount, backToNative and takePicture handlers that SessionBridgeHandler 3/4 and WebFragmentBridgeHandler 4 implement, which WebViewFragment now registers); moved out unchanged so that WebViewFragment compiles. Not built.
package com.zalnotix.module.core.web;

import bridge.WebEventBridgeHandler;

/* in WebViewFragment's handler registration: */
            webView.registerHandler(new WebEventBridgeHandler(this, webView, 4));
            webView.registerHandler(new WebEventBridgeHandler(this, webView, 3));
