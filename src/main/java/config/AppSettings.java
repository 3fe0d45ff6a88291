/*
 * Static store that the whole app reads and writes; it is abstract and has only static members, so
 * it is never instantiated. Each alias is a plain reference to the same ArrayList, so a quote
 * added through quotesType0 can also be seen through quotes0, firstCategoryQuotes and quotesD. The
 * final fields fix which list each name points to, but the lists themselves can be changed.
 */
package config;

import funny.meme.quote.model.Quotes;

import java.util.ArrayList;

/**
 * The app's shared state: the three feed lists, favourites, preloads, the slider's place and the
 * settings restored from "PREFERENCES_APP". Each list is one object under all of its names.
 */
public abstract class AppSettings {
    /** NEW, type 0. */
    public static final ArrayList<Quotes> quotes0 = new ArrayList<>();
    /**
     * A final alias cannot be pointed at a new list, so lists must be cleared or refilled in place
     * to keep every name in step.
     */
    public static final ArrayList<Quotes> quotesType0 = quotes0;
    public static final ArrayList<Quotes> firstCategoryQuotes = quotes0;
    public static final ArrayList<Quotes> quotesD = quotes0;

    /** HOT, type 1. */
    public static final ArrayList<Quotes> quotes1 = new ArrayList<>();
    public static final ArrayList<Quotes> quotesType1 = quotes1;
    public static final ArrayList<Quotes> secondCategoryQuotes = quotes1;
    public static final ArrayList<Quotes> quotesB = quotes1;

    /** FOR YOU, type 2. */
    public static final ArrayList<Quotes> quotes2 = new ArrayList<>();
    public static final ArrayList<Quotes> quotesType2 = quotes2;
    public static final ArrayList<Quotes> thirdCategoryQuotes = quotes2;
    public static final ArrayList<Quotes> quotesC = quotes2;

    public static final ArrayList<Quotes> favorites = new ArrayList<>();
    public static final ArrayList<Quotes> fourthCategoryQuotes = favorites;
    public static final ArrayList<Quotes> quotesA = favorites;

    /** Quotes saved for offline use. */
    public static final ArrayList<Quotes> preloads = new ArrayList<>();
    public static final ArrayList<Quotes> quotesList = preloads;
    public static final ArrayList<Quotes> savedItems = preloads;

    public static Quotes currentQuote;
    public static int currentIndex;
    public static int currentTab;

    /** Chosen interests, each followed by a comma: "a,b,". */
    public static String interests = "";
    public static int offline;
    public static int nightMode;
    /**
     * Only notification starts at 1; every other int setting starts at 0.
     */
    public static int notification = 1;
    public static int hideViewed;
    public static int hideVoted;
    /** 0 grid, 1 list. */
    public static int layoutMode;
    /**
     * Holds the spinner position written by ItemSelectedListener.
     */
    public static int languageIndex;
}
