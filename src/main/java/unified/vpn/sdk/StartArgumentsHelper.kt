package unified.vpn.sdk

import android.os.Bundle

class StartArgumentsHelper {

    /**
     * Generates a VpnStartArguments object that includes parent caid
     *
     * @param vpnStartArguments current start arguments, if any
     * @param virtualLocation virtual location id
     * @param reason gpr reason for connecting
     * @param appPolicy app policy
     * @param extra Extra args bundle
     * @param connectionAttemptId CAID for this connection
     * @return VpnStartArguments with parent_caid added to the extra bundle
     */
    fun buildVpnStartArguments(
        vpnStartArguments: VpnStartArguments?,
        virtualLocation: String,
        @TrackingConstants.GprReason reason: String,
        appPolicy: AppPolicy,
        extra: Bundle,
        connectionAttemptId: ConnectionAttemptId
    ): VpnStartArguments {
        /* clone bundle, don't modify the one passed to caller */
        val appExtra = Bundle(extra)

        // A manual reason replaces any parent_caid already in extra.
        if (isReasonManual(reason)) {
            /* if this is a new ('manual') connection, start new parent chain */
            appExtra.putString("parent_caid", connectionAttemptId.id)
        } else {
            /* if this is not a new connection, keep linked to the previous id */
            vpnStartArguments?.extra?.let { bundle ->
                if (bundle.containsKey("parent_caid")) {
                    // The previous chain's parent_caid overrides any parent_caid in the caller's
                    // extra.
                    appExtra.putString(
                        "parent_caid",
                        bundle.getString("parent_caid")
                    )
                }
            }
        }

        // Runs when the reason is not manual and neither the caller's extra nor the previous
        // arguments held parent_caid, so this attempt starts its own chain.
        if (!appExtra.containsKey("parent_caid")) {
            appExtra.putString("parent_caid", connectionAttemptId.id)
        }

        // Only these four fields are set; nothing else from vpnStartArguments is carried over.
        return VpnStartArguments.newBuilder()
            .setVirtualLocation(virtualLocation)
            .setReason(reason)
            .setAppPolicy(appPolicy)
            .setExtra(appExtra).build()
    }

    /**
     * Only these four exact strings count as manual; any other reason continues the previous
     * chain.
     */
    private fun isReasonManual(@TrackingConstants.GprReason reason: String): Boolean {
        return "m_ui" == reason ||
                "m_tray" == reason ||
                "m_system" == reason ||
                "m_other" == reason
    }
}
