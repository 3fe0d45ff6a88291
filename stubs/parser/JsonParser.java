// Stands in for Glide's RequestOptions (renamed): carries a disk cache strategy for a request.
package parser;

import Y0.l_2;

public class JsonParser {
    public l_2 strategy;

    public JsonParser withStrategy(l_2 strategy) {
        this.strategy = strategy;
        return this;
    }
}
