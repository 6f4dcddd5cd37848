// Stand-in for the DH play component's media listener: what the stand-in player reports about a
// recording or file it plays (its time range, the time played, its end).
package com.android.dahua.dhplaycomponent;

public interface IMediaPlayListener {
    /** The recording in winIndex runs from beginTime to endTime (ms). */
    void onFileTime(int winIndex, long beginTime, long endTime);

    /** Play of winIndex reached time (ms). */
    void onPlayTime(int winIndex, long time);

    /** The recording in winIndex played to its end. */
    void onPlayFinished(int winIndex);
}
