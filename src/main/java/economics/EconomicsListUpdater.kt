/*
 * Callback that receives the currently added ids, stores them on the activity and syncs the
 * isAdded flags of the shared items list before refreshing the adapter. With a targetId only that
 * row is recomputed and redrawn. Otherwise every matching item is marked added and the list is
 * either replaced or appended according to replace.
 */
package economics

import com.zalnotix.module.information.economics.model.EconomicsInfo
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.information.economics.view.MajorEconomicActivity

/**
 * 经济日历列表刷新回调。
 * 接收最新的已添加 id 集合，写入 activity 后将匹配项标记为
 * `isAdded = true`，再按 [replace] 选择 `setNewData`/`addData`。
 *
 * [targetId] 为非空时仅刷新该项，其它项保持不动。
 */
class EconomicsListUpdater(
    val activity: MajorEconomicActivity,
    val targetId: String?,
    val replace: Boolean,
    val items: List<FeatureMultipleItem>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val selected = value as List<String>
        activity.countries = selected.toMutableList()
        if (targetId != null) {
            val idx = items.indexOfFirst { it.info?.id == targetId }
            if (idx >= 0) {
                // This flag comes from the fresh id list, so a removed id flips back to false; the
                // bulk path below only ever sets flags to true.
                items[idx].info?.isAdded = activity.countries.contains(targetId)
                activity.adapter?.notifyItemChanged(idx)
            }
        } else {
            selected.forEach { id ->
                items.forEach { if (it.info?.id == id) it.info?.isAdded = true }
            }
            if (replace) activity.adapter?.setNewData(items) else activity.adapter?.addData(items)
        }
    }
}
