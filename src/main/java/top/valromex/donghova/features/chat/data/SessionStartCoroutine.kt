/*
 * Suspends while the sender's events are collected by a ChatEventCollector created with 1 and the
 * owner.
 */
package top.valromex.donghova.features.chat.data

import app.chat.ChatEventCollector

internal suspend fun SessionStartCoroutine(owner: PartyPlaybackSync) {
    owner.sender.events.collect(ChatEventCollector(1, owner))
}
