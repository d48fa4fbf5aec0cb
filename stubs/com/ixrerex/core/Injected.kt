// Stand-in for the ixrerex SDK's marker of interfaces that the service locator supplies.
package com.ixrerex.core

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Injected
