/*
 * Declares a sealed marker interface with no members for party events.
 */
package top.valromex.donghova.features.chat.data

sealed interface PartyEvent
