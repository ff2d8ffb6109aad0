/*
 * Applies a ProfileLists call chosen by code to a ProfileList, using holder.value for upsert or
 * its id for withoutId.
 */
package top.valromex.donghova.features.playerprofile.data

import support.ProfileLists

class ProfileListMapper(
    private val holder: FetchSuccess<PlayerProfile>,
    private val code: Int,
) : Function1<ProfileList, ProfileList> {
    override fun invoke(list: ProfileList): ProfileList {
        // Codes 0 and 1 both upsert; any other value, such as 2, removes by id.
        return when (code) {
            0 -> ProfileLists.upsert(list, holder.value)
            1 -> ProfileLists.upsert(list, holder.value)
            else -> ProfileLists.withoutId(holder.value.id, list)
        }
    }
}
