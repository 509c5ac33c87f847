/* Stand-in for the Chartboost SDK's ad locations. */
package com.chartboost.sdk;

public class CBLocation {
	public static final String LOCATION_GAME_OVER = "Game Over";
}
