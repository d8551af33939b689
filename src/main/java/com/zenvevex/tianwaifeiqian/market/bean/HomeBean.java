package com.zenvevex.tianwaifeiqian.market.bean;

/**
 * One gift: title, content text, a link and a drawable id for its image.
 */
public class HomeBean {

    private String title;
    private String content;
    private String url;
    private int image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
