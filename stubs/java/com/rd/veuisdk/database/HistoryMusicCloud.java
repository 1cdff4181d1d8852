// Stand-in for the video-editing SDK's history of used music (kept in memory, newest first).
package com.rd.veuisdk.database;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class HistoryMusicCloud {
    private static final HistoryMusicCloud INSTANCE = new HistoryMusicCloud();
    private final List<String[]> mHistory = new ArrayList<>();

    public static HistoryMusicCloud getInstance() {
        return INSTANCE;
    }

    public void initilize(Context context) {
    }

    /**
     * Puts the music first, replacing an earlier entry with the same path.
     */
    public synchronized void replaceMusic(String path, String name, long duration) {
        for (int i = mHistory.size() - 1; i >= 0; i--) {
            if (mHistory.get(i)[0].equals(path)) {
                mHistory.remove(i);
            }
        }
        mHistory.add(0, new String[]{path, name, String.valueOf(duration)});
    }

    public synchronized List<String[]> getAll() {
        return new ArrayList<>(mHistory);
    }
}
