/*
 * Serializable answer sheet for one questionnaire, in which each AnswerInfo ties a question id to
 * the OptionInfo ids chosen for it.
 */
package com.zalnotix.module.core.model

import java.io.Serializable

data class QuestionAnswerInfo(
        val questionnaireId: Long,
        val answer: List<AnswerInfo>,
) : Serializable {

    override fun toString(): String {
        return "QuestionAnswerInfo(questionnaireId=$questionnaireId, answer=$answer)"
    }

    /**
     * Stays Serializable because it sits in the outer list, and any element that is not
     * serializable would make serializing the whole sheet fail.
     */
    data class AnswerInfo(
            val questionId: Long,
            val options: List<OptionInfo>
    ) : Serializable {

        override fun toString(): String {
            return "AnswerInfo(questionId=$questionId, options=$options)"
        }
    }

    /**
     * Holds just the chosen option id; an answer may list several.
     */
    data class OptionInfo(
            val optionId: Long,
    ) : Serializable {

        override fun toString(): String {
            return "OptionInfo(optionId=$optionId)"
        }
    }
}
