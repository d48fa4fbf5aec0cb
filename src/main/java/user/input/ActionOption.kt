/*
 * Immutable option with a code, index, name, text resource, optional tip and event.
 */
package user.input

import com.zalnotix.module.user.R

class ActionOption (val code:Int,val index:Int,val name:String,val textRes:Int=R.string.withdraw_immediate, val tip:CharSequence?=null,val event:String="")
