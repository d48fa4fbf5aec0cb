// Statements of HomeFragment.renderHomeTopInfo / initListener from another version (its banner click is back in HomeFragment, MainActivity.onBannerClick opening the banner's link): BannerViewPager's R8 internals (g.a().a) and MainActivity.showAnnouncement exist nowhere and their jobs are not readable; moved out unchanged so that HomeFragment compiles. Not built.
                    this.g.a().a = 1
            announcementBinding.root.setOnClickListener {
                (activity as? MainActivity)?.showAnnouncement()
            }
