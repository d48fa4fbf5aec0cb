// FewFavoriteRecView.onClick (tvOneKeyAdd) tracking call from another version: analytics.TrackUtils.trackRecommendAdd exists nowhere and EventTracker has no recommend-add event; moved out unchanged so that FewFavoriteRecView compiles. Not built.
import analytics.TrackUtils

                TrackUtils.trackRecommendAdd(rs.size, "have")
