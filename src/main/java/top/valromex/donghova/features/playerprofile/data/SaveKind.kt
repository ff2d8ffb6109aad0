/*
 * How a profile setting change ended up, as published in a SaveNotice.
 */
package top.valromex.donghova.features.playerprofile.data

enum class SaveKind {
    /** Stored in the server profile. */
    Saved,
    /** Kept only on this device (device-only state). */
    Device,
    /** Not sent yet; retried later. */
    Retry,
    /** Needs a new sign-in; kept on this device. */
    Auth,
    /** The profile no longer exists. */
    Gone,
    /** The server refused the settings. */
    Rejected,
}
