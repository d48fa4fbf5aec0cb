// Statements of HomeFragment.renderHomeTopInfo / initListener from another version: BannerViewPager's R8 internals (g.a().a), MainActivity.onBannerClick and MainActivity.showAnnouncement exist nowhere and their jobs are not readable; moved out unchanged so that HomeFragment compiles. Not built.
                    this.g.a().a = 1
                    // The listener captures this render's banners list, so a position indexes into
                    // the list shown now.
                    this.setOnPageClickListener { _, position ->
                        (activity as? MainActivity)?.onBannerClick(banners[position])
                    }
            announcementBinding.root.setOnClickListener {
                (activity as? MainActivity)?.showAnnouncement()
            }
