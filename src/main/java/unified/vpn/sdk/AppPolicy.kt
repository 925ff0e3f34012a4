package unified.vpn.sdk

/** The app policy that the caller creates and hands in with the start arguments. */
class AppPolicy
