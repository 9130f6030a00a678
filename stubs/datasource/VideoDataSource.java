/*
 * Stand-in for the data source of the video player library (not served by any registry): the
 * address of the video that BaseVideoView plays.
 */
package datasource;

public class VideoDataSource {
  private final String data;

  public VideoDataSource(String data) {
    this.data = data;
  }

  public String getData() {
    return data;
  }
}
