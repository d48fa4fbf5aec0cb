// PositionMarginLevelPop.onViewCreated: the level-coloured background of another version's layout: its binding has no layoutLevel view, and setLayoutBackground(color) exists on no view in the tree; moved out unchanged, so the popup keeps its layout's own background. Not built.
            // The background is applied in a later main-thread message rather than immediately.
            binding.layoutLevel.post {
                binding.layoutLevel.setLayoutBackground(
                    color = if(marginLevel<100){
                        R.color.normal_57697F
                    }else if(marginLevel < 500){
                        R.color.up_54C176
                    }else{
                        R.color.down_FC3952
                    }
                )
            }

