// Stand-in for the ixrerex SDK's annotation naming the key a model is persisted under.
package com.ixrerex.commons

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class PersistWith(val value: String)
