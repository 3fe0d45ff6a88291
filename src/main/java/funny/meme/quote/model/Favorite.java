/*
 * Gson wrapper that StoreUtils serialises under the "FAVORITE" key, holding the favourite quotes
 * and an optional update stamp.
 */
package funny.meme.quote.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Favorite implements Serializable {
    /**
     * Starts empty. The constructors and setter store the given list reference itself, so later
     * changes to that list show up here.
     */
    public List<Quotes> quotesList = new ArrayList<>();
    public String updateAt;

    public Favorite() {
    }

    public Favorite(List<Quotes> quotesList, String updateAt) {
        this.quotesList = quotesList;
        this.updateAt = updateAt;
    }

    public Favorite(List<Quotes> quotesList) {
        this.quotesList = quotesList;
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
