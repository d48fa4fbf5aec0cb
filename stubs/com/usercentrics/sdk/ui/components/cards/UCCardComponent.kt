// Stand-in for the Usercentrics consent SDK's base of the parts a card is made of.
package com.usercentrics.sdk.ui.components.cards

abstract class UCCardComponent
