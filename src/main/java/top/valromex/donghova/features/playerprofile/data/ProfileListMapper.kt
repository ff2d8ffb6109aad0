/*
 * Applies a ProfileLists call chosen by code to a ProfileList, using holder.profile for upsert or
 * its id for withoutId.
 */
package top.valromex.donghova.features.playerprofile.data

import support.ProfileLists

class ProfileListMapper(
    private val holder: FetchSuccess,
    private val code: Int,
) : Function1<ProfileList, Any?> {
    override fun invoke(list: ProfileList): Any? {
        // Codes 0 and 1 both upsert; any other value, such as 2, removes by id.
        return when (code) {
            0 -> ProfileLists.upsert(list, holder.profile)
            1 -> ProfileLists.upsert(list, holder.profile)
            else -> ProfileLists.withoutId(holder.profile.id, list)
        }
    }
}
