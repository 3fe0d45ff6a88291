/*
 * Serializable quote record, read and written by Gson through StoreUtils and shown by the slider
 * classes. StoreUtils compares quotes only by id, and QuotePagerAdapter shows title and loads
 * cover as an image.
 */
package funny.meme.quote.model;

import java.io.Serializable;

public class Quotes implements Serializable {
    /**
     * Empty by default rather than null. StoreUtils calls id.equals on stored quotes, so a null id
     * there throws.
     */
    public String id = "";
    public String title = "";
    public String subTitle = "";
    /**
     * Loaded as an image only when non-blank and containing "http"; the empty default shows no
     * image.
     */
    public String cover = "";
    public long likeNum = 0;
    public int type = 0;
    /**
     * Left null by the no-argument constructor.
     */
    public Category category;
    /**
     * Left null by the no-argument constructor; nothing shown here parses or formats it.
     */
    public String createDt;

    public Quotes() {
    }

    public Quotes(String id, String title, String subTitle, String cover, long likeNum, int type, Category category, String createDt) {
        this.id = id;
        this.title = title;
        this.subTitle = subTitle;
        this.cover = cover;
        this.likeNum = likeNum;
        this.type = type;
        this.category = category;
        this.createDt = createDt;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCover() {
        return cover;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public int getType() {
        return type;
    }

    public Category getCategory() {
        return category;
    }

    public String getCreateDt() {
        return createDt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }
}
