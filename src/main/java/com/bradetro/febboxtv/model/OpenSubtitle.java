/*
 * Holds one subtitle's data as plain strings: the ISO639 language code and language name, the
 * subtitle file name, id and format, the movie name and IMDb id, the added date and a zip download
 * link. A local isSelect flag sits alongside them. Field and accessor names keep their capitalised
 * form. No value is parsed or checked, so dates and ids stay exactly as the text that was set.
 */
package com.bradetro.febboxtv.model;

public class OpenSubtitle {

    private String ISO639;
    private String LanguageName;
    private String SubFileName;
    private String IDSubtitle;
    private String MovieName;
    private String IDMovieImdb;
    private String SubFormat;
    private String SubAddDate;
    private String ZipDownloadLink;
    /**
     * The only non-string field. It is false until setSelect is called.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getISO639() {
        return ISO639;
    }

    public void setISO639(String ISO639) {
        this.ISO639 = ISO639;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public void setLanguageName(String LanguageName) {
        this.LanguageName = LanguageName;
    }

    public String getSubFileName() {
        return SubFileName;
    }

    public void setSubFileName(String SubFileName) {
        this.SubFileName = SubFileName;
    }

    public String getIDSubtitle() {
        return IDSubtitle;
    }

    public void setIDSubtitle(String IDSubtitle) {
        this.IDSubtitle = IDSubtitle;
    }

    public String getMovieName() {
        return MovieName;
    }

    public void setMovieName(String MovieName) {
        this.MovieName = MovieName;
    }

    public String getIDMovieImdb() {
        return IDMovieImdb;
    }

    public void setIDMovieImdb(String IDMovieImdb) {
        this.IDMovieImdb = IDMovieImdb;
    }

    public String getSubFormat() {
        return SubFormat;
    }

    public void setSubFormat(String SubFormat) {
        this.SubFormat = SubFormat;
    }

    public String getSubAddDate() {
        return SubAddDate;
    }

    public void setSubAddDate(String SubAddDate) {
        this.SubAddDate = SubAddDate;
    }

    public String getZipDownloadLink() {
        return ZipDownloadLink;
    }

    public void setZipDownloadLink(String ZipDownloadLink) {
        this.ZipDownloadLink = ZipDownloadLink;
    }
}
