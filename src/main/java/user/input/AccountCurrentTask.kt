package user.input

/**
 * One step of the newcomer account tasks ("register", "information", "riskAssessment",
 * "authentication", "deposited"): its reward points and the points summed up to and including it.
 */
data class AccountCurrentTask(val taskType: String, val amount: Int, val cumulativePoints: Int)
