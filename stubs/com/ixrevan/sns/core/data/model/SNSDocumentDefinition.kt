// Stand-in for the ID-verification SDK's (com.ixrevan.sns) preferred document: sub-type and issuing country.
package com.ixrevan.sns.core.data.model

data class SNSDocumentDefinition(val idDocSubType: String?, val country: String?)
