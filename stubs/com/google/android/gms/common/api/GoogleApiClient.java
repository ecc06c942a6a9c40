package com.google.android.gms.common.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Play Games client: there is no sign-in service here, so connect() signs in at
 * once. It keeps what Games submits: the best score of each leaderboard and the steps of each
 * achievement.
 */
public class GoogleApiClient {
	public final Map<String, Long> scores = new HashMap<String, Long>();
	public final Map<String, Integer> steps = new HashMap<String, Integer>();
	boolean connected;

	public boolean isConnected() {
		return connected;
	}

	public void connect() {
		connected = true;
	}
}
