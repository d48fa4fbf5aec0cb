/*
 * Registers the same splash flow under a second route, unchanged.
 */
package com.zalnotix.app.splash.view

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/SplashActivity4Pro")
class SplashActivity4Pro : SplashActivity() {
}
