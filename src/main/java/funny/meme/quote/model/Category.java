package funny.meme.quote.model;

import java.io.Serializable;

/**
 * The category a quote belongs to; nothing in the feed fills it yet.
 */
public class Category implements Serializable {
}
