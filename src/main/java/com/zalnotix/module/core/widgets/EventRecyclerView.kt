/*
 * Reports scroll transitions through LoginGuideEvent.post, but only while login is false and
 * tabIndex has been set from its default of -1. atEdge turns true when a scroll starts with room
 * in both directions and turns false when scrolling settles, and each change is posted with the
 * tab index.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class EventRecyclerView:RecyclerView {
    var login = true
    var tabIndex:Int=-1
    var atEdge : Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr )

    override fun onScrollStateChanged(state: Int) {
        if (!login && tabIndex!=-1) {
            when(state){
                SCROLL_STATE_IDLE ->{
                    if (canScrollVertically(1) && canScrollVertically(-1) ){
                        atEdge = false
                    }else if(atEdge){
                        atEdge = false
                    }else{
                        // At an edge with atEdge already false nothing changes, so no event is
                        // posted.
                        return
                    }
                }
                else ->{
                    if (canScrollVertically(1) && canScrollVertically(-1) ){
                        atEdge = true
                    }else{
                        return
                    }
                }
            }
            LoginGuideEvent.post(tabIndex,atEdge)
        }
    }
}
