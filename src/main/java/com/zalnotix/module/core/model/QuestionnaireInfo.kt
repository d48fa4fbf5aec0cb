/*
 * Holds a questionnaire response: its detail plus a list of questions, each pairing a question
 * with its options. The helper methods read only the first question. They return -1, 0, an empty
 * string or an empty list when a needed part is null.
 */
package com.zalnotix.module.core.model

import java.io.Serializable

/**
 * description：问卷模型
 */
data class QuestionnaireInfo(val questionnaire: QuestionnaireDetailInfo?, val questions: List<SingleQuestionInfo>?) : Serializable {
    fun getQuestionnaireId(): Long {
        // Returns -1 when the detail is missing, while getQuestId falls back to 0.
        return questionnaire?.questionnaireId ?: -1
    }

    fun getQuestId(): Long {
        // Indexes element 0 directly, so the null fallback covers a null list but not an empty
        // one.
        return questions?.get(0)?.question?.questionId ?: 0
    }

    fun getQuestTitle(): String {
        return questions?.get(0)?.question?.title ?: ""
    }

    fun getQuestOption(): List<QuestionOptionInfo> {
        return questions?.get(0)?.options ?: ArrayList()
    }

    fun hasQuestionnaireContent(): Boolean {
        val hasQuestionnaire = questionnaire != null
        val hasQuestion = !questions.isNullOrEmpty()
        // Only the first question counts. For example, a question with options = [] yields false.
        val questionContent = if (hasQuestion) {
            val question = questions?.get(0)?.question
            val options = questions?.get(0)?.options
            (question != null && !options.isNullOrEmpty())
        } else {
            false
        }

        return (hasQuestionnaire && hasQuestion && questionContent)
    }

    /**
     * 是否为单选题
     */
    fun isSingleOption(): Boolean {
        val type = questions?.get(0)?.question?.questionType
        // Compares ignoring case, so "Single" or "SINGLE" also count as single choice.
        return type != null && type.equals("single", true)
    }

    /**
     * questionnaire_info
     */
    data class QuestionnaireDetailInfo(val questionnaireId: Long, val title: String) : Serializable

    /**
     * question_info
     */
    data class QuestionInfo(val title: String?, val questionId: Long, val questionType: String) : Serializable

    /**
     * question_options
     */
    data class QuestionOptionInfo(val content: String, val optionId: Long, var isChecked: Boolean) : Serializable

    /**
     * 单个question内容（question+option）  问卷接口 questions 是一个数组 此处暂时只处理过一个数组
     */
    data class SingleQuestionInfo(val question: QuestionInfo?, val options: List<QuestionOptionInfo>?) : Serializable

}
