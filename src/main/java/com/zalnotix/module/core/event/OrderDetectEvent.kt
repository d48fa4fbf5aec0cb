/*
 * Declares a stateless class whose only member is an empty companion object.
 */
package com.zalnotix.module.core.event

class OrderDetectEvent {

    companion object
}
