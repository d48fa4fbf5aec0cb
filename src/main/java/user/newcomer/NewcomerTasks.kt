/*
 * Works out newcomer-activity tasks. It gives each task type a title and an action label. It
 * builds a list of steps with points from the task info and finds which step comes next for the
 * account. Steps are built in a fixed order, and each one's cumulative points add onto the step
 * before it. The current step is found by matching the account's earned points against those
 * cumulative totals.
 */
package user.newcomer

import android.content.Context

import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.core.model.ActivitiesNewComerInfo
import com.zalnotix.module.user.R

import user.input.AccountCurrentTask

/**
 * 新人活動任務資訊
 */
object NewcomerTasks {

    // ─────────────────────────────────────────────
    // Helpers
    // ─────────────────────────────────────────────

    fun getTaskLabels(
        context: Context,
        taskType: String,
        isCompleted: Boolean,
    ): Pair<String, String> {
        // Returns a pair of title and action label. An unknown type yields a pair of empty
        // strings.
        return when (taskType) {
            "register" ->
                Pair(
                    context.getString(R.string.register_account),
                    if (isCompleted) context.getString(R.string.txt_completed)
                    else context.getString(R.string.register_account),
                )
            "information" ->
                Pair(
                    context.getString(R.string.title_complete_info),
                    if (isCompleted) context.getString(R.string.txt_completed)
                    else context.getString(R.string.complete_right_now),
                )
            "riskAssessment" ->
                Pair(
                    context.getString(R.string.complete_risk_assessment),
                    if (isCompleted) context.getString(R.string.txt_completed)
                    else context.getString(R.string.complete_right_now),
                )
            "authentication" ->
                Pair(
                    context.getString(R.string.verify_id_identity_title),
                    when {
                        isCompleted -> context.getString(R.string.txt_completed)
                        // Authentication that is not yet completed shows a processing label when
                        // the ID check is pending, otherwise a verify label.
                        UserManager.getInstance().isIdPending() -> context.getString(R.string.label_processing)
                        else -> context.getString(R.string.btn_to_verify)
                    },
                )
            "deposited" ->
                Pair(
                    context.getString(R.string.title_deposit_funds),
                    if (isCompleted) context.getString(R.string.txt_completed)
                    else context.getString(R.string.to_deposit),
                )
            else -> Pair("", "")
        }
    }

    /**
     * The order register, information, riskAssessment, authentication, deposited sets both the
     * list order and the cumulative sums. Tasks worth 0 points are left out.
     */
    fun buildTaskSteps(
        taskInfo: ActivitiesNewComerInfo.TaskInfo,
    ): ArrayList<AccountCurrentTask> {
        val tasks = ArrayList<AccountCurrentTask>()

        // The list is passed in so createStep can read the last cumulative total before the new
        // step is added.
        createStep(taskInfo.register,          "register", tasks)?.let       { tasks.add(it) }
        createStep(taskInfo.information,       "information", tasks)?.let    { tasks.add(it) }
        createStep(taskInfo.riskAssessment,    "riskAssessment", tasks)?.let { tasks.add(it) }
        createStep(taskInfo.authentication,    "authentication", tasks)?.let { tasks.add(it) }
        createStep(taskInfo.deposited,         "deposited", tasks)?.let      { tasks.add(it) }

        return tasks
    }

    fun getCurrentStepIndex(
        taskData: ActivitiesNewComerInfo,
        tasks: List<AccountCurrentTask>,
        taskInfo: ActivitiesNewComerInfo.TaskInfo,
    ): Int {
        // Earned points are the sum of tasks finished for the status. isDeposited is checked first
        // and counts all five. Status strings match case-insensitively, and any other status
        // counts 0.
        val activePoints = when {
            taskData.isDeposited -> {
                parseIntOrZero(taskInfo.register) +
                parseIntOrZero(taskInfo.information) +
                parseIntOrZero(taskInfo.riskAssessment) +
                parseIntOrZero(taskInfo.authentication) +
                parseIntOrZero(taskInfo.deposited)
            }
            "VALID".equals(taskData.accountStatus, ignoreCase = true) -> {
                parseIntOrZero(taskInfo.register) +
                parseIntOrZero(taskInfo.information) +
                parseIntOrZero(taskInfo.riskAssessment) +
                parseIntOrZero(taskInfo.authentication)
            }
            "NOT_KYC".equals(taskData.accountStatus, ignoreCase = true) -> {
                parseIntOrZero(taskInfo.register) +
                parseIntOrZero(taskInfo.information) +
                parseIntOrZero(taskInfo.riskAssessment)
            }
            "NOT_OPEN".equals(taskData.accountStatus, ignoreCase = true) -> {
                parseIntOrZero(taskInfo.register) +
                parseIntOrZero(taskInfo.information)
            }
            "NOT_INFORMATION".equals(taskData.accountStatus, ignoreCase = true) -> {
                parseIntOrZero(taskInfo.register)
            }
            else -> 0
        }

        // Example: steps register 10, riskAssessment 20 (cumulative 30), authentication 30
        // (cumulative 60), deposited 40 (cumulative 100). NOT_KYC with information 0 gives 10+0+20
        // = 30, which matches index 1.
        val index = tasks.indexOfFirst { it.cumulativePoints == activePoints }
        // The result is the step after the match, capped at the last step. In the example, index 1
        // returns 2 and 100 returns 3. No match gives -1, which returns 0.
        return if (index >= tasks.size - 1) index else index + 1
    }

    fun parseIntOrZero(str: String?): Int {
        // Null, empty or non-numeric strings count as 0 points, so those tasks give no step.
        if (str.isNullOrEmpty()) return 0
        return try {
            str.toInt()
        } catch (_: Exception) {
            0
        }
    }

    // 點數為 0 的任務不產生步驟; 累計點數接在前一步之後
    fun createStep(amountStr: String?, type: String, tasks: ArrayList<AccountCurrentTask>): AccountCurrentTask? {
        val points = parseIntOrZero(amountStr)
        if (points == 0) return null
        // Example: with a previous cumulative of 30, a step of 20 points gets a cumulative total
        // of 50.
        val cumulative = if (tasks.isNotEmpty()) points + tasks[tasks.size - 1].cumulativePoints else points
        return AccountCurrentTask(type, points, cumulative)
    }
}
