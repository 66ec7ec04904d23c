/*
 * Replacement for the map vendor's search SDK, whose servers are out of reach here: it searches the
 * map data file stubs/mapdata.json (or the file named by the system property "amap.data").
 */
package com.amap.api.services.core;

/** A city suggested when a search finds nothing; the data file suggests none. */
public class SuggestionCity {
}
