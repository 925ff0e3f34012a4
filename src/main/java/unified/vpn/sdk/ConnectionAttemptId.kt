package unified.vpn.sdk

/** The id of one connection attempt. */
class ConnectionAttemptId(val id: String)
