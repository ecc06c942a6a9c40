package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

/** Stand-in for Play Games: submissions go to the client's records, screens are plain intents. */
public final class Games {
	public static final class Leaderboards {
		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			Long best = client.scores.get(leaderboardId);
			// Keeps the larger score always, though a Play Games leaderboard can rank lower scores
			// as better.
			client.scores.put(leaderboardId, best == null ? score : Math.max(best, score));
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("games.LEADERBOARDS");
		}
	}

	public static final class Achievements {
		public static void increment(GoogleApiClient client, String achievementId, int steps) {
			Integer done = client.steps.get(achievementId);
			client.steps.put(achievementId, (done == null ? 0 : done) + steps);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("games.ACHIEVEMENTS");
		}
	}
}
