/*
 * Gson wrapper that StoreUtils serialises under the "PRELOAD" key, holding preloaded quotes and an
 * optional update stamp.
 */
package funny.meme.quote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Preload implements Serializable {
    /**
     * Starts empty. The constructor and setter keep the caller's list reference as is.
     */
    public List<Quotes> quotesList = new ArrayList<>();
    public String updateAt;

    public Preload() {
    }

    public Preload(List<Quotes> quotesList, String updateAt) {
        this.quotesList = quotesList;
        this.updateAt = updateAt;
    }

    public List<Quotes> getQuotesList() {
        return quotesList;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setQuotesList(List<Quotes> quotesList) {
        this.quotesList = quotesList;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }
}
