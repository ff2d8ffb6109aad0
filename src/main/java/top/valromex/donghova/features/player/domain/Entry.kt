package top.valromex.donghova.features.player.domain

import kotlinx.serialization.Serializable

/** ورودی key=value */
@Serializable
private data class Entry<T>(val key: String, val value: T)
