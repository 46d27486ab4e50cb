/*
 * One song as the tests use it: title and category, plus asset paths such as category/ballad/Quiet
 * Rain.mp3 and lyric/ballad/Quiet Rain.html.
 */
package app.music.core.model;

public class SongInfo {
    public String title;
    public String category;
    public String path;
    public String lyricPath;

    public SongInfo(String title, String category, String path, String lyricPath) {
        this.title = title;
        this.category = category;
        this.path = path;
        this.lyricPath = lyricPath;
    }
}
