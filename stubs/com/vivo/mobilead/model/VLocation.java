// Stand-in for the ad SDK's VLocation: a location the host may hand the SDK; none is used.
package com.vivo.mobilead.model;

public class VLocation {
}
