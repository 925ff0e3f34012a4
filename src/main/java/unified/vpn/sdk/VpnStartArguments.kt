/*
 * Immutable start arguments that can only be made through Builder, because the constructor is
 * private: newBuilder gives a fresh Builder, each setter stores one value and returns the builder
 * for chaining, and build passes the current values into a new instance.
 */
package unified.vpn.sdk

import android.os.Bundle

class VpnStartArguments private constructor(
    val virtualLocation: String,
    @TrackingConstants.GprReason val reason: String,
    val appPolicy: AppPolicy,
    val extra: Bundle
) {

    class Builder {
        private var virtualLocation = ""
        private var reason = ""
        private var appPolicy = AppPolicy()
        private var extra = Bundle()

        fun setVirtualLocation(virtualLocation: String) = apply { this.virtualLocation = virtualLocation }

        fun setReason(@TrackingConstants.GprReason reason: String) = apply { this.reason = reason }

        fun setAppPolicy(appPolicy: AppPolicy) = apply { this.appPolicy = appPolicy }

        fun setExtra(extra: Bundle) = apply { this.extra = extra }

        /**
         * Repeated builds from one builder reuse the same AppPolicy and Bundle objects.
         */
        fun build() = VpnStartArguments(virtualLocation, reason, appPolicy, extra)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
