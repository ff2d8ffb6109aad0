/*
 * A Hilt view model that holds the injected CastSessionClient.
 */
package app.nav

import androidx.lifecycle.ViewModel
import cast.CastSessionClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NavigatorViewModel @Inject constructor(
    val receiver: CastSessionClient,
) : ViewModel()
