// GuideBanners.loadBanners, the second banner's phone subtitle outside group1: the ASIC description of another version (config.GlobalConfig isAsic/isHideH5LoginPassword exist nowhere and the tree tells no hide-H5-login-password flag); moved out unchanged, so that subtitle is R.string.ob_subtitle_2. Not built.
                        // The ASIC description replaces the default subtitle only when both isAsic
                        // and isHideH5LoginPassword hold.
                        if (GlobalConfig.getInstance().isAsic)
                            if (GlobalConfig.getInstance().isHideH5LoginPassword) R.string.ob_asic_desc else R.string.ob_subtitle_2
                        else R.string.ob_subtitle_2

// Import that the move left unused in GuideBanners.kt:
import config.GlobalConfig
