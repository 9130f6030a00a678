/*
 * Stand-in for the event handler of the video player library (not served by any registry). The
 * callers only hand one to BaseVideoView, which keeps it; it handles no events of its own.
 */
package eventhandler;

public class VideoEventHandler {
}
