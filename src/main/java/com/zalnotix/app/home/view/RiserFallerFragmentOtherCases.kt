// RiserFallerFragment.initListener: the "view more" click of another version (SwitchFragmentRunnable and RiserFallerListFragment, a full ranking page, exist nowhere and no built screen has that role); moved out unchanged, so tvViewMore has no click. Not built.
        binding.tvViewMore.setOnClickListener {
            val action = SwitchFragmentRunnable()
            action.fragment = RiserFallerListFragment.getInstance()
            action.context = it.context
            action.hideOutChat = true
            action()
        }
