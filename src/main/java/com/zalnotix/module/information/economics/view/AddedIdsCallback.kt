/*
 * Stores the received ids on the activity and marks the matching economics items as added. With an
 * updateId, it refreshes only that one row. Otherwise it flags every match in data and gives the
 * whole list to the adapter.
 */
package com.zalnotix.module.information.economics.view

import com.zalnotix.module.information.economics.model.FeatureMultipleItem

class AddedIdsCallback(
    private val activity: MajorEconomicActivity,
    private val updateId: String?,
    private val isNew: Boolean,
    private val data: List<FeatureMultipleItem>
): (MutableList<String>) -> Unit {
    override fun invoke(ids: MutableList<String>) {
        activity.addedIds = ids
        if (updateId != null) {
            // Only the item whose calendar state changed is refreshed
            val index = data.indexOfFirst { item -> item.info?.id == updateId }
            if (index >= 0) {
                // isAdded follows the new id list, so it can turn false when the id was removed;
                // an id not found (index -1) is skipped.
                data[index].info?.isAdded = activity.addedIds.contains(updateId)
                activity.adapter?.notifyItemChanged(index)
            }
        } else {
            // This loop only sets flags to true; items whose id is not in ids keep their current
            // isAdded value.
            activity.addedIds.forEach {item->
                data.forEach {
                    if(it.info?.id==item){
                        it.info?.isAdded = true
                    }
                }
            }
            // When isNew is set, the adapter's list is replaced; otherwise data is appended after
            // the rows already shown.
            if(isNew){
                activity.adapter?.setNewData(data)
            }else{
                activity.adapter?.addData(data)
            }

        }
    }
}
