/*
 * Maps a user DTO into the auth User model, field by field.
 */
package app.mapper

import features.auth.model.User
import top.valromex.donghova.features.auth.data.UserDto

fun UserDto.toUser(): User = User(id = id, phone = phone, displayName = displayName, avatarUrl = avatarUrl)
