package app.auth2

import app.auth.SessionInfo

/**
 * What the TV sign-in screen shows. The TV link screen reads these under its own names
 * (TvLinkLoading, TvLinkSignedIn, TvLinkFailed, PendingSyncJob, DeviceLimitReached).
 */
sealed class AuthState

/** Waiting for the server (a new code is being requested); the screen shows the waiting text. */
data object AuthFailureState : AuthState()

/** The phone approved the code and the tokens are stored. */
data object AuthSuccessState : AuthState()

/** The flow stopped (an expired code, a server error); retrying asks for a new code. */
data class LinkErrorState(val message: String) : AuthState()

/**
 * The code to type on the phone, the QR payload for it, the seconds it stays valid and whether
 * the last poll failed to reach the server.
 */
data class DeviceCodeState(
    @JvmField val code: String,
    val qrData: String,
    val secondsLeft: Int,
    val reconnecting: Boolean = false,
) : AuthState()

/** The account's device cap, as the server reported it. */
data class DeviceAccount(val maxDevices: Int?)

/**
 * The account is signed in on as many devices as it may be: the user picks one to end. While the
 * replacement runs, isLoading drops further picks.
 */
data class AuthErrorState(
    val account: DeviceAccount,
    val devices: List<SessionInfo>,
    val pendingToken: String?,
    val error: String? = null,
    val isLoading: Boolean = false,
) : AuthState()
