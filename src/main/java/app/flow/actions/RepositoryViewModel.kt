package app.flow.actions

import androidx.lifecycle.ViewModel
import cast.CastSessionClient as CastReceiver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the injected receiver.
 */
@R.o_2
@HiltViewModel
class RepositoryViewModel @Inject constructor(val receiver: CastReceiver) : ViewModel()
